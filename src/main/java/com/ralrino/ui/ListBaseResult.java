package com.ralrino.ui;

import java.util.List;

public class ListBaseResult extends ApiResult {
	private String total;
	private List list;

	public final void setLabel(String total) {
		this.total = total;
	}

	public final String getTotal() {
		return total;
	}

	public final void setList(List list) {
		this.list = list;
	}

	public final List getList() {
		return list;
	}
}
