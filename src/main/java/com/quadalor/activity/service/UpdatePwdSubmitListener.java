/*
 * Validates the change-password form and sends the change request. The stored password is always
 * read, but the old-password field is checked only when the activity's updatePwdTip flag is off.
 * The new password and its confirmation must both be non-empty and match before the request goes
 * out. The request is a progress dialog, the activity's update receiver and a user/change_pwd
 * call, with both passwords encrypted by StringEncryptUtil using the passwad_key resource.
 */
package com.quadalor.activity.service;

import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.quadalor.base.KcUserConfig;
import com.quadalor.service.KcCoreService;
import com.quadalor.util.StringEncryptUtil;
import com.umeng.analytics.MobclickAgent;
import com.youhuidianhua.R;

import java.util.Hashtable;

final class UpdatePwdSubmitListener implements View.OnClickListener {
    /**
     * Both fields are rewritten on every click, so they hold only the values of the latest
     * attempt.
     */
    private String oldPwdSaved = "";
    private String newPwdConfirm = "";
    
    private KcUpdatePwdActivity activity = null;

    UpdatePwdSubmitListener(KcUpdatePwdActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
    	MobclickAgent.onEvent(activity.mContext, "hk3GhangePswClick");
        Resources res = activity.getResources();

        // Read before the tip check because the stored value is sent as old_passwd in both modes.
        oldPwdSaved = KcUserConfig.getDataString(activity.mContext, "PREFS_PASSWORD_OF_KC");
        // With updatePwdTip set, the old-password field is not consulted at all.
        if (!activity.updatePwdTip) {
            String oldPwdInput = activity.oldPwdEditText.getText().toString();
            if (oldPwdInput.length() == 0) {
                activity.mToast.show(res.getString(R.string.updatepwd_oldpwd_notnull), Toast.LENGTH_SHORT);
                return;
            }

            if (oldPwdInput.equalsIgnoreCase(oldPwdSaved) == false) {
                activity.mToast.show(res.getString(R.string.updatepwd_oldpwd_error), Toast.LENGTH_SHORT);
                return;
            }
        }

        // Stored on the activity rather than in a local variable.
        activity.newPassword = activity.newPwdEditText.getText().toString();
        newPwdConfirm = activity.confirmPwdEditText.getText().toString();

        // Checks run in order: empty new password, empty confirmation, then mismatch. Each shows
        // its own toast and returns before any dialog or request.
        if (activity.newPassword.length() == 0) {
            activity.mToast.show(res.getString(R.string.updatepwd_newpwd_notnull), Toast.LENGTH_SHORT);
            return;
        }

        if (newPwdConfirm.length() == 0) {
            activity.mToast.show(res.getString(R.string.login_hint_again_newpwd), Toast.LENGTH_SHORT);
            return;
        }

        if (!activity.newPassword.equalsIgnoreCase(newPwdConfirm)) {
            activity.mToast.show(res.getString(R.string.updatepwd_pwd_notsame), Toast.LENGTH_SHORT);
            return;
        }

        activity.loadProgressDialog(res.getString(R.string.updatepwd_changing_pwd));
        // The receiver is registered before the request is issued.
        KcUpdatePwdActivity.registerUpdatePwdReceiver(activity);
        Hashtable<String, String> map = new Hashtable<String, String>();
        // Both values use the same key resource, and the old value comes from storage, not from
        // the input field.
        map.put("old_passwd", StringEncryptUtil.encrypt(oldPwdSaved,activity.getResources().getString(R.string.passwad_key)));
        map.put("new_passwd",StringEncryptUtil.encrypt(activity.newPassword,activity.getResources().getString(R.string.passwad_key)));
        KcCoreService.requstServiceMethod(activity.mContext,
                "user/change_pwd",
                map,
                "com.kc.logic.updatepwd",
                "uid");
    }
}
