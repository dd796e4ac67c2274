/*
 * Holds a server response's code and message; callers here treat a code of "100" as success.
 */
package com.ralrino.ui;

public class ApiResult {
	private String message;
	private String code;

	public final String getCode() {
		return code;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	public final String getMessage() {
		return message;
	}

	public final void setMessage(String message) {
		this.message = message;
	}
}
