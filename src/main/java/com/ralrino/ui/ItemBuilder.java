package com.ralrino.ui;

// 人气榜顶部的榜单入口
public class ItemBuilder {
	String listId;
	String title;

	public ItemBuilder(PairResult owner) {
	}
}
