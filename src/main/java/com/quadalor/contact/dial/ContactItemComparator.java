/*
 * Orders search results by matchType ascending, and by matchIndex ascending when the types are
 * equal.
 */
package com.quadalor.contact.dial;

import com.quadalor.item.KcContactItem;

import java.util.Comparator;

final class ContactItemComparator implements Comparator {
	final ContactSearchFilter filter;
	
	ContactItemComparator(ContactSearchFilter filter) {
		this.filter = filter;
	}

	@Override
	public final int compare(Object first, Object second){
		KcContactItem firstItem = (KcContactItem) first;
		KcContactItem secondItem = (KcContactItem) second;
		int result = firstItem.matchType - secondItem.matchType;
		if (result == 0){
			// For example, two type-1 items matched at index 0 and at index 2 compare as 0 - 2 =
			// -2, so the earlier match sorts first.
			result = firstItem.matchIndex - secondItem.matchIndex;
		}
		return result;
	}
}
