/*
 * Listener for a whole activity card. It opens UGWapActivity with the item's title and link as
 * waptitle and waplink. It then reports the click with type 2 and the item id through an
 * EmptyResultListener. The report is started after the launch and does not affect navigation.
 */
package com.ralrino.ui;

import android.content.Intent;
import android.view.View;

import com.ralrino.activity.UGWapActivity;

final class WapCardClickListener implements View.OnClickListener {

	final GameCardAdapter adapter;
	final WapActItem item;

	WapCardClickListener(GameCardAdapter adapter, WapActItem item) {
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
				new EmptyResultListener(this),
				adapter.context,
				2, item.getId(), null);

	}

}
