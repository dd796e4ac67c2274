package com.ralrino.ui;

public class ExtendedInfo extends BaseInfo {
	private String content;
	private String writeTime;
	private String appStar;

	public final void setContent(String content) {
		this.content = content;
	}

	public final String getContent() {
		return content;
	}

	public final void setWriteTime(String writeTime) {
		this.writeTime = writeTime;
	}

	public final String getWriteTime() {
		return writeTime;
	}

	public final void setAppStar(String appStar) {
		this.appStar = appStar;
	}

	public final String getScore() {
		return appStar;
	}
}
