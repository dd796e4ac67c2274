/*
 * Handles both buttons of the exit dialog built by AppUtil.showExitDialog. Confirming with the box
 * ticked leaves the registry's tasks running and clears the remembered flag; without the tick it
 * stops them and sets the flag. Either way the choice, 1 or 2, is sent on a RequestThread, then
 * the dialog closes and the activity finishes. Cancel only dismisses the dialog.
 */
package com.ralrino.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

final class ExitDialogListener implements View.OnClickListener {
    final AppUtil owner;
    final Button sureButton;
    final CheckBox checkBox;
    final Activity activity;
    final AlertDialog dialog;
    final Button cancelButton;

    ExitDialogListener(AppUtil owner, Button sureButton, CheckBox checkBox, Activity activity, AlertDialog dialog, Button cancelButton) {
        this.owner = owner;
        this.sureButton = sureButton;
        this.checkBox = checkBox;
        this.activity = activity;
        this.dialog = dialog;
        this.cancelButton = cancelButton;
    }

    public final void onClick(View view) {
        if (view.getId() == this.sureButton.getId()) {
            int choose;
            if (this.checkBox.isChecked()) {
                choose = 1;
                AccountHelper.setRemembered(this.activity, false);
	        } else {
                TaskRegistry.getInstance().stopAll(this.activity);
	            choose = 2;
	            AccountHelper.setRemembered(this.activity, true);
	        }
	        // The handler is created here on the click's thread, so RequestThread's reply message
	        // is delivered back to this thread.
	        Handler fakeHandler = new ExitHandler(this);
	        Thread thread = new RequestThread(this, fakeHandler, choose);
	        thread.start();
	        this.dialog.dismiss();
	        this.activity.finish();
	    } else if (view.getId() == this.cancelButton.getId()) {
	        this.dialog.dismiss();
	    }
	}
}
