/*
 * Receives the result of a gift detail click report and discards it; it only keeps the listener
 * that created it.
 */
package com.ralrino.ui;

final class GiftDetailCallback implements ResultCallback {
	final GiftDetailClickListener parent;

	GiftDetailCallback(GiftDetailClickListener giftDetailClickListener) {
		this.parent = giftDetailClickListener;
	}

	@Override
	public final void onResult(ApiResult result) {
		return;
	}
}
