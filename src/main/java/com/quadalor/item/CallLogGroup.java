package com.quadalor.item;

import java.util.ArrayList;

/**
 * 同一号码的通话记录，最近的在前
 */
public class CallLogGroup {

	private final ArrayList<CallLogItem> entries = new ArrayList<CallLogItem>();

	public ArrayList<CallLogItem> getEntries() {
		return entries;
	}
}
