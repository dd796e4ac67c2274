/*
 * Contact picker screen whose mode comes from intent extras: invite, batch remove or collect, and
 * each mode wires the bottom buttons differently. Contacts come from the shared
 * KcCoreService.CONTACTLIST and are shown through ContactListAdapter below a search-box header
 * row, so list positions are offset by one. Messages 12 and 22 add or remove the contact in the
 * CONTACTINFO bundle entry from selectedContacts, which the package's listener classes read to
 * confirm, delete or collect. Messages 100/110 and 300/400 close the progress dialog with collect
 * and delete outcomes. A custom digit pad types into the search field, and the letter bar jumps to
 * the first contact with a chosen initial.
 */
package com.quadalor.activity.recommend;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.activity.contacts.KcContactsListActivity;
import com.quadalor.activity.phone.InviteSmsObserver;
import com.quadalor.contact.dial.ContactListAdapter;
import com.quadalor.item.KcContactItem;
import com.quadalor.service.KcCoreService;
import com.youhuidianhua.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: KcContactsSelectActivity.java 选择联系人通用界
 */

public class KcContactsSelectActivity extends KcBaseActivity {
	/**
	 * Schedules hideHintTask after a letter is chosen in selectLetter.
	 */
	Handler handler = new Handler();
	ListView contactListView = null;
	ContactListAdapter contactsAdapter = null;
	EditText keywordEdit;
	
	/**
	 * Contacts currently chosen. Created in onCreate, changed by messages 12 and 22 and by the
	 * select-all paths, and read by the confirm, delete and collect listeners and by their
	 * background tasks.
	 */
	ArrayList selectedContacts = null;

	WindowManager windowManager;
	View azView;
	ImageView deleteImage;
	int listPosition;
	/**
	 * Letter last chosen from the letter bar, read from the tapped view's tag.
	 */
	String currentLetter = "A";
	/**
	 * Floating letter hint that initCharHint adds to the window. It is created once and then
	 * reused for every letter choice.
	 */
	TextView charHintView;
	/**
	 * Runnable that hides the letter hint. selectLetter removes and reposts it on each choice, so
	 * only the last posting runs.
	 */
	HintHideTask hideHintTask = new HintHideTask(this, (byte) 0);
	/**
	 * Set from the BATCHREMOVE extra. When true, the confirm button label shows the delete text
	 * followed by the selected count.
	 */
	boolean batchRemoveMode = false;
	private boolean inviteMode = false;
	private boolean collectMode = false;
	
	Button confirmButton;
	Button selectAllButton;
	private InputMethodManager inputMethodManager;
	/**
	 * Static so that HideKeyboardClickListener and KeyboardShowTouchListener can reach it through
	 * the class. Each onCreate reassigns it.
	 */
	static LinearLayout inputKeyboardLayout;
	private LinearLayout selectButtonLayout;
	private TextView selectNumView;
	
	private InviteSmsObserver smsObserver;

	/**
	 * Id of the letter view currently coloured as selected. -100 means no letter has been
	 * highlighted yet.
	 */
	int selectedLetterViewId = -100;

	/**
	 * Letter bar view ids: 28 entries, search first, matching the 28 entries of letters in count.
	 */
	final int[] letterViewIds = new int[] { R.id.search, R.id.az01, R.id.az02,
			R.id.az03, R.id.az04, R.id.az05, R.id.az06, R.id.az07, R.id.az08,
			R.id.az09, R.id.az10, 
			R.id.az11, R.id.az12, R.id.az13, R.id.az14, R.id.az15, R.id.az16,
			R.id.az17, R.id.az18, R.id.az19, R.id.az20, 
			R.id.az21, R.id.az22, R.id.az23, R.id.az24, R.id.az25, 
			R.id.az26, R.id.az27 };

