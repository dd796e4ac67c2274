package com.ralrino.ui;

import java.util.List;

public class PagedListResult extends ApiResult {
	private String totalCount;
	private List list;

	public final void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

	public final String getTotalCount() {
		return totalCount;
	}

	public final void setList(List list) {
		this.list = list;
	}

	public final List getList() {
		return list;
	}
}
