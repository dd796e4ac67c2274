package com.quadalor.activity.service;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.quadalor.activity.KcBaseActivity;
import com.quadalor.activity.ui.KcDialogBuilder;
import com.quadalor.base.KcHttpTools;
import com.quadalor.base.KcUserConfig;
import com.quadalor.base.bakcontact.ContactSync;
import com.quadalor.json.me.JSONObject;
import com.youhuidianhua.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 通讯录备份与恢复
 */
public class KcBakContactActivity extends KcBaseActivity {
	Dialog dialog;
	/** 0 空闲，1 备份中，2 恢复中 */
	int contactState = 0;
	/** 正在确认对话框中 */
	boolean confirming = false;
	private TextView localCountView;
	private TextView bakTimeView;

	void resetBakState() {
		contactState = 0;
	}

	void refreshBakView() {
		localCountView.setText(getResources().getString(R.string.bak_local_count, KcHttpTools.getContactsCount(mContext)));
		// 登录后 contacts/info 也写入服务器上的上次备份日期（ActionRequestTask）
		String time = KcUserConfig.getDataString(mContext, "ContactBakTime");
		bakTimeView.setText(time.length() > 0 ? getResources().getString(R.string.bak_last_time) + time
				: getResources().getString(R.string.bak_never));
	}

	private void showConfirm(int msgId, android.content.DialogInterface.OnClickListener ok) {
		confirming = true;
		KcDialogBuilder builder = new KcDialogBuilder(mContext);
		builder.setTitle(getResources().getString(R.string.prompt));
		builder.setMessage(getResources().getString(msgId));
		builder.setPositiveButton(getResources().getString(R.string.ok), ok);
		builder.setNegativeButton(getResources().getString(R.string.cancel), new ContactDialogCancelListener(this));
		dialog = builder.create();
		dialog.show();
	}

	@Override
	protected void handleBaseMessage(Message msg) {
		super.handleBaseMessage(msg);
		switch (msg.what) {
		case 0:// 完成
		case 1:// 失败
			dismissProgressDialog();
			resetBakState();
			refreshBakView();
			mToast.show(msg.getData().getString("msg"), 0);
			break;
		case 3:// 备份
			if (contactState == 0) {
				contactState = 1;
				showConfirm(R.string.bak_confirm, new BackupConfirmListener(this, (byte) 0));
			}
			break;
		case 4:// 恢复
			if (contactState == 0) {
				contactState = 2;
				showConfirm(R.string.renew_confirm, new RenewContactConfirmListener(this, (byte) 0));
			}
			break;
		case 5:// 备份中
			confirming = false;
			loadProgressDialog(getResources().getString(R.string.bak_uploading_contact), false);
			break;
		}
	}

	@Override
	protected void handleKcBroadcast(Context context, Intent intent) {
		super.handleKcBroadcast(context, intent);
		Message m = mBaseHandler.obtainMessage();
		Bundle b = new Bundle();
		try {
			JSONObject json = new JSONObject(intent.getStringExtra("msg"));
			if (json.getString("result").equals("0")) {
				if ("com.kc.logic.renew_contacts".equals(intent.getAction())) {
					int added = ContactSync.getInstance().restoreContacts(mContext, json.getString("vcard_contacts"));
					b.putString("msg", getResources().getString(R.string.renew_success, added));
				} else {
					KcUserConfig.setData(mContext, "ContactBakTime", new SimpleDateFormat("yyyy年MM月dd日 ").format(new Date()));
					b.putString("msg", getResources().getString(R.string.bak_success));
				}
				m.what = 0;
			} else {
				b.putString("msg", json.getString("reason"));
				m.what = 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
			b.putString("msg", getResources().getString(R.string.bak_fail));
			m.what = 1;
		}
		m.setData(b);
		mBaseHandler.sendMessage(m);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kc_bak_contact);
		initTitleNavBar();
		mTitleTextView.setText(getResources().getString(R.string.bak_top_title));
		showLeftNavaBtn(R.drawable.title_back_jt);
		localCountView = (TextView) findViewById(R.id.bak_local_count);
		bakTimeView = (TextView) findViewById(R.id.bak_last_time);
		findViewById(R.id.bak_backup_btn).setOnClickListener(new BackupContactClickListener(this));
		findViewById(R.id.bak_renew_btn).setOnClickListener(new RecoveryContactClickListener(this));
		refreshBakView();
	}
}
