package com.quadalor.activity.ui;

import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quadalor.KC2011;
import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.base.KcUserConfig;
import com.quadalor.contact.dial.ContactSearchAdapter;
import com.quadalor.item.CallLogItem;
import com.quadalor.service.KcCoreService;
import com.quadalor.util.CallUtils;
import com.quadalor.util.KcUtil;
import com.youhuidianhua.R;

/**
 * 拨号标签页：拨号盘、按输入搜索联系人、通话记录
 */
public class KcDialActivity extends KcBaseActivity implements View.OnClickListener, TabReselectListener {
	static View keypadView;
	static boolean hasInput = false;
	public static boolean inSearchMode = false;
	static SearchStateListener searchStateListener;

	EditText dialInput;
	View deleteButton;
	ListView callLogView;
	View optionPanel;
	TextView bindPromptView;
	ListView resultList;
	ContactSearchAdapter searchAdapter;
	ToneGenerator toneGenerator;
	AudioManager audioManager;
	boolean awardEnabled = false;
	int awardAmount = 0;
	private BaseAdapter callLogAdapter;

	private final DialReceiver dialReceiver = new DialReceiver(this);
	private final CallNumberReceiver callNumberReceiver = new CallNumberReceiver(this);
	private final RefreshReceiver refreshReceiver = new RefreshReceiver(this);
	private final ResetInputReceiver resetInputReceiver = new ResetInputReceiver(this);

	private static final int[] DIGIT_IDS = { R.id.DigitZeroButton, R.id.DigitOneButton, R.id.DigitTwoButton,
			R.id.DigitThreeButton, R.id.DigitFourButton, R.id.DigitFiveButton, R.id.DigitSixButton,
			R.id.DigitSevenButton, R.id.DigitEightButton, R.id.DigitNineButton };

	/** 按输入切换通话记录和搜索结果（通话记录盖在搜索结果上） */
	void updateDialView() {
		hasInput = dialInput.getText().length() > 0;
		callLogView.setVisibility(hasInput ? View.GONE : View.VISIBLE);
		deleteButton.setVisibility(hasInput ? View.VISIBLE : View.INVISIBLE);
		callLogAdapter.notifyDataSetChanged();
	}

	/** 登录、绑定、注册有礼状态改变后刷新提示条 */
	void refresh() {
		awardEnabled = KcUserConfig.getDataBoolean(mContext, "RegAwardSwitch", false);
		try {
			awardAmount = Integer.parseInt(KcUserConfig.getDataString(mContext, "RegSurplus"));
		} catch (NumberFormatException e) {
			awardAmount = 0;
		}
		bindPromptView.setVisibility(View.VISIBLE);
		if (!isLogin()) {
			bindPromptView.setText(R.string.dial_layout_login_prompt);
			bindPromptView.setOnClickListener(new WelcomeClickListener(this));
		} else if (KcUserConfig.getDataString(mContext, "PREFS_PHONE_NUMBER").length() < 3) {
			bindPromptView.setText(R.string.dial_bind_prompt);
			bindPromptView.setOnClickListener(new RebindClickListener(this));
		} else if (awardEnabled && awardAmount > 0) {
			bindPromptView.setText(KcUserConfig.getDataString(mContext, "RegAwardTip"));
			bindPromptView.setOnClickListener(null);
		} else {
			bindPromptView.setVisibility(View.GONE);
		}
	}

