package com.ralrino.ui;

public class BaseInfo {
	private String uid;
	private String userName;
	private String userIcon;
	private String userPhone;

	public final void setUid(String uid) {
		this.uid = uid;
	}

	public final void setUserName(String userName) {
		this.userName = userName;
	}

	public final String getUserName() {
		return userName;
	}

	public final void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}

	public final String getUserIcon() {
		return userIcon;
	}

	public final void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public final String getUserPhone() {
		return userPhone;
	}
}
