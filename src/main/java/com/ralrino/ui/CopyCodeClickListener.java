/*
 * Copy-button handler for one personal gift. If the gift has an activation code, it puts the code
 * on the system clipboard through the text ClipboardManager and confirms with a short toast. A
 * null or empty code makes the click do nothing.
 */
package com.ralrino.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

final class CopyCodeClickListener implements View.OnClickListener {
	final PersonalGiftAdapter adapter;
    final GiftInfo gift;

	CopyCodeClickListener(PersonalGiftAdapter personalGiftAdapter, GiftInfo tItem) {
		this.adapter = personalGiftAdapter;
		gift = tItem;
	}

	@Override
	public final void onClick(View v) {
		if (!(TextUtils.isEmpty(this.gift.getActivationCode()))) {
			ClipboardManager cmb = (ClipboardManager) this.adapter.activity
					.getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setText(this.gift.getActivationCode());

			Toast.makeText(this.adapter.activity, "复制成功!", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
