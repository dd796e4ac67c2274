/*
 * Receives the result of a chart-item click report and ignores it; it only keeps the listener that
 * created it.
 */
package com.ralrino.ui;

final class ActionCallback implements ResultCallback {
	final ActionClickListener parent;

	ActionCallback(ActionClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onResult(ApiResult result) {
		return;
	}
}
