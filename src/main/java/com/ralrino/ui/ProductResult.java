package com.ralrino.ui;

import java.util.List;

public class ProductResult extends ApiResult {
	private String tid;
	private String reqId;
	private String reviewCue;
	private AppInfo product;
	private List recommendList;
	private List giftList;
	private List reviewList;

	public final void setTid(String tid) {
		this.tid = tid;
	}

	public final void setReqId(String reqId) {
		this.reqId = reqId;
	}

	public final void setReviewCue(String reviewCue) {
		this.reviewCue = reviewCue;
	}

	public final String getReviewCue() {
		return reviewCue;
	}

	public final void setProduct(AppInfo product) {
		this.product = product;
	}

	public final AppInfo getProduct() {
		return product;
	}

	public final void setRecommendList(List recommendList) {
		this.recommendList = recommendList;
	}

	public final List getRecommendList() {
		return recommendList;
	}

	public final void setGiftList(List giftList) {
		this.giftList = giftList;
	}

	public final List getGiftList() {
		return giftList;
	}

	public final void setReviewList(List reviewList) {
		this.reviewList = reviewList;
	}

	public final List getReviewList() {
		return reviewList;
	}
}
