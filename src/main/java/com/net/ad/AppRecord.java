package com.net.ad;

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

	public AppRecord() {
		super();
		this.sourceType = 1;
	}

	public final String getIconUrl() {
		return this.iconUrl;
	}

	public final void setSourceType(int sourceType) {
		this.sourceType = sourceType;
		return;
	}

	public final void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
		return;
	}

	public final String getTitle() {
		return this.title;
	}

	public final void setTitle(String title) {
		this.title = title;
		return;
	}

	public final String getSummary() {
		return this.summary;
	}

	public final void setSummary(String summary) {
		this.summary = summary;
		return;
	}

	public final int getSourceType() {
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

	public final void setReportCode(String reportCode) {
		this.reportCode = reportCode;
		return;
	}

	public final String getReportCode() {
		return this.reportCode;
	}

	public final void setPermissions(String permissions) {
		this.permissions = permissions;
		return;
	}

	public final String getPermissions() {
		return this.permissions;
	}

	public final void setDeveloper(String developer) {
		this.developer = developer;
		return;
	}

	public final String getDeveloper() {
		return this.developer;
	}

	public final void setSize(String size) {
		this.size = size;
		return;
	}

	public final String getSize() {
		return this.size;
	}

	public final void setCategory(String category) {
		this.category = category;
		return;
	}

	public final String getCategory() {
		return this.rating;
	}

	public final void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
		return;
	}

	public final String getDownloadUrl() {
		return this.category;
	}

	public final void setRating(String rating) {
		this.rating = rating;
		return;
	}

	public final String getRating() {
		return this.downloadUrl;
	}

	public final void setInstallState(String installState) {
		this.installState = installState;
		return;
	}

	public final String getInstallState() {
		return this.installState;
	}

	public final void setId(String id) {
		this.id = id;
		return;
	}

	public final String getId() {
		return this.id;
	}

	public final void setPackageName(String packageName) {
		this.packageName = packageName;
		return;
	}

	public final String getPackageName() {
		return this.packageName;
	}

	public final void setExtraTwo(String extraTwo) {
		this.extraTwo = extraTwo;
		return;
	}

	public final void setExtraThree(String extraThree) {
		this.extraThree = extraThree;
		return;
	}

	public final void setExtraOne(String extraOne) {
		this.extraOne = extraOne;
		return;
	}

	public final void setExtraFour(String extraFour) {
		this.extraFour = extraFour;
		return;
	}

	public final void setVersionName(String versionName) {
		this.versionName = versionName;
		return;
	}
}
