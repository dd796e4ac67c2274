/*
 * Shows the update description from its intent, starts a DownloadThread with the intent's URL, and
 * reacts to the messages that arrive on the base handler. A message with what 100 carries byte
 * counts that become a percentage. A message with what 101 either opens the downloaded file as an
 * Android package for installation or broadcasts its path as a plugin. A message with what 102
 * closes the screen with a failure toast. The two terminal cases, 101 and 102, finish the
 * activity.
 */
package com.quadalor.activity.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.util.DownloadThread;
import com.youhuidianhua.R;

import java.io.File;
import java.io.IOException;

public class KcDownloadActivity extends KcBaseActivity
{
	private TextView progressText;
	private TextView hintText;
	private DownloadThread downloader;
	private boolean needStart = false;

	protected void handleBaseMessage(Message msg)
	{
		super.handleBaseMessage(msg);
		switch (msg.what)
		{
			case 100:// 显示下载进度
				int dlsize = msg.getData().getInt("dlsize");
				int maxsize = msg.getData().getInt("maxsize");
				int dlValue = 0;
				// A total of zero leaves the percentage at 0 and avoids dividing by zero. The
				// multiply comes before the integer divide, so the result rounds down: 999 of 1000
				// shows 99.
				if (maxsize != 0)
					dlValue = (dlsize * 100 / maxsize);
				progressText.setText("已更新（" + dlValue + "%），请稍后...");
				break;

			case 101:// 下载完成，执行操作
			    Context mContext = this.mContext;
				final String filePath = msg.getData().getString("filePath");
				// needStart comes from the intent extra; true means install the file as a package,
				// false means treat it as a plugin.
				if (needStart)
				{
					// 修改文件权限
					try
					{
						// Gives other processes read access to the file before the installer opens
						// it; a failed exec is only logged, and the install is still attempted.
						String command = "chmod 644 " + filePath;
						Runtime.getRuntime().exec(command);
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
					Intent bene;
					bene = new Intent(Intent.ACTION_VIEW);
					// NEW_TASK lets the package viewer start in its own task from this context.
					bene.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					bene.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
					mContext.startActivity(bene);
				}
				else
				{
					// KcMoreActivity registers a receiver for this same action, so a downloaded
					// plugin's path reaches that screen.
					Intent intent = new Intent("com.kc_startplugin");
					intent.putExtra("pluginLocation", msg.getData().getString("filePath"));
					mContext.sendBroadcast(intent);
				}
				KcDownloadActivity.this.finish();
				break;

			case 102:// 下载出错
				KcDownloadActivity.this.finish();
				mToast.show("文件下载失败，请稍后再试！", Toast.LENGTH_SHORT);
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
		this.setContentView(R.layout.kc_download_view);
		initTitleNavBar();
		mTitleTextView.setText("应用更新");
		// 取得控件
		hintText = (TextView) findViewById(R.id.hint_info_tv);
		progressText = (TextView) findViewById(R.id.update_progress_tv);
		Intent intent = getIntent();
		// 显示新版本信息
		hintText.setText(intent.getStringExtra("des"));
		// Without the extra, needStart is false and a finished download takes the plugin-broadcast
		// branch.
		needStart = intent.getBooleanExtra("needStart", false);
		// 显示下载进度
		downloader = new DownloadThread(intent.getStringExtra("apkUrl"), this.mBaseHandler);

		// The thread reports through mBaseHandler, so its messages end up in handleBaseMessage on
		// this activity.
		downloader.start();
		KcApplication.getInstance().addActivity(this);
	}

}
