package com.net.ad;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.net.appshop.views.JZADSearchActivity;

/**
 * 搜索页：11/-11 搜索结果，22/-22 下一页，33/-33 热门关键字 (服务器失败时改读缓存一次)
 */
public final class SearchMessageHandler extends Handler {
	final JZADSearchActivity activity;

	public SearchMessageHandler(JZADSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 11:
			JZADSearchActivity.getLoadingLayout(activity).setVisibility(View.GONE);
			JZADSearchActivity.clearSearching(activity);
			JZADSearchActivity.saveSearchKeyword(activity);
			activity.showResultList("succ");
			break;
		case -11:
			JZADSearchActivity.clearSearching(activity);
			activity.showResultList("fail");
			break;
		case 22:
			JZADSearchActivity.handleSearchResult(activity, "succ");
			break;
		case -22:
			JZADSearchActivity.handleSearchResult(activity, "fail");
			break;
		case 33:
			JZADSearchActivity.getLoadingLayout(activity).setVisibility(View.GONE);
			activity.handleSuggestionResult("succ");
			break;
		case -33:
			if (JZADSearchActivity.getKeywordCount(activity) == 0) {
				JZADSearchActivity.setKeywordCount(activity, 1);
				activity.loadDefaultKeywords();
			} else {
				activity.handleSuggestionResult("fail");
			}
			break;
		default:
			break;
		}
	}
}
