package com.net.ad;

import android.app.Activity;

/**
 * 兴趣组的一页 (AdPageView 的别名)
 */
public final class RecommendFragment extends AdPageView {

	public RecommendFragment() {
	}

	public RecommendFragment(Activity activity, String channelId, int tabType, String viewType, String pageUrl, Boolean showLoading, int sourceType) {
		super(activity, channelId, tabType, viewType, pageUrl, showLoading, sourceType);
	}
}
