package com.quadalor.activity.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.youhuidianhua.R;

/**
 * 通知内容：正文，有链接时显示链接按钮
 */
public class KcNoticeContentActivity extends KcBaseActivity {
	String linkType;
	String linkUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kc_notice_content);
		initTitleNavBar();
		showLeftNavaBtn(R.drawable.title_back_jt);
		mTitleTextView.setText(getResources().getString(R.string.notice_top_title));
		Intent intent = getIntent();
		linkUrl = intent.getStringExtra("messagelink");
		linkType = intent.getStringExtra("messagelinktype");
		if (linkType == null) {
			linkType = "";
		}
		((TextView) findViewById(R.id.notice_content_body)).setText(intent.getStringExtra("messagebody"));
		Button linkButton = (Button) findViewById(R.id.notice_content_link);
		String buttonText = intent.getStringExtra("messagebuttontext");
		if (linkUrl != null && linkUrl.length() > 0) {
			linkButton.setText(buttonText != null && buttonText.length() > 0 ? buttonText : getResources().getString(R.string.ok));
			linkButton.setOnClickListener(new NoticeLinkClickListener(this));
		} else {
			linkButton.setVisibility(View.GONE);
		}
		KcApplication.getInstance().addActivity(this);
	}
}
