package com.ralrino.ui;

import java.util.List;

public class GroupResult extends ApiResult {
	private String label;
	private List newList;
	private List hotList;
	private List historyList;

	public final void setLabel(String label) {
		this.label = label;
	}

	public final String getLabel() {
		return label;
	}

	public final void setNewList(List newList) {
		this.newList = newList;
	}

	public final void setHotList(List hotList) {
		this.hotList = hotList;
	}

	public final List getSecondList() {
		return hotList;
	}

	public final void setHistoryList(List historyList) {
		this.historyList = historyList;
	}

	public final List getThirdList() {
		return historyList;
	}
}
