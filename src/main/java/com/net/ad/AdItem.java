/*
 * Holds one ad entry as a flat set of private fields, read and written through plain getters and
 * setters with no validation, copying or synchronization, so null, empty and out-of-range values
 * are stored as given. Many accessors use a name that differs from the field they touch: for
 * example getReqId returns adTextFive and setKeyId writes adIcon. Code that fills or reads an
 * instance must therefore follow the method name, not the field name. The constructor seeds
 * status, tag and counter defaults, and every other field starts as null, 0 or 0.0.
 */
package com.net.ad;

/**
 * Final, and it does not override equals or hashCode, so two instances holding the same values are
 * still different objects in sets, maps and list lookups.
 */
public final class AdItem {
	private String adSizeOne;
	private String adSizeTwo;
	private String adTextOne;
	private String adTextTwo;
	/**
	 * A double that starts at 0.0; setAdScore stores any value unchanged, including negative
	 * numbers and NaN.
	 */
	private double adScore;
	private String adRatio;
	private String adTextThree;
	private String adTextFour;
	private String adTextFive;
	private String adTextSix;
	private String adTextSeven;
	private String adTextEight;
	private String adTextNine;
	private String adTextTen;
	private String adTextEleven;
	private String adTextTwelve;
	private String adTextThirteen;
	private String adTextFourteen;
	private String adTextFifteen;
	private String adTextSixteen;
	private String adTextSeventeen;
	private String adTextEighteen;
	private String adTextNineteen;
	private String adTextTwenty;
	private String adTextTwentyOne;
	private int adTextTwentyTwo;
	private String adTitle;
	private String adTextTwentyThree;
	/**
	 * Width and height stay 0 until their setters run, so a caller that derives an aspect ratio
	 * from them must check for a zero height before dividing.
	 */
	private int adWidth;
	private int adHeight;
	private String adExtraOne;
	private int adExtraCount;
	private String adExtraTwo;
	private String adExtraThree;
	private String adExtraFour;
	private String adExtraFive;
	private String adExtraSix;
	private String adExtraSeven;
	private String adExtraEight;
	private String adExtraNine;
	private String adExtraTen;
	private String adCategory;
	private String adDeveloper;
	private String adDescription;
	private String adCover;
	private String adType;
	private String adIcon;
	private String adLinkOne;
	private String adLinkTwo;
	private String adLinkThree;
	private String adLinkFour;
	private String adLinkFive;
	private String adLinkSix;
	private long adExpireTime;
	private String adStartTime;
	private String adImageOne;
	private String adImageTwo;
	private String adImageThree;
	private String adImageFour;
	private String adImageFive;
	private String adImageSix;
	private String adImageSeven;
	private String adImageEight;
	private String adImageNine;
	private String adStatus;
	private String adTag;
	private int adWaitTime;
	private int adMaxCount;
	private String adExtraText;
	private int adShowCount;
	private int adViewCount;
	private int adClickCount;
	private int adCloseCount;
	private int adRepeatCount;
	private String adModTime;
	private String appVersion;
	private String appPackageName;
	private long appCode;
	private String appStar;
	private String shareNum;
	private String comNum;
	private String favNum;
	private String slogan;
	private String imageUrl;
	private String appDevelop;
	private String appShare;
	private String bigPicture;
	private String tid;
	private String recomImg;
	private String recomTime;
	private String recomNums;
	private String menuId;
	private String menuIcon;
	private String menuIconDown;
	private String menuUrl;
	private String menuType;
	private int menuOrderNo;
	private String key;
	private String time;
	/**
	 * The star average and the per-star counts are kept as String. A caller that sums them, say to
	 * check that the five counts add up to getCommentTotal, must parse each one and handle null or
	 * non-numeric text.
	 */
	private String averStar;
	private String fiveStarNum;
	private String fourStarNum;
	private String threeStarNum;
	private String twoStarNum;
	private String oneStarNum;
	private String dataSize;
	private String storeTime;
	private String isShow;
	private String clickType;
	/**
	 * Both sizes are int. A percentage computed as downloadSize * 100 / fileSize overflows once
	 * downloadSize passes 21,474,836, so widen to long first, and check fileSize for 0 before
	 * dividing.
	 */
	private int fileSize;
	private int downloadSize;
	private String fileName;
	private String downloadStatus;
	private String adToken;
	private int iconRes;
	private String reportKeyA;
	private String reportKeyB;
	private String reportKeyC;
	private String autoClickFlag;
	private int wifiAutoDownload;
	private int mobileConfirm;
	private String formattedAddress;
	private String province;
	private String city;
	private String district;
	private double latitude;
	private double longitude;

