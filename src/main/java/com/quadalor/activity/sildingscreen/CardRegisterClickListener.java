/*
 * Handles the card registration screen's submit button. A logged-in user goes straight to the main
 * screen. Otherwise the listener checks the phone number and card key and posts them to the
 * account/paycard_reg service while a countdown dialog runs. All state it touches (number, card
 * text, countdown, dialog, handler) lives on the activity.
 */
package com.quadalor.activity.sildingscreen;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.quadalor.KC2011;
import com.quadalor.service.KcCoreService;

import java.util.Hashtable;

final class CardRegisterClickListener implements View.OnClickListener {
    CardRegisterClickListener(KcCardRegisterActivity cardActivity)
    {
        activity = cardActivity;
    }

    @Override
    public final void onClick(View view)
    {
        KcCardRegisterActivity.clearInputState(activity);
        if(activity.isLogin())
        {
            Intent intent = new Intent();
            intent.setClass(activity.mContext, KC2011.class);
            activity.startActivity(intent);
            activity.finish();
        } else
        {
            // Spaces are removed before the length check, so a number typed in spaced digit groups
            // still counts only its digits.
            activity.phoneNumber = activity.phoneEdit.getText().toString().replaceAll(" ", "");
            if(activity.phoneNumber == null || activity.phoneNumber.length() < 11)
            {
                activity.mToast.show("\u8BF7\u8F93\u5165\u65B0\u624B\u673A\u53F7", 0);
                return;
            }
            // The card key is taken as typed, with no trimming and no empty check.
            activity.cardText = activity.pwdEdit.getText().toString();
            activity.dismissProgressDialog();
            activity.registerCardReceiver();
            // The dialog text shows the activity's current countdown value, and the dialog is made
            // non-cancelable. Message 101 then starts the activity's countdown handling before the
            // request goes out.
            activity.loadProgressDialog((new StringBuilder("\u6CE8\u518C\u9886\u53D6\u4E2D\uFF0C\u8BF7\u7A0D\u5019 ...(")).append(activity.countdown).append(")").toString());
            activity.mProgressDialog.setCancelable(false);
            activity.mBaseHandler.sendEmptyMessage(101);
            KcCardRegisterActivity.startRequestTimer(activity);
            String s = KcCoreService.getMacAddress(activity.mContext);
            Hashtable hashtable = new Hashtable();
            hashtable.put("phone", activity.phoneNumber);
            hashtable.put("cardkey", activity.cardText);
            // The device id is whatever KcCoreService.getMacAddress returns, and ptype is the
            // device model string from Build.MODEL.
            hashtable.put("device_id", s);
            hashtable.put("ptype", Build.MODEL);
            // The action argument is com.kc.logic.register, the same action string that
            // registerLogicRegisterReceiver in the register activity filters on.
            KcCoreService.requstServiceMethod(activity.mContext, "account/paycard_reg", hashtable, "com.kc.logic.register", "key");
        }
    }

    final KcCardRegisterActivity activity;
}
