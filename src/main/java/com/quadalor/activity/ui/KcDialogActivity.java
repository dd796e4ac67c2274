package com.quadalor.activity.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quadalor.AppState;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.service.KcCoreService;
import com.youhuidianhua.R;

import java.util.Hashtable;

/**
 * 对话框界面：推送或本地的消息（标题、内容、链接按钮），MO短信发送失败的手动发送，拨打失败后的分步网络检测（state）
 */
public class KcDialogActivity extends KcBaseActivity {

	Context dialogContext;
	TextView titleView;
	TextView messageView;
	Button actionButton;
	Button cancelButton;
	/** 网络检测的步骤（AppState），消息对话框为 -1 */
	int state = -1;
	int stepIndex = 1;
	/** 各步骤依次显示的文字，下标为 AppState */
	String[][] stepTexts = {
			{ "网络未连接，请打开移动网络或WLAN后重试。" },
			{ "检测网络连接，请点击开始检测。", "正在检测网络连接…", "正在检测网络设置…", "网络连接异常，请检查无线网络设置。" },
			{ "检测网络服务，请点击开始检测。", "正在连接服务器…", "正在检测网络服务商…", "暂时无法连接服务器，请联系客服。" } };
	CheckStepHandler stepHandler;
	/** 没有链接：点按钮只关闭 */
	boolean dismissOnly = true;
	String linkType = "";
	String messageLink = "";
	String pushId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kc_dialog_activity);
		dialogContext = this;
		stepHandler = new CheckStepHandler(this);
		titleView = (TextView) findViewById(R.id.kc_dialog_title);
		messageView = (TextView) findViewById(R.id.kc_dialog_message);
		actionButton = (Button) findViewById(R.id.kc_dialog_action);
		cancelButton = (Button) findViewById(R.id.kc_dialog_cancel);
		cancelButton.setOnClickListener(new FinishOnClickListener(this));

		Intent intent = getIntent();
		state = intent.getIntExtra("state", -1);
		if (state >= AppState.NO_NETWORK && state <= AppState.CHECK_SERVICE) {
			titleView.setText(state == AppState.NO_NETWORK ? "网络未连接" : "网络检测");
			messageView.setText(stepTexts[state][0]);
			actionButton.setText(state == AppState.NO_NETWORK ? "设置网络" : "开始检测");
			actionButton.setOnClickListener(new RetryCheckListener(this, (byte) 0));
			cancelButton.setOnClickListener(new FinishClickListener(this, (byte) 0));
			return;
		}

		titleView.setText(intent.getStringExtra("messagetitle"));
		messageView.setText(intent.getStringExtra("messagebody"));
		pushId = intent.getStringExtra("push_id");
		String buttonText = intent.getStringExtra("messagebuttontext");
		Bundle callBundle = intent.getBundleExtra("callbundle");
		if (intent.getBooleanExtra("sendmsbutton", false)) {
			actionButton.setText("发送短信");
			actionButton.setOnClickListener(new SendSmsListener(this, intent.getStringExtra("sendmsContext")));
		} else if (callBundle != null) {
			actionButton.setText(buttonText != null && buttonText.length() > 0 ? buttonText : "拨打");
			actionButton.setOnClickListener(new CallBundleListener(this, callBundle));
		} else {
			messageLink = intent.getStringExtra("messagelink");
			linkType = intent.getStringExtra("messagelinktype");
			if (messageLink == null) {
				messageLink = "";
			}
			if (linkType == null) {
				linkType = "";
			}
			dismissOnly = messageLink.length() == 0;
			actionButton.setText(buttonText != null && buttonText.length() > 0 ? buttonText
					: getResources().getString(R.string.ok));
			actionButton.setOnClickListener(new DialogClickListener(this));
			if (dismissOnly) {
				cancelButton.setVisibility(View.GONE);
			}
		}
	}

	/** 推送消息已读：回执服务器 */
	void sendPushFeedback() {
		if (pushId != null && pushId.length() > 0) {
			Hashtable<String, String> params = new Hashtable<String, String>();
			params.put("push_id", pushId);
			KcCoreService.requstServiceMethod(mContext, "statistic/push_notify", params, "com.kc.logic.feedback",
					"auto");
		}
	}
}