	/**
	 * Fields not assigned here stay null, 0 or 0.0. On a fresh instance getAdTitle returns null
	 * and getAdWidth returns 0, while getAdStatus already returns "0" and getAdRepeatCount returns
	 * 1.
	 */
	public AdItem() {
		super();
		this.adStatus = "0";
		this.adTag = "list_single";
		this.adWaitTime = 0;
		this.adMaxCount = 23;
		this.adExtraText = "";
		this.adShowCount = 0;
		this.adViewCount = 0;
		this.adClickCount = 0;
		this.adCloseCount = 0;
		this.adRepeatCount = 1;
	}

	/**
	 * Reads adTextFive, the field setReqId writes; no other accessor touches it.
	 */
	public final String getReqId() {
		return this.adTextFive;
	}

	/**
	 * Writes adTextThree, which getAppDownloadNum reads back; the count stays a String, so numeric
	 * use needs parsing.
	 */
	public final void setAppDownloadNum(String adTextThree) {
		this.adTextThree = adTextThree;
		return;
	}

	public final double getAdScore() {
		return this.adScore;
	}

	public final void setAdTextTwentyOne(String adTextTwentyOne) {
		this.adTextTwentyOne = adTextTwentyOne;
		return;
	}

	/**
	 * Reads adRatio, the field setAdClickType writes; the download click type documented on
	 * getClickType lives in a different field.
	 */
	public final String getAdClickType() {
		return this.adRatio;
	}

	public final void setAdTextNineteen(String adTextNineteen) {
		this.adTextNineteen = adTextNineteen;
		return;
	}

	public final String getAdTextTwentyOne() {
		return this.adTextTwentyOne;
	}

	public final void setAdTextTwenty(String adTextTwenty) {
		this.adTextTwenty = adTextTwenty;
		return;
	}

	public final String getAdTextNineteen() {
		return this.adTextNineteen;
	}

	public final void setAdTextTwo(String adTextTwo) {
		this.adTextTwo = adTextTwo;
		return;
	}

	public final String getAdTextTwenty() {
		return this.adTextTwenty;
	}

	public final void setAdTextOne(String adTextOne) {
		this.adTextOne = adTextOne;
		return;
	}

	public final String getAdTextTwo() {
		return this.adTextTwo;
	}

	public final void setAdTitle(String adTitle) {
		this.adTitle = adTitle;
		return;
	}

	public final String getAdTextOne() {
		return this.adTextOne;
	}

	public final void setAdLinkOne(String adLinkOne) {
		this.adLinkOne = adLinkOne;
		return;
	}

	public final String getAdTitle() {
		return this.adTitle;
	}

	public final void setAdLinkTwo(String adLinkTwo) {
		this.adLinkTwo = adLinkTwo;
		return;
	}

	public final String getAdLinkOne() {
		return this.adLinkOne;
	}

	public final void setAdLinkThree(String adLinkThree) {
		this.adLinkThree = adLinkThree;
		return;
	}

	public final String getAdLinkTwo() {
		return this.adLinkTwo;
	}

	public final void setAdLinkFour(String adLinkFour) {
		this.adLinkFour = adLinkFour;
		return;
	}

	public final String getAdLinkThree() {
		return this.adLinkThree;
	}

	public final void setAdImageThree(String adImageThree) {
		this.adImageThree = adImageThree;
		return;
	}

	public final String getAdLinkFour() {
		return this.adLinkFour;
	}

