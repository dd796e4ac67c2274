/*
 * Lists one category of apps. The category arrives as a parcelable KcMoreAppItemList under
 * "app_list"; its name becomes the title, and a MoreListAdapter bound to this activity fills the
 * list. Message 3 asks the user whether to download, with confirm, cancel and back-cancel
 * listeners. Two helpers offer update-or-launch and update-or-open choices for installed apps and
 * plugins.
 */
package com.quadalor.activity.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;
import android.widget.Toast;

import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.item.KcMoreAppItemList;
import com.youhuidianhua.R;

public class KcMoreListActivity extends KcBaseActivity {

	KcMoreAppItemList moreAppData = null;
	ListView listView = null;
	boolean showRecommend = true;
	private final int msgToastOne = 1;
	private final int msgToastTwo = 2;
	private final int msgDownload = 3;

	protected void handleBaseMessage(Message msg) {
		super.handleBaseMessage(msg);
		switch (msg.what) {
		case msgToastOne:
		case msgToastTwo:
			mToast.show(msg.getData().getString("msgString"), Toast.LENGTH_SHORT);
			break;

		case msgDownload:// 下载反馈
			// Only the confirm listener receives the apk URL and the needStart flag; cancel and
			// back-cancel get just this activity.
			showYesNoDialog(getResources().getString(R.string.product) + getResources().getString(R.string.download_title), getResources().getString(R.string.download_content), new LoadingActionClickListener(this, msg.getData().getString("apkUrl"), msg.getData().getBoolean("needStart")), new LoadingCancelClickListener(this), new LoadingBackCancelListener(this));
			break;
		default:
			break;
		}
	}

	/**
	 * @see android.app.Activity#onCreate(Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.kc_layout_more_list);
		initTitleNavBar();
		showLeftNavaBtn(R.drawable.title_back_jt);
		Intent intent = this.getIntent();
		// The field starts as true but is always overwritten here, so an intent without "isRec"
		// leaves it false.
		showRecommend = intent.getBooleanExtra("isRec", false);
		moreAppData = (KcMoreAppItemList) intent.getParcelableExtra("app_list");
		// The intent must carry "app_list"; without it moreAppData is null and this call throws.
		mTitleTextView.setText(moreAppData.getName());

		listView = (ListView) findViewById(R.id.more_item_list);
		MoreListAdapter listAdapter = new MoreListAdapter(this);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(null);
		KcApplication.getInstance().addActivity(this);
	}

	/** 已安装旧版本：更新或启动 */
	void showUpdateChoiceDialog(DialogInterface.OnClickListener updateListener, DialogInterface.OnClickListener launchListener) {
		// The title is the product name followed by the prompt string; "更新" is the positive choice
		// and "启动" the negative one.
		showYesNoDialog(getResources().getString(R.string.product) + getResources().getString(R.string.prompt),
				getResources().getString(R.string.more_update_choice), "更新", "启动", updateListener, launchListener);
	}

	/** 插件有新版本：更新或打开旧版 */
	void showUpdateHintDialog(String message, DialogInterface.OnClickListener updateListener, DialogInterface.OnClickListener openListener) {
		// Same title as the update-choice dialog, but the caller supplies the message text and the
		// negative choice is "打开".
		showYesNoDialog(getResources().getString(R.string.product) + getResources().getString(R.string.prompt), message,
				"更新", "打开", updateListener, openListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
