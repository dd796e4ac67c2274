/*
 * Click handler that asks KcCoreService to load contacts again, passing the activity's context; it
 * does not touch the list views itself.
 */
package com.quadalor.activity.contacts;

import android.view.View;

import com.quadalor.service.KcCoreService;

final class ReloadContactsClickListener implements View.OnClickListener {
    final KcContactsListActivity activity;

    @Override
    public final void onClick(View v) {
        // 重新加载联系人
        KcCoreService.loadContactsAndLocal(activity.mContext);
    }

    ReloadContactsClickListener(KcContactsListActivity activity) {
        this.activity = activity;
    }
}
