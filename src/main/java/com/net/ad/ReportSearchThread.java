/*
 * Background reporter for the first page's shown items. It builds one record with the joined ids,
 * the search result's request id, and the presenter's keyword, key, token and channel, then passes
 * it to the ad helper.
 */
package com.net.ad;

import java.util.ArrayList;
import java.util.List;

final class ReportSearchThread extends Thread {
    final SearchPresenter presenter;
    final StringBuffer buffer;

    ReportSearchThread(SearchPresenter presenter, StringBuffer buffer) {
        this.presenter = presenter;
        this.buffer = buffer;
    }

    @Override
    public final void run() {
        List records = new ArrayList();
        AppRecord record = new AppRecord();
        // Show type follows the page kind: pageType "29" gives "13"; otherwise sourceType "6"
        // gives "17" and any other value gives "15". These branches match the detail codes chosen
        // in ItemClickListener.
        if (this.presenter.pageType.equals("29")) {
            record.setShowType("13");
        } else {
            if (this.presenter.sourceType.equals("6")) {
                record.setShowType("17");
            } else {
                record.setShowType("15");
            }
        }

        record.setShowStatus("1");
        // searchResult is read when this thread runs, after requestData has already stored it.
        record.setRequestId(this.presenter.searchResult.getRequestId());
        record.setAdId(String.valueOf(this.buffer));
        record.setMenuId(this.presenter.keyword);
        record.setParentRecomId(this.presenter.appKey);
        record.setKeyId(this.presenter.token);
        record.setInId(this.presenter.channel);
        records.add(record);
        this.presenter.adHelper.fetchAdListAndRecord(this.presenter.activity, records);
        records.clear();
        if (this.buffer.length() > 0) {
            this.buffer.delete(0, this.buffer.length() - 1);
        }
    }
}
