package com.ralrino.ui;

public class TaskInfo {
	private String keyId;
	private String title;
	private String iconUrl;
	private String description;
	private int likeCount;
	private int dislikeCount;
	private int status;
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

	public final void setDescription(String description) {
		this.description = description;
	}

	public final String getDescription() {
		return description;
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

	public final void setStatus(int status) {
		this.status = status;
	}

	public final int getStatus() {
		return status;
	}

	public final void setMd5(String markStr) {
		this.markStr = markStr;
	}

	public final String getMd5() {
		return markStr;
	}
}
