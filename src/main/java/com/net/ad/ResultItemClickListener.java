package com.net.ad;

import android.view.View;
import android.widget.AdapterView;

import com.net.appshop.views.JZADSearchActivity;

/**
 * 点搜索结果：打开应用详情
 */
public final class ResultItemClickListener implements AdapterView.OnItemClickListener {
	final JZADSearchActivity activity;

	public ResultItemClickListener(JZADSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (id < 0 || !AppSession.getInstance().clickEnabled) {
			return;
		}
		AppSession.getInstance().clickEnabled = false;
		AdViewUtil.openAdDetail(activity, (AdItem) activity.resultAdapter.getItem((int) id), "1010");
	}
}
