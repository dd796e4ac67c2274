package com.ralrino.ui;

import java.util.List;

public class SearchResult extends ApiResult {
	private String totalCount;
	private String imageIndex;
	private String tid;
	private String title;
	private List bannerList;
	private List appList;
	private List todayRecoms;
	private AppInfo info;

	public final void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

	public final String getTotalCount() {
		return totalCount;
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

	public final List getBannerList() {
		return bannerList;
	}

	public final void setAppList(List appList) {
		this.appList = appList;
	}

	public final List getAppList() {
		return appList;
	}

	public final void setTodayRecoms(List todayRecoms) {
		this.todayRecoms = todayRecoms;
	}

	public final List getTodayRecoms() {
		return todayRecoms;
	}

	public final void setInfo(AppInfo info) {
		this.info = info;
	}

	public final AppInfo getInfo() {
		return info;
	}
}