	public final void setAdImageNine(String adImageNine) {
		this.adImageNine = adImageNine;
		return;
	}

	public final String getAdImageThree() {
		return this.adImageThree;
	}

	public final void setAdSizeOne(String adSizeOne) {
		this.adSizeOne = adSizeOne;
		return;
	}

	public final String getAdImageNine() {
		return this.adImageNine;
	}

	/**
	 * Writes adImageTwo, which getStar returns; there is no getAdImageTwo, so this value is
	 * reached only through getStar.
	 */
	public final void setStar(String adImageTwo) {
		this.adImageTwo = adImageTwo;
		return;
	}

	public final String getAdSizeOne() {
		return this.adSizeOne;
	}

	/**
	 * Writes adImageFour, returned by getContent; like setStar, it stores its value in an
	 * image-named field.
	 */
	public final void setContent(String adImageFour) {
		this.adImageFour = adImageFour;
		return;
	}

	public final String getStar() {
		return this.adImageTwo;
	}

	public final void setAdLinkFive(String adLinkFive) {
		this.adLinkFive = adLinkFive;
		return;
	}

	public final String getContent() {
		return this.adImageFour;
	}

	public final void setAdSizeTwo(String adSizeTwo) {
		this.adSizeTwo = adSizeTwo;
		return;
	}

	public final String getAdLinkFive() {
		return this.adLinkFive;
	}

	public final void setAdTextTwentyThree(String adTextTwentyThree) {
		this.adTextTwentyThree = adTextTwentyThree;
		return;
	}

	public final String getAdSizeTwo() {
		return this.adSizeTwo;
	}

	public final void setAdExtraOne(String adExtraOne) {
		this.adExtraOne = adExtraOne;
		return;
	}

	public final String getAdTextTwentyThree() {
		return this.adTextTwentyThree;
	}

	public final void setAdLinkSix(String adLinkSix) {
		this.adLinkSix = adLinkSix;
		return;
	}

	public final int getAdWidth() {
		return this.adWidth;
	}

	public final void setAdImageFive(String adImageFive) {
		this.adImageFive = adImageFive;
		return;
	}

	public final int getAdHeight() {
		return this.adHeight;
	}

	/**
	 * Replaces the list_single default from the constructor; a null tag is stored as given.
	 */
	public final void setAdTag(String adTag) {
		this.adTag = adTag;
		return;
	}

	public final String getAdExtraOne() {
		return this.adExtraOne;
	}

	/**
	 * Replaces the "0" default; getAdStatus returns whatever string was last set, null included.
	 */
	public final void setAdStatus(String adStatus) {
		this.adStatus = adStatus;
		return;
	}

	public final String getAdLinkSix() {
		return this.adLinkSix;
	}

	/**
	 * Writes adCategory, read by getParentRecomId; no category-named accessor exists, so that
	 * field carries only this id.
	 */
	public final void setParentRecomId(String adCategory) {
		this.adCategory = adCategory;
		return;
	}

	public final int getAdExtraCount() {
		return this.adExtraCount;
	}

	/**
	 * Writes adDeveloper, read by getInId. The developer name lives in appDevelop through
	 * setDeveloper and getDeveloper, so the two must not be swapped when mapping data.
	 */
	public final void setInId(String adDeveloper) {
		this.adDeveloper = adDeveloper;
		return;
	}

	public final int getAdRepeatCount() {
		return this.adRepeatCount;
	}

	public final void setAdScore(double adScore) {
		this.adScore = adScore;
		return;
	}

	public final void setAdWidth(int adWidth) {
		this.adWidth = adWidth;
		return;
	}

	/**
	 * Stores the long as given; before any call getAdExpireTime returns 0.
	 */
	public final void setAdExpireTime(long adExpireTime) {
		this.adExpireTime = adExpireTime;
		return;
	}

	public final void setAdExtraNine(String adExtraNine) {
		this.adExtraNine = adExtraNine;
		return;
	}

	public final String getAdImageFive() {
		return this.adImageFive;
	}

