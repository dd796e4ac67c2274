/*
 * Submits the verification code that completes binding a new phone. A non-empty code is sent with
 * the activity's newPhone to user/bind_submit, after a progress dialog is shown and
 * prepareBindSubmit is called. An empty code only shows a toast.
 */
package com.quadalor.activity.service;

import android.view.View;
import android.widget.Toast;

import com.quadalor.service.KcCoreService;
import com.umeng.analytics.MobclickAgent;
import com.youhuidianhua.R;

import java.util.Hashtable;

final class RebindSubmitListener implements View.OnClickListener {
    private KcRebindActivity activity = null;

    RebindSubmitListener(KcRebindActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        MobclickAgent.onEvent(activity.mContext, "hpqBindAgainClick");
        String code = activity.codeEditText.getText().toString();
        // getText().toString() does not return null, so only emptiness is tested, and a code of
        // only spaces passes.
        if (code != null && code.length() != 0) {
            activity.loadProgressDialog(activity.getResources().getString(R.string.bind_loading_ask));
            activity.prepareBindSubmit();
            Hashtable<String, String> map = new Hashtable<String, String>();
            map.put("code", code);
            // Relies on RebindGetCodeListener having set newPhone earlier on the same activity.
            map.put("new_phone", activity.newPhone);
            KcCoreService.requstServiceMethod(activity.mContext,
                    "user/bind_submit",
                    map,
                    "com.kc.logic.bind_new_phone",
                    "uid");
        } else {
            activity.mToast.show(activity.getResources().getString(R.string.bind_input_proving), Toast.LENGTH_SHORT);
        }
    }
}
