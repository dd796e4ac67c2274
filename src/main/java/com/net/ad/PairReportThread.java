/*
 * Reports one right-cell click on a background thread. It fills a single AppRecord with click type
 * "5" and a status of "111" when the entry's setup status is 3, or "0" otherwise. It also copies
 * the entry's request, ad, menu and in ids. The one-element list is handed to
 * AdViewUtil.fetchAdListAndSync with the adapter's activity and then cleared.
 */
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
        record.setClickType("5");
        int status = clickHandler.item.getSetupStatus();
        if (status == 3) {
            record.setClickStatus("111");
        } else {
            record.setClickStatus("0");
        }
        record.setRequestId(clickHandler.item.getReqId());
        record.setAdId(clickHandler.item.getAdId());
        record.setMenuId(clickHandler.item.getMenuId());
        record.setInId(clickHandler.item.getInId());
        appList.add(record);
        Activity activity = clickHandler.owner.activity;
        AdViewUtil.fetchAdListAndSync(activity, appList);
        appList.clear();
    }
}
