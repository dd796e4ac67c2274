package com.ralrino.ui;

public class TaskInfo {
	private String keyId;
	private String title;
	private String iconUrl;
	private String slogan;
	private int likeCount;
	private int dislikeCount;
	private int status;
	private String markStr;

	public final void setName(String keyId) {
		this.keyId = keyId;
	}

	public final String getName() {
		return keyId;
	}

	public final String getKeyId() {
		return keyId;
	}

	public final void setUrl(String title) {
		this.title = title;
	}

	public final String getUrl() {
		return title;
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

	public final String getImageUrl() {
		return iconUrl;
	}

	public final void setPath(String slogan) {
		this.slogan = slogan;
	}

	public final String getPath() {
		return slogan;
	}

	public final String getDescription() {
		return slogan;
	}

	public final void setTotalSize(int likeCount) {
		this.likeCount = likeCount;
	}

	public final int getTotalSize() {
		return likeCount;
	}

	public final int getLikeCount() {
		return likeCount;
	}

	public final void setDownloaded(int dislikeCount) {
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
