package com.net.ad;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

final class SingleReportThread extends Thread {
    final SingleClickListener clickHandler;

    SingleReportThread(SingleClickListener singleclicklistener) {
        clickHandler = singleclicklistener;
    }

    @Override
    public final void run() {
        List appList = new ArrayList();
        AppRecord record = new AppRecord();
        AdManager.getInstance();
        record.setCategory("5");
        int status = clickHandler.item.getSetupStatus();
        AdManager.getInstance();
        if (status == 3) {
            AdManager.getInstance();
            record.setDownloadUrl("111");
        } else {
            AdManager.getInstance();
            record.setDownloadUrl("0");
        }
        record.setId(clickHandler.item.getReqId());
        record.setPackageName(clickHandler.item.getAdId());
        record.setSize(clickHandler.item.getMenuId());
        record.setSummary(clickHandler.item.getInId());
        appList.add(record);
        AdViewUtil appShopUtils = clickHandler.owner.utils;
        Activity activity = clickHandler.owner.activity;
        AdViewUtil.fetchAdListAndSync(activity, appList);
        appList.clear();
    }
}
