package com.net.ad;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

final class PairReportThread extends Thread {
    final PairClickListener clickHandler;

    PairReportThread(PairClickListener pairclicklistener) {
        clickHandler = pairclicklistener;
    }

    @Override
    public final void run() {
        List appList = new ArrayList();
        AppRecord record = new AppRecord();
        AppConfig2.getInstance();
        record.setCategory("5");
        int status = clickHandler.item.getStatus();
        AppConfig2.getInstance();
        if (status == 3) {
            AppConfig2.getInstance();
            record.setDownloadUrl("111");
        } else {
            AppConfig2.getInstance();
            record.setDownloadUrl("0");
        }
        record.setId(clickHandler.item.getId());
        record.setPackageName(clickHandler.item.getPackageName());
        record.setSize(clickHandler.item.getSizeText());
        record.setSummary(clickHandler.item.getSummary());
        appList.add(record);
        AppShopUtils appShopUtils = clickHandler.owner.utils;
        Activity activity = clickHandler.owner.activity;
        AppShopUtils.fetchAdListAndSync(activity, appList);
        appList.clear();
    }
}
