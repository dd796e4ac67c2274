/*
 * Holds six string settings behind accessors whose names differ from the field letters: version
 * name in configA, download URL in configB, update content in configC, capacity in configD, force
 * update in configE and check interval in configF. Values are stored without parsing or checks, so
 * an interval or a force flag must be parsed by the caller, and null must be handled.
 */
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

	public final String getCapacity() {
		return this.configD;
	}

	public final void setCapacity(String configD) {
		this.configD = configD;
		return;
	}

	public final String getVersionName() {
		return this.configA;
	}

	public final void setVersionName(String configA) {
		this.configA = configA;
		return;
	}

	public final String getDownloadUrl() {
		return this.configB;
	}

	public final void setDownloadUrl(String configB) {
		this.configB = configB;
		return;
	}

	public final String getUpdateContent() {
		return this.configC;
	}

	public final void setUpdateContent(String configC) {
		this.configC = configC;
		return;
	}

	public final String getForceUpdate() {
		return this.configE;
	}

	public final void setForceUpdate(String configE) {
		this.configE = configE;
		return;
	}

	public final String getCheckInterval() {
		return this.configF;
	}

	public final void setCheckInterval(String configF) {
		this.configF = configF;
		return;
	}

}
