/*
 * Holds one report entry as a mutable record; the constructor sets the send tag to 1, and every
 * other field starts null. Accessors make no copies and do no checks. Beyond the pairs listed in
 * the class comment, setOperType, setOperPackageName, setOperAppName, setOperAppCode and
 * setOperAppVersion write extraOne, extraTwo, extraThree, extraFour and versionName respectively.
 */
package com.net.ad;

/**
 * 一条上报记录 (点击、展示、分享、收藏、用户操作)。字段沿用最初的名字，存取方法按上报的值命名：
 * packageName 是 adid，id 是 reqid，size 是 menuid，category 是 clicktype，downloadUrl 是 clickstatus，
 * rating 是 showtype，installState 是 showstatus，sourceType 是 sendtag，iconUrl 是 p_recomid，
 * summary 是 inid，title 是 keyid，permissions 是 shareid，developer 是 sharetype，reportCode 是收藏操作的 status
 */
public final class AppRecord {
	private String iconUrl;
	private int sourceType;
	private String downloadUrl;
	private String category;
	private String size;
	private String versionName;
	private String rating;
	private String extraThree;
	private String developer;
	private String extraOne;
	private String extraFour;
	private String extraTwo;
	private String packageName;
	private String id;
	private String launchUrl;
	private String trackingUrl;
	private String reportCode;
	private String installState;
	private String title;
	private String permissions;
	private String summary;

	/**
	 * A record never given setSendTag still reports 1 from getSendTag; setSendTag stores any int
	 * without a range check.
	 */
	public AppRecord() {
		super();
		this.sourceType = 1;
	}

	public final String getParentRecomId() {
		return this.iconUrl;
	}

	public final void setSendTag(int sourceType) {
		this.sourceType = sourceType;
		return;
	}

	public final void setParentRecomId(String iconUrl) {
		this.iconUrl = iconUrl;
		return;
	}

	public final String getKeyId() {
		return this.title;
	}

	public final void setKeyId(String title) {
		this.title = title;
		return;
	}

	public final String getInId() {
		return this.summary;
	}

	public final void setInId(String summary) {
		this.summary = summary;
		return;
	}

	public final int getSendTag() {
		return this.sourceType;
	}

	public final void setLaunchUrl(String launchUrl) {
		this.launchUrl = launchUrl;
		return;
	}

	public final String getLaunchUrl() {
		return this.launchUrl;
	}

	public final void setTrackingUrl(String trackingUrl) {
		this.trackingUrl = trackingUrl;
		return;
	}

	public final String getTrackingUrl() {
		return this.trackingUrl;
	}

	/**
	 * FavoriteClickListener sets this to "1" after a successful add; any string is stored as
	 * given.
	 */
	public final void setOperateType(String reportCode) {
		this.reportCode = reportCode;
		return;
	}

	public final String getOperateType() {
		return this.reportCode;
	}

	public final void setShareId(String permissions) {
		this.permissions = permissions;
		return;
	}

	public final String getShareId() {
		return this.permissions;
	}

	public final void setShareType(String developer) {
		this.developer = developer;
		return;
	}

	public final String getShareType() {
		return this.developer;
	}

	public final void setMenuId(String size) {
		this.size = size;
		return;
	}

	public final String getMenuId() {
		return this.size;
	}

	public final void setClickType(String category) {
		this.category = category;
		return;
	}

	public final String getShowType() {
		return this.rating;
	}

	public final void setClickStatus(String downloadUrl) {
		this.downloadUrl = downloadUrl;
		return;
	}

	/**
	 * setClickType and getClickType touch category, while setClickStatus and getClickStatus touch
	 * downloadUrl; they are separate values and easy to confuse.
	 */
	public final String getClickType() {
		return this.category;
	}

	public final void setShowType(String rating) {
		this.rating = rating;
		return;
	}

	public final String getClickStatus() {
		return this.downloadUrl;
	}

	public final void setShowStatus(String installState) {
		this.installState = installState;
		return;
	}

	public final String getShowStatus() {
		return this.installState;
	}

	public final void setRequestId(String id) {
		this.id = id;
		return;
	}

	public final String getRequestId() {
		return this.id;
	}

	/**
	 * FavoriteClickListener copies the ad id, parent recommend id, key id and in id from its
	 * host's appInfo into these fields before handing the record to a thread.
	 */
	public final void setAdId(String packageName) {
		this.packageName = packageName;
		return;
	}

	public final String getAdId() {
		return this.packageName;
	}

	public final void setOperPackageName(String extraTwo) {
		this.extraTwo = extraTwo;
		return;
	}

	public final void setOperAppName(String extraThree) {
		this.extraThree = extraThree;
		return;
	}

	public final void setOperType(String extraOne) {
		this.extraOne = extraOne;
		return;
	}

	public final void setOperAppCode(String extraFour) {
		this.extraFour = extraFour;
		return;
	}

	public final void setOperAppVersion(String versionName) {
		this.versionName = versionName;
		return;
	}

}
