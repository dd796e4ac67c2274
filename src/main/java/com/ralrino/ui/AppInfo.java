/*
 * Carries one app or game entry as a mutable bean, with display text, rating counts, location
 * values, price data and an attached DownloadTask. Report threads read its game id, report key,
 * package name and click status to build click and exposure records, and ReplacementCallback uses
 * the package name as a preferences key. Equality is by link plus code, which AppList relies on
 * when removing entries. It implements Serializable, so every non-transient field, downloadTask
 * included, takes part in serialization.
 */
package com.ralrino.ui;

import java.io.Serializable;

public final class AppInfo implements Serializable {
	/**
	 * Starts as "0" until a caller sets the originating page.
	 */
	private String fromPage = "0";
	private int flag = 0;

	/**
	 * Read by GameClickReportThread, which sends it as a text click status;
	 * ReportManager.reportClick sets it to 0 before sending.
	 */
	public final int getClickStatus() {
		return clickStatus;
	}

	/**
	 * Held by reference and null until setDownloadTask is called.
	 */
	private DownloadTask downloadTask;

	public final String getAppStar() {
		return appStar;
	}

	public final void setAppStar(String appStar) {
		this.appStar = appStar;
	}

	public final void setFromPage(String fromPage) {
		this.fromPage = fromPage;
	}

	public final String getFromPage() {
		return fromPage;
	}

	private double price;

	private double discount;
	private String formattedAddress;

	private String activitiesContent;
	private String twoStarCount;
	private String starScore;
	private String threeStarCount;
	private String oneStarCount;
	private String fiveStarCount;
	private String fourStarCount;

	private String starPeopleCount;

	/**
	 * The argument is stored as starPeopleCount, kept as text and not parsed.
	 */
	public final void setStarPeopleCount(String appIcon) {
		this.starPeopleCount = appIcon;
	}

	public final String getStarPeopleCount() {
		return starPeopleCount;
	}

	public final DownloadTask getDownloadTask() {
		return downloadTask;
	}

	public final void setDownloadTask(DownloadTask task) {
		this.downloadTask = task;
	}

	/**
	 * Copied into each click or exposure ConfigInfo as its report key.
	 */
	public final String getRptKey() {
		return rptKey;
	}

	public final void setRptKey(String key) {
		this.rptKey = key;
	}

	public final String getMarkText() {
		return markText;
	}

	public final void setMarkText(String key) {
		this.markText = key;
	}

	public final String getScore() {
		return score;
	}

	public final void setScore(String score) {
		this.score = score;
	}

	/**
	 * Display and location fields are stored exactly as given; none of the setters validate, trim
	 * or parse them.
	 */
	private String scoreColor;
	private String markType;
	private String province;
	private String district;
	private String city;
	private String shareTemplate;
	private String adClickType;
	private String downloadCount;
	private String subjectId;
	private String activities;
	/**
	 * Also the preferences key that ReplacementCallback sets to true after a "100" response.
	 */
	private String packageName;
	private String markText;
	private String rptKey;
	private String bigImageUrl;
	/**
	 * Sent as the ad id in both click and exposure reports.
	 */
	private String gameId;
	/**
	 * Forms the identity used by equals, together with appLink.
	 */
	private long appCode;
	private String updateTime;
	private String appName;
	private String appLink;
	private String appSize;
	private String appVersion;
	private String tariff;
	private String content;
	private String imageUrls;
	private String slogan;
	private String score;
	private String appIcon;
	private String appStar;
	private int clickStatus;
	private double latitude;
	private double longitude;

	public final long getAppCode() {
		return appCode;
	}

	public final void setActivities(String activities) {
		this.activities = activities;
	}

	public final String getActivities() {
		return activities;
	}

	public final String getActivitiesContent() {
		return activitiesContent;
	}

	public final void setOneStarCount(String hash) {
		this.oneStarCount = hash;
	}

	public final String getOneStarCount() {
		return oneStarCount;
	}

	public final void setActivitiesContent(String subjectId) {
		this.activitiesContent = subjectId;
	}

	public final void setClickStatus(int count) {
		this.clickStatus = count;
	}

	public final void setThreeStarCount(String adClickType) {
		this.threeStarCount = adClickType;
	}

	public final String getThreeStarCount() {
		return threeStarCount;
	}

	public final void setFourStarCount(String size) {
		this.fourStarCount = size;
	}

	public final String getFourStarCount() {
		return fourStarCount;
	}

	public final void setTwoStarCount(String name) {
		this.twoStarCount = name;
	}

	public final String getTwoStarCount() {
		return twoStarCount;
	}

	public final void setFiveStarCount(String size) {
		this.fiveStarCount = size;
	}

