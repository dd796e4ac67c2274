/*
 * Click handler that hides the dial panel, a static field of KcContactsListActivity, using GONE so
 * it leaves the layout.
 */
package com.quadalor.activity.contacts;

import android.view.View;

final class ClosePanelClickListener implements View.OnClickListener {
    final KcContactsListActivity activity;
    ClosePanelClickListener(KcContactsListActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        // 关闭拨号面板
        KcContactsListActivity.dialPanel.setVisibility(View.GONE);
    }
}
