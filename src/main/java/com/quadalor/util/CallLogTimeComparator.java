package com.quadalor.util;

import com.quadalor.item.CallLogEntry;
import com.quadalor.item.CallLogGroup;

import java.util.Comparator;

final class CallLogTimeComparator implements Comparator {

	@Override
	public int compare(Object o1, Object o2) {
		CallLogGroup ci1 = (CallLogGroup) o1;
		CallLogGroup ci2 = (CallLogGroup) o2;
		long time1 = ((CallLogEntry) ci1.getEntries().get(0)).callTime;
		long time2 = ((CallLogEntry) ci2.getEntries().get(0)).callTime;

		return time1 > time2 ? -1 : time1 < time2 ? 1 : 0;
	}

}
