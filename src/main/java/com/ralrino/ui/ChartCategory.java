package com.ralrino.ui;

import java.util.List;

// 榜单分类：标题行、应用列表、"更多"行
public class ChartCategory {
	private String head;
	private String tail;
	private String title;
	private List items;

	public final void setHead(String head) {
		this.head = head;
	}

	public final String getHead() {
		return head;
	}

	public final void setTail(String tail) {
		this.tail = tail;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getTitle() {
		return title;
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
			return head;
		}
		if (index == size() - 1) {
			return tail;
		}
		return items.get(index - 1);
	}
}