	public final void setAdDescription(String adDescription) {
		this.adDescription = adDescription;
		return;
	}

	public final String getAdStatus() {
		return this.adStatus;
	}

	public final void setAdImageSix(String adImageSix) {
		this.adImageSix = adImageSix;
		return;
	}

	public final String getParentRecomId() {
		return this.adCategory;
	}

	/**
	 * Writes adImageSeven, read by getScore, as a String. It is independent of the double adScore
	 * behind getAdScore and setAdScore.
	 */
	public final void setScore(String adImageSeven) {
		this.adImageSeven = adImageSeven;
		return;
	}

	public final String getInId() {
		return this.adDeveloper;
	}

	public final void setAdImageEight(String adImageEight) {
		this.adImageEight = adImageEight;
		return;
	}

	public final String getAdDescription() {
		return this.adDescription;
	}

	public final void setAdImageOne(String adImageOne) {
		this.adImageOne = adImageOne;
		return;
	}

	public final String getAdTag() {
		return this.adTag;
	}

	public final void setAdCover(String adCover) {
		this.adCover = adCover;
		return;
	}

	/**
	 * Reads adType, the field setMenuParentId writes; menuType is a separate field with its own
	 * accessors.
	 */
	public final String getMenuParentId() {
		return this.adType;
	}

	public final long getAdExpireTime() {
		return this.adExpireTime;
	}

	public final String getAdStartTime() {
		return this.adStartTime;
	}

	public final String getAdImageSix() {
		return this.adImageSix;
	}

	public final String getScore() {
		return this.adImageSeven;
	}

	public final String getAdImageEight() {
		return this.adImageEight;
	}

	public final String getAdImageOne() {
		return this.adImageOne;
	}

	public final String getAdCover() {
		return this.adCover;
	}

	public final String getAdExtraNine() {
		return this.adExtraNine;
	}

	public final void setAdClickType(String adRatio) {
		this.adRatio = adRatio;
		return;
	}

	public final void setAdHeight(int adHeight) {
		this.adHeight = adHeight;
		return;
	}

	public final void setAdExtraEight(String adExtraEight) {
		this.adExtraEight = adExtraEight;
		return;
	}

	public final String getAdExtraEight() {
		return this.adExtraEight;
	}

	public final void setAdExtraCount(int adExtraCount) {
		this.adExtraCount = adExtraCount;
		return;
	}

	public final void setAdExtraTen(String adExtraTen) {
		this.adExtraTen = adExtraTen;
		return;
	}

	public final String getAdExtraTen() {
		return this.adExtraTen;
	}

	public final void setMenuParentId(String adType) {
		this.adType = adType;
		return;
	}

	public final void setAdExtraSeven(String adExtraSeven) {
		this.adExtraSeven = adExtraSeven;
		return;
	}

	public final String getAdExtraSeven() {
		return this.adExtraSeven;
	}

	/**
	 * The setup status is an int stored in adTextTwentyTwo and is 0 until this setter runs.
	 */
	public final void setSetupStatus(int adTextTwentyTwo) {
		this.adTextTwentyTwo = adTextTwentyTwo;
		return;
	}

	public final int getSetupStatus() {
		return this.adTextTwentyTwo;
	}

	/**
	 * Writes adIcon, read by getKeyId. This key id is separate from the keyword in key, which
	 * getKeyword and setKeyword reach.
	 */
	public final void setKeyId(String adIcon) {
		this.adIcon = adIcon;
		return;
	}

	public final String getAdExtraSix() {
		return this.adExtraSix;
	}

	public final void setAdExtraFour(String adExtraFour) {
		this.adExtraFour = adExtraFour;
		return;
	}

	public final String getKeyId() {
		return this.adIcon;
	}

	public final void setAdExtraSix(String adExtraSix) {
		this.adExtraSix = adExtraSix;
		return;
	}

	public final String getAdExtraFour() {
		return this.adExtraFour;
	}

	public final void setAdExtraFive(String adExtraFive) {
		this.adExtraFive = adExtraFive;
		return;
	}

