/*
 * Background sync that runs in order: fetch the report config, store the local contact count under
 * "ContactLocalNum", report the active day, then set is_need_validate_login to true.
 */
package com.quadalor.util;

import android.content.Context;

import com.quadalor.base.KcHttpTools;
import com.quadalor.base.KcUserConfig;
import com.quadalor.service.KcCoreService;

final class ContactSyncTask implements Runnable {
    private final Context context;

    ContactSyncTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        KcCoreService.GetReportConfig(this.context);
        KcUserConfig.setData(this.context, "ContactLocalNum", KcHttpTools.getContactsCount(this.context));
        KcUtil.reportActiveDay(this.context);
        KcUserConfig.setData(this.context, "is_need_validate_login", true);
    }
}
