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

	public final String getAdId() {
		return this.packageName;
	}

	public final void setAdId(String adId) {
		this.packageName = adId;
	}

	public final void setAdIds(String adIds) {
		this.packageName = adIds;
	}

	public final String getReqId() {
		return this.id;
	}

	public final void setReqId(String reqId) {
		this.id = reqId;
	}

	public final void setReportId(String reportId) {
		this.id = reportId;
	}

	public final void setRequestId(String requestId) {
		this.id = requestId;
	}

	public final void setAdName(String adName) {
		this.id = adName;
	}

	public final String getMenuId() {
		return this.size;
	}

	public final void setMenuId(String menuId) {
		this.size = menuId;
	}

	public final void setChannelId(String channelId) {
		this.size = channelId;
	}

	public final void setPageId(String pageId) {
		this.size = pageId;
	}

	public final void setAdPosition(String adPosition) {
		this.size = adPosition;
	}

	public final String getClickType() {
		return this.category;
	}

	public final void setClickType(String clickType) {
		this.category = clickType;
	}

	public final String getClickStatus() {
		return this.downloadUrl;
	}

	public final void setClickStatus(String clickStatus) {
		this.downloadUrl = clickStatus;
	}

	public final void setSourceId(String sourceId) {
		this.category = sourceId;
	}

	public final int getSendTag() {
		return this.sourceType;
	}

	public final void setSendTag(int sendTag) {
		this.sourceType = sendTag;
	}

	public final String getParentRecomId() {
		return this.iconUrl;
	}

	public final void setParentRecomId(String parentRecomId) {
		this.iconUrl = parentRecomId;
	}

	public final void setCampaignId(String campaignId) {
		this.iconUrl = campaignId;
	}

	public final String getInId() {
		return this.summary;
	}

	public final void setInId(String inId) {
		this.summary = inId;
	}

	public final void setCreativeId(String creativeId) {
		this.summary = creativeId;
	}

	public final String getKeyId() {
		return this.title;
	}

	public final void setKeyId(String keyId) {
		this.title = keyId;
	}

	public final void setPlacementId(String placementId) {
		this.title = placementId;
	}

	public final String getShowType() {
		return this.rating;
	}

	public final void setShowType(String showType) {
		this.rating = showType;
	}

	public final void setPositionType(String positionType) {
		this.rating = positionType;
	}

	public final String getShowStatus() {
		return this.installState;
	}

	public final void setShowStatus(String showStatus) {
		this.installState = showStatus;
	}

	public final void setStatus(String status) {
		this.installState = status;
	}

	public final void setActionType(String actionType) {
		this.installState = actionType;
	}

	public final void setShareId(String shareId) {
		this.permissions = shareId;
	}

	public final void setSid(String sid) {
		this.permissions = sid;
	}

	public final void setShareType(String shareType) {
		this.developer = shareType;
	}

	public final void setOperateType(String operateType) {
		this.reportCode = operateType;
	}

	public final void setOperType(String operType) {
		this.extraOne = operType;
	}

	public final void setOperPackageName(String operPackageName) {
		this.extraTwo = operPackageName;
	}

	public final void setOperAppName(String operAppName) {
		this.extraThree = operAppName;
	}

	public final void setOperAppCode(String operAppCode) {
		this.extraFour = operAppCode;
	}

	public final void setOperAppVersion(String operAppVersion) {
		this.versionName = operAppVersion;
	}

	public void setEventType(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
}
