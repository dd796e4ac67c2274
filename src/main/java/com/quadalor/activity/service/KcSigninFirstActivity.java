package com.quadalor.activity.service;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.activity.ui.KcDrainageDialog;
import com.quadalor.base.KcJsonTool;
import com.quadalor.base.KcUserConfig;
import com.quadalor.json.me.JSONObject;
import com.youhuidianhua.R;

/**
 * 签到领话费：签到（check_in），成功后弹出导流提示；可设置每天提醒签到的时间
 */
public class KcSigninFirstActivity extends KcBaseActivity {
	Button signinButton;
	int selectedHour = 9;
	int selectedMinute = 0;
	private TextView timeView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kc_signin_first);
		initTitleNavBar();
		showLeftNavaBtn(R.drawable.title_back_jt);
		mTitleTextView.setText("签到领话费");
		signinButton = (Button) findViewById(R.id.signin_btn);
		signinButton.setOnClickListener(new SigninClickListener(this));
		timeView = (TextView) findViewById(R.id.signin_time);
		timeView.setOnClickListener(new SigninFirstDialogListener(this));
		updateTime(selectedHour, selectedMinute);
		KcApplication.getInstance().addActivity(this);
	}

	/** 显示提醒时间 */
	void updateTime(int hour, int minute) {
		timeView.setText(String.format("每天 %02d:%02d 提醒签到", hour, minute));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == 2) {
			return new TimePickerDialog(this, new SigninTimeSetListener(this), selectedHour, selectedMinute, true);
		}
		return super.onCreateDialog(id);
	}

	@Override
	protected void handleKcBroadcast(Context context, Intent intent) {
		super.handleKcBroadcast(context, intent);
		dismissProgressDialog();
		try {
			JSONObject reply = new JSONObject(intent.getStringExtra("msg"));
			if (reply.getInt("result") == 0) {
				for (String key : new String[] { "sign_btntext", "sign_btntarget", "sign_btnresult", "sign_btnresult_target" }) {
					KcUserConfig.setData(mContext, key, KcJsonTool.GetStringFromJSON(reply, key));
				}
				String buttonText = KcJsonTool.GetStringFromJSON(reply, "sign_btntext");
				signinButton.setText(buttonText.length() > 0 ? buttonText : "已签到");
				startActivity(new Intent(mContext, KcDrainageDialog.class));
			} else {
				mToast.show(KcJsonTool.GetStringFromJSON(reply, "reason"), 0);
			}
		} catch (Exception e) {
			mToast.show(getResources().getString(R.string.request_failinfo), 0);
		}
	}
}
