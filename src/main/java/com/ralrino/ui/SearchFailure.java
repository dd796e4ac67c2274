package com.ralrino.ui;

import java.util.List;

public class SearchFailure extends ApiResult {
	private String tid;
	private String reqId;
	private String name;
	private List list;

	public final void setTid(String tid) {
		this.tid = tid;
	}

	public final void setReqId(String reqId) {
		this.reqId = reqId;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}

	public final void setList(List list) {
		this.list = list;
	}

	public final List getList() {
		return list;
	}
}
