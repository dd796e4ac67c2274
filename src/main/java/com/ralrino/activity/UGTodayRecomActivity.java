/*
 * Shows a list of recommended apps, passed in the intent as "ResponseADs", with two buttons. The
 * left button and the back key send reports of type 2 and 3 and close the screen. The right button
 * sends type 1, then saves each entry and starts its DownloadTask, except for entries in state 205
 * or 206; it also sends an update report for state 204 and a download report for state 200.
 * adStatusList comes from other classes through setAdStatusList and is read by index in step with
 * adList.
 */
package com.ralrino.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.ralrino.report.AppReporter;
import com.ralrino.ui.AppInfo;
import com.ralrino.ui.AppUtil;
import com.ralrino.ui.DownloadTask;
import com.ralrino.ui.DiskCacheImageLoader;
import com.ralrino.ui.LocalDataStore;
import com.ralrino.ui.RecomIgnoreCallback;
import com.ralrino.ui.RecomListAdapter;
import com.ralrino.ui.RecomReportThread;
import com.ralrino.ui.RecommendItemClickListener;
import com.ralrino.ui.ReportManager;

import java.util.List;

/**
 * <p>
 * Title: UGTodayRecomActivity.java
 * </p>
 * <p>
 * Description: 推荐Activity
 * </p>
 */
public class UGTodayRecomActivity extends Activity implements View.OnClickListener {

	private AppUtil resourceHelper = AppUtil.getInstance();
	private LocalDataStore dataManager;
	private View rootView;
	private Button leftButton, rightButton;
	private ListView listView;
	private RecomListAdapter adapter;

	private DiskCacheImageLoader imageLoader;

	private List adList;
	private List adStatusList;

	/**
	 * Static, so all instances share one timestamp.
	 */
	private static long lastClickTime;

	/**
	 * Returns true within 2000 ms of the last accepted click; only a false result moves the
	 * timestamp. For example, with a click accepted at 10000, a click at 11500 returns true and
	 * one at 12100 returns false, which sets the timestamp to 12100.
	 */
	public static boolean isRapidClick() {
		long cTime = System.currentTimeMillis();
		if (cTime - lastClickTime < 2 * 1000) {
			return true;
		} else {
			lastClickTime = cTime;
			return false;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before content is added to the window, so it runs ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		imageLoader = new DiskCacheImageLoader(this);
		dataManager = LocalDataStore.getInstance(this);

		setContentView(resourceHelper.inflateLayout(UGTodayRecomActivity.this,
				"ux_game_todayrecom"));

		rootView = getWindow().getDecorView();
		leftButton = (Button) resourceHelper.findViewByName(this,
				"ux_game_bt_left", rootView);
		rightButton = (Button) resourceHelper.findViewByName(this,
				"ux_game_bt_right", rootView);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);

		listView = (ListView) resourceHelper.findViewByName(this, "listview",
				rootView);

		adList = (List) this.getIntent().getSerializableExtra("ResponseADs");

		adapter = new RecomListAdapter(UGTodayRecomActivity.this, adList, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new RecommendItemClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key reports type 3 and finishes, and consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			reportClick(3);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void reportClick(int type) {
		new RecomReportThread(UGTodayRecomActivity.this, type).start();
	}

	@Override
	public void onClick(View v) {
		// A click on any view other than the two buttons returns before finish.
		if (v.getId() == leftButton.getId()) {
			reportClick(2);
		} else {
			if (v.getId() != rightButton.getId()) {
				return;
			}
			reportClick(1);
			if (adapter != null) {
				List dataList = adStatusList;
				// adStatusList must already be set, and entry i of it must belong to entry i of
				// adList, since the same index reads both.
				if (dataList.size() != 0) {
					for (int i = 0; i < dataList.size(); i++) {
						if (((DownloadTask) dataList.get(i)).state == 205
								|| ((DownloadTask) dataList.get(i)).state == 206) {
							continue;
						}
						AppInfo info = (AppInfo) adList.get(i);
						Log.d("@dev", "ad.state = " + ((DownloadTask) dataList.get(i)).state);
						if (((DownloadTask) dataList.get(i)).state == 204) {
							// 升级
							ReportManager.getInstance().reportClick(
									new RecomIgnoreCallback(this), this, info);
							AppReporter.sendUpdateReport(info, this);
						} else if (((DownloadTask) dataList.get(i)).state == 200) {
							// 下载
							ReportManager.getInstance().reportClick(
									new RecomIgnoreCallback(this), this, info);
							AppReporter.sendDownloadReport(info, this);
						}
						// Every entry that is not skipped is saved and started, including states
						// other than 200 and 204, which send no report.
						dataManager.saveDmData(info);
						((DownloadTask) dataList.get(i)).start(this);
					}
				}
			}
		}
		// Reached for both buttons, so either one closes the screen.
		finish();
	}

	public static AppUtil getResourceHelper(UGTodayRecomActivity uith) {
		return uith.resourceHelper;
	}

	public static List setAdStatusList(UGTodayRecomActivity uith,
			List adStatusList) {
		uith.adStatusList = adStatusList;
		return uith.adStatusList;
	}

	public static List getAdStatusList(UGTodayRecomActivity uith) {
		return uith.adStatusList;
	}
}
