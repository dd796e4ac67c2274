package com.ralrino.ui;

import java.io.Serializable;

public final class GiftInfo implements Serializable {

	private String adId;
	private String surplus;
	private String appIcon;
	private String name;
	private String giftId;
	private String endTime;
	private String network;
	private String activationCode;
	private String cue;
	private String content;
	private String reportKey;
	private String startTime;

	public final String getAdId() {
		return adId;
	}

	public final void setAdId(String adId) {
		this.adId = adId;
	}

	public final String getAppIcon() {
		return appIcon;
	}

	public final void setAppIcon(String appIcon) {
		this.appIcon = appIcon;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getGiftId() {
		return giftId;
	}

	public final void setGiftId(String giftId) {
		this.giftId = giftId;
	}

	public final String getEndTime() {
		return endTime;
	}

	public final void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public final String getNetwork() {
		return network;
	}

	public final void setNetwork(String network) {
		this.network = network;
	}

	public final String getActivationCode() {
		return activationCode;
	}

	public final void setActivationCode(String activationCode) {
		this.activationCode = activationCode;
	}

	public final String getCue() {
		return cue;
	}

	public final void setCue(String cue) {
		this.cue = cue;
	}

	public final String getSurplus() {
		return surplus;
	}

	public final void setSurplus(String surplus) {
		this.surplus = surplus;
	}

	public final String getContent() {
		return content;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final String getReportKey() {
		return reportKey;
	}

	public final void setReportKey(String reportKey) {
		this.reportKey = reportKey;
	}

	public final void setStartTime(String startTime) {
		this.startTime = startTime;
	}
}
