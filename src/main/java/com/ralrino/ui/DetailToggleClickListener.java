/*
 * Toggles the header panel of a personal gift row: a GONE header is shown and a VISIBLE one is
 * hidden. An INVISIBLE header is left as it is, since neither branch matches it.
 */
package com.ralrino.ui;

import android.view.View;

final class DetailToggleClickListener implements View.OnClickListener {

	final PersonalGiftAdapter adapter;
	final DetailPanelViews holder;

	DetailToggleClickListener(PersonalGiftAdapter personalGiftAdapter,
			DetailPanelViews detailPanelViews) {
		this.adapter = personalGiftAdapter;
		this.holder = detailPanelViews;
	}

	@Override
	public final void onClick(View v) {
		if (this.holder.header.getVisibility() == View.GONE) {
			this.holder.header.setVisibility(View.VISIBLE);
			return;
		}

		if (this.holder.header.getVisibility() == View.VISIBLE) {
			this.holder.header.setVisibility(View.GONE);
		}
	}
}
