package com.quadalor.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;

import com.quadalor.KC2011;
import com.quadalor.base.CustomLog;
import com.youhuidianhua.R;

/**
 * 确认创建桌面快捷方式：点击快捷方式打开主界面并处理其链接
 */
final class ShortcutClickListener implements DialogInterface.OnClickListener {
	private final String name;
	private final Context context;
	private final String iconUri;
	private final String link;

	ShortcutClickListener(String name, Context context, String iconUri, String link) {
		this.name = name;
		this.context = context;
		this.iconUri = iconUri;
		this.link = link;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent open = new Intent(context, KC2011.class);
		open.setAction(Intent.ACTION_MAIN);
		open.putExtra("messagelink", link);
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
		shortcut.putExtra("duplicate", false);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, open);
		Parcelable icon = Intent.ShortcutIconResource.fromContext(context, R.drawable.icon);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
		CustomLog.i("KcUtil", "shortcut " + name + ", icon " + iconUri);
		context.sendBroadcast(shortcut);
	}
}
