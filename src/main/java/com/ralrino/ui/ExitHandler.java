/*
 * Receives the reply message posted by RequestThread after an exit choice; handleMessage takes no
 * action on it.
 */
package com.ralrino.ui;

import android.os.Handler;
import android.os.Message;

final class ExitHandler extends Handler {
    final ExitDialogListener listener;

    ExitHandler(ExitDialogListener listener1) {
        listener = listener1;
    }

    public final void handleMessage(Message message) {
	}
}
