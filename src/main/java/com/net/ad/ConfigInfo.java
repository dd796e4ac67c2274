package com.net.ad;

public final class ConfigInfo {
	private String configB;
	private String configE;
	private String configD;
	private String configA;
	private String configC;
	private String configF;

	public ConfigInfo() {
		super();
	}

	public final String getConfigD() {
		return this.configD;
	}

	public final void setConfigD(String configD) {
		this.configD = configD;
		return;
	}

	public final String getConfigA() {
		return this.configA;
	}

	public final void setConfigA(String configA) {
		this.configA = configA;
		return;
	}

	public final String getConfigB() {
		return this.configB;
	}

	public final void setConfigB(String configB) {
		this.configB = configB;
		return;
	}

	public final String getConfigC() {
		return this.configC;
	}

	public final void setConfigC(String configC) {
		this.configC = configC;
		return;
	}

	public final String getConfigE() {
		return this.configE;
	}

	public final void setConfigE(String configE) {
		this.configE = configE;
		return;
	}

	public final String getConfigF() {
		return this.configF;
	}

	public final void setConfigF(String configF) {
		this.configF = configF;
		return;
	}

	public final String getVersionName() {
		return this.configA;
	}

	public final void setVName(String vName) {
		this.configA = vName;
	}

	public final String getDownloadUrl() {
		return this.configB;
	}

	public final void setApkUrl(String apkUrl) {
		this.configB = apkUrl;
	}

	public final String getUpdateContent() {
		return this.configC;
	}

	public final void setDes(String des) {
		this.configC = des;
	}

	public final String load() {
		return this.configD;
	}

	public final void setCapacity(String capacity) {
		this.configD = capacity;
	}

	public final String getForceUpdate() {
		return this.configE;
	}

	public final void setCompel(String compel) {
		this.configE = compel;
	}

	public final String getCheckInterval() {
		return this.configF;
	}

	public final void setShowType(String showType) {
		this.configF = showType;
	}
}
