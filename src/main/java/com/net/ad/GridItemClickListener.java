package com.net.ad;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.net.appshop.views.JZAD30ViewActivity;

/**
 * 分类关键字被点击：打开这个分类的应用列表 (fromView 29)
 */
final class GridItemClickListener implements AdapterView.OnItemClickListener {
	final SortFragment fragment;

	GridItemClickListener(SortFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AdItem item = (AdItem) fragment.adapter.getItem(position);
		Intent intent = new Intent(fragment.activity, JZAD30ViewActivity.class);
		intent.putExtra("fromView", "29");
		intent.putExtra("menuid", fragment.typeId);
		intent.putExtra("keyid", item.getKeyId());
		intent.putExtra("keywords", item.getKeyword());
		fragment.activity.startActivity(intent);
	}
}
