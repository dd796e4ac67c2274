/*
 * Prepares a Looper on a new thread before calling the owner's fetchUpdateInfo, so Handlers
 * created inside that call have a Looper to bind to.
 */
package com.net.ad;

import android.os.Looper;

/**
 * 增加消息循环
 */
final class LooperThread extends Thread {
	final DelayedStartRunnable controller;

	LooperThread(DelayedStartRunnable controller) {
		this.controller = controller;
	}
	
	public void run() {
		Looper.prepare();
		this.controller.owner.fetchUpdateInfo();
		Looper.myLooper().quit();
		Looper.loop();
	}
	
}
