package com.ralrino.ui;

import java.util.List;

public class SearchResult extends ApiResult {
	private String dataSize;
	private String imageIndex;
	private String tid;
	private String title;
	private List bannerList;
	private List appList;
	private List todayList;
	private AppInfo info;

	public final void setDataSize(String dataSize) {
		this.dataSize = dataSize;
	}

	public final String getTotal() {
		return dataSize;
	}

	public final String getTotalCount() {
		return dataSize;
	}

	public final String getAdListDataSize() {
		return dataSize;
	}

	public final void setImageIndex(String imageIndex) {
		this.imageIndex = imageIndex;
	}

	public final String getImageIndex() {
		return imageIndex;
	}

	public final void setTid(String tid) {
		this.tid = tid;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setBannerList(List bannerList) {
		this.bannerList = bannerList;
	}

	public final List getBanners() {
		return bannerList;
	}

	public final void setAppList(List appList) {
		this.appList = appList;
	}

	public final List getList() {
		return appList;
	}

	public final List getItems() {
		return appList;
	}

	public final void setTodayList(List todayList) {
		this.todayList = todayList;
	}

	public final List getTodayRecoms() {
		return todayList;
	}

	public final void setInfo(AppInfo info) {
		this.info = info;
	}

	public final AppInfo getInfo() {
		return info;
	}
}
