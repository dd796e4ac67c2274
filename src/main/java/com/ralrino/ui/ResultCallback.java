/*
 * Receives an ApiResult, possibly null, from background report and query threads.
 */
package com.ralrino.ui;

public abstract interface ResultCallback {
	public abstract void onResult(ApiResult apiResult);

}
