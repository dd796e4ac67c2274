package com.quadalor.item;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * “更多”页中的一个应用或模块
 */
public class KcMoreAppItem implements Parcelable {
	private String name;// 名称
	private String icon;// 图标：内置图片名或网址
	private String type;// in 应用内链接，wap 网页，in_apk 第三方应用
	private String target;// 链接目标：模块编号、网址或包名
	private String downUrl;// APK 下载地址
	private String pkgVersion;// APK 版本
	private String des;// 说明
	private String tips;// 升级提示
	private String isShowImg;// 是否显示角标 y|n
	private String showImgType;// 角标类型：1 New，2 钱

	public KcMoreAppItem() {
	}

	public KcMoreAppItem(String name, String icon, String type, String target, String downUrl, String pkgVersion, String des, String tips, String isShowImg, String showImgType) {
		this.name = name;
		this.icon = icon;
		this.type = type;
		this.target = target;
		this.downUrl = downUrl;
		this.pkgVersion = pkgVersion;
		this.des = des;
		this.tips = tips;
		this.isShowImg = isShowImg;
		this.showImgType = showImgType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getDownUrl() {
		return downUrl;
	}

	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}

	public String getPkgVersion() {
		return pkgVersion;
	}

	public void setPkgVersion(String pkgVersion) {
		this.pkgVersion = pkgVersion;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	public String getIsShowImg() {
		return isShowImg;
	}

	public void setIsShowImg(String isShowImg) {
		this.isShowImg = isShowImg;
	}

	public String getShowImgType() {
		return showImgType;
	}

	public void setShowImgType(String showImgType) {
		this.showImgType = showImgType;
	}

	public static final Parcelable.Creator<KcMoreAppItem> CREATOR = new Parcelable.Creator<KcMoreAppItem>() {
		public KcMoreAppItem createFromParcel(Parcel in) {
			return new KcMoreAppItem(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
		}

		public KcMoreAppItem[] newArray(int size) {
			return new KcMoreAppItem[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(name);
		out.writeString(icon);
		out.writeString(type);
		out.writeString(target);
		out.writeString(downUrl);
		out.writeString(pkgVersion);
		out.writeString(des);
		out.writeString(tips);
		out.writeString(isShowImg);
		out.writeString(showImgType);
	}
}
