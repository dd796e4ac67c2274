/*
 * Lists additional apps. onCreate shows a progress dialog and starts LoadMoreAppsTask on a
 * background thread; a later message with what 5 fills the list from moreAppLists through a
 * MoreAppAdapter and drops the dialog. When an ad config string is stored, a slide-image strip
 * replaces the plain title. Two broadcast receivers, one for plugin launches and one for list
 * refreshes, are registered in onCreate and unregistered in onDestroy. Message 3 opens
 * KcDownloadActivity with the description, URL and needStart flag taken from the message.
 */
package com.quadalor.activity.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.quadalor.KC2011;
import com.quadalor.KcApplication;
import com.quadalor.base.KcUserConfig;
import com.quadalor.util.KcUtil;
import com.quadalor.util.SlideImageLayout;
import com.widget.badge.IconBadge;
import com.youhuidianhua.R;

import java.util.ArrayList;

public class KcMoreActivity extends SlideImageLayout
{
	private MoreAppAdapter adapter = null;
	/**
	 * Read by the what-5 case; whatever it holds at that moment becomes the list content.
	 */
	ArrayList moreAppLists = null;
	IconBadge badgeView;
	private BroadcastReceiver pluginReceiver = new PluginLaunchReceiver(this);
	private BroadcastReceiver moreAppReceiver = new MoreRefreshReceiver(this);
	private final int msgToastOne = 1;
	private final int msgToastTwo = 2;
	private final int msgDownload = 3;
	com.quadalor.activity.ui.KcDialog loadingDialog = null;

	ListView listView;
	/**
	 * Static, so it is shared by all instances; onCreate sets it from the application context and
	 * onResume tells it that searching is off.
	 */
	public static SearchStateListener moreAppTarget;

	final void loadMoreApps()
	{
		// Each call starts a new thread; results come back to this activity only as handler
		// messages.
		new Thread(new LoadMoreAppsTask(this)).start();
	}

	protected void handleBaseMessage(Message msg)
	{
		super.handleBaseMessage(msg);
		switch (msg.what)
		{
			case msgToastOne:
			case msgToastTwo:
				mToast.show(msg.getData().getString("msgString"), Toast.LENGTH_SHORT);
				break;
			case msgDownload:// 下载
				Intent intent = new Intent(mContext, KcDownloadActivity.class);
				intent.putExtra("des", msg.getData().getString("des"));
				intent.putExtra("apkUrl", msg.getData().getString("apkUrl"));
				intent.putExtra("needStart", msg.getData().getBoolean("needStart"));
				startActivity(intent);
				break;
			case 5: // 填充数据
				// The list view is looked up only here, when data is ready, and a new adapter
				// replaces any earlier one on each what-5 message.
				listView = (ListView) findViewById(R.id.more_listview);
				adapter = new MoreAppAdapter(this);
				adapter.setItems(moreAppLists);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(null);
				dismissProgressDialog();
				break;

			default:
				break;
		}
	}

	/**
	 * @see android.app.Activity#onCreate(Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.kc_layout_more);
		initTitleNavBar();
		mTitleTextView.setText(getResources().getString(R.string.more_top_title));
		loadProgressDialog("加载中...");
		loadMoreApps();
		String slideJson = KcUserConfig.getDataString(mContext, "JKEY_AD_CONFIG_300001");
		// An empty stored string means no ad config; any other value hides the plain title and
		// shows the slide title.
		if (!"".equals(slideJson))
		{
			findViewById(R.id.title).setVisibility(View.GONE);
			findViewById(R.id.slid_title).setVisibility(View.VISIBLE);

			// The final flag is true only when the ad switch is stored as "yes"; with nothing
			// stored it falls back to "no" and becomes false.
			showSlideImages(slideJson, "300001", "yes".equals(KcUserConfig.getDataString(mContext, KcUserConfig.JKEY_AD_SWITCH, "no")));
		}
		KcApplication.getInstance().addActivity(this);
		// This action is the one KcDownloadActivity broadcasts with a finished plugin's path.
		registerReceiver(pluginReceiver, new IntentFilter("com.kc_startplugin"));
		registerReceiver(moreAppReceiver, new IntentFilter("com.eliao.action.moreappinfo"));
		moreAppTarget = (SearchStateListener) KC2011.appContext;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (pluginReceiver != null)
			unregisterReceiver(pluginReceiver);
		if (moreAppReceiver != null)
			unregisterReceiver(moreAppReceiver);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back uploads the recorded actions and then exits the whole application, consuming the
		// key instead of only closing this screen.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
		{
			KcUtil.uploadActions(mContext);
			// 退出客户端
			KcApplication.getInstance().exit();
			return true;
		}
		else
			return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (moreAppTarget != null)
			moreAppTarget.onSearchStateChanged(false);
	}

}
