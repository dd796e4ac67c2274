/*
 * Click handler for the delete image next to the search box that empties the keyword field.
 */
package com.quadalor.activity.recommend;

import android.view.View;

final class DeleteImageClickListener implements View.OnClickListener {
    final KcContactsSelectActivity activity;

    private DeleteImageClickListener(KcContactsSelectActivity kcContactsSelectActivity) {
        this.activity = kcContactsSelectActivity;
    }

    DeleteImageClickListener(KcContactsSelectActivity kcContactsSelectActivity, byte b) {
        this(kcContactsSelectActivity);
    }

    public final void onClick(View v) {
        // setText fires the field's text watchers, so an already empty field is left alone; after
        // clearing, the cursor is placed at position 0.
        if (this.activity.keywordEdit.getText().length() > 0) {
            this.activity.keywordEdit.setText("");
            this.activity.keywordEdit.setSelection(this.activity.keywordEdit.getText().length());
        }
    }
}
