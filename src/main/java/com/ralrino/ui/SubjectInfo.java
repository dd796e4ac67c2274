package com.ralrino.ui;

public class SubjectInfo {
	private String keyId;
	private String title;
	private String iconUrl;
	private String slogan;
	private int likeCount;
	private int dislikeCount;
	private int markType;
	private String markStr;

	public final void setKeyId(String keyId) {
		this.keyId = keyId;
	}

	public final String getKeyId() {
		return keyId;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getTitle() {
		return title;
	}

	public final void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public final String getIconUrl() {
		return iconUrl;
	}

	public final void setSlogan(String slogan) {
		this.slogan = slogan;
	}

	public final String getSlogan() {
		return slogan;
	}

	public final void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public final int getLikeCount() {
		return likeCount;
	}

	public final void setDislikeCount(int dislikeCount) {
		this.dislikeCount = dislikeCount;
	}

	public final int getDislikeCount() {
		return dislikeCount;
	}

	public final void setMarkType(int markType) {
		this.markType = markType;
	}

	public final int getMarkType() {
		return markType;
	}

	public final void setMarkStr(String markStr) {
		this.markStr = markStr;
	}

	public final String getMarkStr() {
		return markStr;
	}
}
