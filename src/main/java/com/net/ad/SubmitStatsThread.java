package com.net.ad;

import com.net.appshop.views.JZADSearchActivity;

import java.util.List;

/**
 * 搜索结果下一页的展示上报 (UploadLogThread 的别名)
 */
public final class SubmitStatsThread extends UploadLogThread {

	public SubmitStatsThread(JZADSearchActivity activity, List reports) {
		super(activity, reports);
	}
}
