package com.ralrino.ui;

public class BaseInfo {
	private String uid;
	private String username;
	private String userIcon;
	private String userPhone;

	public final void setUid(String uid) {
		this.uid = uid;
	}

	public final void setUsername(String username) {
		this.username = username;
	}

	public final String getSecond() {
		return username;
	}

	public final String getUserName() {
		return username;
	}

	public final void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}

	public final String getThird() {
		return userIcon;
	}

	public final String getIconUrl() {
		return userIcon;
	}

	public final void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public final String getFourth() {
		return userPhone;
	}
}
