/*
 * Click handler that removes its gift from the owning adapter and then hides the header view of
 * the detail panel it was built with.
 */
package com.ralrino.ui;

import android.view.View;

final class DetailCloseListener implements View.OnClickListener {
	final PersonalGiftAdapter owner;
    final GiftInfo info;
    final DetailPanelViews panel;

	DetailCloseListener(PersonalGiftAdapter owner1, GiftInfo info1, DetailPanelViews panel1) {
		owner = owner1;
		info = info1;
		panel = panel1;
	}

    @Override
    public final void onClick(View paramView) {
        owner.removeGift(info);
        panel.header.setVisibility(View.GONE);
    }
}
