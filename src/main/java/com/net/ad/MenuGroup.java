package com.net.ad;

import java.util.List;

/**
 * Small bean grouping a title, a code and a list of AdItem menus. setId, setStyle and setSubMenus
 * write code, title and items respectively, so whichever setter for a field runs last wins.
 */
public final class MenuGroup {
	private String title;
	private String code;
	private List<AdItem> items;
	
	public final List<AdItem> getItems() {
		return items;
	}
	public final void setTitle(String title) {
		this.title = title;
	}
	public final void setItems(List<AdItem> items) {
		this.items = items;
	}
	public final void setCode(String code) {
		this.code = code;
	}
	
	
	public final void setId(String id) {
		this.code = id;
	}
	public final void setStyle(String style) {
		this.title = style;
	}
	public final void setSubMenus(List<AdItem> subMenus) {
		this.items = subMenus;
	}
}
