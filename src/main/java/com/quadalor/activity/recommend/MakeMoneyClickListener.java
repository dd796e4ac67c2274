/*
 * Builds the invitation SMS text and opens a messaging composer with it. inviteText prefers a
 * stored friend_invite value and otherwise builds the text from a resource; onClick is the button
 * handler that uses it.
 */
package com.quadalor.activity.recommend;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quadalor.activity.phone.InviteSmsObserver;
import com.quadalor.base.KcUserConfig;
import com.youhuidianhua.R;

public final class MakeMoneyClickListener implements View.OnClickListener {
    final KcMakeMoneyActivity activity;

    MakeMoneyClickListener(KcMakeMoneyActivity kcMakeMoneyActivity) {
        this.activity = kcMakeMoneyActivity;
    }

    /** 邀请短信内容：服务器下发的模板，否则为内置文字加用户的邀请链接 */
    public static String inviteText(Context context) {
        // Stored settings are read through KcUserConfig. An absent or empty friend_invite falls
        // back to the built-in string.
        String inviteStr = KcUserConfig.getDataString(context, "friend_invite");
        if (inviteStr == null || "".equals(inviteStr)) {
            String inviteInfo = context.getResources().getString(R.string.InviteFriendInfo);
            // With a stored PREFS_ID_OF_KC, the text becomes the built-in string, then "/a", then
            // that id: string "T" and id "42" give "T/a42".
            if (KcUserConfig.getDataString(context, "PREFS_ID_OF_KC") != null && !"".equals(KcUserConfig.getDataString(context, "PREFS_ID_OF_KC"))) {
                StringBuilder builder = new StringBuilder(inviteInfo);
                builder.append("/a").append(KcUserConfig.getDataString(context, "PREFS_ID_OF_KC"));
                inviteStr = new String(builder);
            } else {
                inviteStr = context.getResources().getString(R.string.InviteFriendInfo);
            }
        } else {
            inviteStr = KcUserConfig.getDataString(context, "friend_invite");
        }
        return inviteStr;
    }

    public final void onClick(View v) {
        String inviteStr = inviteText(this.activity.mContext);
        // The static counter on InviteSmsObserver is set to 1 before the composer opens.
        InviteSmsObserver.count = 1;
        // A SENDTO intent with an sms URI and an empty recipient opens a composer with no number
        // filled in and the text from sms_body.
        Intent myIntentDial = new Intent("android.intent.action.SENDTO", Uri.fromParts("sms", "", null));
        myIntentDial.putExtra("sms_body", inviteStr);
        this.activity.startActivity(myIntentDial);
    }
}
