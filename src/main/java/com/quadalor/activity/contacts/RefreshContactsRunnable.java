/*
 * Calls activity.refreshContactList and then activity.refreshViews, in that order, when run.
 */
package com.quadalor.activity.contacts;

// 更新所有通讯录页面
final class RefreshContactsRunnable implements Runnable {
    final KcContactsListActivity activity;
    @Override
    public final void run() {
        activity.refreshContactList();
        activity.refreshViews();
    }

    RefreshContactsRunnable(KcContactsListActivity activity) {
        this.activity = activity;
    }
}
