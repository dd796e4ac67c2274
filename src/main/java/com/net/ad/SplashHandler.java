/*
 * Turns result messages for the home screen into UI changes. The owner's isWifi and dataLoaded
 * flags decide whether to finish the splash, reload, or show the no-network or no-data layout.
 * Every message is ignored until owner.tabHost exists. After that, each message also hides the
 * loading layout and starts loading the splash image from the "splash_url" preference.
 */
package com.net.ad;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class SplashHandler extends Handler {
	final TabHomeController owner;

	SplashHandler(TabHomeController tabHomeController) {
		owner = tabHomeController;
	}

	public final void handleMessage(Message message) {
		if (owner.tabHost != null) {
			if (message.what == 22) {
				TabHomeController.finishSplash(owner);
				if (!owner.isWifi) {
					TabHomeController.postDelayedLoad(owner);
					// Recorded so that a later 33 or -33 message skips the splash finish or the
					// error layout.
					owner.dataLoaded = true;
				}
			} else if (message.what == -22) {
				if (!owner.isWifi) {
					TabHomeController.postDelayedLoad(owner);
					owner.dataLoaded = false;
				}
				// The type string is compared with equals, so getNetworkType must not return null.
				if (AdViewUtil.getNetworkType(owner.activity).equals(
						"_NO_NETWORK")) {
					owner.noNetLayout.setVisibility(View.VISIBLE);
					owner.noDataLayout.setVisibility(View.GONE);
				} else {
					owner.noNetLayout.setVisibility(View.GONE);
					owner.noDataLayout.setVisibility(View.VISIBLE);
				}
			} else if (message.what == 11) {
				TabHomeController.finishSplash(owner);
				new NetworkCheckThread(this).start();
			} else if (message.what == -11) {
				TabHomeController.finishSplash(owner);
				if (owner.isWifi) {
					TabHomeController.loadFromCache(owner);
				} else if (AdViewUtil.getNetworkType(owner.activity).equals(
						"_NO_NETWORK")) {
					owner.noNetLayout.setVisibility(View.VISIBLE);
					owner.noDataLayout.setVisibility(View.GONE);
				} else {
					owner.noNetLayout.setVisibility(View.GONE);
					owner.noDataLayout.setVisibility(View.VISIBLE);
				}
			} else if (message.what == 33) {
				// Only 22 and -22 set dataLoaded, and only when not on wifi, so on wifi it keeps
				// its earlier value.
				if (!owner.dataLoaded) {
					TabHomeController.finishSplash(owner);
				}
				new NetworkRetryThread(this).start();
			} else if (message.what == -33
					&& !owner.dataLoaded) {
				if (AdViewUtil.getNetworkType(owner.activity).equals(
						"_NO_NETWORK")) {
					owner.noNetLayout.setVisibility(View.VISIBLE);
					owner.noDataLayout.setVisibility(View.GONE);
				} else {
					owner.noNetLayout.setVisibility(View.GONE);
					owner.noDataLayout.setVisibility(View.VISIBLE);
				}
			}
			owner.loadingLayout.setVisibility(View.GONE);
			String string = owner.prefs.getString("splash_url", "");
			// Only a URL that passes StringUtils.isNonNullString is loaded. SplashCacheCallback
			// then copies it to "splash_url2" once loading completes.
			if (StringUtils.isNonNullString(string)) {
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(string, owner.splashImage,
						new SplashCacheCallback(this, string));
			}
		}
	}
}
