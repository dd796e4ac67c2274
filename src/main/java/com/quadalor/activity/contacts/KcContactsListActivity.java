package com.quadalor.activity.contacts;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.activity.phone.InviteSmsObserver;
import com.quadalor.activity.recommend.KcContactsSelectActivity;
import com.quadalor.activity.recommend.MakeMoneyClickListener;
import com.quadalor.activity.ui.TabReselectListener;
import com.quadalor.contact.dial.ContactListAdapter;
import com.quadalor.item.KcContactItem;
import com.quadalor.service.KcCoreService;
import com.youhuidianhua.R;

import java.util.ArrayList;

/**
 * 联系人标签页：常用联系人和通讯录，字母索引栏，搜索框和数字键盘
 */
public class KcContactsListActivity extends KcBaseActivity implements TabReselectListener {
	static View dialPanel;
	public static boolean isSearching = false;

	ListView contactListView;
	EditText searchEdit;
	View letterBar;
	TextView letterOverlay;
	int selectedLetterId = -100;
	String currentLetter = "A";
	int scrollState = 0;
	private ContactListAdapter adapter;
	private View emptyView;
	private final ListRefreshReceiver refreshReceiver = new ListRefreshReceiver(this);

	final int[] letterIds = new int[] { R.id.search, R.id.az01, R.id.az02, R.id.az03, R.id.az04, R.id.az05,
			R.id.az06, R.id.az07, R.id.az08, R.id.az09, R.id.az10, R.id.az11, R.id.az12, R.id.az13, R.id.az14,
			R.id.az15, R.id.az16, R.id.az17, R.id.az18, R.id.az19, R.id.az20, R.id.az21, R.id.az22, R.id.az23,
			R.id.az24, R.id.az25, R.id.az26, R.id.az27 };

