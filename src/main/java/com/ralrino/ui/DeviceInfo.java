package com.ralrino.ui;

import java.io.Serializable;

public final class DeviceInfo implements Serializable {

	private String imei;
	private String language;
	private String androidId;
	private String model;
	private String osVersion;
	private String sdkVersion;
	private String network;
	private String ip;
	private String resolution;
	private String carrier;
	private String timezone;
	private String startTime;

	public final String getImei() {
		return imei;
	}

	public final void setImei(String imei) {
		this.imei = imei;
	}

	public final String getAndroidId() {
		return androidId;
	}

	public final void setAndroidId(String androidId) {
		this.androidId = androidId;
	}

	public final String getModel() {
		return model;
	}

	public final void setModel(String model) {
		this.model = model;
	}

	public final String getOsVersion() {
		return osVersion;
	}

	public final void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public final String getSdkVersion() {
		return sdkVersion;
	}

	public final void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public final String getNetwork() {
		return network;
	}

	public final void setNetwork(String network) {
		this.network = network;
	}

	public final String getIp() {
		return ip;
	}

	public final void setIp(String ip) {
		this.ip = ip;
	}

	public final String getResolution() {
		return resolution;
	}

	public final void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public final String getLanguage() {
		return language;
	}

	public final void setLanguage(String language) {
		this.language = language;
	}

	public final String getCarrier() {
		return carrier;
	}

	public final void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public final String getTimezone() {
		return timezone;
	}

	public final void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public final void setStartTime(String startTime) {
		this.startTime = startTime;
	}
}
