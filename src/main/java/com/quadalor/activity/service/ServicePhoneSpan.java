/*
 * Clickable span for the service hotline number on the error screen. A logged-in user gets a
 * dialog to choose between calling through the app and dialling with the phone. Otherwise the
 * system dialer opens directly with the number.
 */
package com.quadalor.activity.service;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.youhuidianhua.R;

final class ServicePhoneSpan extends ClickableSpan {
    final KcMtErrorActivity activity;

    ServicePhoneSpan(KcMtErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.isLogin()) {
            // The two listeners come in the same order as the two button labels: the in-app call
            // handler first, the phone dialer second.
            activity.showYesNoDialog("提示", "您可以选择"+activity.getResources().getString(R.string.product)+"网络电话或本地手机拨打客服热线",
                    activity.getResources().getString(R.string.product)+"拨打", "手机拨打", new CallServiceDialogListener(activity,
                    activity.servicePhoneNumber), new DialPhoneClickListener(activity,
                    activity.servicePhoneNumber));
        } else {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                    .parse("tel:" + activity.servicePhoneNumber));
            activity.startActivity(intent);
        }
    }

}
