/*
 * Handles the action button of a KcShowMsg message. It closes the message, reports the push id if
 * there is one, then follows the message link.
 */
package com.quadalor.activity.service;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quadalor.service.KcCoreService;
import com.quadalor.util.KcUtil;

import java.util.Hashtable;

final class ShowMsgActionListener implements View.OnClickListener {
    private KcShowMsg message = null;

    ShowMsgActionListener(KcShowMsg message) {
        this.message = message;
    }

    public final void onClick(View v) {
        message.finish();
        // The statistic request is sent only when pushId is non-null and non-empty.
        if ((message.pushId != null) && (message.pushId.length() > 0)) {
            Hashtable<String, String> map = new Hashtable<String, String>();
            map.put("push_id", message.pushId);
            KcCoreService.requstServiceMethod(message.context,
                    "statistic/push_notify",
                    map, "com.kc.logic.feedback",
                    "auto");
        }

        // linkType "in" routes through KcUtil.handleLinkWithAction, and "out" opens the link as a
        // URI with ACTION_VIEW. Any other value does nothing beyond closing, and a null linkType
        // throws here.
        if (message.linkType.equals("in")) {
            KcUtil.handleLinkWithAction(message.messageLink, message.context, 0, null);
        } else if (message.linkType.equals("out")) {
            Uri uri = Uri.parse(message.messageLink);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            message.startActivity(intent);
        }
    }
}
