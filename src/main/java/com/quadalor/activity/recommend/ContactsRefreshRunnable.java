/*
 * Runnable that rebuilds the activity's letter bar first and then refreshes its contact list;
 * ContactLoadTask posts it through the activity's handler.
 */
package com.quadalor.activity.recommend;

final class ContactsRefreshRunnable implements Runnable {
    final KcContactsSelectActivity activity;

    private ContactsRefreshRunnable(KcContactsSelectActivity kcContactsSelectActivity) {
        this.activity = kcContactsSelectActivity;
    }

    ContactsRefreshRunnable(KcContactsSelectActivity kcContactsSelectActivity, byte b) {
        this(kcContactsSelectActivity);
    }

    public final void run() {
        this.activity.initLetterBar();
        KcContactsSelectActivity.refreshContactList(this.activity);
    }
}
