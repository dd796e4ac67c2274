package com.ralrino.ui;

// 网游页顶部的入口（活动、游戏、礼包、推广）
public class ItemNode extends ExtraParams {
	private String listId;
	private String imageUrl;
	public String themeType;

	public ItemNode(GroupedResult owner) {
	}

	public final void setListId(String listId) {
		this.listId = listId;
	}

	public final String getListId() {
		return listId;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final String getThemeType() {
		return themeType;
	}
}
