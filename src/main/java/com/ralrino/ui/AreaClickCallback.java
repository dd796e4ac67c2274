/*
 * Receives the result of an area click report and ignores it; it only keeps the listener that
 * created it.
 */
package com.ralrino.ui;

final class AreaClickCallback implements ResultCallback {
	final AreaClickListener parent;

	AreaClickCallback(AreaClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onResult(ApiResult result) {
		return;
	}
}
