/*
 * Closes the confirmation dialog without any other action. adapter.dialog holds the dialog created
 * most recently by showConfirmDialog.
 */
package com.ralrino.ui;

import android.view.View;

final class DialogCancelListener implements View.OnClickListener {
    final DownloadAdapter adapter;

    DialogCancelListener(DownloadAdapter paramDownloadAdapter) {
        this.adapter = paramDownloadAdapter;
    }

    @Override
    public final void onClick(View paramView) {
        this.adapter.dialog.dismiss();
    }
}
