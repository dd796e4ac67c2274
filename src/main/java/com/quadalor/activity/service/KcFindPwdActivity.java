/*
 * Password recovery screen that reuses the login layout, showing only the account field, an info
 * text and a button handled by FindPwdClickListener. registerFindPwdReceiver listens for the
 * "com.kc.logic.findpassword" action. Each reply reaching handleKcBroadcast becomes a Message with
 * code 0 or 1 and a "msg" text, sent through mBaseHandler. handleBaseMessage then closes the
 * progress dialog and shows that text.
 */
package com.quadalor.activity.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quadalor.base.KcNetWorkTools;
import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.json.me.JSONObject;
import com.youhuidianhua.R;

public class KcFindPwdActivity extends KcBaseActivity {
    EditText accountEdit;
    private Button loginButton;
    private TextView infoText;
    private final char newlineChar = 0x01;
    private final char nullChar = 0x00;
    /**
     * Time the result receiver was registered, set by registerFindPwdReceiver.
     */
    Long startTime;
    private View.OnClickListener submitListener = new FindPwdClickListener(this);

    /**
     * 注册找回密码结果的广播接收器
     */
    static void registerFindPwdReceiver(KcFindPwdActivity activity) {
        // Called before kcBroadcastReceiver is replaced with the new receiver below.
        activity.unregisterKcBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.kc.logic.findpassword");
        activity.kcBroadcastReceiver = new KcBroadcastReceiver(activity);
        activity.registerReceiver(activity.kcBroadcastReceiver, filter);
        activity.startTime = System.currentTimeMillis();
    }

    @Override
    protected void handleBaseMessage(Message msg) {
        super.handleBaseMessage(msg);
        switch (msg.what) {
            // Both codes do the same work; only the text prepared in handleKcBroadcast differs.
            case 0:
                // findPassword success.
                dismissProgressDialog();
                mToast.show(msg.getData().getString("msg"), Toast.LENGTH_SHORT);
                break;
            case 1:
                // findPassword failed.
                dismissProgressDialog();
                mToast.show(msg.getData().getString("msg"), Toast.LENGTH_SHORT);
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleKcBroadcast(Context context, Intent intent) {
        super.handleKcBroadcast(context, intent);
        final String broadcastResult = ((Intent) intent).getStringExtra("msg");
        // The reply is parsed here but shown through the handler, so the toast and dialog work run
        // in handleBaseMessage.
        Message msg = mBaseHandler.obtainMessage();
        Bundle bundle = new Bundle();
        try {
            JSONObject jsonobject = new JSONObject(broadcastResult);
            String result = jsonobject.getString("result");
            // "0" uses the local success string, and other codes carry the server's "reason"; for
            // example a result of "5" with a reason becomes message 1 with that reason.
            if (result.equals("0")) {
                //success
                bundle.putString("msg", getResources().getString(R.string.findpwd_request_success));
                msg.what = 0;
            } else if (result.equals("-99")) {
                // With no network the method returns before sending a message, so the dialog is
                // closed here because handleBaseMessage will not run.
                dismissProgressDialog();
                if (!KcNetWorkTools.isNetworkAvailable(mContext)) {
                    return;
                }
                bundle.putString("msg", jsonobject.getString("reason"));
                msg.what = 1;
            } else {
                //failed
                bundle.putString("msg", jsonobject.getString("reason"));
                msg.what = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure or missing field becomes message 1 with the local failure text.
            bundle.putString("msg", getResources().getString(R.string.findpwd_request_fail));
            msg.what = 1;
        }
        msg.setData(bundle);
        mBaseHandler.sendMessage(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The login layout is reused, so each view needed here is made visible explicitly below.
        setContentView(R.layout.kc_login);
        initTitleNavBar();
        mTitleTextView.setText(getResources().getString(R.string.findpwd_top_title));
        showLeftNavaBtn(R.drawable.title_back_jt);
        accountEdit = (EditText) findViewById(R.id.e_acount);
        accountEdit.setHint(R.string.hintfindpwd);
        accountEdit.setVisibility(View.VISIBLE);
        setEditTextTextSize(accountEdit);
        infoText = (TextView) findViewById(R.id.v_showinfo);
        infoText.setText(getResources().getString(R.string.getpwd_info));
        infoText.setVisibility(View.VISIBLE);
        loginButton = (Button) findViewById(R.id.e_login);
        loginButton.setVisibility(View.VISIBLE);
        loginButton.setText(getResources().getString(R.string.findpwd_top_title));
        loginButton.setOnClickListener(submitListener);

        KcApplication.getInstance().addActivity(this);
    }
}
