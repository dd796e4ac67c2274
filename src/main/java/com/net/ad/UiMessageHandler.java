package com.net.ad;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 栏目页：44/-44 缓存，33/-33 服务器，55/-55 加载更多，444/4444 回到页面时刷新列表 (444 并重新开始横幅翻页)
 */
final class UiMessageHandler extends Handler {
	final AdPageView page;

	UiMessageHandler(AdPageView page) {
		this.page = page;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 44:
			AdPageView.onLoadResult(page, "db", msg.what);
			break;
		case 33:
			AdPageView.onLoadResult(page, "service", msg.what);
			break;
		case 444:
		case 4444:
			if (page.listAdapter != null) {
				AdPageView.onLoadResult(page, "", msg.what);
			}
			break;
		case -44:
			if (page.tabType == 0) {
				page.loadingView.setVisibility(View.VISIBLE);
				new AdPageRunnable(page).run();
			}
			break;
		case -33:
			page.loadingView.setVisibility(View.GONE);
			if (page.listAdapter == null) {
				boolean noNetwork = "_NO_NETWORK".equals(AdViewUtil.getNetworkType(page.activity));
				page.noNetView.setVisibility(noNetwork ? View.VISIBLE : View.GONE);
				page.noDataView.setVisibility(noNetwork ? View.GONE : View.VISIBLE);
			}
			break;
		case 55:
			AdPageView.onLoadMoreResult(page, "succ");
			break;
		case -55:
			AdPageView.onLoadMoreResult(page, "fail");
			break;
		default:
			break;
		}
	}
}
