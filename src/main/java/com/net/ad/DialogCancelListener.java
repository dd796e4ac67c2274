/*
 * Dialog button listener that cancels the dialog, which fires any cancel listener, then dismisses
 * it, whichever button was pressed.
 */
package com.net.ad;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
    final AdFooterView dialogOwner;

    DialogCancelListener(AdFooterView dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        dialog.dismiss();
    }
}
