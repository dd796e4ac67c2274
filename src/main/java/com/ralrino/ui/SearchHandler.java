package com.ralrino.ui;

import android.os.Handler;
import android.os.Message;

import com.ralrino.activity.UGSearchActivity;

/**
 * 搜索界面消息处理：33 风云榜，11 搜索结果，22 更多结果（负数为失败）
 */
public final class SearchHandler extends Handler {
	final UGSearchActivity activity;

	public SearchHandler(UGSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 33:
			UGSearchActivity.showBillboard(activity, (SearchFailure) msg.obj);
			break;
		case -33:
			UGSearchActivity.handleBillboardFailure(activity, "billboradnull");
			break;
		case 11: {
			SearchResult result = (SearchResult) msg.obj;
			if (StringUtils.isNumeric(result.getTotalCount())) {
				UGSearchActivity.setTotalCount(activity, Integer.parseInt(result.getTotalCount()));
			}
			UGSearchActivity.showSearchResult(activity, result.getAppList());
			break;
		}
		case -11:
			// 没有搜到：显示搜索建议
			UGSearchActivity.showDefaultKeywords(activity);
			break;
		case 22:
			UGSearchActivity.handleLoadMoreResult(activity, (SearchResult) msg.obj);
			break;
		case -22:
			UGSearchActivity.decrementPageIndex(activity);
			UGSearchActivity.handleLoadError(activity, (SearchResult) msg.obj);
			break;
		}
	}
}
