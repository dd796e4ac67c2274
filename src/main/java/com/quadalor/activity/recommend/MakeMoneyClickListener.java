package com.quadalor.activity.recommend;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quadalor.activity.phone.InviteSmsObserver;
import com.quadalor.base.KcUserConfig;
import com.youhuidianhua.R;

final class MakeMoneyClickListener implements View.OnClickListener {
    final KcMakeMoneyActivity activity;

    MakeMoneyClickListener(KcMakeMoneyActivity kcMakeMoneyActivity) {
        this.activity = kcMakeMoneyActivity;
    }

    public final void onClick(View v) {
        String inviteStr = KcUserConfig.getDataString(this.activity.mContext, "friend_invite");
        if (inviteStr == null || "".equals(inviteStr)) {
            String inviteInfo = this.activity.getResources().getString(R.string.InviteFriendInfo);
            if (KcUserConfig.getDataString(this.activity.mContext, "PREFS_ID_OF_KC") != null && !"".equals(KcUserConfig.getDataString(this.activity.mContext, "PREFS_ID_OF_KC"))) {
                StringBuilder builder = new StringBuilder(inviteInfo);
                builder.append("/a").append(KcUserConfig.getDataString(this.activity.mContext, "PREFS_ID_OF_KC"));
                inviteStr = new String(builder);
            } else {
                inviteStr = this.activity.getResources().getString(R.string.InviteFriendInfo);
            }
        } else {
            inviteStr = KcUserConfig.getDataString(this.activity.mContext, "friend_invite");
        }
        InviteSmsObserver.count = 1;
        Intent myIntentDial = new Intent("android.intent.action.SENDTO", Uri.fromParts("sms", "", null));
        myIntentDial.putExtra("sms_body", inviteStr);
        this.activity.startActivity(myIntentDial);
    }
}
