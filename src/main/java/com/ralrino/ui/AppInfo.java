package com.ralrino.ui;

import java.io.Serializable;

public final class AppInfo implements Serializable {
	private String state = "0";
	private int flag = 0;

	public final int getClickCount() {
		return clickCount;
	}

	private DownloadTask sourceItem;

	public final String getExtra() {
		return extra;
	}

	public final void setExtra(String extra) {
		this.extra = extra;
	}

	public final void setState(String state) {
		this.state = state;
	}

	public final String getState() {
		return state;
	}

	private double price;

	private double discount;
	private String iconUrl;

	private String downloadUrl;
	private String apkName;
	private String md5;
	private String versionCode;
	private String fileHash;
	private String fileSize;
	private String apkSize;

	private String sourceTag;

	public final void setSourceTag(String tag) {
		this.sourceTag = tag;
	}

	public final String getSourceTag() {
		return sourceTag;
	}

	public final DownloadTask getSourceItem() {
		return sourceItem;
	}

	public final void setSourceItem(DownloadTask task) {
		this.sourceItem = task;
	}

	public final String getRptKey() {
		return rptKey;
	}

	public final void setRptKey(String key) {
		this.rptKey = key;
	}

	public final String getPackageKey() {
		return packageKey;
	}

	public final void setPackageKey(String key) {
		this.packageKey = key;
	}

	public final String getAppId() {
		return appId;
	}

	public final void setAppId(String appId) {
		this.appId = appId;
	}

	private String reportId;
	private String channel;
	private String category;
	private String developer;
	private String subCategory;
	private String intro;
	private String version;
	private String title;
	private String url;
	private String iconName;
	private String packageName;
	private String packageKey;
	private String rptKey;
	private String iconPath;
	private String appName;
	private long timestamp;
	private String description;
	private String label;
	private String identity;
	private String sign;
	private String uuid;
	private String subtitle;
	private String region;
	private String resource;
	private String imageUrl;
	private String appId;
	private String tag;
	private String extra;
	private int clickCount;
	private double latitude;
	private double longitude;

	public final long getTimestamp() {
		return timestamp;
	}

	public final void setIconName(String iconName) {
		this.iconName = iconName;
	}

	public final String getIconName() {
		return iconName;
	}

	public final String getDownloadUrl() {
		return downloadUrl;
	}

	public final void setFileHash(String hash) {
		this.fileHash = hash;
	}

	public final String getFileHash() {
		return fileHash;
	}

	public final void setDownloadUrl(String url) {
		this.downloadUrl = url;
	}

	public final void setClickCount(int count) {
		this.clickCount = count;
	}

	public final void setVersionCode(String version) {
		this.versionCode = version;
	}

	public final String getVersionCode() {
		return versionCode;
	}

	public final void setApkSize(String size) {
		this.apkSize = size;
	}

	public final String getApkSize() {
		return apkSize;
	}

	public final void setApkName(String name) {
		this.apkName = name;
	}

	public final String getApkName() {
		return apkName;
	}

	public final void setFileSize(String size) {
		this.fileSize = size;
	}

	public final String getFileSize() {
		return fileSize;
	}

	public final void setMd5(String md5) {
		this.md5 = md5;
	}

	public final String getMd5() {
		return md5;
	}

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

	public final void setIconUrl(String url) {
		this.iconUrl = url;
	}

	public final String getIconUrl() {
		return iconUrl;
	}

	public final void setReportId(String reportId) {
		this.reportId = reportId;
	}

	public final String getReportId() {
		return reportId;
	}

	public final void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public final void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public final void setChannel(String channel) {
		this.channel = channel;
	}

	public final String getChannel() {
		if (channel == null) {
			return "0";
		} else {
			return (channel.equals("")) || ("null".equals(channel)) ? "0" : channel;
		}
	}

	public final void setCategory(String category) {
		this.category = category;
	}

	public final String getCategory() {
		return category;
	}

	public final void setDeveloper(String dev) {
		this.developer = dev;
	}

	public final String getDeveloper() {
		return developer;
	}

	public final void setSubCategory(String cat) {
		this.subCategory = cat;
	}

	public final String getSubCategory() {
		return subCategory;
	}

	public final void setIconPath(String path) {
		this.iconPath = path;
	}

	public final String getIconPath() {
		return iconPath;
	}

	public final void setIntro(String intro) {
		this.intro = intro;
	}

	public final String getIntro() {
		return intro;
	}

	public final void setVersion(String ver) {
		this.version = ver;
	}

	public final String getVersion() {
		return version;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getTitle() {
		return title;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final String getUrl() {
		return url;
	}

	public final void setAppName(String name) {
		this.appName = name;
	}

	public final String getAppName() {
		return appName;
	}

	public final void setDescription(String desc) {
		this.description = desc;
	}

	public final String getDescription() {
		return description;
	}

	public final void setTag(String tg) {
		this.tag = tg;
	}

	public final String getTag() {
		return tag;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final String getLabel() {
		return label;
	}

	public final void setImageUrl(String iurl) {
		this.imageUrl = iurl;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final void setRegion(String regn) {
		this.region = regn;
	}

	public final String getRegion() {
		return region;
	}

	public final void setResource(String resource) {
		this.resource = resource;
	}

	public final String getResource() {
		return resource;
	}

	public final void setIdentity(String id) {
		this.identity = id;
	}

	public final String getIdentity() {
		return identity;
	}

	public final void setSign(String sign) {
		this.sign = sign;
	}

	public final String getSign() {
		return sign;
	}

	public final void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public final String getUuid() {
		return uuid;
	}

	public final void setTimestamp(long time) {
		this.timestamp = time;
	}

	public final void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public final String getSubtitle() {
		return subtitle;
	}

	public final void setPackageName(String pkgName) {
		this.packageName = pkgName;
	}

	public final String getPackageName() {
		return packageName;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof AppInfo && this.identity != null && this.identity.equals(((AppInfo) obj).identity) && ((AppInfo) obj).timestamp == this.timestamp) {
			return true;
		} else
			return super.equals(obj);
	}

}
