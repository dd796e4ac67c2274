/*
 * Task whose background step does no work; on completion, on the UI thread, it posts a contact
 * list and view refresh to contactListView.
 */
package com.quadalor.activity.contacts;

import android.os.AsyncTask;

final class ContactLoadTask extends AsyncTask {
    final KcContactsListActivity activity;

    @Override
    protected final Object doInBackground(Object... params) {
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        activity.contactListView.post(new RefreshContactsRunnable(activity));
    }

    ContactLoadTask(KcContactsListActivity activity) {
        this.activity = activity;
    }

}