	public final int getAdViewCount() {
		return this.adViewCount;
	}

	/**
	 * Writes adTextEight, read by getAppIcon; getIconResId returns the separate int iconRes, and
	 * getRecomIcon reads yet another field.
	 */
	public final void setAppIcon(String adTextEight) {
		this.adTextEight = adTextEight;
		return;
	}

	public final String getAdExtraFive() {
		return this.adExtraFive;
	}

	public final void setAppName(String adTextNine) {
		this.adTextNine = adTextNine;
		return;
	}

	/**
	 * Returns adTextSeven, set by setName. getAppName reads adTextNine instead, so setting one of
	 * the two names leaves the other unchanged.
	 */
	public final String getName() {
		return this.adTextSeven;
	}

	public final void setAdTextTen(String adTextTen) {
		this.adTextTen = adTextTen;
		return;
	}

	public final String getAppIcon() {
		return this.adTextEight;
	}

	public final void setAdTextEleven(String adTextEleven) {
		this.adTextEleven = adTextEleven;
		return;
	}

	public final String getAppName() {
		return this.adTextNine;
	}

	public final void setAdTextTwelve(String adTextTwelve) {
		this.adTextTwelve = adTextTwelve;
		return;
	}

	public final String getAdTextTen() {
		return this.adTextTen;
	}

	public final void setAdTextEighteen(String adTextEighteen) {
		this.adTextEighteen = adTextEighteen;
		return;
	}

	public final String getAdTextEleven() {
		return this.adTextEleven;
	}

	public final void setName(String adTextSeven) {
		this.adTextSeven = adTextSeven;
		return;
	}

	public final String getAdTextTwelve() {
		return this.adTextTwelve;
	}

	/**
	 * Writes adTextThirteen, read by getAppLink; the six adLink fields are separate values.
	 */
	public final void setAppLink(String adTextThirteen) {
		this.adTextThirteen = adTextThirteen;
		return;
	}

	public final String getAppLink() {
		return this.adTextThirteen;
	}

	/**
	 * Writes adTextFourteen as a String, apart from the int fields fileSize and downloadSize.
	 */
	public final void setAppSize(String adTextFourteen) {
		this.adTextFourteen = adTextFourteen;
		return;
	}

	public final String getAppSize() {
		return this.adTextFourteen;
	}

	public final void setAdTextFifteen(String adTextFifteen) {
		this.adTextFifteen = adTextFifteen;
		return;
	}

	public final String getAdTextFifteen() {
		return this.adTextFifteen;
	}

	public final void setAdTextSixteen(String adTextSixteen) {
		this.adTextSixteen = adTextSixteen;
		return;
	}

	public final String getAdTextSixteen() {
		return this.adTextSixteen;
	}

	public final void setAdTextSeventeen(String adTextSeventeen) {
		this.adTextSeventeen = adTextSeventeen;
		return;
	}

	public final String getAdTextSeventeen() {
		return this.adTextSeventeen;
	}

	public final void setAdExtraThree(String adExtraThree) {
		this.adExtraThree = adExtraThree;
		return;
	}

	public final String getAdTextEighteen() {
		return this.adTextEighteen;
	}

	public final void setAdExtraTwo(String adExtraTwo) {
		this.adExtraTwo = adExtraTwo;
		return;
	}

	public final String getAdExtraThree() {
		return this.adExtraThree;
	}

	/**
	 * Writes adTextSix, which getAdId reads.
	 */
	public final void setAdId(String adTextSix) {
		this.adTextSix = adTextSix;
		return;
	}

	public final String getAdId() {
		return this.adTextSix;
	}

	public final void setAdTextFour(String adTextFour) {
		this.adTextFour = adTextFour;
		return;
	}

	public final String getAdTextFour() {
		return this.adTextFour;
	}

	public final void setReqId(String adTextFive) {
		this.adTextFive = adTextFive;
		return;
	}

	public final String getAppDownloadNum() {
		return this.adTextThree;
	}

	/** 下载来源的点击类型 (jzad_30_filedown.clicktype)，与广告的 adclicktype 不同 */
	public final String getClickType() {
		return this.clickType;
	}

