package com.net.ad;

import java.util.List;

public final class ApiResponse {
	private String code;
	private String message;
	private String footer;
	private String pageSize;
	private String dataSize;
	private String version;
	private String title;
	private String today;
	private String category;
	private String reportCode;
	private String keywordId;
	private String keyword;
	private String appId;
	private String searchText;
	private String searchKey;
	private String pageCount = "8";
	private String nextPageKey = "";
	private int retryCount = 0;
	private int pageLimit = 23;
	private AdItem selectedAd;
	
	
	
	private List bannerList;
	private List menuList;
	private List itemList;
	private List adList;
	private List sortList;
	private List interestList;
	private List storeList;
	private List updateList;
	private List commentList;
	private List moreList;
	private List recommendList;
	private List hotList;
	private List installedList;
	private List extraList;
	private List shareList;
	private List feedbackList;
	private List pushList;
	private List noticeList;
	
	
	public final void clear() {
		if (this.adList != null)
			this.adList.clear();
		if (this.bannerList != null)
			this.bannerList.clear();
		if (this.noticeList != null)
			this.noticeList.clear();
		if (this.shareList != null)
			this.shareList.clear();
		if (this.feedbackList != null)
			this.feedbackList.clear();		
		if (this.itemList != null)
			this.itemList.clear();
		if (this.interestList != null)
			this.interestList.clear();
		if (this.sortList != null)
			this.sortList.clear();
		if (this.menuList != null)
			this.menuList.clear();
		if (this.storeList != null)
			this.storeList.clear();
		if (this.updateList != null)
			this.updateList.clear();
		if (this.commentList != null)
			this.commentList.clear();
		if (this.moreList != null)
			this.moreList.clear();
		if (this.recommendList != null)
			this.recommendList.clear(); 
		if (this.hotList != null)
			this.hotList.clear();
		if (this.installedList != null)
			this.installedList.clear();
		if (this.extraList != null)
			this.extraList.clear();
		if (this.pushList != null)
			this.pushList.clear();
	}
	
	public final String getCode() {
		return code;
	}
	public final void setCode(String code) {
		this.code = code;
	}
	public final void setMessage(String message) {
		this.message = message;
	}
	public final List getBannerList() {
		return bannerList;
	}
	public final void setBannerList(List bannerList) {
		this.bannerList = bannerList;
	}
	public final List getItemList() {
		return itemList;
	}
	public final void setItemList(List itemList) {
		this.itemList = itemList;
	}
	public final List getAdList() {
		return adList;
	}
	public final void setAdList(List adList) {
		this.adList = adList;
	}
	public final List getSortList() {
		return sortList;
	}
	public final void setSortList(List sortList) {
		this.sortList = sortList;
	}
	public final List getInterestList() {
		return interestList;
	}
	public final void setInterestList(List interestList) {
		this.interestList = interestList;
	}
	public final String getTitle() {
		return title;
	}
	public final void setTitle(String title) {
		this.title = title;
	}
	public final String getCategory() {
		return category;
	}
	public final void setCategory(String category) {
		this.category = category;
	}
	public final String getSearchKey() {
		return searchKey;
	}
	public final void setSearchKey(String searchKey) {
		this.searchKey = searchKey;
	}
	public final String getReportCode() {
		return reportCode;
	}
	public final void setReportCode(String reportCode) {
		this.reportCode = reportCode;
	}
	public final String getSearchText() {
		return searchText;
	}
	public final void setSearchText(String searchText) {
		this.searchText = searchText;
	}
	public final List getStoreList() {
		return storeList;
	}
	public final void setStoreList(List storeList) {
		this.storeList = storeList;
	}
	public final List getMenuList() {
		return menuList;
	}
	public final void setMenuList(List menuList) {
		this.menuList = menuList;
	}
	public final List getUpdateList() {
		return updateList;
	}
	public final void setUpdateList(List updateList) {
		this.updateList = updateList;
	}
	public final List getMoreList() {
		return moreList;
	}
	public final void setMoreList(List moreList) {
		this.moreList = moreList;
	}
	public final List getRecommendList() {
		return recommendList;
	}
	public final void setRecommendList(List recommendList) {
		this.recommendList = recommendList;
	}
	public final String getToday() {
		return today;
	}
	public final void setToday(String today) {
		this.today = today;
	}
	
	public final String getKeywordId() {
		return keywordId;
	}
	public final void setKeywordId(String keywordId) {
		this.keywordId = keywordId;
	}
	public final String getKeyword() {
		return keyword;
	}
	public final void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public final String getAppId() {
		return appId;
	}
	public final void setAppId(String appId) {
		this.appId = appId;
	}
	public final List getInstalledList() {
		return installedList;
	}
	public final void setInstalledList(List installedList) {
		this.installedList = installedList;
	}
	public final void setExtraList(List extraList) {
		this.extraList = extraList;
	}
	public final String getPageSize() {
		return pageSize;
	}
	public final void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	public final String getDataSize() {
		return dataSize;
	}
	public final void setDataSize(String dataSize) {
		this.dataSize = dataSize;
	}
	public final AdItem getSelectedAd() {
		return selectedAd;
	}
	public final void setSelectedAd(AdItem selectedAd) {
		this.selectedAd = selectedAd;
	}

	public final String getVersion() {
		return version;
	}
	public final void setVersion(String version) {
		this.version = version;
	}

	public final void setFooter(String footer) {
		this.footer = footer;
	}

	public final List getFeedbackList() {
		return feedbackList;
	}

	public final void setFeedbackList(List feedbackList) {
		this.feedbackList = feedbackList;
	}

	public final List getNoticeList() {
		return noticeList;
	}

	public final void setNoticeList(List noticeList) {
		this.noticeList = noticeList;
	}

	public final List getShareList() {
		return shareList;
	}

	public final void setShareList(List shareList) {
		this.shareList = shareList;
	}
	
}
