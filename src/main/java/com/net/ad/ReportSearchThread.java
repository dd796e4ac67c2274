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
        if (this.presenter.pageType.equals("29")) {
            record.setRating("13");
        } else {
            if (this.presenter.sourceType.equals("6")) {
                record.setRating("17");
            } else {
                record.setRating("15");
            }
        }

        record.setInstallState("1");
        record.setId(this.presenter.searchResult.getRequestId());
        record.setPackageName(String.valueOf(this.buffer));
        record.setSize(this.presenter.keyword);
        record.setIconUrl(this.presenter.appKey);
        record.setTitle(this.presenter.token);
        record.setSummary(this.presenter.channel);
        records.add(record);
        this.presenter.adHelper.fetchAdListAndRecord(this.presenter.activity, records);
        records.clear();
        if (this.buffer.length() > 0) {
            this.buffer.delete(0, this.buffer.length() - 1);
        }
    }
}
