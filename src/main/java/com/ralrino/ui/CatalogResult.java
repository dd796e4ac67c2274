package com.ralrino.ui;

import java.util.List;

public class CatalogResult extends ApiResult {
	private String dataSize;
	private String tid;
	private String reqId;
	private SubjectInfo info;
	private List list;

	public final void setDataSize(String dataSize) {
		this.dataSize = dataSize;
	}

	public final String getTotalCount() {
		return dataSize;
	}

	public final void setTid(String tid) {
		this.tid = tid;
	}

	public final void setReqId(String reqId) {
		this.reqId = reqId;
	}

	public final void setInfo(SubjectInfo info) {
		this.info = info;
	}

	public final SubjectInfo getInfo() {
		return info;
	}

	public final void setList(List list) {
		this.list = list;
	}

	public final List getList() {
		return list;
	}
}
