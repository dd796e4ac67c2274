package com.ralrino.ui;

public class ExtraParams {
	private String sessionId;
	private String token;
	private String uid;
	private String nonce;
	private String signature;

	public final void setNonce(String nonce) {
		this.nonce = nonce;
	}

	public final String getNonce() {
		return nonce;
	}

	public final void setSignature(String signature) {
		this.signature = signature;
	}

	public final String getSignature() {
		return signature;
	}

	private String timestamp;

	public final String getTimestamp() {
		return timestamp;
	}

	public final void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public final String getSessionId() {
		return sessionId;
	}

	public final void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public final String getToken() {
		return token;
	}

	public final void setToken(String token) {
		this.token = token;
	}

	public final String getUid() {
		return uid;
	}

	public final void setUid(String uid) {
		this.uid = uid;
	}

}
