package com.ralrino.ui;

public class ExtraDetailResult extends SearchResult {
	private String activCode;
	private String surplus;

	public final void setActivCode(String activCode) {
		this.activCode = activCode;
	}

	public final String getActivCode() {
		return activCode;
	}

	public final void setSurplus(String surplus) {
		this.surplus = surplus;
	}
}
