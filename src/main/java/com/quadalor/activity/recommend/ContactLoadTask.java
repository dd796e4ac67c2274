/*
 * Asynchronous task whose completion posts a ContactsRefreshRunnable to the activity's handler, so
 * the letter bar and contact list are rebuilt on the thread that handler serves.
 */
package com.quadalor.activity.recommend;

import android.os.AsyncTask;

final class ContactLoadTask extends AsyncTask {
    final KcContactsSelectActivity activity;

    private ContactLoadTask(KcContactsSelectActivity kcContactsSelectActivity) {
        this.activity = kcContactsSelectActivity;
    }

    ContactLoadTask(KcContactsSelectActivity kcContactsSelectActivity, byte b) {
        this(kcContactsSelectActivity);
    }

    protected final Object doInBackground(Object... params) {
        return null;
    }

    protected final void onPostExecute(Object result) {
        this.activity.handler.post(new ContactsRefreshRunnable(this.activity, (byte) 0));
    }
}
