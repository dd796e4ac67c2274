package com.ralrino.ui;

import java.util.List;

public class ListResult extends ApiResult {
	private String label;
	private List items;

	public final void setLabel(String label) {
		this.label = label;
	}

	public final String getLabel() {
		return label;
	}

	public final void setItems(List items) {
		this.items = items;
	}

	public final List getItems() {
		return items;
	}
}
