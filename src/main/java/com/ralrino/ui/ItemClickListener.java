/*
 * Shared click handler for ActInfoAdapter rows. It reads the ActInfoItem from the tapped view's
 * tag and opens UGWapActivity with the item's link and title when the type is "3". For any
 * non-empty type it reports the click through ReportManager with code 5 and the item's id.
 */
package com.ralrino.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ralrino.activity.UGWapActivity;

final class ItemClickListener implements View.OnClickListener {
    /**
     * Type of the last tapped item that had a non-empty type; null until then.
     */
    String actionType;
    final ActInfoAdapter adapter;

    ItemClickListener(ActInfoAdapter adapter) {
        this.adapter = adapter;
        this.actionType = null;
    }

    @Override
    public final void onClick(View v) {
        // Views without an ActInfoItem tag are ignored.
        if (v.getTag() != null && (v.getTag() instanceof ActInfoItem)) {
            ActInfoItem payData = (ActInfoItem) v.getTag();
            // An empty type skips both the page launch and the report.
            if (!TextUtils.isEmpty(payData.type)) {
                this.actionType = payData.type;
                // type "3" opens the item's link in the in-app web page
                if (this.actionType.equals("3")) {
                    Intent intent = new Intent(this.adapter.context, UGWapActivity.class);
                    intent.putExtra("waplink", payData.link);
                    intent.putExtra("waptitle", payData.title);
                    this.adapter.context.startActivity(intent);
                }
                // Runs for every non-empty type, "3" included; the result goes to
                // ClickResultListener, which ignores it.
                ReportManager.getInstance().queryAsync(new ClickResultListener(this), this.adapter.context, 5, payData.id, null);
            }
        }
    }
}
