/*
 * Opens a list screen from a chart entry whose view carries a ListEntryTag. A non-empty id starts
 * UGListActivity with the title and id as extras, then calls queryAsync with 3, the id and null.
 * An empty id shows a toast, and a missing tag does nothing.
 */
package com.ralrino.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ralrino.activity.UGListActivity;

final class ListEntryClickListener implements View.OnClickListener {
	final ChartListAdapter page;

	ListEntryClickListener(ChartListAdapter chartListAdapter) {
		this.page = chartListAdapter;
	}

	@Override
	public final void onClick(View v) {
		if (!(v.getTag() instanceof ListEntryTag)) {
			return;
		}
		ListEntryTag tag = (ListEntryTag) v.getTag();
		if (!TextUtils.isEmpty(tag.id)) {
			Intent intent = new Intent(page.activity, UGListActivity.class);
			intent.putExtra("listtitle",
					tag.title);
			intent.putExtra("listid", tag.id);
			page.activity.startActivity(intent);
			ReportManager.getInstance().queryAsync(new ListEntryCallback(this),
					this.page.activity, 3, tag.id, null);
			return;
		}
		Toast.makeText(page.activity, "亲，暂无内容哦~", Toast.LENGTH_SHORT).show();
	}
}
