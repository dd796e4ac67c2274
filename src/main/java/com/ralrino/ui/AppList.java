/*
 * Backs a list whose position 0 is an int header and whose later positions are AppInfo entries;
 * with two apps, getCount is 3 and getItem(1) returns the first app.
 */
package com.ralrino.ui;

import java.util.ArrayList;
import java.util.List;

public final class AppList {
	private List items;
	private int header;

	public AppList(int header) {
		items = new ArrayList();
		this.header = header;
	}

	public final int getCount() {
		return items.size() + 1;
	}

	public final Object getItem(int index) {
		return (index == 0) ? Integer.valueOf(header) : items.get(index - 1);
	}

	public final void addItem(AppInfo app) {
		items.add(app);
	}

	public final void removeItem(AppInfo app) {
		items.remove(app);
	}

}
