/*
 * Tag object that carries a list entry's title and id to ListEntryClickListener.
 */
package com.ralrino.ui;

final class ListEntryTag {
	final ChartListAdapter page;
    String title;
    String id;

	ListEntryTag(ChartListAdapter chartListAdapter) {
		this.page = chartListAdapter;
	}
}
