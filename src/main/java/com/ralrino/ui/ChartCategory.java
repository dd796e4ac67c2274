package com.ralrino.ui;

import java.util.List;

// 榜单分类：标题行、应用列表、"更多"行
public class ChartCategory {
	private String name;
	private String showMore;
	private String id;
	private List items;

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}

	public final void setShowMore(String showMore) {
		this.showMore = showMore;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getId() {
		return id;
	}

	public final void setItems(List items) {
		this.items = items;
	}

	public final List getItems() {
		return items;
	}

	// 行数：标题行 + 应用 + 底部行
	public final int size() {
		return items.size() + 2;
	}

	public final Object getItem(int index) {
		if (index == 0) {
			return name;
		}
		if (index == size() - 1) {
			return showMore;
		}
		return items.get(index - 1);
	}
}
