/*
 * Shows an info dialog in which web addresses, emails, phone numbers and map addresses in the
 * message become tappable links. The message sits inside a ScrollView so long text can scroll.
 */
package com.quadalor.util;

import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.ScrollView;
import android.widget.TextView;

public final class MessageDialog {

    private Context context;

    public MessageDialog(Context context) {
       this.context = context;
    }

    public final void showLinkifiedDialog(String title, String fmsg) {
        ScrollView sv = new ScrollView(context);
        TextView tv = new TextView(context);
        final SpannableString msg = new SpannableString(fmsg);
        Linkify.addLinks(msg, Linkify.ALL);
        tv.setText(msg);
        // Without LinkMovementMethod, the link spans would not respond to taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // These padding values are raw pixels and are not scaled for screen density.
        sv.setPadding(14, 2, 10, 12);
        sv.addView(tv);
        new AlertDialog.Builder(context).setTitle(title).setCancelable(true)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setPositiveButton(android.R.string.ok, null).setView(sv)
               .create().show();
    }

}
