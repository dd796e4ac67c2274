/*
 * Displays a pushed notice, or, for a local push, forwards its link without showing any content.
 * With localpush true, the link goes to the main-action activity when KcApplication has no
 * activities, otherwise to KcUtil.handleLinkWithAction, and then the activity finishes at once.
 * Otherwise the notice text and button label come from intent extras, and clicks go to
 * ShowMsgActionListener.
 */
package com.quadalor.activity.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.quadalor.KcApplication;
import com.quadalor.util.KcUtil;
import com.youhuidianhua.R;

public class KcShowMsg extends Activity {

	String pushId;
	private String messageBody;
	String messageLink;
	String linkType;
	private String buttonText;

	private TextView noticeContent;
	private Button noticeButton;

	Context context = KcShowMsg.this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.kc_notice_display);
		Intent intent = getIntent();
		boolean localpush = intent.getBooleanExtra("localpush", false);
		if (localpush) {
			messageLink = intent.getStringExtra("messagelink");
			// A count of zero means none of the app's registered screens is open, so the link
			// travels as an extra to the activity started by the goMainAction action instead of
			// being handled directly.
			if(KcApplication.getInstance().getActivitySize()==0){
				Intent i= new Intent(context.getResources().getString(R.string.goMainAction));
				i.putExtra("messagelink", messageLink);
				startActivity(i);
			}else{
				KcUtil.handleLinkWithAction(messageLink, context, 0, null);
			}
			finish();
		} else {
			noticeContent = (TextView) findViewById(R.id.notice_content);
			noticeButton = (Button) findViewById(R.id.notice_buttontext);
			
			messageBody = intent.getStringExtra("messagebody");
			messageLink = intent.getStringExtra("messagelink");
			linkType = intent.getStringExtra("messagelinktype");
			buttonText = intent.getStringExtra("messagebuttontext");
			pushId = intent.getStringExtra("push_id");
			
			// A null or empty body or button text leaves the layout's own text in place.
			if(messageBody!=null&&messageBody.length()>0){
				noticeContent.setText(messageBody);
			}
			if(buttonText!=null&&buttonText.length()>0){
				noticeButton.setText(buttonText);
			}
			
			// The listener field is initialized during construction, before onCreate runs, so it
			// is already set here.
			noticeButton.setOnClickListener(buttonClickListener);
		}
	}
	
	/*
	 * Handles the button click by acting on the message link.
	 */
	private View.OnClickListener buttonClickListener = new ShowMsgActionListener(this);

}
