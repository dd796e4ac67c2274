/*
 * Receives the result of a gift click report and ignores it; it only keeps its listener.
 */
package com.ralrino.ui;

final class GiftClickCallback implements ResultCallback {
	final GiftClickListener parent;

	GiftClickCallback(GiftClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onResult(ApiResult result) {
		return;
	}
}
