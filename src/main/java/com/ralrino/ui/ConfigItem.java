package com.ralrino.ui;

public final class ConfigItem {

	private String name;
	private String value;
	private String type;
	private String key;
	private String extra;

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	// 服务器的 id 存在 name 中
	public final String getId() {
		return name;
	}

	public final String getValue() {
		return value;
	}

	public final void setValue(String value) {
		this.value = value;
	}

	public final String getType() {
		return type;
	}

	public final void setType(String type) {
		this.type = type;
	}

	public final String getKey() {
		return key;
	}

	public final void setKey(String key) {
		this.key = key;
	}

	public final String getExtra() {
		return extra;
	}

	public final void setExtra(String extra) {
		this.extra = extra;
	}
}
