/*
 * Click handler that empties the search field.
 */
package com.quadalor.activity.contacts;

import android.view.View;

final class ClearSearchClickListener implements View.OnClickListener {
    final KcContactsListActivity activity;

    @Override
    public final void onClick(View v) {
        // 清除筛选框内容
        if (activity.searchEdit.getText().length() > 0) {
            // The length check skips setText on a field that is already empty; setSelection(0)
            // puts the cursor at the start.
            activity.searchEdit.setText("");
            activity.searchEdit.setSelection(0);
        }
    }

    ClearSearchClickListener(KcContactsListActivity activity) {
        this.activity = activity;
    }
}