	public final void setClickType(String clickType) {
		this.clickType = clickType;
	}

	public final String getAdModTime() {
		return this.adModTime;
	}

	public final void setAdModTime(String adModTime) {
		this.adModTime = adModTime;
	}

	public final String getAppVersion() {
		return this.appVersion;
	}

	public final void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public final String getAppPackageName() {
		return this.appPackageName;
	}

	public final void setAppPackageName(String appPackageName) {
		this.appPackageName = appPackageName;
	}

	/**
	 * The app code is a long, unlike the String appVersion, so it can be compared numerically; it
	 * is 0 until setAppCode runs.
	 */
	public final long getAppCode() {
		return this.appCode;
	}

	public final void setAppCode(long appCode) {
		this.appCode = appCode;
	}

	public final String getAppStar() {
		return this.appStar;
	}

	public final void setAppStar(String appStar) {
		this.appStar = appStar;
	}

	public final String getShareNum() {
		return this.shareNum;
	}

	public final void setShareNum(String shareNum) {
		this.shareNum = shareNum;
	}

	/**
	 * Reads comNum, the field setCommentNum writes.
	 */
	public final String getCommentNum() {
		return this.comNum;
	}

	public final void setCommentNum(String commentNum) {
		this.comNum = commentNum;
	}

	public final String getFavNum() {
		return this.favNum;
	}

	public final void setFavNum(String favNum) {
		this.favNum = favNum;
	}

	public final String getSlogan() {
		return this.slogan;
	}

	public final void setSlogan(String slogan) {
		this.slogan = slogan;
	}

