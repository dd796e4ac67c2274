/*
 * Hosts the main tabbed screen: four tabs (home, rankings, online games, forum), a header with a
 * search box, and a sliding side menu with shortcuts to the download, gift, message and feedback
 * screens. onCreate builds the tabs, looks up every view by resource name, wires clicks, sizes the
 * menu and loads the home search words. Static accessors and the ResultConsumer and
 * BooleanCallback methods let helper objects built with this activity read its views and push
 * results back. Static caches in ReportConfig are created here when missing and emptied, with
 * their bitmaps recycled, in onDestroy.
 */
package com.ralrino.activity.tab;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralrino.activity.UGDownManagActivity;
import com.ralrino.activity.UGFeedbackActivity;
import com.ralrino.activity.UGPersonalGiftActivity;
import com.ralrino.activity.UGPersonalMsgActivity;
import com.ralrino.activity.UGSearchActivity;
import com.ralrino.activity.UGWapActivity;
import com.ralrino.activity.base.UGBaseTabActivity;
import com.ralrino.common.broadcaset.UGReplacementBroadcast;
import com.ralrino.ui.UnreadBadge;
import com.ralrino.ui.MainTabThread;
import com.ralrino.ui.MainTouchListener;
import com.ralrino.ui.MainHandler;
import com.ralrino.ui.StatusPollTask;
import com.ralrino.ui.MainCallback;
import com.ralrino.ui.PollingRunnable;
import com.ralrino.ui.MainActionReceiver;
import com.ralrino.ui.SdkConfig;
import com.ralrino.ui.AppUtil;
import com.ralrino.ui.ReportConfig;
import com.ralrino.ui.ReportManager;
import com.ralrino.ui.PersonalInfoResult;
import com.ralrino.ui.ResultConsumer;
import com.ralrino.ui.LocalDataStore;
import com.ralrino.ui.TaskRegistry;
import com.ralrino.ui.FileNameHasher;
import com.ralrino.ui.AccountHelper;
import com.ralrino.ui.ImageLoader;
import com.ralrino.ui.BooleanCallback;
import com.ralrino.view.UGSlidingMenu;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

