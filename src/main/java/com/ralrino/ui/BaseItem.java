package com.ralrino.ui;

// 首页轮播图
public class BaseItem extends ExtraParams {
	private String img;
	private String picId;

	public final void setClickType(String clickType) {
		setSessionId(clickType);
	}

	public final void setClickResult(String clickResult) {
		setUid(clickResult);
	}

	public final void setName(String name) {
		setNonce(name);
	}

	public final void setRptKey(String rptKey) {
		setTimestamp(rptKey);
	}

	public final void setImg(String img) {
		this.img = img;
	}

	public final String getImg() {
		return img;
	}

	public final void setPicId(String picId) {
		this.picId = picId;
	}

	public final String getPicId() {
		return picId;
	}
}
