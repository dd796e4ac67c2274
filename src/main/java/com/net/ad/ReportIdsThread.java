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
        record.setRating("13");
        record.setInstallState("1");
        record.setId(this.presenter.pageResult.getRequestId());
        record.setPackageName(String.valueOf(this.buffer));
        record.setSize(this.presenter.keyword);
        records.add(record);
        this.presenter.adHelper.fetchAdListAndRecord(this.presenter.activity, records);
        records.clear();
        if (this.buffer.length() > 0) {
            this.buffer.delete(0, this.buffer.length() - 1);
        }
    }
}
