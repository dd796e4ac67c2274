package com.ralrino.ui;

import java.io.Serializable;

public final class PersonalInfo implements Serializable {
	private String markType;
	private String id;
	private String name;
	private String content;
	private String time;
	private String wapLink;
	private String type;

	public final String getMarkType() {
		return markType;
	}

	public final void setMarkType(String markType) {
		this.markType = markType;
	}

	public final String getId() {
		return id;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getContent() {
		return content;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final String getTime() {
		return time;
	}

	public final void setTime(String time) {
		this.time = time;
	}

	public final String getWapLink() {
		return wapLink;
	}

	public final void setWapLink(String wapLink) {
		this.wapLink = wapLink;
	}

	public final String getType() {
		return type;
	}

	public final void setType(String type) {
		this.type = type;
	}
}
