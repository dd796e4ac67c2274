package com.net.ad;

public final class AdItem {
	private String adSizeOne;
	private String adSizeTwo;
	private String adTextOne;
	private String adTextTwo;
	private double adScore;
	private double adRatio;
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
	private String adTextTwentyTwo;
	private String adTitle;
	private String adTextTwentyThree;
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
	private int adType;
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

	public final String getAdTextFive() {
		return this.adTextFive;
	}

	public final void setAdTextThree(String adTextThree) {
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

	public final double getAdRatio() {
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

	public final void setAdImageTwo(String adImageTwo) {
		this.adImageTwo = adImageTwo;
		return;
	}

	public final String getAdSizeOne() {
		return this.adSizeOne;
	}

	public final void setAdImageFour(String adImageFour) {
		this.adImageFour = adImageFour;
		return;
	}

	public final String getAdImageTwo() {
		return this.adImageTwo;
	}

	public final void setAdLinkFive(String adLinkFive) {
		this.adLinkFive = adLinkFive;
		return;
	}

	public final String getAdImageFour() {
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

	public final void setAdTag(String adTag) {
		this.adTag = adTag;
		return;
	}

	public final String getAdExtraOne() {
		return this.adExtraOne;
	}

	public final void setAdStatus(String adStatus) {
		this.adStatus = adStatus;
		return;
	}

	public final String getAdLinkSix() {
		return this.adLinkSix;
	}

	public final void setAdCategory(String adCategory) {
		this.adCategory = adCategory;
		return;
	}

	public final int getAdExtraCount() {
		return this.adExtraCount;
	}

	public final void setAdDeveloper(String adDeveloper) {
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

	public final String getAdCategory() {
		return this.adCategory;
	}

	public final void setAdImageSeven(String adImageSeven) {
		this.adImageSeven = adImageSeven;
		return;
	}

	public final String getAdDeveloper() {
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

	public final int getAdType() {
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

	public final String getAdImageSeven() {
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

	public final void setAdRatio(double adRatio) {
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

	public final void setAdType(int adType) {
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

	public final void setAdTextTwentyTwo(String adTextTwentyTwo) {
		this.adTextTwentyTwo = adTextTwentyTwo;
		return;
	}

	public final String getAdTextTwentyTwo() {
		return this.adTextTwentyTwo;
	}

	public final void setAdIcon(String adIcon) {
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

	public final String getAdIcon() {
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

	public final void setAdTextEight(String adTextEight) {
		this.adTextEight = adTextEight;
		return;
	}

	public final String getAdExtraFive() {
		return this.adExtraFive;
	}

	public final void setAdTextNine(String adTextNine) {
		this.adTextNine = adTextNine;
		return;
	}

	public final String getAdTextSeven() {
		return this.adTextSeven;
	}

	public final void setAdTextTen(String adTextTen) {
		this.adTextTen = adTextTen;
		return;
	}

	public final String getAdTextEight() {
		return this.adTextEight;
	}

	public final void setAdTextEleven(String adTextEleven) {
		this.adTextEleven = adTextEleven;
		return;
	}

	public final String getAdTextNine() {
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

	public final void setAdTextSeven(String adTextSeven) {
		this.adTextSeven = adTextSeven;
		return;
	}

	public final String getAdTextTwelve() {
		return this.adTextTwelve;
	}

	public final void setAdTextThirteen(String adTextThirteen) {
		this.adTextThirteen = adTextThirteen;
		return;
	}

	public final String getAdTextThirteen() {
		return this.adTextThirteen;
	}

	public final void setAdTextFourteen(String adTextFourteen) {
		this.adTextFourteen = adTextFourteen;
		return;
	}

	public final String getAdTextFourteen() {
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

	public final void setAdTextSix(String adTextSix) {
		this.adTextSix = adTextSix;
		return;
	}

	public final String getAdTextSix() {
		return this.adTextSix;
	}

	public final void setAdTextFour(String adTextFour) {
		this.adTextFour = adTextFour;
		return;
	}

	public final String getAdTextFour() {
		return this.adTextFour;
	}

	public final void setAdTextFive(String adTextFive) {
		this.adTextFive = adTextFive;
		return;
	}
}
