package com.ralrino.ui;

import java.util.List;

public class CatalogResult extends ApiResult {
	private String dataSize;
	private String tid;
	private String reqId;
	private TaskInfo info;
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

	public final void setInfo(TaskInfo info) {
		this.info = info;
	}

	public final TaskInfo getInfo() {
		return info;
	}

	public final void setList(List list) {
		this.list = list;
	}

	public final List getList() {
		return list;
	}
}
