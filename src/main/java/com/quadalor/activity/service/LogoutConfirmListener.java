/*
 * Handles the positive button of the logout confirmation dialog. It blanks the stored account id,
 * password, phone number and VIP validity, marks logout as chosen and withdraws service agreement.
 * It then exits the application and uploads recorded actions.
 */
package com.quadalor.activity.service;

import android.content.DialogInterface;

import com.quadalor.KcApplication;
import com.quadalor.base.KcUserConfig;
import com.quadalor.util.KcUtil;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    private KcSettingActivity activity = null;

    LogoutConfirmListener(KcSettingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        KcUserConfig.setData(activity.mContext, "PREFS_ID_OF_KC", "");
        KcUserConfig.setData(activity.mContext, "PREFS_PASSWORD_OF_KC", "");
        KcUserConfig.setData(activity.mContext, "PREFS_PHONE_NUMBER", "");
        KcUserConfig.setData(activity.mContext, KcUserConfig.JKEY_ISLOGOUTBUTTON, true);
        KcUserConfig.setData(activity.mContext, "VipValidtime", "");
        KcUserConfig.setData(activity.mContext, KcUserConfig.JKEY_AGREE_SERVISE, false);
        // Exit is requested before the action upload, and the upload uses the context of the
        // activity this listener holds.
        KcApplication.getInstance().exit();
        KcUtil.uploadActions(activity.mContext);
    }
}