	public final String getFiveStarCount() {
		return fiveStarCount;
	}

	public final void setStarScore(String starScore) {
		this.starScore = starScore;
	}

	public final String getStarScore() {
		return starScore;
	}

	/**
	 * Price and discount are doubles with no range check, so negative or NaN values are stored as
	 * given.
	 */
	public final void setPrice(double price) {
		this.price = price;
	}

	public final double getPrice() {
		return price;
	}

	public final void setDiscount(double discount) {
		this.discount = discount;
	}

	public final double getDiscount() {
		return discount;
	}

	public final void setFormattedAddress(String subjectId) {
		this.formattedAddress = subjectId;
	}

	public final String getFormattedAddress() {
		return formattedAddress;
	}

	public final void setScoreColor(String scoreColor) {
		this.scoreColor = scoreColor;
	}

	public final String getScoreColor() {
		return scoreColor;
	}

	public final void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public final void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public final void setMarkType(String markType) {
		this.markType = markType;
	}

	/**
	 * Normalises missing values: null, an empty string and the literal text "null" all return "0",
	 * so callers always get a non-null mark type. Example: a stored "null" yields "0", while "2"
	 * is returned unchanged.
	 */
	public final String getMarkType() {
		if (markType == null) {
			return "0";
		} else {
			return (markType.equals("")) || ("null".equals(markType)) ? "0" : markType;
		}
	}

	public final void setProvince(String province) {
		this.province = province;
	}

	public final String getProvince() {
		return province;
	}

	public final void setDistrict(String dev) {
		this.district = dev;
	}

	public final String getDistrict() {
		return district;
	}

	public final void setCity(String cat) {
		this.city = cat;
	}

	public final String getCity() {
		return city;
	}

	public final void setBigImageUrl(String path) {
		this.bigImageUrl = path;
	}

	public final String getBigImageUrl() {
		return bigImageUrl;
	}

	public final void setShareTemplate(String shareTemplate) {
		this.shareTemplate = shareTemplate;
	}

	public final String getShareTemplate() {
		return shareTemplate;
	}

	public final void setAdClickType(String ver) {
		this.adClickType = ver;
	}

	public final String getAdClickType() {
		return adClickType;
	}

	public final void setDownloadCount(String downloadCount) {
		this.downloadCount = downloadCount;
	}

	public final String getDownloadCount() {
		return downloadCount;
	}

	public final void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public final String getSubjectId() {
		return subjectId;
	}

	public final void setGameId(String name) {
		this.gameId = name;
	}

	public final String getGameId() {
		return gameId;
	}

	public final void setUpdateTime(String desc) {
		this.updateTime = desc;
	}

	public final String getUpdateTime() {
		return updateTime;
	}

	public final void setAppIcon(String tg) {
		this.appIcon = tg;
	}

	public final String getAppIcon() {
		return appIcon;
	}

	public final void setAppName(String appName) {
		this.appName = appName;
	}

	public final String getAppName() {
		return appName;
	}

	public final void setSlogan(String iurl) {
		this.slogan = iurl;
	}

	public final String getSlogan() {
		return slogan;
	}

	public final void setContent(String regn) {
		this.content = regn;
	}

	public final String getContent() {
		return content;
	}

	public final void setImageUrls(String imageUrls) {
		this.imageUrls = imageUrls;
	}

	public final String getImageUrls() {
		return imageUrls;
	}

	public final void setAppLink(String id) {
		this.appLink = id;
	}

	public final String getAppLink() {
		return appLink;
	}

	public final void setAppSize(String appSize) {
		this.appSize = appSize;
	}

	public final String getAppSize() {
		return appSize;
	}

	public final void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public final String getAppVersion() {
		return appVersion;
	}

	/**
	 * Takes a long, which equals compares with ==.
	 */
	public final void setAppCode(long time) {
		this.appCode = time;
	}

	public final void setTariff(String tariff) {
		this.tariff = tariff;
	}

	public final String getTariff() {
		return tariff;
	}

	public final void setPackageName(String pkgName) {
		this.packageName = pkgName;
	}

	public final String getPackageName() {
		return packageName;
	}

	/**
	 * Two entries are equal when the other object is an AppInfo, this appLink is non-null and
	 * equal to the other's, and both appCode values match; otherwise it falls back to identity.
	 * Example: two separate objects with link "x" and code 5 are equal, but two with null links
	 * are equal only if they are the same object. AppList.removeItem depends on this through
	 * List.remove.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof AppInfo && this.appLink != null && this.appLink.equals(((AppInfo) obj).appLink) && ((AppInfo) obj).appCode == this.appCode) {
			return true;
		} else
			return super.equals(obj);
	}

}
