package com.quadalor.contact.dial;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通知列表项的视图缓存
 */
final class NoticeViewHolder {
	final NoticeAdapter owner;
	ImageView enterDetailView;
	ImageView leftImageView;
	TextView timeView;
	TextView titleView;
	LinearLayout titleLayout;

	NoticeViewHolder(NoticeAdapter owner, byte flag) {
		this.owner = owner;
	}
}
