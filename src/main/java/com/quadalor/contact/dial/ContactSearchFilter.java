/*
 * Matches the typed digits against every contact in KcCoreService.CONTACTLIST, tags each hit with
 * a matchType and usually a matchIndex, then sorts the hits with ContactItemComparator. When
 * nothing matches, two placeholder items with matchType -10 are returned instead, letting the user
 * create a contact or add the number to one. publishResults copies the list into
 * AppInfo.searchResultList and refreshes the owning adapter.
 */
package com.quadalor.contact.dial;

import android.widget.Filter;

import com.quadalor.item.KcContactItem;
import com.quadalor.service.KcCoreService;
import com.quadalor.util.AppInfo;

import java.util.ArrayList;
import java.util.Collections;

final class ContactSearchFilter extends Filter {
	
	final ContactSearchAdapter owner;
	
	ContactSearchFilter(ContactSearchAdapter owner) {
		this.owner = owner;
	}

	@Override
	protected final FilterResults performFiltering(CharSequence constraint) {
		FilterResults results = new FilterResults();
		ArrayList newResults = new ArrayList();
		String text = constraint.toString();
		// match types: 0 initials equal, 1 initials contain, 2 pinyin contains, 3 number contains
		for (KcContactItem c : (ArrayList<KcContactItem>) KcCoreService.CONTACTLIST) {
			// searchText is written onto every contact, matched or not, because the adapter
			// highlights from it.
			c.searchText = text;
			if (c.firstUpperToNumber.equals(text) && !newResults.contains(c)) {
				c.matchType = 0;
				newResults.add(c);
			} else if (c.firstUpperToNumber.contains(text) && !newResults.contains(c)) {
				c.matchType = 1;
				c.matchIndex = c.firstUpperToNumber.indexOf(text);
				newResults.add(c);
			} else if (c.pinyinToNumber.contains(text) && !newResults.contains(c)) {
				// A pinyin digit match is kept only if the first typed digit also appears among
				// the initials' digits. For example, text "64" is kept only when
				// firstUpperToNumber contains a 6.
				char[] chars = c.firstUpperToNumber.toCharArray();
				for (char each : chars) {
					if (each == text.toCharArray()[0] && !newResults.contains(c)) {
						c.matchType = 2;
						c.matchIndex = c.pinyinToNumber.indexOf(text);
						newResults.add(c);
					}
				}
			} else if (c.numbers.contains(text) && !newResults.contains(c)) {
				c.matchType = 3;
				newResults.add(c);
			}
		}
		Collections.sort(newResults, new ContactItemComparator(this));
		if (newResults.size() <= 0) {
			// nothing found: offer to create a contact or add the number to one
			KcContactItem item = new KcContactItem();
			item.name = AppInfo.createContactLabel;
			item.matchType = -10;
			item.searchText = text;
			newResults.add(item);
			KcContactItem item2 = new KcContactItem();
			item2.name = AppInfo.addToContactLabel;
			item2.matchType = -10;
			item2.searchText = text;
			newResults.add(item2);
		}
		results.values = newResults;
		results.count = newResults.size();
		return results;
	}

	@Override
	protected final void publishResults(CharSequence type, FilterResults filterResults) {
		// The shared list is cleared before copying, so old results never mix with new ones, and a
		// null result leaves it empty.
		AppInfo.searchResultList.clear();
		ArrayList newValues = (ArrayList)filterResults.values;
		if (newValues != null && newValues.size() > 0){
			AppInfo.searchResultList.addAll(newValues);
		}
		owner.notifyDataSetChanged();
	}
}
