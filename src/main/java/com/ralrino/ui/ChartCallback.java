/*
 * Receives the report result after a chart title click and ignores it.
 */
package com.ralrino.ui;

/**
 * CLASS Explain: 点击榜单上报的回调，不做处理
 */
final class ChartCallback implements ResultCallback {
	final ChartPage page;
	ChartCallback(ChartPage page){
		this.page=page;
	}
	@Override
	public void onResult(ApiResult result) {
	}
};
