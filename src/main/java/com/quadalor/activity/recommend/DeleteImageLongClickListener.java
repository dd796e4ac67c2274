/*
 * Long-press handler for the delete image that empties the keyword field, working the same way as
 * the click handler.
 */
package com.quadalor.activity.recommend;

import android.view.View;

final class DeleteImageLongClickListener implements View.OnLongClickListener {
    final KcContactsSelectActivity activity;

    private DeleteImageLongClickListener(KcContactsSelectActivity kcContactsSelectActivity) {
        this.activity = kcContactsSelectActivity;
    }

    DeleteImageLongClickListener(KcContactsSelectActivity kcContactsSelectActivity, byte b) {
        this(kcContactsSelectActivity);
    }

    public final boolean onLongClick(View v) {
        // Returning false when the field is already empty leaves the long press unconsumed, while
        // returning true after clearing marks it handled; the cursor ends at position 0.
        if (this.activity.keywordEdit.getText().length() <= 0) {
            return false;
        }
        this.activity.keywordEdit.setText("");
        this.activity.keywordEdit.setSelection(this.activity.keywordEdit.getText().length());
        return true;
    }
}
