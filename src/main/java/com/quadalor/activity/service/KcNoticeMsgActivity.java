package com.quadalor.activity.service;

import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.contact.dial.NoticeAdapter;
import com.quadalor.util.KcUtil;
import com.youhuidianhua.R;

/**
 * 消息中心：通知列表，点击查看内容，可清空
 */
public class KcNoticeMsgActivity extends KcBaseActivity {
	private NoticeAdapter adapter;
	private ListView listView;
	private View emptyView;
	private final NoticeActionReceiver noticeReceiver = new NoticeActionReceiver(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kc_notice_msg);
		initTitleNavBar();
		showLeftNavaBtn(R.drawable.title_back_jt);
		showRightTxtBtn("清空");
		mTitleTextView.setText(getResources().getString(R.string.notice_top_title));
		listView = (ListView) findViewById(R.id.notice_listview);
		emptyView = findViewById(R.id.notice_empty);
		adapter = new NoticeAdapter(this);
		listView.setAdapter(adapter);

		IntentFilter filter = new IntentFilter();
		filter.addAction(getResources().getString(R.string.ACTION_LOAD_NOTICE));
		filter.addAction(getResources().getString(R.string.ACTION_SHOW_NOTICE));
		registerReceiver(noticeReceiver, filter);
		KcUtil.loadNotices(mContext, Uri.parse("content://" + getResources().getString(R.string.projectAUTHORITY) + "/notice"));
		refreshList();
		KcApplication.getInstance().addActivity(this);
	}

	@Override
	protected void handleBaseMessage(Message msg) {
		super.handleBaseMessage(msg);
		if (msg.what == 0) {
			refreshList();
		}
	}

	private void refreshList() {
		// 删除、清空后按 notices 重新排序
		KcUtil.sortNotices();
		adapter.notifyDataSetChanged();
		emptyView.setVisibility(KcUtil.sortedNotices.size() == 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void HandleRightNavBtn() {
		if (KcUtil.sortedNotices.size() > 0) {
			showYesNoDialog(getResources().getString(R.string.product) + getResources().getString(R.string.prompt),
					getResources().getString(R.string.notice_clear_prompt), new NoticeOkDialogListener(this),
					new NoticeCancelListener(this));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(noticeReceiver);
	}
}
