package com.ralrino.ui;

public final class WapActItem {

	private String id;
	private String title;
	private String iconUrl;
	private String slogan;
	private String wapLink;

	public final String getId() {
		return id;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getIconUrl() {
		return iconUrl;
	}

	public final void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public final String getSlogan() {
		return slogan;
	}

	public final void setSlogan(String slogan) {
		this.slogan = slogan;
	}

	public final String getWapLink() {
		return wapLink;
	}

	public final void setWapLink(String wapLink) {
		this.wapLink = wapLink;
	}
}
