/*
 * Result callback for the subject click report. onResult ignores the response.
 */
package com.ralrino.ui;

final class SubjectOpenCallback implements ResultCallback {

	final GameItemClickListener parent;

	SubjectOpenCallback(GameItemClickListener parent) {
		this.parent = parent;
	}

	public final void onResult(ApiResult response) {

	}

}
