/*
 * Plain holder for click-related extra values: click type, click result, title, signature, token
 * and report key. Each is a string with a getter and setter, no validation and no default, so
 * every field is null until set.
 */
package com.ralrino.ui;

public class ExtraParams {
	private String clickType;
	private String token;
	private String clickResult;
	private String title;
	private String signature;

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getTitle() {
		return title;
	}

	public final void setSignature(String signature) {
		this.signature = signature;
	}

	public final String getSignature() {
		return signature;
	}

	private String rptKey;

	public final String getRptKey() {
		return rptKey;
	}

	public final void setRptKey(String rptKey) {
		this.rptKey = rptKey;
	}

	public final String getClickType() {
		return clickType;
	}

	public final void setClickType(String clickType) {
		this.clickType = clickType;
	}

	public final String getToken() {
		return token;
	}

	public final void setToken(String token) {
		this.token = token;
	}

	public final String getClickResult() {
		return clickResult;
	}

	public final void setClickResult(String clickResult) {
		this.clickResult = clickResult;
	}

}
