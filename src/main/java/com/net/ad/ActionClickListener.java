/*
 * Forwards a click to the footer view so it toggles its description, passing in the footer's own
 * activity, content view and control text and image.
 */
package com.net.ad;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {

	final AdFooterView owner;

	ActionClickListener(AdFooterView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.toggleDescription(owner.activity, owner.contentView,
				owner.contentControlText, owner.contentControlImage);
	}
}
