/*
 * Click listener that dismisses the AlertDialog it was constructed with whenever the view it is
 * attached to is clicked.
 */
package com.ralrino.ui;

import android.app.AlertDialog;
import android.view.View;

final class DialogDismissListener implements android.view.View.OnClickListener
{
    final UpdateAllTab owner;
    final AlertDialog dialog;

    DialogDismissListener(UpdateAllTab dialog2, AlertDialog alertDialog)
    {
        this.owner = dialog2;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }
}