	final String[] letters = new String[] { "*", "#", "A", "B", "C", "D", "E","F",
			"G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	private int lastIndex = 0;
	private float lastY = 0.0F;

	/**
	 * 模拟按下数字键盘上的按键，输入到搜索框
	 */
	static void pressKey(KcContactsSelectActivity activity, int keyCode) {
		// Sends a single ACTION_DOWN event, which the EditText handles as typing or deleting one
		// character.
		KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
		activity.keywordEdit.onKeyDown(keyCode, event);
		// Jumps back to the top row after every key so that filtered results start in view.
		activity.contactListView.setSelection(0);
		// When delete leaves the box empty, the adapter is also told to redraw the full list.
		if (keyCode == KeyEvent.KEYCODE_DEL && activity.keywordEdit.getText().toString().length() <= 0) {
			activity.contactsAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 选中字母栏中的字母，并定位到以该字母开头的联系人
	 */
	static void selectLetter(KcContactsSelectActivity activity, View view) {
		activity.currentLetter = (String) view.getTag();
		// The * entry scrolls to position 1, the first contact below the header, and turns the
		// highlighted letter black. selectedLetterViewId is left unchanged, so that view is still
		// the one recoloured on the next choice.
		if ("*".equals(activity.currentLetter)) {
			activity.contactListView.setSelection(1);
			if (activity.selectedLetterViewId != -100) {
				((TextView) activity.findViewById(activity.selectedLetterViewId))
						.setTextColor(activity.mContext.getResources().getColor(R.color.Black));
			}
		} else {
			activity.charHintView.setText(activity.currentLetter);
			activity.charHintView.setVisibility(View.VISIBLE);
			// The first choice only highlights the new view. Later choices turn the previous view
			// black first, then highlight the new one.
			if (activity.selectedLetterViewId == -100) {
				activity.selectedLetterViewId = view.getId();
				((TextView) activity.findViewById(activity.selectedLetterViewId))
						.setTextColor(activity.mContext.getResources().getColor(R.color.croci));
			} else {
				((TextView) activity.findViewById(activity.selectedLetterViewId))
						.setTextColor(activity.mContext.getResources().getColor(R.color.Black));
				activity.selectedLetterViewId = view.getId();
				((TextView) activity.findViewById(activity.selectedLetterViewId))
						.setTextColor(activity.mContext.getResources().getColor(R.color.croci));
			}
		}
		// Removing before posting restarts the 700 ms timer, so rapid choices keep the hint
		// visible until 700 ms after the last one.
		activity.handler.removeCallbacks(activity.hideHintTask);
		activity.handler.postDelayed(activity.hideHintTask, 700L);
		List list = KcCoreService.CONTACTLIST;
		String letter = activity.currentLetter;
		int size = list.size();
		int position = -1;
		// Finds the first contact whose firstLetter matches case-insensitively. Example: if the
		// first B contact is at index 5, the list scrolls to row 6 because of the header.
		for (int i = 0; i < size; i++) {
			if (letter.equalsIgnoreCase(((KcContactItem) list.get(i)).firstLetter)) {
				position = i;
				break;
			}
		}
		// With no matching contact, the list stays where it is.
		if (position != -1) {
			// 列表第一项是搜索框头部
			activity.contactListView.setSelection(position + 1);
		}
	}

	/**
	 * 根据搜索框内容过滤联系人，内容为空时显示全部联系人
	 */
	static void filterContacts(KcContactsSelectActivity activity, CharSequence text) {
		// Non-empty text filters through the adapter's Filter and shows the clear icon. The static
		// isSearching flag lives on KcContactsListActivity and is shared with that screen.
		if (text.length() > 0) {
			KcContactsListActivity.isSearching = true;
			activity.contactsAdapter.getFilter().filter(text);
			activity.deleteImage.setVisibility(View.VISIBLE);
		} else {
			KcContactsListActivity.isSearching = false;
			// Empty text gives the adapter a fresh copy of CONTACTLIST rather than the shared list
			// itself, then reattaches the adapter and hides the clear icon.
			ArrayList list = new ArrayList();
			list.addAll(KcCoreService.CONTACTLIST);
			activity.contactsAdapter.setContacts(list, -1);
			activity.contactListView.setAdapter(activity.contactsAdapter);
			activity.contactsAdapter.notifyDataSetChanged();
			activity.deleteImage.setVisibility(View.GONE);
		}
	}

	/**
	 * 通讯录读入后刷新列表
	 */
	static void refreshContactList(KcContactsSelectActivity activity) {
		// Reapplies the current search text, so a refresh keeps any active filter.
		filterContacts(activity, activity.keywordEdit.getText());
	}

	static void showConfirmDialog(KcContactsSelectActivity activity, String title, String message,
			DialogInterface.OnClickListener listener) {
		// Passes null as the last listener argument of showYesNoDialog, so only the given listener
		// is supplied.
		activity.showYesNoDialog(title, message, listener, null);
	}

	/**
	 * 创建字母提示浮层并添加到窗口
	 */
	static void initCharHint(KcContactsSelectActivity activity) {
		// The null check makes this a one-time setup. windowManager must be assigned before the
		// call, as onCreate does.
		if (activity.charHintView == null) {
			activity.charHintView = (TextView) LayoutInflater.from(activity).inflate(R.layout.list_popup_char_hint, null);
			activity.charHintView.setVisibility(View.INVISIBLE);
			// The flags make the overlay not focusable and not touchable, so it never takes focus
			// or touches from the list beneath it.
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(
					WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.TYPE_APPLICATION,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
					PixelFormat.TRANSLUCENT);
			// If adding the view fails, the error is printed and ignored. charHintView stays
			// non-null, so later text and visibility calls go to a view that is not in the window.
			try {
				activity.windowManager.addView(activity.charHintView, params);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Attaches a LetterBarTouchListener to the aazz layout and gives it the number of letter views
	 * that layout contains.
	 */
	public final void initLetterBar() {
		azView = findViewById(R.id.aazz);
		int letterCount = ((LinearLayout) azView).getChildCount();
		azView.setOnTouchListener(new LetterBarTouchListener(this, letterCount));
	}

	private View.OnClickListener selectAllListener = new SelectAllClickListener(this);

	private View.OnClickListener deleteListener = new DeleteClickListener(this);
	
	private View.OnClickListener collectListener = new CollectClickListener(this);
	
	/**
	 * 数字键盘点击监听器
	 */
	private View.OnClickListener digitKeyListener = new DigitKeyClickListener(this);

	/**
	 * Select-all state for the title-bar toggle in invite mode. 0 means all selected and -1 means
	 * none, and the same byte is passed to the adapter's setSelectState.
	 */
	private byte selectAllState = -1;
	@Override
	protected void HandleRightNavBtn() {
		super.HandleRightNavBtn();
		// Alternates between 0 and -1. The first tap goes from -1 to 0 and selects every contact.
		selectAllState = (byte) (selectAllState == 0 ? -1 : 0);
		contactsAdapter.setSelectState(selectAllState);
		mBtnNavRightTv.setText(selectAllState == 0 ? "不选": "全选");
		// The selection is rebuilt from scratch in both directions, so any earlier single picks
		// are dropped.
		selectedContacts.clear();
		if (selectAllState == 0) {
			selectedContacts.addAll(KcCoreService.CONTACTLIST);
		}
	}
	
	@Override
	protected void handleBaseMessage(Message msg) {
		super.handleBaseMessage(msg);
		Bundle bundle = msg.getData();
		// Read before the switch for every message. A bundle without CONTACTINFO yields null,
		// which only matters for cases 12 and 22.
		final KcContactItem contactItem = bundle.getParcelable("CONTACTINFO");
		switch(msg.what){
		case 110:
			dismissProgressDialog();
			mToast.show("收藏联系人失败!", 0);
			break;
		case 100:
			dismissProgressDialog();
			mToast.show("收藏联系人成功!", 0);
			break;
		case 300:
			dismissProgressDialog();
			mToast.show("批量删除联系人失败!", 0);
			break;
		// A successful delete clears the selection, resets the button label to a count of 0 and
		// closes the screen.
		case 400:
			dismissProgressDialog();
			selectedContacts.clear();
			confirmButton.setText("删除(0)");
			mToast.show("批量删除联系人成功!", 0);
			finish();
			break;
		// Messages 12 and 22 add or remove one contact. remove drops the first element equal to
		// the item. In batch-remove mode the label shows the new count; for example, three
		// selected gives the delete text followed by (3).
		case 12:
			selectedContacts.add(contactItem);
			if (batchRemoveMode) {
				confirmButton.setText(getResources().getString(R.string.contact_delete)+"("+selectedContacts.size() +")");
			} else {
				confirmButton.setText(getResources().getString(R.string.ok));
			}
			break;
		case 22:
			selectedContacts.remove(contactItem);
			if (batchRemoveMode) {
				confirmButton.setText(getResources().getString(R.string.contact_delete)+"("+selectedContacts.size() +")");
			} else {
				confirmButton.setText(getResources().getString(R.string.ok));
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.kc_contacts_list);
		KcContactsListActivity.isSearching = false;
		initTitleNavBar();
		showLeftNavaBtn(R.drawable.title_back_jt);
		
		// Three boolean extras choose the mode, and more than one can be true. The title checks
		// batch remove before collect, and the button setup below checks invite first.
		batchRemoveMode = getIntent().getBooleanExtra("BATCHREMOVE", false);
		inviteMode = getIntent().getBooleanExtra("INVITECONTACT", false);
		collectMode = getIntent().getBooleanExtra("BATCHCOLLECTION", false);
		
		if (batchRemoveMode) {
			mTitleTextView.setText("批量删除");
		} else if (collectMode) {
			mTitleTextView.setText("收藏联系人");
		} else {
			mTitleTextView.setText("选择好友");
		}
		// Must exist before the button setup reads its size and before any selection message
		// arrives.
		selectedContacts = new ArrayList();
		
		contactListView = (ListView) findViewById(R.id.contactlistview);
		
		windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE); 
		// windowManager is assigned just above because initCharHint adds the hint view through it.
		initCharHint(this);
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		FrameLayout header = (FrameLayout) inflater.inflate(R.layout.kc_contacts_editext, null);
		// The search header is added before setAdapter, which older ListView versions require.
		contactListView.setFocusable(false);
		contactListView.addHeaderView(header);
		
		keywordEdit = (EditText) findViewById(R.id.cts_keyword);
		keywordEdit.addTextChangedListener(new KeywordTextWatcher(this, (byte) 0));
		deleteImage = (ImageView) findViewById(R.id.deleteImage);
		deleteImage.setOnClickListener(new DeleteImageClickListener(this, (byte) 0));
		
		contactsAdapter = new ContactListAdapter(mContext, mBaseHandler);
		
		// The adapter starts on the shared CONTACTLIST itself. filterContacts later swaps in a
		// copy when the search box is emptied.
		contactsAdapter.setContacts(KcCoreService.CONTACTLIST, -1);
		contactListView.setAdapter(contactsAdapter);
		
		inputKeyboardLayout = (LinearLayout)findViewById(R.id.input_keyboard);
		findViewById(R.id.DigitZeroButton).setOnClickListener(digitKeyListener);
		findViewById(R.id.DigitOneButton).setOnClickListener(digitKeyListener);
		findViewById(R.id.DigitTwoButton).setOnClickListener(digitKeyListener);
		findViewById(R.id.DigitThreeButton).setOnClickListener(digitKeyListener);
		findViewById(R.id.DigitFourButton).setOnClickListener(digitKeyListener);
		findViewById(R.id.DigitFiveButton).setOnClickListener(digitKeyListener);
		findViewById(R.id.DigitSixButton).setOnClickListener(digitKeyListener);
		findViewById(R.id.DigitSevenButton).setOnClickListener(digitKeyListener);
		findViewById(R.id.DigitEightButton).setOnClickListener(digitKeyListener);
		findViewById(R.id.DigitNineButton).setOnClickListener(digitKeyListener);
		findViewById(R.id.DigitDeleteButton).setOnClickListener(digitKeyListener);
		findViewById(R.id.DigitHideButton).setOnClickListener(digitKeyListener);
		// Long-pressing delete goes to DeleteImageLongClickListener instead of the digit listener.
		findViewById(R.id.DigitDeleteButton).setOnLongClickListener(new DeleteImageLongClickListener(this, (byte) 0));
		// Replaces the digitKeyListener set two lines above, since a view keeps only its last
		// click listener.
		findViewById(R.id.DigitHideButton).setOnClickListener(new HideKeyboardClickListener(this));
		// Touching the search box shows the digit pad and suppresses the system keyboard.
		keywordEdit.setOnTouchListener(new KeyboardShowTouchListener(this));
		inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides any open system keyboard for the search field at start.
		inputMethodManager.hideSoftInputFromWindow(keywordEdit.getWindowToken(), 0);
		
		// Watches the SMS provider for sent invitations. It is unregistered in onDestroy, and
		// onResume reads its static counters.
		smsObserver = new InviteSmsObserver(mBaseHandler, mContext);
		getContentResolver().registerContentObserver( 
				Uri.parse("content://sms"), true, smsObserver);
		
		selectButtonLayout = (LinearLayout) findViewById(R.id.select_contact_button_layout);
		selectButtonLayout.setVisibility(View.VISIBLE);
		selectNumView = (TextView) findViewById(R.id.select_contact_num);
		
		selectAllButton = (Button) findViewById(R.id.selectAllButton);
		confirmButton = (Button) findViewById(R.id.confirmButton);
		// Invite mode takes priority over the other flags. With no flag set, both buttons are
		// shown but neither gets a listener.
		if (inviteMode) {
			confirmButton.setText(getResources().getString(R.string.ok));
			selectAllButton.setVisibility(View.GONE);
			confirmButton.setOnClickListener(new ConfirmSelectClickListener(this));
		} else if (batchRemoveMode) {
			confirmButton.setText(getResources().getString(R.string.contact_delete)+"("+selectedContacts.size() +")");
			confirmButton.setOnClickListener(deleteListener);
			selectAllButton.setText(getResources().getString(R.string.contact_choose_all));
			selectAllButton.setOnClickListener(selectAllListener);
		} else if (collectMode) {
			confirmButton.setText(getResources().getString(R.string.ok));
			selectAllButton.setText(getResources().getString(R.string.cancel));
			selectAllButton.setOnClickListener(new CancelClickListener(this));
			confirmButton.setOnClickListener(collectListener);
		}
		
		contactListView.setOnScrollListener(new ContactListScrollListener(this, (byte) 0));
		// Starts the asynchronous contact load after every view and adapter it may touch has been
		// set up.
		new ContactLoadTask(this, (byte) 0).execute();
		
		// The selection list is replaced after the listeners are built. They read
		// activity.selectedContacts on each click, so they use the new list.
		if (inviteMode) {
			showRightTxtBtn("全选");
			contactsAdapter.setSelectState(selectAllState);
			selectedContacts = new ArrayList();
		}
		
		KcApplication.getInstance().addActivity(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != contactsAdapter) {
			// Returns the adapter to state -1, the value used elsewhere for nothing selected.
			contactsAdapter.setSelectState((byte) -1);
		}
		getContentResolver().unregisterContentObserver(smsObserver);
	}
	
	/**
	 * 处理用户单击返回键的事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes the digit pad if it is visible and consumes the key. Only a back press
		// with the pad hidden reaches the default handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			boolean processed = false;
			if (inputKeyboardLayout.getVisibility() == View.VISIBLE) {
				inputKeyboardLayout.setVisibility(View.GONE);
				processed = true;
			}
			return processed ? processed : super.onKeyDown(keyCode, event);
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Shows the invite summary once, then clears the observer's static counters so the dialog
		// does not repeat on the next resume.
		if(InviteSmsObserver.hasNewOutbox && InviteSmsObserver.count > 0) {
			showMessageDialog("温馨提示", "您已给" + InviteSmsObserver.count + "个好友发送了邀请短信，对方注册成功后，将马上给您赠送话费！", true);
		}
		InviteSmsObserver.count = 0;
		InviteSmsObserver.hasNewOutbox = false;
	}
}
