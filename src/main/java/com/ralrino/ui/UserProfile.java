package com.ralrino.ui;

import java.io.Serializable;

public final class UserProfile implements Serializable {
	private String userId;
	private String userName;
	private String avatarUrl;
	private String phone;
	private String email;
	private String gender;
	private String sessionToken;

	public final String getUserId() {
		return userId;
	}

	public final void setUserId(String userId) {
		this.userId = userId;
	}

	public final String getUserName() {
		return userName;
	}

	public final void setUserName(String userName) {
		this.userName = userName;
	}

	public final String getAvatarUrl() {
		return avatarUrl;
	}

	public final void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public final String getPhone() {
		return phone;
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public final String getEmail() {
		return email;
	}

	public final void setEmail(String email) {
		this.email = email;
	}

	public final String getGender() {
		return gender;
	}

	public final void setGender(String gender) {
		this.gender = gender;
	}

	public final String getSessionToken() {
		return sessionToken;
	}

	public final void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}
}
