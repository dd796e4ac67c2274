/*
 * Click handler for the login screen that records an analytics event against that screen's context
 * and then finishes the activity.
 */
package com.quadalor.activity.sildingscreen;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class CloseOnClick implements View.OnClickListener {

    final KcWelcomeNewLoginActivity activity;

    CloseOnClick(KcWelcomeNewLoginActivity kcwelcomenewloginactivity) {
        activity = kcwelcomenewloginactivity;
    }

    @Override
    public final void onClick(View view) {

        MobclickAgent.onEvent(activity.mContext, "buUserRegreceive");
        // 关闭当前Activity
        activity.finish();

    }
}
