/*
 * Result callback for the card-button click report; onResult ignores the response.
 */
package com.ralrino.ui;

final class WapOpenCallback implements ResultCallback {

	final WapOpenClickListener parent;

	WapOpenCallback(WapOpenClickListener parent) {
		this.parent = parent;
	}

	public final void onResult(ApiResult response) {

	}

}
