/*
 * Shows and toggles the caller-number display service for the logged-in user. queryState records
 * which operation ("search", "open" or "stop") is in flight and registers a receiver for the
 * "com.kc.logic.openservice" action. It then sends the request through KcCoreService under that
 * same action. handleKcBroadcast reads the reply's "status" and, according to the recorded
 * operation, updates the label, the switch image, callDispEnabled and the cached "CallDispState"
 * setting. onCreate starts with a "search" query, and the switch's clicks go to a
 * ShowNumToggleListener holding this activity.
 */
package com.quadalor.activity.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.base.CustomLog;
import com.quadalor.base.KcUserConfig;
import com.quadalor.json.me.JSONObject;
import com.quadalor.service.KcCoreService;
import com.youhuidianhua.R;

import java.util.Hashtable;

/**
 * 来电显示开启界面
 *
 */
public class KcCallDisplayActivity extends KcBaseActivity {
    private ImageView switchImage;
    private TextView stateText;
    private final String tag = "KcCallDisplayActivity";

    /**
     * Last operation sent by queryState; handleKcBroadcast branches on it, so it must be set
     * before the receiver can deliver a reply.
     */
    private String operation = null;
    /**
     * Current on/off state; the search reply and confirmed open or stop replies update it together
     * with the cached "CallDispState" value.
     */
    boolean callDispEnabled = true;
    Long timestamp;
    private Long requestTime;

    /**
     * 请求来电显示业务操作（查询、开启或关闭）
     */
    final void queryState(String str) {
        // Stored before the receiver is registered so the reply is read as the answer to this
        // operation.
        operation = str;
        // Called first, before kcBroadcastReceiver is replaced by the new receiver below.
        unregisterKcBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.kc.logic.openservice");
        kcBroadcastReceiver = new KcBroadcastReceiver(this);
        registerReceiver(kcBroadcastReceiver, intentFilter);

        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("operate", str);
        // The result action passed here is the one the filter above listens for; the "operate"
        // value is the operation word itself.
        KcCoreService.requstServiceMethod(mContext, "user/show_num", params, "com.kc.logic.openservice", "uid");
        requestTime = System.currentTimeMillis();
    }

    @Override
    protected void handleKcBroadcast(Context arg0, android.content.Intent arg1) {
        super.handleKcBroadcast(arg0, arg1);
        String broadcastResult = ((Intent) arg1).getStringExtra("msg");
        // Dismissed before parsing so the progress dialog closes even when the reply cannot be
        // parsed.
        dismissProgressDialog();
        try {
            JSONObject jsonobject = new JSONObject(broadcastResult);
            String result_code = jsonobject.getString("status");
            // A non-numeric status throws here and falls to the catch, which leaves the screen
            // unchanged.
            int result = Integer.parseInt(result_code);
            CustomLog.i(tag, "进入时，获得当前来电业务返回码：" + result);
            // Search: 1 means enabled and 2 means disabled; any other code changes nothing.
            if (operation.equals("search")) { //开始查询操作结果
                switch (result) {
                    case 1: //开启
                        callDispEnabled = true;
                        KcUserConfig.setData(mContext, "CallDispState", true);
                        stateText.setText("(已开启)");
                        switchImage.setImageDrawable(getResources().getDrawable(R.drawable.choose_yes));
                        break;
                    case 2: //关闭
                        callDispEnabled = false;
                        KcUserConfig.setData(mContext, "CallDispState", false);
                        stateText.setText("(已关闭)");
                        switchImage.setImageDrawable(getResources().getDrawable(R.drawable.choose_no));
                        break;
                }
            } else if (operation.equals("open")) { //进行开启操作结果
                // Only 1 counts as success; any other code shows the switch off but leaves
                // callDispEnabled and the stored setting as they were.
                switch (result) {
                    case 1: //开启
                        callDispEnabled = true;
                        KcUserConfig.setData(mContext, "CallDispState", true);
                        stateText.setText("(已开启)");
                        switchImage.setImageDrawable(getResources().getDrawable(R.drawable.choose_yes));
                        break;
                    default:
                        stateText.setText("(已关闭)");
                        switchImage.setImageDrawable(getResources().getDrawable(R.drawable.choose_no));
                        break;
                }
            } else if (operation.equals("stop")) { //进行关闭操作结果
                // Mirror of the open branch: only 2 confirms the stop, and any other code shows
                // the switch on without changing the stored state.
                switch (result) {
                    case 2: //关闭
                        callDispEnabled = false;
                        KcUserConfig.setData(mContext, "CallDispState", false);
                        stateText.setText("(已关闭)");
                        switchImage.setImageDrawable(getResources().getDrawable(R.drawable.choose_no));
                        break;
                    default:
                        stateText.setText("(已开启)");
                        switchImage.setImageDrawable(getResources().getDrawable(R.drawable.choose_yes));
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.kc_call_display);
        initTitleNavBar();
        mTitleTextView.setText(getResources().getString(R.string.call_display_open_title));
        showLeftNavaBtn(R.drawable.title_back_jt);

        stateText = (TextView) findViewById(R.id.call_display_state);
        switchImage = (ImageView) findViewById(R.id.call_display_switch);

        // Opened before the query so the dismissProgressDialog in handleKcBroadcast closes it when
        // the reply arrives.
        loadProgressDialog("正在查询来电显示状态，请稍等...");
        queryState("search");
        // Cached value read after the request is sent; the reply is delivered on the main thread
        // only after onCreate returns, so it can still override this value.
        callDispEnabled = KcUserConfig.getDataBoolean(mContext, "CallDispState", true);
        switchImage.setOnClickListener(new ShowNumToggleListener(this));

        KcApplication.getInstance().addActivity(this);
    }
}
