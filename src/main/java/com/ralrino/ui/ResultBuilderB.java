package com.ralrino.ui;

// 新服条目
public class ResultBuilderB {
	String id;
	String appName;
	String rptKey;
	String title;
	String iconUrl;
	String date;
	String content;

	public ResultBuilderB(PagedListResult owner) {
	}
}
