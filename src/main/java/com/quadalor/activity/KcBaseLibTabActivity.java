/*
 * Base for tab screens, mirroring KcBaseLibActivity for TabActivity. onCreate creates a
 * TabHandler. A one-shot KcBroadcastReceiver forwards to handleKcBroadcast, which unregisters it
 * and logs the "msg" extra, and onDestroy also unregisters it. A final showYesNoDialog builds an
 * OK/Cancel dialog with a cancel listener.
 */
package com.quadalor.activity;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.quadalor.activity.ui.KcDialog;
import com.quadalor.activity.ui.KcDialogBuilder;
import com.quadalor.base.CustomLog;
import com.youhuidianhua.R;

public class KcBaseLibTabActivity extends TabActivity {
    /**
     * Uses KcBaseLibActivity's simple name, so this class's logs appear under that tag.
     */
    private final String tag = KcBaseLibActivity.class.getSimpleName();
    protected KcBroadcastReceiver kcBroadcastReceiver;
    public Context context = this;
    protected TabHandler tabHandler;

    /**
     * 销毁注册的广播
     */
    protected final void unregisterKcBroadcast() {
        // The null check and reset let both handleKcBroadcast and onDestroy call this without
        // unregistering twice.
        if (kcBroadcastReceiver != null) {
            unregisterReceiver(this.kcBroadcastReceiver);
            kcBroadcastReceiver = null;
        }
    }

    /**
     * 处理接受到的广播信息
     */
    protected void handleKcBroadcast(Context context, Intent intent) {
        // 用于移除广播接受
        unregisterKcBroadcast();
        // Logs after unregistering, so the receiver is already gone even if reading the extra
        // fails.
        CustomLog.i(tag, intent.getStringExtra("msg"));
    }

    /**
     * 上层TAB界面能复写此方法
     */
    protected void handleBaseMessage(Message msg) {

    }

    /**
     * Final, so tab subclasses cannot change it; OK and Cancel labels come from string resources.
     */
    protected final void showYesNoDialog(String title, String msg,
            DialogInterface.OnClickListener positiveOnclickListener,
            DialogInterface.OnClickListener negativeOnclickListener,
            DialogInterface.OnCancelListener cancelListener) {

        KcDialogBuilder builder = new KcDialogBuilder(this.context);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(getResources().getString(R.string.ok),
                positiveOnclickListener);
        builder.setNegativeButton(getResources().getString(R.string.cancel),
                negativeOnclickListener);
        builder.setOnCancelListener(cancelListener);
        // Built and shown at once; the dialog is not kept, so it cannot be dismissed from here
        // later.
        KcDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 主要是用于handleMesage的基础处理
        this.tabHandler = new TabHandler(this);
    }

    @Override
    protected void onDestroy() {
        // The receiver is released after the platform teardown.
        super.onDestroy();
        // 移除注册广播
        unregisterKcBroadcast();
    }

    public static class KcBroadcastReceiver extends BroadcastReceiver
    {
        /**
         * Set in the constructor and final, unlike the list variant's receiver.
         */
        final KcBaseLibTabActivity activity;

        public KcBroadcastReceiver(
                KcBaseLibTabActivity activity)
        {
            super();
            this.activity = activity;
        }

        public void onReceive(Context context, Intent intent)
        {
            this.activity.handleKcBroadcast(context, intent);
        }
    }
}