//主窗体；
public class UGMainActivity extends UGBaseTabActivity implements
		View.OnClickListener, TabHost.OnTabChangeListener, ResultConsumer, BooleanCallback {

	/**
	 * Tabs are added in a fixed order (home 0, rankings 1, online 2, forum 3); selectTabByCode
	 * depends on these indices.
	 */
	private TabHost tabHost;
	// 头部菜单
	private FrameLayout headMenuLayout;
	// 最新图标
	private ImageView headNewIcon;
	// 搜索框
	private TextView searchText;
	// 搜索框右侧布局
	private FrameLayout searchSubmitLayout;
	/** 滑动控件 */
	private UGSlidingMenu slidingMenu;
	// 启动图片
	private ImageView loadingImage;
	private LinearLayout topLayout;// 头部
	private LinearLayout contentBelowLayout;// 灰色区域

	// 灰色区域条目
	private RelativeLayout downloadCenterLayout;
	private RelativeLayout giftCenterLayout;
	private RelativeLayout msgCenterLayout;
	private RelativeLayout spareLayout;
	private RelativeLayout downloadAlertLayout;
	private RelativeLayout feedbackMsgLayout;

	// 文字
	private TextView dateText;
	private TextView downloadCountText;
	private TextView giftCountText;
	private TextView msgCountText;
	private TextView downloadAlertText;
	private TextView feedbackCountText;

	/**
	 * Only read and nulled through the static accessors below; nothing in this class assigns a
	 * bitmap to it.
	 */
	private Bitmap cachedBitmap;

	/**
	 * Shared with outside code through getHomeWords; updateHomeWords clears and refills this same
	 * list, so holders of the reference see the new words.
	 */
	private List homeWords = new ArrayList();
	/**
	 * Started when the menu opens and stopped on both close paths of toggleSlidingMenu.
	 */
	private PollingRunnable menuController = new PollingRunnable(this);
	/**
	 * Registered in onCreate for three actions and unregistered in onDestroy.
	 */
	BroadcastReceiver receiver = new MainActionReceiver(this);

	// 默认搜索热词
	private String[] defaultWords = { "美女", "赚话费", "休闲", "跑酷", "网游", "斗地主",
			"麻将", "炸金花", "找你妹", "爱消除", "冒险" };

	/**
	 * Messages with what 1 are posted by updateHomeWords and removed before each refill and in
	 * onDestroy.
	 */
	private Handler handler = new MainHandler(this);

	private Runnable refreshRunnable = new StatusPollTask(this);

	/**
	 * Builds one tab header from the indicator layout; an unknown mode returns the layout with its
	 * default icon and title unchanged.
	 */
	private View createTabIndicator(String indicatorMode) {
		View indicatorLayout = AppUtil.inflateLayout(this,
				"ux_game_main_tab_indicator");
		ImageView tabIcon = (ImageView) AppUtil.findViewByName(this, "imv_icon",
				indicatorLayout);
		TextView tabTitle = (TextView) AppUtil.findViewByName(this, "tv_title",
				indicatorLayout);
		View rightLine = AppUtil.findViewByName(this, "right_line",
				indicatorLayout);

		if ("ug_tab_online".equals(indicatorMode)) {
			tabIcon.setImageResource(AppUtil.getDrawableId(this,
					"ux_game_tab_daren_selector"));
			tabTitle.setText("网游");
			rightLine.setVisibility(View.VISIBLE);
		} else if ("ug_tab_portal".equals(indicatorMode)) {
			tabIcon.setImageResource(AppUtil.getDrawableId(this,
					"ux_game_tab_recom_selector"));
			tabTitle.setText("首页");
			rightLine.setVisibility(View.VISIBLE);
		} else if ("ug_tab_toplist".equals(indicatorMode)) {
			tabIcon.setImageResource(AppUtil.getDrawableId(this,
					"ux_game_tab_ranking_selector"));
			tabTitle.setText("榜单");
			rightLine.setVisibility(View.VISIBLE);
		} else if ("ug_tab_forum".equals(indicatorMode)) {
			tabIcon.setImageResource(AppUtil.getDrawableId(this,
					"ux_game_tab_forum_selector"));
			tabTitle.setText("论坛");
			// The forum tab is added last, so it alone has no divider line on its right.
			rightLine.setVisibility(View.GONE);
		}
		return indicatorLayout;
	}

	// 获取启动窗体图片
	public static ImageView getLoadingImage(UGMainActivity m) {
		return m.loadingImage;
	}

	// 设置下载数
	public static void setDownloadCount(UGMainActivity m, int count) {
		// Zero shows an empty label rather than "0".
		if (count == 0) {
			m.downloadCountText.setText("");
		} else {
			m.downloadCountText.setText(String.valueOf(count));
		}
	}

	// 跳转到指定界面
	public static void selectTabByCode(UGMainActivity activity, String contentId) {
		// 子列表索引
		int tabListIndex = 1;
		// 主界面tab索引
		int tabIndex = 0;
		// Maps a content code to a main tab and a sub-list index, starting from tab 0 and sub-list
		// 1; for example 117 gives rankings/0, 116 rankings/1, 118 rankings/2, 114 home/3, 115
		// home/2, 111 online/0, 113 and 112 keep home/1, any other code home/0. contentId must not
		// be null since equals is called on it.
		if (contentId.equals("117")) {
			tabIndex = 1;// 榜单
			tabListIndex = 0;
		} else {
			if (contentId.equals("116")) {
				tabIndex = 1;// 榜单
			} else {
				if (contentId.equals("118")) {
					tabIndex = 1;// 榜单
					tabListIndex = 2;
				} else {
					if (contentId.equals("114")) {
						tabListIndex = 3;
					} else {
						if (!contentId.equals("113")) {
							if (contentId.equals("115")) {
								tabListIndex = 2;
							} else {
								if (!contentId.equals("112")) {
									if (contentId.equals("111")) {
										tabIndex = 2;// 网游
										tabListIndex = 0;
									} else {
										tabListIndex = 0;
									}
								}
							}
						}
					}
				}
			}
		}

		// Switching first makes the chosen tab's activity current, so the checks below act on the
		// new page; the online and forum pages get no sub-index.
		activity.tabHost.setCurrentTab(tabIndex);
		Activity a = activity.getCurrentActivity();
		if (a instanceof UGTopListActivity) {
			((UGTopListActivity) a).setTabSelected(tabListIndex);
		} else if (a instanceof UGPortalActivity) {
			((UGPortalActivity) a).setTabSelected(tabListIndex);
		}
	}

	public static Bitmap getCachedBitmap(UGMainActivity activity) {
		return activity.cachedBitmap;
	}

	/**
	 * 异步请求数据
	 * 
	 * @param code
	 */
	private void fetchDataAsync(String code) {
		// Each call starts a new thread; nothing here waits on or cancels it.
		new MainTabThread(this, code).start();
	}

	// 切换界面
	private void toggleSlidingMenu(boolean ctrlByUser) {
		// A non-user call (back key, hideSlidingMenu) only ever closes the menu; a user call
		// closes it if open and otherwise opens it, so the same header tap works as a toggle.
		if ((!ctrlByUser)) {
			if (this.slidingMenu.isOpened()) {
				this.slidingMenu.setSlidingEnabled(true);
				this.slidingMenu.closeMenu();
				this.slidingMenu.setSlidingEnabled(false);
				this.menuController.stop();
			}
		} else if (this.slidingMenu.isOpened()) {
			this.slidingMenu.setSlidingEnabled(true);
			this.slidingMenu.closeMenu();
			this.slidingMenu.setSlidingEnabled(false);
			this.menuController.stop();
		} else {
			// 显示灰色区域
			ReportManager reportManager = ReportManager.getInstance();
			MainCallback callback = new MainCallback(this);
			// Results go to MainCallback; the menu opens right away without waiting for them.
			reportManager.queryAsync(
					callback,
					this,
					7,
					null,
					null);
			this.slidingMenu.setSlidingEnabled(true);
			this.slidingMenu.openMenu();
			// Unlike the close paths, sliding is left enabled while the menu is open; opening also
			// hides the header's new-content marker.
			this.slidingMenu.setSlidingEnabled(true);
			this.headNewIcon.setVisibility(View.GONE);
			this.menuController.start();
		}
	}

	public static Bitmap clearCachedBitmap(UGMainActivity activity) {
		// Always returns null after clearing the field.
		activity.cachedBitmap = null;
		return activity.cachedBitmap;
	}

	// 启动搜索界面
	private void startSearch(String searchWord) {
		Intent it = new Intent(UGMainActivity.this, UGSearchActivity.class);
		// A null or empty word opens the search screen without the searchdata extra.
		if (!TextUtils.isEmpty(searchWord)) {
			it.putExtra("searchdata", searchWord);
		}
		startActivity(it);
	}

	public static void hideSlidingMenu(UGMainActivity m) {
		m.toggleSlidingMenu(false);
	}

	public static List getHomeWords(UGMainActivity m) {
		return m.homeWords;
	}

	public static TextView getSearchText(UGMainActivity m) {
		return m.searchText;
	}

	public static Handler getHandler(UGMainActivity m) {
		return m.handler;
	}

	@Override
	// 监听类的实现
	public final void accept(Object o) {
		// Any failure, including a null argument or one that is not a PersonalInfoResult, lands in
		// the catch and hides both markers.
		try {
			PersonalInfoResult result = (PersonalInfoResult) o;
			String infoMsg = result.getLastReqTime();
			List msceg = result.getPersonalInfos();
			// Stores the last request time under the same key name in the personalmsg preferences;
			// an empty value leaves the stored one as it was.
			if (!TextUtils.isEmpty(infoMsg)) {
				SharedPreferences.Editor editor = UGMainActivity.this.getSharedPreferences(
						"personalmsg", Activity.MODE_APPEND).edit();
				editor.putString("personalmsg", infoMsg).commit();
			}
			// A non-empty list is saved and shows the header marker and gift count; a null or
			// empty list hides both.
			if (msceg != null && msceg.size() > 0) {
				LocalDataStore.getInstance(this).savePersonalInfos(msceg);
				if(headNewIcon != null){
					headNewIcon.setVisibility(View.VISIBLE);
				}
				if (this.giftCountText != null) {
					this.giftCountText.setVisibility(View.VISIBLE);
				}
			} else {
				if(headNewIcon != null){
					headNewIcon.setVisibility(View.GONE);
				}
				if (this.giftCountText != null) {
					this.giftCountText.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			if(headNewIcon != null){
				headNewIcon.setVisibility(View.GONE);
			}
			if (this.giftCountText != null) {
				this.giftCountText.setVisibility(View.GONE);
			}
		}
	}

	public final void updateHomeWords(List words) {
		// Pending what-1 messages are dropped first, so only the message sent at the end of this
		// refill stays queued.
		handler.removeMessages(1);
		this.homeWords.clear();
		// The list is filled from the first source that has data: the given words, then the saved
		// homewords string, then the built-in words.
		if (words == null || words.size() <= 0) {
			SharedPreferences preferences = getSharedPreferences(
					"homewords",
					Activity.MODE_APPEND);
			String oldWords = preferences.getString(
					"homewords", "");
			if (oldWords != null && !oldWords.equals("")) {
				// Saved words are joined by §, so a stored a§b§c yields three entries.
				String str[] = oldWords
						.split("§");
				for (int si = 0; si < str.length; si++) {
					this.homeWords.add(str[si]);
				}
			} else {
				this.homeWords.add("美女");
				this.homeWords.add("赚话费");
				this.homeWords.add("休闲");
				this.homeWords.add("跑酷");
				this.homeWords.add("网游");
				this.homeWords.add("斗地主");
				this.homeWords.add("麻将");
				this.homeWords.add("炸金花");
				this.homeWords.add("找你妹");
				this.homeWords.add("爱消除");
				this.homeWords.add("冒险");
			}
		} else {
			this.homeWords.addAll(words);
		}
		// A fresh what-1 message with arg1 0 is sent after every refill, including the fallback
		// cases.
		Message msg = handler.obtainMessage();
		msg.what = 1;
		msg.arg1 = 0;
		handler.sendMessage(msg);
	}

	@Override
	/** Menu打开关闭状态监听 */
	public final void onStateChanged(boolean opened) {
		// opened true 打开、false 关闭
		if (opened) {
			// The menu state drives the top layout: shown while open, hidden on close; a new touch
			// listener is attached on every open.
			this.topLayout.setOnTouchListener(new MainTouchListener(this));
			this.topLayout.setVisibility(View.VISIBLE);
		} else {
			this.topLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == this.headMenuLayout.getId()) {
			// 菜单
			toggleSlidingMenu(true);
		} else if (v.getId() == this.searchText.getId()) {
			// 搜索框
			startSearch(null);
		} else if (v.getId() == this.searchSubmitLayout.getId()) {
			// 搜索按钮
			String searchWord = this.searchText.getText().toString();
			if (!TextUtils.isEmpty(searchWord)) {
				// Pulls the quoted word out of a hint such as 大家都在搜“跑酷”: the first split gives an
				// empty part and 跑酷”, the second split on the closing quote leaves 跑酷. Text
				// without the prefix is searched unchanged.
				String str[] = searchWord.split("大家都在搜“");

				if (str.length == 2) {
					String str1[] = str[1].split("”");
					if (str1.length > 0) {
						searchWord = str1[0];
					}
				}
			}
			startSearch(searchWord);
		} else if (v.getId() == this.downloadAlertLayout.getId()) {
			// 下载提醒
			if (AccountHelper.isDownloadAlertEnabled(this)) {
				this.downloadAlertText.setBackgroundResource(AppUtil
						.getDrawableId(this, "ux_game_select_icon"));
				AccountHelper
						.setDownloadAlertEnabled(this, false);
			} else {
				this.downloadAlertText.setBackgroundResource(AppUtil
						.getDrawableId(this, "ux_game_noselect_icon"));
				AccountHelper
						.setDownloadAlertEnabled(this, true);
			}
		} else if (v.getId() == this.downloadCenterLayout.getId()) {
			// 下载中心
			Intent it = new Intent(UGMainActivity.this, UGDownManagActivity.class);
			startActivity(it);
		} else if (v.getId() == this.feedbackMsgLayout.getId()) {
			// 意见反馈
			Intent it = new Intent(UGMainActivity.this, UGFeedbackActivity.class);
			startActivity(it);
		} else if (v.getId() == this.giftCenterLayout.getId()) {
			// 礼包中心
			Intent it = new Intent(UGMainActivity.this,UGPersonalGiftActivity.class);
			startActivity(it);
		} else if (v.getId() == this.msgCenterLayout.getId()) {
			// 消息中心
			Intent it = new Intent(UGMainActivity.this,
					UGPersonalMsgActivity.class);
			startActivity(it);
			// Opening the message center hides the gift count label.
			this.giftCountText.setVisibility(View.GONE);
		} else if (v.getId() == this.spareLayout.getId()) {
			// 预留
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Portrait is forced and the title bar removed before any view lookups below.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// 去除标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Any exception during setup is caught, the activity is finished and the trace printed.
		try {
			// 保存Application引用
			SdkConfig.appContext = getApplication();

			TaskRegistry.getInstance().init(getApplicationContext());
			// 注册广播接收客户端动作
			{
				IntentFilter filter = new IntentFilter();
				filter.addAction("com.ralrino.sample.appshop.gone");
				filter.addAction("com.ralrino.sample.appshop.moretotab");
				filter.addAction("com.ralrino.gameSDK.action.main.wap");
				// From API 33 a runtime receiver must declare whether it is exported; this one is
				// registered as not exported.
				if (Build.VERSION.SDK_INT >= 33) {
					registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
				} else {
					registerReceiver(receiver, filter);
				}
			}

			// 发送替换广播
			sendBroadcast(new Intent(
					UGReplacementBroadcast.ACTION_REPLACEMENT).putExtra("id",
					UGReplacementBroadcast.ALARM_ID));

			// Tab order here fixes the indices used by selectTabByCode.
			tabHost = getTabHostView();
			// 首页
			tabHost.addTab(tabHost
					.newTabSpec("ug_tab_portal")
					.setIndicator(createTabIndicator("ug_tab_portal"))
					.setContent(
							new Intent(UGMainActivity.this, UGPortalActivity.class)));

			// 榜单
			tabHost.addTab(tabHost
					.newTabSpec("ug_tab_toplist")
					.setIndicator(createTabIndicator("ug_tab_toplist"))
					.setContent(
							new Intent(UGMainActivity.this, UGTopListActivity.class)));
			// 网游
			tabHost.addTab(tabHost
					.newTabSpec("ug_tab_online")
					.setIndicator(createTabIndicator("ug_tab_online"))
					.setContent(
							new Intent(UGMainActivity.this, UGOnlineActivity.class)));

			// 论坛
			Intent wapIntent = new Intent(UGMainActivity.this,
					UGWapActivity.class);
			// The forum tab hosts the WAP activity with its own title bar hidden.
			wapIntent.putExtra("waplink",
					"http://forum.example/home/index.do?");
			wapIntent.putExtra("waptitle", "论坛");
			wapIntent.putExtra("hidetitle", true);

			tabHost.addTab(tabHost
					.newTabSpec("ug_tab_forum")
					.setIndicator(createTabIndicator("ug_tab_forum"))
					.setContent(wapIntent));
			// The listener is set after all tabs are added, so the automatic selection of the
			// first tab during addTab does not reach onTabChanged.
			tabHost.setOnTabChangedListener(this);

			// 头部菜单
			headMenuLayout = (FrameLayout) AppUtil.findViewByName(this,
					"lay_head_menu", this.getWindow().getDecorView());
			headNewIcon = (ImageView) AppUtil.findViewByName(this,
					"imv_head_new", this.getWindow().getDecorView());
			searchText = (TextView) AppUtil.findViewByName(this,
					"tv_head_search_content", getWindow().getDecorView());
			searchSubmitLayout = (FrameLayout) AppUtil.findViewByName(this,
					"lay_head_search_submit", getWindow().getDecorView());
			slidingMenu = (UGSlidingMenu) AppUtil.findViewByName(this,
					"ux_game_main_slider_menu", getWindow().getDecorView());
			loadingImage = (ImageView) AppUtil.findViewByName(this,
					"ux_game_lodingimg", getWindow().getDecorView());
			topLayout = (LinearLayout) AppUtil.findViewByName(this,
					"ux_game_main_top", getWindow().getDecorView());
			contentBelowLayout = (LinearLayout) AppUtil.findViewByName(this,
					"ux_game_main_tab_content_lay_below",
					getWindow().getDecorView());

			// 灰色布局

			dateText = (TextView) AppUtil.findViewByName(this, "below_tv_date",
					getWindow().getDecorView());
			downloadCenterLayout = (RelativeLayout) AppUtil.findViewByName(
					this, "below_lay_download_center", getWindow()
							.getDecorView());
			giftCenterLayout = (RelativeLayout) AppUtil.findViewByName(this,
					"below_lay_gift_center", getWindow().getDecorView());
			msgCenterLayout = (RelativeLayout) AppUtil.findViewByName(this,
					"below_lay_msg_center", getWindow().getDecorView());

			downloadAlertLayout = (RelativeLayout) AppUtil.findViewByName(this,
					"below_lay_download_alert", getWindow().getDecorView());
			feedbackMsgLayout = (RelativeLayout) AppUtil.findViewByName(this,
					"below_lay_feedback_msg", getWindow().getDecorView());

			dateText = (TextView) AppUtil.findViewByName(this, "below_tv_date",
					getWindow().getDecorView());
			downloadCountText = (TextView) AppUtil.findViewByName(this,
					"below_tv_download_center", getWindow().getDecorView());
			giftCountText = (TextView) AppUtil.findViewByName(this,
					"below_tv_gift_center", getWindow().getDecorView());//显示礼包数
			msgCountText = (TextView) AppUtil.findViewByName(this,
					"below_tv_msg_center", getWindow().getDecorView());
			downloadAlertText = (TextView) AppUtil.findViewByName(this,
					"below_tv_download_alert", getWindow().getDecorView());
			feedbackCountText = (TextView) AppUtil.findViewByName(this,
					"below_tv_feedback_msg", getWindow().getDecorView());

			// 头部最新图标
			headNewIcon.setVisibility(View.GONE);

			// 头像布局添加点击事件监听
			headMenuLayout.setOnClickListener(this);

			// 搜索框添加点击事件监听
			searchText.setOnClickListener(this);

			searchSubmitLayout.setOnClickListener(this);

			// 灰色块每条addlistener

			this.downloadCenterLayout.setOnClickListener(this);
			this.giftCenterLayout.setOnClickListener(this);
			this.msgCenterLayout.setOnClickListener(this);
			this.downloadAlertLayout.setOnClickListener(this);
			this.feedbackMsgLayout.setOnClickListener(this);

			// The menu leaves a 45dp strip of the content visible; on a 1080-pixel screen where
			// 45dp is 135 pixels, the menu and the grey area are 945 pixels wide.
			int width = getWindowManager().getDefaultDisplay().getWidth();
			// 计算变化距离
			int menuWidth = width - AppUtil.dpToPx(this, 45.0F);
			// 滑出区大小
			this.contentBelowLayout.setLayoutParams(new FrameLayout.LayoutParams(
					menuWidth, FrameLayout.LayoutParams.MATCH_PARENT));
			this.slidingMenu.setMenuWidth(menuWidth);
			this.slidingMenu.setMenuListener(this);
			// Sliding starts disabled; only toggleSlidingMenu turns it on.
			this.slidingMenu.setSlidingEnabled(false);

			this.dateText.setText(AccountHelper.getDateText());
			// 初始化启动图片
			{
				// Uses a downloaded splash image stored under a hashed file name when it decodes,
				// otherwise the bundled loading drawable.
				Bitmap b = AppUtil.decodeSampledBitmap(new File(AppUtil
						.getInstance().getImageDirectory(), FileNameHasher
						.hash("imageindex.jpg")));

				if (b != null) {
					this.loadingImage.setImageDrawable(new BitmapDrawable(b));
				} else {
					Resources res = getResources();
					this.loadingImage.setImageDrawable(res.getDrawable(AppUtil
							.getDrawableId(this, "ux_game_loading")));
				}
			}
			// Passing null loads saved or built-in words before any server list arrives.
			updateHomeWords(null);

			if (AccountHelper.isDownloadAlertEnabled(this)) {
				this.downloadAlertText.setBackgroundResource(AppUtil
						.getDrawableId(this, "ux_game_noselect_icon"));
			} else {
				this.downloadAlertText.setBackgroundResource(AppUtil
						.getDrawableId(this, "ux_game_select_icon"));
			}
			// These maps are static and outlive this activity; each is created only when missing,
			// so a later launch reuses the existing maps.
			if (ReportConfig.cacheByKey == null) {
				ReportConfig.cacheByKey = new HashMap();
			} 
			if(ReportConfig.cacheByTag==null){
				ReportConfig.cacheByTag=new HashMap();
			}
			if (ReportConfig.cacheByUrl == null) {
				ReportConfig.cacheByUrl = new HashMap();
			}
			if (ReportConfig.cacheByName == null) {
				ReportConfig.cacheByName = new HashMap();
			}
			if (ReportConfig.cacheByType == null) {
				ReportConfig.cacheByType = new HashMap();
			}
			if (ReportConfig.cacheById == null) {
				ReportConfig.cacheById = new HashMap();
			}
			// Badge over the message count label; refreshed on every onResume.
			homeHelper = new UnreadBadge(
					UGMainActivity.this, msgCountText);

		} catch (Exception err) {
			this.finish();
			err.printStackTrace();
		}
	}
	
	/**
	 * onResume recreates it when it is still null.
	 */
	protected UnreadBadge homeHelper;

	@Override
	protected void onDestroy() {
		// The cleanup steps are separately guarded so one failure does not skip the later ones.
		super.onDestroy();
		try {
			ImageLoader.clearCache(getApplicationContext());
			if (ReportConfig.currentApp != null) {
				ReportConfig.currentApp = null;
			}
			// The id cache is cleared without recycling anything.
			if (ReportConfig.cacheById != null && !ReportConfig.cacheById.isEmpty()) {
				ReportConfig.cacheById.clear();
			}
			try {
				// Values must be WeakReference<Bitmap>; bitmaps still reachable are recycled, then
				// the map is cleared. A value of another type throws, is caught below, and leaves
				// that map uncleared.
				if (ReportConfig.cacheByUrl != null && ReportConfig.cacheByUrl.size() > 0) {
					for (Iterator iter = ReportConfig.cacheByUrl
							.entrySet().iterator(); iter.hasNext();) {
						Map.Entry entry = (Map.Entry) iter.next();
						WeakReference<Bitmap> ref = (WeakReference) entry
								.getValue();
						Bitmap bm = ref.get();
						if (bm != null) {
							try {
								bm.recycle();
							} catch (Exception e2) {
							}
						}
					}
					ReportConfig.cacheByUrl.clear();
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			try {
				// The same recycle-then-clear pass is repeated for the key, name and type caches.
				if (ReportConfig.cacheByKey != null && ReportConfig.cacheByKey.size() > 0) {
					for (Iterator iter = ReportConfig.cacheByKey
							.entrySet().iterator(); iter.hasNext();) {
						Map.Entry entry = (Map.Entry) iter.next();
						WeakReference<Bitmap> ref = (WeakReference) entry
								.getValue();
						Bitmap bm = ref.get();
						if (bm != null) {
							try {
								bm.recycle();
							} catch (Exception e2) {
							}
						}
					}
					ReportConfig.cacheByKey.clear();
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			try {
				if (ReportConfig.cacheByName != null && ReportConfig.cacheByName.size() > 0) {
					for (Iterator iter = ReportConfig.cacheByName
							.entrySet().iterator(); iter.hasNext();) {
						Map.Entry entry = (Map.Entry) iter.next();
						WeakReference<Bitmap> ref = (WeakReference) entry
								.getValue();
						Bitmap bm = ref.get();
						if (bm != null) {
							try {
								bm.recycle();
							} catch (Exception e2) {
							}
						}
					}
					ReportConfig.cacheByName.clear();
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			try {
				if (ReportConfig.cacheByType != null && ReportConfig.cacheByType.size() > 0) {
					for (Iterator iter = ReportConfig.cacheByType
							.entrySet().iterator(); iter.hasNext();) {
						Map.Entry entry = (Map.Entry) iter.next();
						WeakReference<Bitmap> ref = (WeakReference) entry
								.getValue();
						Bitmap bm = ref.get();
						if (bm != null) {
							try {
								bm.recycle();
							} catch (Exception e2) {
							}
						}
					}
					ReportConfig.cacheByType.clear();
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			System.gc();
			// 注销客户端接收动作
			unregisterReceiver(receiver);
			handler.removeMessages(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Set outside the try so it runs even when cleanup fails.
		AccountHelper.mainRunning = false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed: it closes an open menu, otherwise shows the exit dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (this.slidingMenu.isOpened()) {
				toggleSlidingMenu(false);
				return true;
			} else {
				AppUtil.getInstance().showExitDialog(this);
				return true;
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu key toggles the side menu; returning false keeps the options menu from being
		// shown.
		toggleSlidingMenu(true);
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onCreate may have failed before creating the badge, so it is built here when missing.
		if(this.homeHelper == null){
			this.homeHelper =  new UnreadBadge(
					UGMainActivity.this, msgCountText);
		}
		this.homeHelper.refreshBadge();
	}

	@Override
	// 切换tab时调用
	public void onTabChanged(String tabId) {
		// Only the online and forum tabs act on selection, each starting a fetch; the forum tab
		// also opens a separate WAP screen on its home page.
		if ("ug_tab_portal".equals(tabId)) {
			// 首页
		} else if ("ug_tab_online".equals(tabId)) {
			// 网游

			fetchDataAsync("111");

		} else if ("ug_tab_toplist".equals(tabId)) {
			// 榜单
		} else if ("ug_tab_forum".equals(tabId)) {
			Intent wapIntent = new Intent(UGMainActivity.this,
					UGWapActivity.class);//跳到论坛页面里的首页
			wapIntent
					.putExtra("waplink", "http://forum.example/home/index.do?");
			wapIntent.putExtra("waptitle", "论坛");
			// toHomeTab is set here but not on the embedded forum tab's intent.
			wapIntent.putExtra("toHomeTab", true);
			startActivity(wapIntent);
			fetchDataAsync("112");
		}
	}
}
