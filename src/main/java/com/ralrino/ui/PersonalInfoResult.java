package com.ralrino.ui;

import java.util.List;

public class PersonalInfoResult extends ApiResult {
	private String lastReqTime;

	public final void setLastReqTime(String lastReqTime) {
		this.lastReqTime = lastReqTime;
	}

	public final String getLastReqTime() {
		return lastReqTime;
	}

	List personalInfos;

	public final List getPersonalInfos() {
		return personalInfos;
	}
}
