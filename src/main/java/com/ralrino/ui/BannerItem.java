package com.ralrino.ui;

// 首页轮播图
public class BannerItem extends ExtraParams {
	private String img;
	private String picId;

	public final void setImg(String img) {
		this.img = img;
	}

	public final String getImg() {
		return img;
	}

	public final void setPicId(String picId) {
		this.picId = picId;
	}
}
