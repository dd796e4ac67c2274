package com.ralrino.ui;

import java.util.List;

public class PairResult extends ApiResult {
	private String label;
	private List chartList;
	private List categoryList;

	public final void setLabel(String label) {
		this.label = label;
	}

	public final String getLabel() {
		return label;
	}

	public final void setChartList(List chartList) {
		this.chartList = chartList;
	}

	public final List getListB() {
		return chartList;
	}

	public final void setCategoryList(List categoryList) {
		this.categoryList = categoryList;
	}

	public final List getListC() {
		return categoryList;
	}
}
