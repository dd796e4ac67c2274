package com.ralrino.ui;

// 资讯条目
public class ActInfoItem {
	String id;
	String title;
	String label;
	String type;
	String link;

	public ActInfoItem(ListResult owner) {
	}
}
