package com.ralrino.ui;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

final class CopyCodeClickListener implements View.OnClickListener {
	final PersonalGiftAdapter adapter;
    final DeviceInfo gift;

	CopyCodeClickListener(PersonalGiftAdapter personalGiftAdapter, DeviceInfo tItem) {
		this.adapter = personalGiftAdapter;
		gift = tItem;
	}

	@Override
	public final void onClick(View v) {
		if (!(TextUtils.isEmpty(this.gift.getIp()))) {
			ClipboardManager cmb = (ClipboardManager) this.adapter.activity
					.getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setText(this.gift.getIp());

			Toast.makeText(this.adapter.activity, "复制成功!", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
