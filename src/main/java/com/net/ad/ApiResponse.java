/*
 * Holds one parsed server reply as a mutable bean: a status code, paging figures, search and
 * keyword text, rating counts and many raw lists of items, menus and report logs. A request
 * builder or parser fills it through the setters, and screens read it back through the getters.
 * FirstViewDataLoader reads the code, the menu list and the size figures, and StatsMessageHandler
 * reads the item list and the request id. The lists have no element type, so each reader casts the
 * elements itself, as those two do with AdItem. clear() empties the content lists in place instead
 * of replacing them.
 */
package com.net.ad;

import java.util.List;

public final class ApiResponse {
	/**
	 * Status code kept as text; FirstViewDataLoader treats "100", "200" and "300" as success
	 * before it caches the menus and size figures.
	 */
	private String code;
	private String message;
	private String footer;
	/**
	 * Paging figures are kept as decimal text. FirstViewDataLoader converts them with
	 * Integer.parseInt, so non-numeric text there throws NumberFormatException, which ends that
	 * loader's run inside its catch.
	 */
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
	
	
	
	/**
	 * Raw lists with no element type; readers cast each element themselves, for example itemList
	 * and menuList hold AdItem objects in the loaders shown here.
	 */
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
	/**
	 * Request id of this reply; StatsMessageHandler copies it into the single show record it
	 * builds for the recommend list.
	 */
	private String requestId;
	private String tid;
	private String imageUrl;
	private String descriptions;
	private List concernList;
	/**
	 * The average rating and the per-star counts are strings as well, so any arithmetic on them
	 * needs parsing first.
	 */
	private String averStar;
	private String fiveStarCount;
	private String fourStarCount;
	private String threeStarCount;
	private String twoStarCount;
	private String oneStarCount;
	/**
	 * None of the log lists from here down, nor concernList, is emptied by clear(), so they keep
	 * their contents across a reset.
	 */
	private List clickLogs;
	private List userOperClickLogs;
	private List showLogs;
	private List userOperShowLogs;
	private List userOperLogs;
	private List failedClickLogs;
	private List failedShowLogs;
	
	
	/**
	 * Empties each content list with List.clear() instead of setting it to null and skips any list
	 * that is null. Because the setters keep the caller's reference, a list handed in through a
	 * setter is emptied for every other holder of that same list as well. Scalar fields,
	 * selectedAd, concernList and the log lists keep their values.
	 */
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
	
	/**
	 * Returns null until setCode has run, so a fresh instance has no code to compare.
	 */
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
	/**
	 * Stores the caller's list reference itself, so later changes the caller makes to that list
	 * show through this getter, and clear() empties the caller's list; the other list setters
	 * behave the same way.
	 */
	public final void setBannerList(List bannerList) {
		this.bannerList = bannerList;
	}
	/**
	 * StatsMessageHandler treats a null or empty result as no fresh data and then loads the cached
	 * recommend rows instead.
	 */
	public final List getItemList() {
		return itemList;
	}
	public final void setItemList(List itemList) {
		this.itemList = itemList;
	}
	/**
	 * Returns the stored reference, so emptying the returned list also empties the list held here.
	 */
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
	/**
	 * Returns the raw text with no check that it is numeric.
	 */
	public final String getPageSize() {
		return pageSize;
	}
	public final void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	/**
	 * FirstViewDataLoader writes the page size and last-fetch time to preferences only when this
	 * value is present.
	 */
	public final String getDataSize() {
		return dataSize;
	}
	public final void setDataSize(String dataSize) {
		this.dataSize = dataSize;
	}
	/**
	 * Single ad rather than a list; null until setSelectedAd is called.
	 */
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
	
	/**
	 * Identifies the reply that produced the items, so show reports can be tied back to it.
	 */
	public final String getRequestId() {
		return requestId;
	}
	public final void setRequestId(String requestId) {
		this.requestId = requestId;
	}
	public final String getTid() {
		return tid;
	}
	public final void setTid(String tid) {
		this.tid = tid;
	}
	public final String getImageUrl() {
		return imageUrl;
	}
	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public final String getDescriptions() {
		return descriptions;
	}
	public final void setDescriptions(String descriptions) {
		this.descriptions = descriptions;
	}
	public final List getConcernList() {
		return concernList;
	}
	public final void setConcernList(List concernList) {
		this.concernList = concernList;
	}
	public final String getAverStar() {
		return averStar;
	}
	public final void setAverStar(String averStar) {
		this.averStar = averStar;
	}
	public final String getFiveStarCount() {
		return fiveStarCount;
	}
	public final void setFiveStarCount(String fiveStarCount) {
		this.fiveStarCount = fiveStarCount;
	}
	public final String getFourStarCount() {
		return fourStarCount;
	}
	public final void setFourStarCount(String fourStarCount) {
		this.fourStarCount = fourStarCount;
	}
	public final String getThreeStarCount() {
		return threeStarCount;
	}
	public final void setThreeStarCount(String threeStarCount) {
		this.threeStarCount = threeStarCount;
	}
	public final String getTwoStarCount() {
		return twoStarCount;
	}
	public final void setTwoStarCount(String twoStarCount) {
		this.twoStarCount = twoStarCount;
	}
	public final String getOneStarCount() {
		return oneStarCount;
	}
	public final void setOneStarCount(String oneStarCount) {
		this.oneStarCount = oneStarCount;
	}
	/**
	 * Click logs are stored as given; the failed click and show logs live in separate fields from
	 * the plain ones.
	 */
	public final List getClickLogs() {
		return clickLogs;
	}
	public final void setClickLogs(List clickLogs) {
		this.clickLogs = clickLogs;
	}
	public final List getUserOperClickLogs() {
		return userOperClickLogs;
	}
	public final void setUserOperClickLogs(List userOperClickLogs) {
		this.userOperClickLogs = userOperClickLogs;
	}
	public final List getShowLogs() {
		return showLogs;
	}
	public final void setShowLogs(List showLogs) {
		this.showLogs = showLogs;
	}
	public final List getUserOperShowLogs() {
		return userOperShowLogs;
	}
	public final void setUserOperShowLogs(List userOperShowLogs) {
		this.userOperShowLogs = userOperShowLogs;
	}
	public final void setUserOperLogs(List userOperLogs) {
		this.userOperLogs = userOperLogs;
	}
	public final List getFailedClickLogs() {
		return failedClickLogs;
	}
	public final void setFailedClickLogs(List failedClickLogs) {
		this.failedClickLogs = failedClickLogs;
	}
	public final List getFailedShowLogs() {
		return failedShowLogs;
	}
	public final void setFailedShowLogs(List failedShowLogs) {
		this.failedShowLogs = failedShowLogs;
	}
}
