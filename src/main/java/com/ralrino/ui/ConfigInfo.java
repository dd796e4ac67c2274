package com.ralrino.ui;

public class ConfigInfo {
	private String reqId;
	private String adId;
	private String menuId;
	private String clickType;
	private String clickStatus;
	private String packageName;
	private int sendTag;
	private String recomId;
	private String keyId;
	private String rptKey;
	private String giftId;
	private String shareId;
	private String shareType;

	public final void setReqId(String reqId) {
		this.reqId = reqId;
	}

	public final String getReqId() {
		return reqId;
	}

	public final void setAdId(String adId) {
		this.adId = adId;
	}

	public final String getAdId() {
		return adId;
	}

	public final void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public final String getMenuId() {
		return menuId;
	}

	public final void setClickType(String clickType) {
		this.clickType = clickType;
	}

	public final String getClickType() {
		return clickType;
	}

	public final void setClickStatus(String clickStatus) {
		this.clickStatus = clickStatus;
	}

	public final String getClickStatus() {
		return clickStatus;
	}

	public final void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public final String getPackageName() {
		return packageName;
	}

	public final void setSendTag(int sendTag) {
		this.sendTag = sendTag;
	}

	public final int getSendTag() {
		return sendTag;
	}

	public final void setRecomId(String recomId) {
		this.recomId = recomId;
	}

	public final void setKeyId(String keyId) {
		this.keyId = keyId;
	}

	public final void setRptKey(String rptKey) {
		this.rptKey = rptKey;
	}

	public final String getRptKey() {
		return rptKey;
	}

	public final void setGiftId(String giftId) {
		this.giftId = giftId;
	}

	public final String getGiftId() {
		return giftId;
	}

	public final void setShareId(String shareId) {
		this.shareId = shareId;
	}

	public final String getShareId() {
		return shareId;
	}

	public final void setShareType(String shareType) {
		this.shareType = shareType;
	}

	public final String getShareType() {
		return shareType;
	}
}
