package com.net.ad;

/**
 * 展示上报记录 (AppRecord 的别名)
 */
public final class ReportRecord extends AdReport {

	@Override
	public final void setEventType(String showType) {
		setShowType(showType);
	}
}