	void setOptionPanelVisible(boolean visible) {
		optionPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** 滑动列表时收起拨号盘 */
	void onListScrolled() {
		keypadView.setVisibility(View.GONE);
	}

	public void onTabReselect(View parent) {
		keypadView.setVisibility(keypadView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	public void onClick(View v) {
		int id = v.getId();
		for (int digit = 0; digit < DIGIT_IDS.length; digit++) {
			if (DIGIT_IDS[digit] == id) {
				dialInput.getText().insert(dialInput.getSelectionStart() < 0 ? dialInput.length()
						: dialInput.getSelectionStart(), String.valueOf(digit));
				if (KcUserConfig.getDataBoolean(mContext, KcUserConfig.JKEY_SETTING_KEYPAD_TONE, false)) {
					new TonePlayThread(this, ToneGenerator.TONE_DTMF_0 + digit).start();
				}
				updateDialView();
				return;
			}
		}
		if (id == R.id.DigitDeleteButton) {
			int end = dialInput.getSelectionStart() <= 0 ? dialInput.length() : dialInput.getSelectionStart();
			if (end > 0) {
				dialInput.getText().delete(end - 1, end);
			}
			updateDialView();
		} else if (id == R.id.dial_delete_all_calllog) {
			setOptionPanelVisible(false);
			showYesNoDialog(getResources().getString(R.string.prompt),
					getResources().getString(R.string.dial_delete_all_calllog_confirm),
					new DeleteAllCallLogListener(this), new EmptyClickListener(this));
		} else if (id == R.id.dial_call_bills) {
			setOptionPanelVisible(false);
			CallUtils.showCallBills(mContext);
		}
	}

	@Override
	protected void handleBaseMessage(Message msg) {
		super.handleBaseMessage(msg);
		if (msg.what == 2) {// 通话记录已更新
			callLogAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kc_dial);
		initTitleNavBar();
		mTitleTextView.setText(getResources().getString(R.string.dial_top_title));
		searchStateListener = (SearchStateListener) KC2011.appContext;
		keypadView = findViewById(R.id.dial_keypad);
		dialInput = (EditText) findViewById(R.id.dial_input);
		dialInput.setInputType(0);
		dialInput.addTextChangedListener(new DialInputWatcher(this));
		deleteButton = findViewById(R.id.DigitDeleteButton);
		deleteButton.setOnClickListener(this);
		deleteButton.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				dialInput.getText().clear();
				updateDialView();
				return true;
			}
		});
		for (int id : DIGIT_IDS) {
			findViewById(id).setOnClickListener(this);
		}
		optionPanel = findViewById(R.id.dial_option_panel);
		findViewById(R.id.dial_option_btn).setOnClickListener(new ToggleClickListener(this));
		findViewById(R.id.dial_option_collapse).setOnClickListener(new CollapseClickListener(this));
		findViewById(R.id.dial_option_hide).setOnClickListener(new HideClickListener(this));
		findViewById(R.id.dial_delete_all_calllog).setOnClickListener(this);
		findViewById(R.id.dial_call_bills).setOnClickListener(this);
		bindPromptView = (TextView) findViewById(R.id.dial_bind_prompt);

		callLogView = (ListView) findViewById(R.id.dial_calllog_list);
		callLogAdapter = new CallLogAdapter();
		callLogView.setAdapter(callLogAdapter);
		callLogView.setOnScrollListener(new ScrollHideListener(this));
		resultList = (ListView) findViewById(R.id.dial_search_list);
		searchAdapter = new ContactSearchAdapter(mContext);
		resultList.setAdapter(searchAdapter);
		resultList.setOnScrollListener(new ScrollStateListener(this));
		try {
			toneGenerator = new ToneGenerator(AudioManager.STREAM_DTMF, 80);
		} catch (RuntimeException e) {
			toneGenerator = null;
		}

		registerReceiver(dialReceiver, filter("com.youhuidianhua.dial.call", "com.youhuidianhua.show.calllog"));
		registerReceiver(callNumberReceiver, filter("com.sangcall.action.setcallphone"));
		registerReceiver(refreshReceiver, filter("com.youhuidianhua.regsendmoeny"));
		registerReceiver(resetInputReceiver, filter("com.kc.succeed_register"));
		if (KcCoreService.callLogs.isEmpty()) {
			KcUtil.loadCallLog(mContext);
		}
		updateDialView();
		KcApplication.getInstance().addActivity(this);
	}

	private static IntentFilter filter(String... actions) {
		IntentFilter filter = new IntentFilter();
		for (String action : actions) {
			filter.addAction(action);
		}
		return filter;
	}

	@Override
	protected void onResume() {
		super.onResume();
		inSearchMode = true;
		refresh();
		new LoadCallLogTask(this).execute();
	}

	@Override
	protected void onPause() {
		super.onPause();
		inSearchMode = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(dialReceiver);
		unregisterReceiver(callNumberReceiver);
		unregisterReceiver(refreshReceiver);
		unregisterReceiver(resetInputReceiver);
		if (toneGenerator != null) {
			toneGenerator.release();
		}
	}

	/** 通话记录列表：每个号码一行，点击回拨 */
	private final class CallLogAdapter extends BaseAdapter {
		public int getCount() {
			return KcCoreService.callLogViewList.size();
		}

		public Object getItem(int position) {
			return KcCoreService.callLogViewList.get(position).getEntries().get(0);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.kc_dial_calllog_item, null);
			}
			final CallLogItem item = (CallLogItem) getItem(position);
			int count = KcCoreService.callLogViewList.get(position).getEntries().size();
			String name = item.name == null || item.name.length() == 0 ? item.number : item.name;
			((TextView) convertView.findViewById(R.id.calllog_name)).setText(count > 1 ? name + " (" + count + ")" : name);
			((TextView) convertView.findViewById(R.id.calllog_number)).setText(item.number);
			((TextView) convertView.findViewById(R.id.calllog_time)).setText(KcUtil.formatTimestamp(item.time));
			convertView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					CallUtils.checkAndDial(item.name == null ? "" : item.name, item.number,
							item.localName == null ? "" : item.localName, mContext);
				}
			});
			return convertView;
		}
	}
}
