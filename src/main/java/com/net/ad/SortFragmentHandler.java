package com.net.ad;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 分类列表：33 取到关键字，-33 服务器失败改读缓存，-333 缓存也没有
 */
final class SortFragmentHandler extends Handler {
	final SortFragment fragment;

	SortFragmentHandler(SortFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 33) {
			fragment.loadingView.setVisibility(View.GONE);
			fragment.loaded = true;
			fragment.showSortResult("succ");
		} else if (msg.what == -33) {
			fragment.loadLocalSorts();
		} else if (msg.what == -333) {
			fragment.loadingView.setVisibility(View.GONE);
			fragment.showSortResult("fail");
		}
	}
}
