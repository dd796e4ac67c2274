package com.quadalor.item;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 联系人：通讯录列表、常用联系人和拨号盘搜索结果共用
 */
public class KcContactItem implements Parcelable {

	public String id;// 联系人 ID
	public String name;
	public String numbers;// 电话号码
	public String belongTos;// 号码归属地
	public String pinyin;// 姓名全拼
	public String pinyinToNumber;// 全拼对应的拨号盘数字
	public String firstUpper;// 姓名首字母
	public String firstUpperToNumber;// 首字母对应的拨号盘数字
	public String firstLetter;// 索引字母

	/** 拨号盘搜索：输入内容、匹配方式（0 首字母相同，1 首字母包含，2 全拼包含，3 号码包含，-10 新建/添加联系人项）、匹配位置 */
	public String searchText;
	public int matchType;
	public int matchIndex;

	public static final Parcelable.Creator<KcContactItem> CREATOR = new Parcelable.Creator<KcContactItem>() {
		public KcContactItem createFromParcel(Parcel in) {
			KcContactItem item = new KcContactItem();
			item.id = in.readString();
			item.name = in.readString();
			item.numbers = in.readString();
			item.belongTos = in.readString();
			item.pinyin = in.readString();
			item.pinyinToNumber = in.readString();
			item.firstUpper = in.readString();
			item.firstUpperToNumber = in.readString();
			item.firstLetter = in.readString();
			item.searchText = in.readString();
			item.matchType = in.readInt();
			item.matchIndex = in.readInt();
			return item;
		}

		public KcContactItem[] newArray(int size) {
			return new KcContactItem[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(id);
		out.writeString(name);
		out.writeString(numbers);
		out.writeString(belongTos);
		out.writeString(pinyin);
		out.writeString(pinyinToNumber);
		out.writeString(firstUpper);
		out.writeString(firstUpperToNumber);
		out.writeString(firstLetter);
		out.writeString(searchText);
		out.writeInt(matchType);
		out.writeInt(matchIndex);
	}
}
