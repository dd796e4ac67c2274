package com.ralrino.ui;

import java.util.List;

public class TitledResult extends ApiResult {
	private String title;

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getTitle() {
		return title;
	}

	List list;
}
