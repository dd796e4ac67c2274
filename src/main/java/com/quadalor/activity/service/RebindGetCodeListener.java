/*
 * Requests a verification code for binding a new phone number. The constructor flag only selects
 * which analytics event is logged, first request or retry. On click, it strips spaces from the
 * phone field into the activity's newPhone and validates the phone, then the password. It then
 * hashes the password and sends a user/bind_req request through KcCoreService, passing
 * com.kc.logic.change_phone as the action name.
 */
package com.quadalor.activity.service;

import android.view.View;
import android.widget.Toast;

import com.quadalor.service.KcCoreService;
import com.quadalor.util.HashUtil;
import com.umeng.analytics.MobclickAgent;
import com.youhuidianhua.R;

import java.util.Hashtable;

final class RebindGetCodeListener implements View.OnClickListener {
    private KcRebindActivity activity = null;
    private	boolean firstRequest = true;
    
    public RebindGetCodeListener(KcRebindActivity activity, boolean firstRequest) {
        this.activity = activity;
        this.firstRequest = firstRequest;
    }

    public final void onClick(View v) {
    	if (firstRequest) {
    		MobclickAgent.onEvent(activity.mContext, "hppGetVerificationCodeClick");
    	}else {
    		MobclickAgent.onEvent(activity.mContext, "hprGetVerificationCodeAgainClick");
    	}
        // newPhone is stored on the activity so the later submit step sends the same number; for
        // example, "123 456 7890" becomes "1234567890".
        activity.newPhone = activity.phoneEditText.getText().toString().replaceAll(" ", "");
        String pwd = activity.pwdEditText.getText().toString();
        // replaceAll never returns null, so only the length test matters: fewer than 5 characters
        // after stripping spaces is rejected.
        if (activity.newPhone == null || activity.newPhone.length() < 5) {
            activity.mToast.show(activity.getResources().getString(R.string.login_bind_hint_phone), Toast.LENGTH_SHORT);
        } else if (pwd != null && pwd.length() > 0) {
            activity.loadProgressDialog(activity.getResources().getString(R.string.bind_loading));
            pwd = HashUtil.hash(pwd);
            // prepareBindRequest runs after the progress dialog appears and before the request is
            // issued.
            activity.prepareBindRequest();
            Hashtable<String, String> map = new Hashtable<String, String>();
            map.put("passwd", pwd);
            map.put("new_phone", activity.newPhone);
            KcCoreService.requstServiceMethod(activity.mContext,
                    "user/bind_req",
                    map,
                    "com.kc.logic.change_phone",
                    "uid");
        } else {
            activity.mToast.show(activity.getResources().getString(R.string.login_bind_hint_pwd), Toast.LENGTH_SHORT);
        }
    }
}
