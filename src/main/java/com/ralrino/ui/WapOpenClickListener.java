/*
 * Listener for a card's action button. It does the same as the whole-card listener: it opens
 * UGWapActivity with waptitle and waplink, then reports type 2 with the item id. Here the report
 * goes through WapOpenCallback.
 */
package com.ralrino.ui;

import android.content.Intent;
import android.view.View;

import com.ralrino.activity.UGWapActivity;

final class WapOpenClickListener implements View.OnClickListener {

	final GameCardAdapter adapter;
	final WapActItem item;

	WapOpenClickListener(GameCardAdapter adapter, WapActItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.context,
				UGWapActivity.class);
		intent.putExtra("waptitle", item.getTitle());
		intent.putExtra("waplink", item.getWapLink());
		adapter.context.startActivity(intent);

		// 上报点击数
		ReportManager.getInstance().queryAsync(
				new WapOpenCallback(this),
				adapter.context,
				2, item.getId(), null);
	}

}
