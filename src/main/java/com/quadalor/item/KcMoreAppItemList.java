package com.quadalor.item;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * “更多”页中的一个分类及其应用
 */
public class KcMoreAppItemList implements Parcelable {

	private int id;
	private String name;
	private String image;// 分类图片：内置图片名或网址
	private String recommend;
	private String selected;// y 默认选中的分类
	private ArrayList<KcMoreAppItem> appList = new ArrayList<KcMoreAppItem>();

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getRecommend() {
		return recommend;
	}

	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}

	public void setSelected(String selected) {
		this.selected = selected;
	}

	public ArrayList<KcMoreAppItem> getAppList() {
		return appList;
	}

	public void setAppList(ArrayList<KcMoreAppItem> appList) {
		this.appList = appList;
	}

	public static final Parcelable.Creator<KcMoreAppItemList> CREATOR = new Parcelable.Creator<KcMoreAppItemList>() {
		public KcMoreAppItemList createFromParcel(Parcel in) {
			KcMoreAppItemList list = new KcMoreAppItemList();
			list.id = in.readInt();
			list.name = in.readString();
			list.image = in.readString();
			list.recommend = in.readString();
			list.selected = in.readString();
			in.readTypedList(list.appList, KcMoreAppItem.CREATOR);
			return list;
		}

		public KcMoreAppItemList[] newArray(int size) {
			return new KcMoreAppItemList[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(name);
		out.writeString(image);
		out.writeString(recommend);
		out.writeString(selected);
		out.writeTypedList(appList);
	}
}
