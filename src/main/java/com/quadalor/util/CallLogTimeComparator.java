/*
 * Orders CallLogGroup objects newest first, using the time of the first CallLogItem in each
 * group's entries.
 */
package com.quadalor.util;

import com.quadalor.item.CallLogGroup;
import com.quadalor.item.CallLogItem;

import java.util.Comparator;

final class CallLogTimeComparator implements Comparator {

	@Override
	public int compare(Object o1, Object o2) {
		CallLogGroup ci1 = (CallLogGroup) o1;
		CallLogGroup ci2 = (CallLogGroup) o2;
		long time1 = ((CallLogItem) ci1.getEntries().get(0)).time;
		long time2 = ((CallLogItem) ci2.getEntries().get(0)).time;

		// Later times sort first; for example, a time of 200 comes before a time of 100.
		return time1 > time2 ? -1 : time1 < time2 ? 1 : 0;
	}

}
