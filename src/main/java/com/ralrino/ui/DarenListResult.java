package com.ralrino.ui;

import java.util.List;

public class DarenListResult extends ApiResult {
	private String totalCount;

	public final void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

	public final String getTotalCount() {
		return totalCount;
	}

	List list;
}
