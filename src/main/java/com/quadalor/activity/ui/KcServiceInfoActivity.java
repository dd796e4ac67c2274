/*
 * Diagnostic screen that writes one text block of stored client values, one value per line. The
 * values are the pv string resource, the stored version, the service phone, the channel and invite
 * settings, the HTTP tools' server URI prefix, the local push state, the alarm and push dates, and
 * the access-point test state.
 */
package com.quadalor.activity.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.quadalor.InviteConfig;
import com.quadalor.base.KcHttpTools;
import com.quadalor.base.KcUserConfig;
import com.youhuidianhua.R;

public class KcServiceInfoActivity extends Activity {
	
	TextView infoText;
	/**
	 * The field holds this activity, so the calls that pass this and the ones that pass context
	 * use the same object.
	 */
	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kc_services_info);

		infoText = (TextView)findViewById(R.id.servce_info);
		
		// "invited" is read twice, once with InviteConfig.defaultInvitedBy as a fallback for the
		// channel line and once without a fallback for INVITEDFLAG, so the two lines can differ
		// when nothing is stored.
		infoText.setText("当前客服端保存的一些信息:\n" + 
						 "pv:" + this.getResources().getString(R.string.pv) + "\n" +
						 "V:" + KcUserConfig.getDataString(context, "DfineV") + "\n" +
						 "客服电话:" + KcUserConfig.getDataString(context, "service_phone") + "\n" +
						 "当前渠道号:" + KcUserConfig.getDataString(context, "invited", InviteConfig.defaultInvitedBy) + "\n" +
						 "INVITEDWAY:" + KcUserConfig.getDataString(context, "invitedway") + "\n" +
						 "INVITEDFLAG:" + KcUserConfig.getDataString(context, "invited") + "\n" +
						 "当前服务器地址:" + KcHttpTools.getInstance(context).getUri_prefix() + "\n" +
						 "本地PUSH状态：" + KcUserConfig.getDataInt(context, "jkey_localpushstate") + "\n" +
						 "下次闹铃时间：" + KcUserConfig.getDataString(this, "JKey_PushAlarmStartDate") + "\n" + 
						 "PUSH消息时间：" + KcUserConfig.getDataString(this, "JKey_PushSendMsgDate") + "\n" + 
						 "多点接入状态：" + KcUserConfig.getDataInt(context, "jkey_testaccesspointstate"));
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
