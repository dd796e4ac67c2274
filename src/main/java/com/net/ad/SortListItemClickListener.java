package com.net.ad;

import android.view.View;
import android.widget.AdapterView;

/**
 * 分类关键字 (列表样式) 被点击：同网格样式
 */
final class SortListItemClickListener implements AdapterView.OnItemClickListener {
	final SortFragment fragment;

	SortListItemClickListener(SortFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		new GridItemClickListener(fragment).onItemClick(parent, view, position, id);
	}
}
