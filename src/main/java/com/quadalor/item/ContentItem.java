package com.quadalor.item;

/**
 * 广告位上的一项内容（幻灯图片）
 */
public class ContentItem {

	private String title;
	private String url;
	private String linkType;// wap 打开网页，in 应用内链接
	private int actionCode;// 统计动作类型
	private String actionParam;// 统计标记

	public ContentItem(String title, String url, String linkType, int actionCode, String actionParam) {
		this.title = title;
		this.url = url;
		this.linkType = linkType;
		this.actionCode = actionCode;
		this.actionParam = actionParam;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getLinkType() {
		return linkType;
	}

	public int getActionCode() {
		return actionCode;
	}

	public String getActionParam() {
		return actionParam;
	}
}
