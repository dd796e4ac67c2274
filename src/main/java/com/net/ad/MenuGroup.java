package com.net.ad;

import java.util.List;

public final class MenuGroup {
	private String title;
	private String code;
	private List items;
	
	public final List getItems() {
		return items;
	}
	public final void setTitle(String title) {
		this.title = title;
	}
	public final void setItems(List items) {
		this.items = items;
	}
	public final void setCode(String code) {
		this.code = code;
	}
	
	
}
