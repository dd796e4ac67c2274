package com.ralrino.ui;

import java.util.List;

public class ValueResult extends ApiResult {
	private String value;
	private List list;

	public final void setValue(String value) {
		this.value = value;
	}

	public final String getValue() {
		return value;
	}

	public final void setList(List list) {
		this.list = list;
	}

	public final List getList() {
		return list;
	}
}
