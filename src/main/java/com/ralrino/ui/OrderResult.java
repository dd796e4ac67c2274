package com.ralrino.ui;

public class OrderResult extends ApiResult {
	private String leftMarkId;
	private String leftMarkName;
	private String rightMarkId;
	private String rightMarkName;
	private ChartCategory order;

	public final void setLeftMarkId(String leftMarkId) {
		this.leftMarkId = leftMarkId;
	}

	public final String getLeftId() {
		return leftMarkId;
	}

	public final void setLeftMarkName(String leftMarkName) {
		this.leftMarkName = leftMarkName;
	}

	public final String getLeftTitle() {
		return leftMarkName;
	}

	public final void setRightMarkId(String rightMarkId) {
		this.rightMarkId = rightMarkId;
	}

	public final String getRightId() {
		return rightMarkId;
	}

	public final void setRightMarkName(String rightMarkName) {
		this.rightMarkName = rightMarkName;
	}

	public final String getRightTitle() {
		return rightMarkName;
	}

	public final void setOrder(ChartCategory order) {
		this.order = order;
	}

	public final ChartCategory getOrder() {
		return order;
	}
}
