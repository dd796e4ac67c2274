/*
 * Opens the detail view for a clicked update item. It uses the row id, cast to int, as the adapter
 * index and passes "1314" unchanged to openAdDetail.
 */
package com.net.ad;

import android.view.View;
import android.widget.AdapterView;

final class ListItemClickListener implements AdapterView.OnItemClickListener {
	final UpdateManagerView owner;

	ListItemClickListener(UpdateManagerView updateManagerView) {
		owner = updateManagerView;
	}

	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		AdItem item = (AdItem) owner.adapter.getItem((int) id);
		owner.helper.openAdDetail(owner.activity, item,
				"1314");
	}
}
