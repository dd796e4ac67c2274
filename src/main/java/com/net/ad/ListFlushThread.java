/*
 * Runs on a background thread: it passes the footer view's collected entries and activity to
 * fetchAdListAndRecord, then empties that list.
 */
package com.net.ad;

import java.util.List;

final class ListFlushThread extends Thread {
	final List entries;
    final AdFooterView page;
    ListFlushThread(final AdFooterView page, final List entries) {
        this.page = page;
        this.entries = entries;
    }

    @Override
    public final void run() {
        page.resourceUtil.fetchAdListAndRecord(page.activity, entries);
        entries.clear();
    }
}
