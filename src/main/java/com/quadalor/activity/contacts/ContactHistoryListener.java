/*
 * Click handler that records one contact in the recent-contacts history through
 * KcCommonContactHistory.
 */
package com.quadalor.activity.contacts;

import android.view.View;

import com.quadalor.base.db.provider.KcCommonContactHistory;
import com.quadalor.item.KcContactItem;

import java.util.ArrayList;

/* 将联系人加入到最近联系人记录 */
final class ContactHistoryListener implements View.OnClickListener {
    final KcContactDetailsActivity activity;
    private KcContactItem contact;

    public ContactHistoryListener(KcContactDetailsActivity activity, KcContactItem contact) {
        this.activity = activity;
        this.contact = contact;
    }
    @Override
    public final void onClick(View v) {
        // insertContact takes a list, so the single contact is wrapped in a new one-element list;
        // the activity's handler and context are passed along.
        ArrayList<KcContactItem> list = new ArrayList<KcContactItem>();
        list.add(contact);
        KcCommonContactHistory.insertContact(list, activity.mBaseHandler, activity.mContext);
    }
}
