package com.ralrino.ui;

import java.util.List;

public class CountResult extends ApiResult {
	private int count;
	private List list;

	public final void setCount(int count) {
		this.count = count;
	}

	public final int getCount() {
		return count;
	}

	public final void setList(List list) {
		this.list = list;
	}

	public final List getList() {
		return list;
	}
}
