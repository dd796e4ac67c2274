package com.ralrino.ui;

import java.util.HashMap;
import java.util.List;

public class SearchTask extends ApiResult {
	private String tid;
	private String reqId;
	private List words;
	private HashMap map;

	public final void setTid(String tid) {
		this.tid = tid;
	}

	public final void setReqId(String reqId) {
		this.reqId = reqId;
	}

	public final void setList(List words) {
		this.words = words;
	}

	public final List getWords() {
		return words;
	}

	public final void setMap(HashMap map) {
		this.map = map;
	}

	public final HashMap getMap() {
		return map;
	}
}