	public final String getImageUrl() {
		return this.imageUrl;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final String getDeveloper() {
		return this.appDevelop;
	}

	public final void setDeveloper(String developer) {
		this.appDevelop = developer;
	}

	public final String getAppShare() {
		return this.appShare;
	}

	public final void setAppShare(String appShare) {
		this.appShare = appShare;
	}

	public final String getBigPicture() {
		return this.bigPicture;
	}

	public final void setBigPicture(String bigPicture) {
		this.bigPicture = bigPicture;
	}

	public final void setTid(String tid) {
		this.tid = tid;
	}

	/**
	 * Reads recomImg, written by setRecomIcon; getRecomImageNum and setRecomImageNum map to
	 * recomNums in the same way.
	 */
	public final String getRecomIcon() {
		return this.recomImg;
	}

	public final void setRecomIcon(String recomIcon) {
		this.recomImg = recomIcon;
	}

	public final String getRecomTime() {
		return this.recomTime;
	}

	public final void setRecomTime(String recomTime) {
		this.recomTime = recomTime;
	}

	public final String getRecomImageNum() {
		return this.recomNums;
	}

	public final void setRecomImageNum(String recomImageNum) {
		this.recomNums = recomImageNum;
	}

	/**
	 * The menu id, icons, URL and type are independent strings. menuOrderNo is the only int among
	 * them and starts at 0, so in an ascending sort, items that were never given an order come
	 * before any item given a positive one.
	 */
	public final String getMenuId() {
		return this.menuId;
	}

	public final void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public final String getMenuIcon() {
		return this.menuIcon;
	}

	public final void setMenuIcon(String menuIcon) {
		this.menuIcon = menuIcon;
	}

	public final String getMenuIconDown() {
		return this.menuIconDown;
	}

	public final void setMenuIconDown(String menuIconDown) {
		this.menuIconDown = menuIconDown;
	}

	public final String getMenuUrl() {
		return this.menuUrl;
	}

	public final void setMenuUrl(String menuUrl) {
		this.menuUrl = menuUrl;
	}

	public final String getMenuType() {
		return this.menuType;
	}

	public final void setMenuType(String menuType) {
		this.menuType = menuType;
	}

	public final int getMenuOrderNo() {
		return this.menuOrderNo;
	}

	public final void setMenuOrderNo(int menuOrderNo) {
		this.menuOrderNo = menuOrderNo;
	}

	public final String getKeyword() {
		return this.key;
	}

	public final void setKeyword(String keyword) {
		this.key = keyword;
	}

	/**
	 * Reads time, written by setCommentTime; it is a String with no format check.
	 */
	public final String getCommentTime() {
		return this.time;
	}

	public final void setCommentTime(String commentTime) {
		this.time = commentTime;
	}

	public final String getAverageStar() {
		return this.averStar;
	}

	public final void setAverageStar(String averageStar) {
		this.averStar = averageStar;
	}

	public final String getFiveStarNum() {
		return this.fiveStarNum;
	}

	public final void setFiveStarNum(String fiveStarNum) {
		this.fiveStarNum = fiveStarNum;
	}

	public final String getFourStarNum() {
		return this.fourStarNum;
	}

	public final void setFourStarNum(String fourStarNum) {
		this.fourStarNum = fourStarNum;
	}

	public final String getThreeStarNum() {
		return this.threeStarNum;
	}

	public final void setThreeStarNum(String threeStarNum) {
		this.threeStarNum = threeStarNum;
	}

	public final String getTwoStarNum() {
		return this.twoStarNum;
	}

	public final void setTwoStarNum(String twoStarNum) {
		this.twoStarNum = twoStarNum;
	}

	public final String getOneStarNum() {
		return this.oneStarNum;
	}

	public final void setOneStarNum(String oneStarNum) {
		this.oneStarNum = oneStarNum;
	}

	/**
	 * Reads dataSize, written by setCommentTotal, as a String.
	 */
	public final String getCommentTotal() {
		return this.dataSize;
	}

	public final void setCommentTotal(String commentTotal) {
		this.dataSize = commentTotal;
	}

	public final void setStoreTime(String storeTime) {
		this.storeTime = storeTime;
	}

	/**
	 * A String flag with no parsing; it is null until setIsShow runs.
	 */
	public final String getIsShow() {
		return this.isShow;
	}

	public final void setIsShow(String isShow) {
		this.isShow = isShow;
	}

	public final int getFileSize() {
		return this.fileSize;
	}

	public final void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	public final int getDownloadSize() {
		return this.downloadSize;
	}

	public final void setDownloadSize(int downloadSize) {
		this.downloadSize = downloadSize;
	}

	public final String getFileName() {
		return this.fileName;
	}

	public final void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public final void setDownloadStatus(String downloadStatus) {
		this.downloadStatus = downloadStatus;
	}

	public final void setAdToken(String adToken) {
		this.adToken = adToken;
	}

	/**
	 * Reads iconRes, an int that is 0 until setIconResId runs; 0 is not a valid Android resource
	 * id, so callers can treat it as unset.
	 */
	public final int getIconResId() {
		return this.iconRes;
	}

	public final void setIconResId(int iconResId) {
		this.iconRes = iconResId;
	}

	/**
	 * The three report keys are independent strings with no link to each other or to getReqId.
	 */
	public final String getReportKeyA() {
		return this.reportKeyA;
	}

	public final void setReportKeyA(String reportKeyA) {
		this.reportKeyA = reportKeyA;
	}

	public final String getReportKeyB() {
		return this.reportKeyB;
	}

	public final void setReportKeyB(String reportKeyB) {
		this.reportKeyB = reportKeyB;
	}

	public final String getReportKeyC() {
		return this.reportKeyC;
	}

	public final void setReportKeyC(String reportKeyC) {
		this.reportKeyC = reportKeyC;
	}

	public final String getAutoClickFlag() {
		return this.autoClickFlag;
	}

	public final int getWifiAutoDownload() {
		return this.wifiAutoDownload;
	}

	public final int getMobileConfirm() {
		return this.mobileConfirm;
	}

	public final void setFormattedAddress(String formattedAddress) {
		this.formattedAddress = formattedAddress;
	}

	public final void setProvince(String province) {
		this.province = province;
	}

	public final void setCity(String city) {
		this.city = city;
	}

	public final void setDistrict(String district) {
		this.district = district;
	}

	public final void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public final void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
