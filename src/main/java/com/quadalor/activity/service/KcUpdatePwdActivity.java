/*
 * Password-change screen that reuses the login layout. It shows new-password and confirm fields,
 * plus an old-password field unless it was opened from a change-password prompt. The result
 * arrives as a broadcast carrying JSON. handleKcBroadcast turns that broadcast into a handler
 * message, and handleBaseMessage then dismisses the progress dialog and shows a toast.
 * updatePwdTip is read once in onCreate and decides whether the old-password field is shown and
 * whether it is cleared after success.
 */
package com.quadalor.activity.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quadalor.KcApplication;
import com.quadalor.base.KcNetWorkTools;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.base.KcUserConfig;
import com.quadalor.json.me.JSONObject;
import com.youhuidianhua.R;

public class KcUpdatePwdActivity extends KcBaseActivity{
    //Tip
    private TextView forgetPwdTextView,moreTitleTextView,moreInfoTextView; 
    //输入框
    EditText oldPwdEditText, newPwdEditText, confirmPwdEditText;
	private Button submitButton;
	Long startTime;
	boolean updatePwdTip = false;

	//重新注册修改密码结果的广播接收器
	static void registerUpdatePwdReceiver(KcUpdatePwdActivity activity) {
		activity.unregisterKcBroadcast();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.kc.logic.updatepwd");
		activity.kcBroadcastReceiver = new KcBroadcastReceiver(activity);
		activity.registerReceiver(activity.kcBroadcastReceiver, filter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		startTime = System.currentTimeMillis();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kc_login);
		initTitleNavBar();
		mTitleTextView.setText(getResources().getString(R.string.setting_changepwd));
		showLeftNavaBtn(R.drawable.title_back_jt);
		// Defaults to false, so a caller that omits the isUpdatePwdTip extra gets the full form
		// with the old-password field.
		updatePwdTip = getIntent().getBooleanExtra("isUpdatePwdTip",false);
		
		if(updatePwdTip){//来自修改密码提示时不显示旧密码输入框
			oldPwdEditText = (EditText) findViewById(R.id.e_pwd);
        	oldPwdEditText.setVisibility(View.GONE);
		}else{
			oldPwdEditText = (EditText) findViewById(R.id.e_pwd);
        	oldPwdEditText.setHint(R.string.login_hint_oldpwd);
        	oldPwdEditText.setVisibility(View.VISIBLE);
        	setEditTextTextSize(oldPwdEditText);
		}
		newPwdEditText = (EditText) findViewById(R.id.new_pwd);
		newPwdEditText.setVisibility(View.VISIBLE);
		setEditTextTextSize(newPwdEditText);
		confirmPwdEditText = (EditText) findViewById(R.id.new_pwd2);
		confirmPwdEditText.setVisibility(View.VISIBLE);
		setEditTextTextSize(confirmPwdEditText);
		

		forgetPwdTextView = (TextView)findViewById(R.id.login_tips);
		forgetPwdTextView.setText(Html.fromHtml("<u>"+"忘记密码?"+"</u>"));
		forgetPwdTextView.setVisibility(View.VISIBLE);
		forgetPwdTextView.setOnClickListener(new ForgetPwdClickListener(this));
		
		//提交按钮
		submitButton = (Button) findViewById(R.id.e_login);
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setText(getResources().getString(R.string.setting_changepwd));
		submitButton.setOnClickListener(submitClickListener);
		
		//显示更多
		moreTitleTextView = (TextView)findViewById(R.id.v_showmoretitle);
		moreInfoTextView = (TextView)findViewById(R.id.v_showmoreinfo);
		moreTitleTextView.setVisibility(View.VISIBLE);
		moreInfoTextView.setText(R.string.updatepwd_warm);
		moreInfoTextView.setVisibility(View.VISIBLE);
				
				
		KcApplication.getInstance().addActivity(this);

	}
	
	/**
	 * Field initialisers run when the activity object is constructed, before onCreate, so this
	 * listener already exists when onCreate attaches it to the submit button.
	 */
	private View.OnClickListener submitClickListener = new UpdatePwdSubmitListener(this);

    /**
     * Saved to preferences as the stored password when the server reports success; it starts
     * empty.
     */
    String newPassword ="";
	@Override
	protected void handleBaseMessage(Message msg) {
		super.handleBaseMessage(msg);
		switch(msg.what){
			// On success the fields are cleared, skipping the old-password field when it was
			// hidden.
			case 0:
				dismissProgressDialog();
				if(updatePwdTip == false)
					oldPwdEditText.setText(null);
				newPwdEditText.setText(null);
				confirmPwdEditText.setText(null);
				
				mToast.show(msg.getData().getString("msg"), Toast.LENGTH_SHORT);
				break;
			case 1:
				dismissProgressDialog();
				mToast.show(msg.getData().getString("msg"), Toast.LENGTH_SHORT);
				break;
			}
	}
	@Override
    protected void handleKcBroadcast(Context context, Intent intent) {
    	super.handleKcBroadcast(context, intent);
    	String successMsg = intent.getStringExtra("msg");
		Message msg = mBaseHandler.obtainMessage();
		Bundle bundle = new Bundle();
		try {
			// A null or non-JSON msg extra, or a missing result key, throws here and falls to the
			// catch, which reports the generic failure text with what 1.
			JSONObject jsonObject = new JSONObject(successMsg);
			String result = jsonObject.getString("result");
			// Only the exact string 0 counts as success. In that case the new password is saved
			// and a success broadcast carrying the package name is sent before the toast.
			if(result.equals("0")){
				KcUserConfig.setData(mContext, "PREFS_PASSWORD_OF_KC", newPassword);
                bundle.putString("msg",getResources().getString(R.string.updatepwd_change_success)); 
                msg.what = 0;
                Intent mIntent=new Intent ("com.kc.succeed_register");  
                mIntent.putExtra("sucessRegister",true);
                mIntent.putExtra("packname",mContext.getPackageName());
                sendBroadcast(mIntent); 
            }else{
				// For result -99 the dialog is dismissed here, and with no network the method
				// returns without queuing a message, so no toast appears. With a network it falls
				// through to show the server's reason like any other failure.
				if (result.equals("-99")) {
					dismissProgressDialog();
					if (!KcNetWorkTools.isNetworkAvailable(mContext)) {
						return;
					}
				}
				String reasonString = jsonObject.getString("reason");
				bundle.putString("msg",reasonString);
				msg.what = 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
			bundle.putString("msg",getResources().getString(R.string.updatepwd_change_fail));
			msg.what = 1;
		}
		msg.setData(bundle);
		mBaseHandler.sendMessage(msg);
		
    }

}
