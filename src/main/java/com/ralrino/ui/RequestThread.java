/*
 * Sends the exit choice code through the factory's data source off the main thread and posts one
 * message to the given handler. The message carries what 1 and the parsed ApiResult as obj when
 * the reply's code is "100"; otherwise, including after an exception, what stays 0 and obj null.
 */
package com.ralrino.ui;

import android.os.Handler;
import android.os.Message;

final class RequestThread extends Thread {
    final ExitDialogListener listener;
    final Handler handler;
    final int actionCode;

    RequestThread(ExitDialogListener listener1, Handler handler1, int actionCode1) {
        listener = listener1;
        handler = handler1;
        actionCode = actionCode1;
    }

    public final void run() {
        ActivityHelper activityHelper = new ActivityHelper(listener.activity);
        Handler handler1 = this.handler;
        int param = this.actionCode;
        Message message = Message.obtain(handler1);
        AbstractDataSource dataSource = AdProviderFactory.createProvider(activityHelper.context);
        message.obj = null;
        message.what = 0;
        try {
            ApiResult result = new DataParser().sendQuitChoose(dataSource.loadBannerById(activityHelper.context, String.valueOf(param)));
            if (result.getCode().equals("100")) {
                message.obj = result;
                message.what = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent after the try on every path, so the handler always gets exactly one reply.
        message.sendToTarget();
    }
}
