package com.quadalor.util;

import com.quadalor.item.NoticeItem;

import java.util.Comparator;

/**
 * 通知按时间排序，最新的在前
 */
public class NoticeComparator implements Comparator<NoticeItem> {

	public int compare(NoticeItem first, NoticeItem second) {
		return String.valueOf(second.time).compareTo(String.valueOf(first.time));
	}
}
