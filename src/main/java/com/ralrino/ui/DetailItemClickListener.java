/*
 * Opens the detail screen for a tapped item from the list shown on a detail activity, reports the
 * click, and closes the current screen. The tapped view's "imv_icon" ImageView carries the item's
 * Integer position in the list as its tag.
 */
package com.ralrino.ui;

import android.view.View;
import android.widget.ImageView;

import com.ralrino.activity.UGDetailActivity;

import java.util.List;

public final class DetailItemClickListener implements View.OnClickListener {
    final UGDetailActivity activity;
    final List items;

    public DetailItemClickListener(UGDetailActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        AppInfo info = (AppInfo) this.items.get(((Integer) ((ImageView) AppUtil.findViewByName(this.activity, "imv_icon", view)).getTag()).intValue());
        if (UGDetailActivity.isUxGridView(this.activity)) {
            String entrance = "305";
            // In grid mode the entrance code is "315" when ReportConfig.pendingCount is 2 and
            // "305" otherwise; either code makes startDetailActivity set the grid flag again, so
            // the mode carries into the next screen.
            switch (ReportConfig.pendingCount) {
                case 1:
                    entrance = "305";
                    break;
                case 2:
                    entrance = "315";
                    break;
                default:
                    break;
            }
            AppUtil.startDetailActivity(this.activity, info.getGameId(), info.getRptKey(), entrance);
        } else {
            UGDetailActivity uGDetailActivity = this.activity;
            AppUtil.startDetailActivity(uGDetailActivity, info.getGameId(), info.getRptKey(), "304");
        }
        ReportManager.getInstance().reportClick(new ReportClickCallback(this), this.activity, info);
        // The current detail activity finishes after launching its successor, so detail screens
        // replace each other instead of stacking.
        this.activity.finish();
    }
}
