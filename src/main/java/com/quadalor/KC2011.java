package com.quadalor;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.quadalor.activity.KcBaseLibTabActivity;
import com.quadalor.activity.contacts.KcContactsListActivity;
import com.quadalor.activity.recharge.KcRechargeMain;
import com.quadalor.activity.service.KcSettingActivity;
import com.quadalor.activity.ui.KcDialActivity;
import com.quadalor.activity.ui.KcMoreActivity;
import com.quadalor.activity.ui.SearchStateListener;
import com.quadalor.activity.ui.SystemNoticeDialog;
import com.quadalor.base.CustomLog;
import com.quadalor.base.KcUserConfig;
import com.quadalor.json.me.JSONArray;
import com.quadalor.json.me.JSONObject;
import com.quadalor.service.KcCoreService;
import com.quadalor.util.AppInfo;
import com.quadalor.util.KcUtil;
import com.youhuidianhua.R;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;

public class KC2011 extends KcBaseLibTabActivity implements SearchStateListener {
	private static TabHost tabHost = null;
	public static Context appContext;
	ContentResolver contentResolver;
	TabWidget tabWidget;
	LinearLayout tabCallLayout;

	public static View dialIndicator = null;
	public static View contactsIndicator = null;
	public static String tabTitles[] = { "拨号", "联系人", "充值", "发现", "设置" };
	private LayoutInflater inflater = null;
	private ImageButton callButton;
	private LinearLayout addContactLayout;
	private ImageView dialIcon;

	public static boolean enabled = false;

	private final int firstTab = 0;
	private final int secondTab = 1;

	public static final void selectTab(int tab) {
		if (tabHost != null) {
			tabHost.setCurrentTab(tab);
		}
	}

	private String messageLink;
	String sysMsgState = "valid";

