/*
 * Receives the result of a list-entry query and ignores it; it only keeps its listener.
 */
package com.ralrino.ui;

final class ListEntryCallback implements ResultCallback {
	final ListEntryClickListener parent;

	ListEntryCallback(ListEntryClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onResult(ApiResult result) {
		return;
	}
}
