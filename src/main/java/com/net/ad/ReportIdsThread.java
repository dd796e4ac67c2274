/*
 * Background reporter for a loaded page. It sends a single record to the ad helper with show type
 * "13", status "1", the page's request id, the ';'-joined item ids, and the keyword as menu id.
 */
package com.net.ad;

import java.util.ArrayList;
import java.util.List;

final class ReportIdsThread extends Thread {
    final SearchPresenter presenter;
    final StringBuffer buffer;

    ReportIdsThread(SearchPresenter presenter, StringBuffer buffer) {
        this.presenter = presenter;
        this.buffer = buffer;
    }

    @Override
    public final void run() {
        List records = new ArrayList();
        AppRecord record = new AppRecord();
        record.setShowType("13");
        record.setShowStatus("1");
        // pageResult is read when this thread runs, not when it was created.
        record.setRequestId(this.presenter.pageResult.getRequestId());
        record.setAdId(String.valueOf(this.buffer));
        record.setMenuId(this.presenter.keyword);
        records.add(record);
        this.presenter.adHelper.fetchAdListAndRecord(this.presenter.activity, records);
        records.clear();
        if (this.buffer.length() > 0) {
            this.buffer.delete(0, this.buffer.length() - 1);
        }
    }
}
