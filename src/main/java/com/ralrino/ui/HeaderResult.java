package com.ralrino.ui;

import java.util.List;

public class HeaderResult extends ApiResult {
	private String name;

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}

	List personalInfos;

	public final List getList() {
		return personalInfos;
	}
}