	// Opens a notice target inside the app ("in") or with an external viewer ("out")
	static void openRedirect(KC2011 activity, String redirectType, String redirectTarget) {
		if (redirectType.equals("in")) {
			KcUtil.handleLinkWithAction(redirectTarget, activity.context, 0, null);
		} else if (redirectType.equals("out")) {
			Uri uri = Uri.parse(redirectTarget);
			Intent intent = new Intent("android.intent.action.VIEW", uri);
			try {
				activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected final void handleKcBroadcast(Context context, Intent intent) {
		super.handleKcBroadcast(context, intent);
		String json = intent.getStringExtra("msg");
		try {
			JSONObject result;
			result = new JSONObject(json);
			switch (Integer.valueOf(result.getString("result"))) {
			case 0: {

				Object tmp = result.get("favourable_info");
				if (tmp != null) {
					KcUtil.removeFavourableInfo(this.context);
					KcUtil.saveFavourableInfo(this.context, tmp.toString());
				}

				Object payInfo = result.get("pay_info");
				if (payInfo != null) {
					KcUtil.removePayInfo(this.context);
					KcUtil.savePayInfo(this.context, payInfo.toString());
				}

				Object flag = result.get("flag");
				if (flag != null)
					KcUserConfig.setData(this.context, "appserver_sysmsg__flag", flag.toString());
				Object omsgid = null;
				Object ocontent = null;
				Object otitle = null;
				Object ourl = null;
				Object oredirect_target = null;
				Object oredirect_type = null;
				Object lopen_type = null;
				String titleString = null;
				String urlString = null;
				String redirect_targetString = null;
				String redirect_typeString = null;
				String contextString = null;
				String idString = null;
				String open_typeString = null;

				JSONArray arrayData = result.getJSONArray("syslist");
				if (arrayData != null) {
					String tempcontext = "";
					String tempid = "";
					int len = arrayData.length();
					for (int i = 0; i < len; i++) {
						Object Obj = arrayData.get(i);
						if (Obj == null)
							break;
						JSONObject jsObj = (JSONObject) Obj;
						if (jsObj != null) {
							ocontent = jsObj.get("content");
							if (ocontent != null) {
								contextString = ocontent.toString();
							}
							otitle = jsObj.get("title");
							if (otitle != null) {
								titleString = otitle.toString();
							}
							oredirect_target = jsObj.get("redirect_target");
							if (oredirect_target != null) {
								redirect_targetString = oredirect_target.toString();
							}
							oredirect_type = jsObj.get("redirect_type");
							if (oredirect_type != null) {
								redirect_typeString = oredirect_type.toString();
							}
							ourl = jsObj.get("url");
							if (ourl != null) {
								urlString = URLDecoder.decode(ourl.toString());
							}

							lopen_type = jsObj.get("redirect_btn_text");
							if (lopen_type != null) {
								open_typeString = lopen_type.toString();
							}

							if (jsObj != null) {
								omsgid = jsObj.get("id");
								if (omsgid != null) {
									idString = omsgid.toString();

								}
							}
						}

						if (contextString != null && idString != null) {
							String show = KcUserConfig.getDataString(this.context, "ReadSysMsgID");

							if (!show.equals(idString)) {
								
								Properties p = new Properties();
								p.load(getAssets().open("config.properties"));  
								AppInfo.needShowNotice =p.getProperty("needshownotice","yes");
								if (!"no".equals(AppInfo.needShowNotice)) {
									// Collect unread notices and show them together after the last entry
									if (i + 1 < len) {
										if (tempcontext.length() > 1)
											tempcontext = tempcontext + "\n" + contextString;
										else
											tempcontext = contextString;
										if (tempid.length() > 1)
											tempid = tempid + "," + idString;
										else
											tempid = idString;
										continue;
									} else if (i + 1 == len) {
										if (tempcontext.length() > 1)
											tempcontext = tempcontext + "\n" + contextString;
										else
											tempcontext = contextString;
										if (tempid.length() > 1)
											tempid = tempid + "," + idString;
										else
											tempid = idString;
									}
	
									Message messageDelayed = new Message();
									Bundle bundle = new Bundle();
									bundle.putString("id", tempid);
									bundle.putString("context", tempcontext);
									bundle.putString("title", titleString);
									bundle.putString("url", urlString);
									bundle.putString("redirect_target", redirect_targetString);
									bundle.putString("redirect_type", redirect_typeString);
									bundle.putString("redirect_btn_text", open_typeString);
	
									messageDelayed.setData(bundle);
	
									messageDelayed.what = 1;
									tabHandler.sendMessageDelayed(messageDelayed, 500);
								}

							}
						}

					}

				}

			}
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void saveReadSysMsgId(String readSysMsgId) {
		KcUserConfig.setData(context, "ReadSysMsgID", readSysMsgId);
	}

	@Override
	protected final void handleBaseMessage(Message msg) {
		super.handleBaseMessage(msg);
		switch (msg.what) {
		case 0: {
			showYesNoDialog(
					getResources().getString(R.string.product) + getResources().getString(R.string.upgrade_check_title),
					KcUserConfig.getDataString(context, "JKey_UpgradeInfo"), new UpgradeConfirmListener(this, (byte) 0),
					new UpgradeCancelListener(this, (byte) 0), new UpgradeDismissListener(this, (byte) 0));
		}
			break;
		case 1: {
			if ("valid".equals(sysMsgState)) {
				String contextString = (String) msg.getData().get("context");
				String idString = (String) msg.getData().get("id");
				if (contextString != null && this != null) {
					String[] values = idString.split(",");
					if (idString.indexOf(",") != -1) {
						for (int i = 0; i < values.length; i++)
							saveReadSysMsgId(values[i]);
					} else
						saveReadSysMsgId(idString);

					SystemNoticeDialog systemNoticeDialog = new SystemNoticeDialog(context);
					systemNoticeDialog.setContentText(contextString);
					systemNoticeDialog.setButtonText(msg.getData().getString("redirect_btn_text"));
					String redirect_type = msg.getData().getString("redirect_type");
					String redirect_target = msg.getData().getString("redirect_target");
					String url = msg.getData().getString("url");
					if (url != null && url.length() > 0) {
						redirect_target = url;
					}
					CustomLog.i("KcActivityMain", "redirect_type = " + redirect_type + ", " + "redirect_target = "
							+ redirect_target);
					systemNoticeDialog.setButtonClickListener(
							new RedirectButtonClickListener(this, redirect_type, redirect_target, systemNoticeDialog));
					systemNoticeDialog.show();
				}
			}
		}
			break;
		default:
			break;
		}
	}

	@Override
	public final void onSearchStateChanged(boolean isSearching) {
		try {
			if (isSearching && tabWidget != null && tabCallLayout != null) {
				tabWidget.getChildTabViewAt(secondTab).setVisibility(View.INVISIBLE);
				tabWidget.getChildTabViewAt(2).setVisibility(View.INVISIBLE);
				if (settingTabEnabled.equals("yes") || msgTabEnabled.equals("yes")) {
					tabWidget.getChildTabViewAt(3).setVisibility(View.INVISIBLE);
				} else if (settingTabEnabled.equals("yes") && msgTabEnabled.equals("yes")) {
					tabWidget.getChildTabViewAt(4).setVisibility(View.INVISIBLE);
				}

				tabCallLayout.setVisibility(View.VISIBLE);
			} else if (!isSearching && tabWidget != null && tabCallLayout != null) {
				tabWidget.getChildTabViewAt(secondTab).setVisibility(View.VISIBLE);
				tabWidget.getChildTabViewAt(2).setVisibility(View.VISIBLE);
				if (settingTabEnabled.equals("yes") || msgTabEnabled.equals("yes")) {
					tabWidget.getChildTabViewAt(3).setVisibility(View.VISIBLE);
				} else if (settingTabEnabled.equals("yes") && msgTabEnabled.equals("yes")) {
					tabWidget.getChildTabViewAt(4).setVisibility(View.VISIBLE);
				}

				tabCallLayout.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	String chargeTabEnabled = "";
	String msgTabEnabled = "";
	String settingTabEnabled = "";

	private void setTabIcon(View tab, int drawable, int drawablePressed) {
		ImageView iconImageView = (ImageView) tab.findViewById(R.id.icon);
		StateListDrawable drawables = new StateListDrawable();
		drawables.addState(new int[] { android.R.attr.state_selected }, getResources().getDrawable(drawablePressed));
		drawables.addState(new int[] {}, getResources().getDrawable(drawable));
		iconImageView.setBackgroundDrawable(drawables);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		appContext = this;
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.kc_tab_main);
		
		try {
			Properties p = new Properties();
			p.load(getAssets().open("config.properties"));  
			chargeTabEnabled = p.getProperty("tab_charge", "yes");
			msgTabEnabled = p.getProperty("tab_msg", "yes");
			settingTabEnabled = p.getProperty("tab_setting", "yes");
			p.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}

		Intent intent = getIntent();
		tabCallLayout = (LinearLayout) findViewById(R.id.tab_call_layout);
		dialIcon = (ImageView) findViewById(R.id.tab_dia_icon);
		callButton = (ImageButton) findViewById(R.id.tab_call_image_button);
		addContactLayout = (LinearLayout) findViewById(R.id.tab_add_contact_laout);
		callButton.setOnClickListener(new CallButtonClickListener(this));
		addContactLayout.setOnClickListener(new AddContactClickListener(this));
		KC2011.tabHost = getTabHost();
		tabWidget = getTabWidget();
		inflater = LayoutInflater.from(context);
		
		dialIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_tab_visibility_pressed));
		dialIndicator = inflater.inflate(R.layout.tab_indicator, null);
		setTabIcon(dialIndicator, R.drawable.ic_tab_visibility_normal,R.drawable.ic_tab_visibility_pressed);
		TabHost.TabSpec setSpec1 = tabHost.newTabSpec("dial");
		setSpec1.setIndicator(dialIndicator);
		setSpec1.setContent(new Intent(this, KcDialActivity.class));
		dialIndicator.setOnTouchListener(new DialTabTouchListener(this));
		tabHost.addTab(setSpec1);

		contactsIndicator = inflater.inflate(R.layout.tab_indicator, null);
		setTabIcon(contactsIndicator, R.drawable.ic_tab_contacts_normal,R.drawable.ic_tab_contacts_pressed);
		TabHost.TabSpec setSpec2 = tabHost.newTabSpec("contact");
		setSpec2.setIndicator(contactsIndicator);
		setSpec2.setContent(new Intent(this, KcContactsListActivity.class));
		tabHost.addTab(setSpec2);
		contactsIndicator.setOnTouchListener(new ContactsTabTouchListener(this));

		if (chargeTabEnabled.trim().equals("yes")) {
			// 充值按钮
			View chargeIndicator = inflater.inflate(R.layout.tab_indicator, null);
			setTabIcon(chargeIndicator, R.drawable.ic_tab_money_normal,R.drawable.ic_tab_money_pressed);
			TabHost.TabSpec setSpec3 = tabHost.newTabSpec("recharge");
			setSpec3.setIndicator(chargeIndicator);
			setSpec3.setContent(new Intent(this, KcRechargeMain.class));
			tabHost.addTab(setSpec3);
		}

		if (msgTabEnabled.trim().equals("yes")) {
			// 发现
			View moreIndicator = inflater.inflate(R.layout.tab_indicator, null);
			setTabIcon(moreIndicator, R.drawable.ic_tab_more_normal,R.drawable.ic_tab_more_pressed);
			TabHost.TabSpec setSpec4 = tabHost.newTabSpec("more");
			setSpec4.setIndicator(moreIndicator);
			setSpec4.setContent(new Intent(this, KcMoreActivity.class));
			tabHost.addTab(setSpec4);
		}

		if (settingTabEnabled.trim().equals("yes")) {
			// 设置
			View settingIndicator = inflater.inflate(R.layout.tab_indicator, null);
			setTabIcon(settingIndicator, R.drawable.ic_tab_setting_normal,R.drawable.ic_tab_setting_pressed);
			TabHost.TabSpec setSpec5 = tabHost.newTabSpec("setting");
			setSpec5.setIndicator(settingIndicator);
			setSpec5.setContent(new Intent(this, KcSettingActivity.class));
			tabHost.addTab(setSpec5);
		}

		tabHost.setOnTabChangedListener(new TabChangeListener(this, (byte) 0));

		for (int i = 0; i < tabWidget.getTabCount(); i++) {
			View view = tabWidget.getChildAt(i);
			view.setBackgroundResource(R.drawable.kc_tab_bg);
		}

		tabHost.setCurrentTab(0);
		contentResolver = getContentResolver();

		unregisterKcBroadcast();
		IntentFilter actionFilter = new IntentFilter();
		actionFilter.addAction("com.kc.logic.sysmsg");
		kcBroadcastReceiver = new KcBroadcastReceiver(this);
		registerReceiver(kcBroadcastReceiver, actionFilter);

		Hashtable<String, String> params = new Hashtable<String, String>();

		params.put("flag", KcUserConfig.getDataString(context, "appserver_sysmsg__flag"));
		KcCoreService.requstServiceMethod(context, "config/sysmsg", params, "com.kc.logic.sysmsg", "auto");

		messageLink = intent.getStringExtra("messagelink");
		// 接受信息，并处理
		if (messageLink != null && messageLink.length() > 0) {
			KcUtil.handleLinkWithAction(messageLink, context, 0, null);
		}

		KcApplication.getInstance().addActivity(this);

		// 启动检查版本功能

		if (KcUserConfig.getDataString(context, "JKey_UpgradeUrl").length() > 5
				&& !KcUserConfig.getDataString(context, "JKey_UpgradeMandatory").equals("manual")) {
			int maxshownum = Integer.parseInt(KcUserConfig.getDataString(context, "jkey_upgradetipsnumber"));
			String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			String day = KcUserConfig.getDataString(context, "jkey_upgrade_day");
			if (day.length() == 0) {
				day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
				KcUserConfig.setData(context, "jkey_upgrade_day", day);
			}

			int curtimes;
			if (!today.equals(day)) {
				day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
				KcUserConfig.setData(context, "jkey_upgrade_day", day);
				KcUserConfig.setData(context, "jkey_upgradecurrenttipsnumber", 0);
				curtimes = 0;
			} else {
				curtimes = KcUserConfig.getDataInt(context, "jkey_upgradecurrenttipsnumber");
			}

			boolean needshow = false;
			if (curtimes < maxshownum) {
				curtimes++;
				needshow = true;
				KcUserConfig.setData(context, "jkey_upgradecurrenttipsnumber", curtimes);
			}

			if (needshow) {
				tabHandler.sendEmptyMessage(0);
			}
		}

		KcUtil.startConfigLoad(context);
		KcUtil.startLoadingInfo(context);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		sysMsgState = "invalid";
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