	final String[] letters = new String[] { "*", "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	/** 数字键盘按键输入到搜索框 */
	void keyPressed(int keyCode) {
		searchEdit.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		contactListView.setSelection(0);
	}

	/** 选中字母，定位到该字母开头的第一个联系人 */
	void selectLetter(View view) {
		currentLetter = (String) view.getTag();
		if (selectedLetterId != -100) {
			((TextView) findViewById(selectedLetterId)).setTextColor(getResources().getColor(R.color.Black));
		}
		if ("*".equals(currentLetter)) {
			selectedLetterId = -100;
			contactListView.setSelection(0);
			return;
		}
		selectedLetterId = view.getId();
		((TextView) view).setTextColor(getResources().getColor(R.color.croci));
		letterOverlay.setText(currentLetter);
		letterOverlay.setVisibility(View.VISIBLE);
		mBaseHandler.removeCallbacks(hideOverlay);
		mBaseHandler.postDelayed(hideOverlay, 700L);
		for (int i = 0; i < KcCoreService.CONTACTLIST.size(); i++) {
			String pinyin = KcCoreService.CONTACTLIST.get(i).pinyin;
			String first = pinyin == null || pinyin.length() == 0 ? "#" : pinyin.substring(0, 1).toUpperCase();
			if (first.equals(currentLetter) || ("#".equals(currentLetter) && !Character.isLetter(first.charAt(0)))) {
				// 第一项是搜索框，其后是常用联系人
				contactListView.setSelection(i + 1 + KcCoreService.COMMON_CONTACTLIST.size());
				return;
			}
		}
	}

	private final Runnable hideOverlay = new HideDelayedRunnable(this);

	/** 按当前搜索内容刷新列表 */
	void refreshContactList() {
		String key = searchEdit.getText().toString();
		if (key.length() > 0) {
			isSearching = true;
			adapter.getFilter().filter(key);
		} else {
			isSearching = false;
			ArrayList<KcContactItem> list = new ArrayList<KcContactItem>();
			list.addAll(KcCoreService.COMMON_CONTACTLIST);
			list.addAll(KcCoreService.CONTACTLIST);
			adapter.setContacts(list, KcCoreService.COMMON_CONTACTLIST.size());
		}
	}

	/** 没有联系人时显示重新读取 */
	void refreshViews() {
		emptyView.setVisibility(KcCoreService.CONTACTLIST.isEmpty() && !isSearching ? View.VISIBLE : View.GONE);
		letterBar.setVisibility(isSearching ? View.GONE : View.VISIBLE);
	}

	/** 选择联系人界面的三种模式：批量删除、收藏联系人、邀请好友 */
	@Override
	protected void HandleRightNavBtn() {
		final String[] modes = { "BATCHREMOVE", "BATCHCOLLECTION", "INVITECONTACT" };
		new AlertDialog.Builder(this).setItems(new String[] { "批量删除", "收藏联系人", "邀请好友" },
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						startActivityForResult(new Intent(mContext, KcContactsSelectActivity.class)
								.putExtra(modes[which], true), 0);
					}
				}).show();
	}

	/** 选好的好友：给他们发邀请短信；删除联系人后重新读取通讯录 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ArrayList<KcContactItem> chosen = data == null ? null
				: data.<KcContactItem> getParcelableArrayListExtra("SELECTCONTACTLIST");
		if (chosen == null) {
			KcCoreService.loadContactsAndLocal(mContext);
		} else if (chosen.size() > 0) {
			StringBuilder numbers = new StringBuilder();
			for (KcContactItem item : chosen) {
				numbers.append(numbers.length() > 0 ? ";" : "").append(item.numbers.split(",")[0]);
			}
			InviteSmsObserver.count = chosen.size();
			Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + numbers));
			sms.putExtra("sms_body", MakeMoneyClickListener.inviteText(mContext));
			startActivity(sms);
		}
	}

	public void onTabReselect(View parent) {
		dialPanel.setVisibility(dialPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	@Override
	protected void handleBaseMessage(Message msg) {
		super.handleBaseMessage(msg);
		switch (msg.what) {
		case 0:// 通讯录已读入
			refreshContactList();
			refreshViews();
			break;
		case 1:// 读入中
			emptyView.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kc_contacts_list);
		initTitleNavBar();
		mTitleTextView.setText(getResources().getString(R.string.contacts_top_title));
		showRightTxtBtn("编辑");
		contactListView = (ListView) findViewById(R.id.contactlistview);
		View header = LayoutInflater.from(this).inflate(R.layout.kc_contacts_editext, null);
		contactListView.addHeaderView(header);
		searchEdit = (EditText) header.findViewById(R.id.cts_keyword);
		searchEdit.setOnTouchListener(new SoftInputSuppressTouchListener(this));
		searchEdit.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				refreshContactList();
				refreshViews();
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		header.findViewById(R.id.deleteImage).setOnClickListener(new ClearSearchClickListener(this));
		adapter = new ContactListAdapter(mContext, mBaseHandler);
		contactListView.setAdapter(adapter);
		contactListView.setOnScrollListener(new ContactListScrollListener(this));

		letterBar = findViewById(R.id.aazz);
		letterBar.setOnTouchListener(new ChildHitTouchListener(this, ((ViewGroup) letterBar).getChildCount()));
		letterOverlay = (TextView) LayoutInflater.from(this).inflate(R.layout.list_popup_char_hint, null);
		letterOverlay.setVisibility(View.INVISIBLE);
		try {
			((WindowManager) getSystemService(Context.WINDOW_SERVICE)).addView(letterOverlay,
					new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
							WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
							WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
							PixelFormat.TRANSLUCENT));
		} catch (Exception e) {
			e.printStackTrace();
		}

		dialPanel = findViewById(R.id.input_keyboard);
		View.OnClickListener padListener = new DialPadClickListener(this);
		int[] keys = { R.id.DigitOneButton, R.id.DigitTwoButton, R.id.DigitThreeButton, R.id.DigitFourButton,
				R.id.DigitFiveButton, R.id.DigitSixButton, R.id.DigitSevenButton, R.id.DigitEightButton,
				R.id.DigitNineButton, R.id.DigitZeroButton, R.id.DigitDeleteButton };
		for (int id : keys) {
			findViewById(id).setOnClickListener(padListener);
		}
		findViewById(R.id.DigitHideButton).setOnClickListener(new ClosePanelClickListener(this));
		emptyView = findViewById(R.id.contacts_empty_layout);
		emptyView.setOnClickListener(new ReloadContactsClickListener(this));

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.youhuidianhua.refreshlistaction");
		filter.addAction("com.youhuidianhua.currentloadcontentlistaction");
		registerReceiver(refreshReceiver, filter);
		new ContactLoadTask(this).execute();
		KcApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(refreshReceiver);
		try {
			((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(letterOverlay);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && dialPanel.getVisibility() == View.VISIBLE) {
			dialPanel.setVisibility(View.GONE);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
