/*
 * Lazily created, synchronized singleton that starts the SDK's main screen. start checks its
 * inputs, sets up the image loader with the application context while not yet initialised, and
 * saves the launch parameters. It then resets the pending report count and launches
 * UGMainActivity.
 */
package com.ralrino.sdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ralrino.activity.tab.UGMainActivity;
import com.ralrino.ui.AccountHelper;
import com.ralrino.ui.ImageLoader;
import com.ralrino.ui.ReportConfig;
import com.ralrino.ui.SdkConfig;

public final class SdkLauncher {

	private SdkConfig config = null;

	private SdkLauncher() {
	}

	private static SdkLauncher instance = null;

	public static synchronized SdkLauncher getInstance() {
		if (instance == null)
			instance = new SdkLauncher();
		return instance;
	}

	private boolean initialized = false;

	private synchronized void init(Context context) {
		ImageLoader.init(context.getApplicationContext());
		initialized = true;
	}

	public final void start(Context context, String appName, String mmPaymentAppId) {
		// A null context, or an empty app name or payment id, returns silently without saving
		// anything or launching.
		if (context == null || TextUtils.isEmpty(appName) || TextUtils.isEmpty(mmPaymentAppId)) {
			return;
		}
		// The first valid start sets the flag, so later starts skip setting up the image loader
		// again.
		if (!initialized)
			init(context);
		AccountHelper.saveLaunchParams(context, appName, mmPaymentAppId, "0", "2");
		// The pending report count goes back to zero on every launch.
		ReportConfig.pendingCount = 0;
		Intent intent = new Intent();
		intent.setClass(context, UGMainActivity.class);
		context.startActivity(intent);
	}

}
