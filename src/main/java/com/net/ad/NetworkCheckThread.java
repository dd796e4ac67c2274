/*
 * On a new thread, clears expired cache for the controller, constructs an AppSetup for its
 * activity, then calls AppSetup.createShortcut.
 */
package com.net.ad;

import com.net.common.setup.AppSetup;

final class NetworkCheckThread extends Thread {
	final SplashHandler owner;

	NetworkCheckThread(SplashHandler splashHandler) {
		owner = splashHandler;
	}

	public final void run() {
		TabHomeController.clearExpiredCache(owner.owner);
		new AppSetup(owner.owner.activity);
		AppSetup.createShortcut(owner.owner.activity);
	}
}
