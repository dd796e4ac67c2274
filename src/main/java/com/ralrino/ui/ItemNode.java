package com.ralrino.ui;

// 网游页顶部的入口（活动、游戏、礼包、推广）
public class ItemNode extends ExtraParams {
	private String id;
	private String img;
	public String themeType;

	public ItemNode(GroupedResult owner) {
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getListId() {
		return id;
	}

	public final String getItemId() {
		return id;
	}

	public final void setTitle(String title) {
		setNonce(title);
	}

	public final String getTitle() {
		return getNonce();
	}

	public final void setImg(String img) {
		this.img = img;
	}

	public final String getImageUrl() {
		return img;
	}

	public final void setMarkType(String markType) {
		setSessionId(markType);
	}

	public final void setWapLink(String wapLink) {
		setUid(wapLink);
	}

	public final String getOwner() {
		return getUid();
	}

	public final void setRptKey(String rptKey) {
		setTimestamp(rptKey);
	}

	public final String getValue() {
		return themeType;
	}
}
