/*
 * Registration screen that reuses the login layout, relabelling its account field, info text and
 * login button for registering and handing button clicks to a RegisterClickListener.
 * registerRegisterReceiver swaps the inherited kcBroadcastReceiver for one listening on
 * "com.kc.logic.register". When that broadcast arrives, handleKcBroadcast parses its "msg" extra
 * as JSON, packs a title and message into a Bundle and posts it through mBaseHandler.
 * handleBaseMessage then closes the progress dialog and shows that text in a message dialog. A
 * "result" of "0" counts as success; any other result or any parse error counts as failure.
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

import com.quadalor.base.KcNetWorkTools;
import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.json.me.JSONObject;
import com.youhuidianhua.R;

/**
 * 注册界面
 */
public class KcRegisterActivity extends KcBaseActivity {
	EditText phoneEditText;
	private TextView infoTextView;
	private Button registerButton;

	
	/**
	 * Both codes are compile-time char constants, so they can serve as case labels in
	 * handleBaseMessage and as msg.what values when a result is posted.
	 */
	private final char successCode = 0;
	
	private final char failCode = 1;
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.kc_login);
        
        initTitleNavBar();
        mTitleTextView.setText(getResources().getString(R.string.register_top_title));
        showLeftNavaBtn(R.drawable.title_back_jt);
        
        phoneEditText = (EditText) findViewById(R.id.e_acount);
        phoneEditText.setHint(R.string.welcome_register_hintphone);
    	phoneEditText.setVisibility(View.VISIBLE);
    	setEditTextTextSize(phoneEditText);
        
        infoTextView = (TextView) findViewById(R.id.v_showinfo);
        infoTextView.setText(getResources().getString(R.string.register_info));
        infoTextView.setVisibility(View.VISIBLE);
        
        registerButton = (Button) findViewById(R.id.e_login);
        registerButton.setVisibility(View.VISIBLE);
        registerButton.setText(getResources().getString(R.string.register_register));
        
        registerButton.setOnClickListener(registerListener);
        KcApplication.getInstance().addActivity(this);
    }
    
    /**
     * The field initializer runs before onCreate, so the listener already exists when onCreate
     * attaches it to the register button.
     */
    View.OnClickListener registerListener = new RegisterClickListener(this);

    /** Listens for the result of the register request. */
    void registerRegisterReceiver() {
        // Unregistering first leaves this activity with a single live receiver, since the new one
        // is stored in the same inherited field.
        unregisterKcBroadcast();
        IntentFilter registerFilter = new IntentFilter();
        registerFilter.addAction("com.kc.logic.register");
        kcBroadcastReceiver = new KcBroadcastReceiver(this);
        registerReceiver(kcBroadcastReceiver, registerFilter);
    }

    @Override
    protected void handleBaseMessage(Message msg) {
        super.handleBaseMessage(msg);
        // Title and message are read before the switch because both cases display them the same
        // way; only the dialog shown depends on msg.what.
        String title = msg.getData().getString("title");
		String message = msg.getData().getString("message");
        switch (msg.what) {
        case successCode:
            dismissProgressDialog();
            showMessageDialog(title, message, false);
            break;
        case failCode:
            dismissProgressDialog();
            showMessageDialog(title, message, false);
            break;
        default:
            break;
        }
    }

    
    
    @Override
    protected void handleKcBroadcast(Context context, Intent intent) {
        super.handleKcBroadcast(context, intent);
        String retmsg = intent.getStringExtra("msg");
        // The result goes out as a handler message, so the dialog work runs in handleBaseMessage
        // and not inside the receiver callback.
        Message msg = mBaseHandler.obtainMessage();
        Bundle data = new Bundle();
        try {
            JSONObject jsonObject = new JSONObject(retmsg);
            String result = jsonObject.getString("result");
            if (result.equals("0")) {
            	data.putString("title", getResources().getString(R.string.product)+getResources().getString(R.string.prompt));
                data.putString("message", getResources().getString(R.string.register_successsumbitmsg));
                
                msg.what = successCode;
            } else {
            	// For "-99" the progress dialog is closed at once; with no network the method
            	// returns without posting anything, so no dialog appears. With a network, it falls
            	// through to the ordinary failure path and shows the server's reason.
            	if (result.equals("-99")) {
                	dismissProgressDialog();
                	if (!KcNetWorkTools.isNetworkAvailable(mContext)) {
                		return;
                	}
                }
            	data.putString("title", getResources().getString(R.string.product)+getResources().getString(R.string.prompt));
                data.putString(
                    "message",
                    jsonObject.getString("reason"));
                
                msg.what = failCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
            data.putString("title", getResources().getString(R.string.product)+getResources().getString(R.string.prompt));
            data.putString("message", getResources().getString(R.string.register_fail_info));
            msg.what = failCode;
        }
        msg.setData(data);
        mBaseHandler.sendMessage(msg);
    }
    
}
