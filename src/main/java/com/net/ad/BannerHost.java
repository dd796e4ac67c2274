package com.net.ad;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 一个栏目的横幅自动翻页：每组横幅一个计时器，按间隔通知 BannerAutoScroller 翻到下一张；
 * 手指按住横幅时 release() 停下，重新加载栏目时 cancel() 停下
 */
final class BannerHost {
	final String channelId;
	private final HashMap<String, Timer> timers = new HashMap<String, Timer>();
	private int serial = 0;

	BannerHost(String channelId) {
		this.channelId = channelId;
	}

	/**
	 * 开始自动翻页，返回这组横幅的标记
	 */
	final synchronized String buildTag(final AdCallbackEntry entry, int interval) {
		String tag = channelId + "_" + (++serial);
		entry.setKey(tag);
		final BannerUpdateListener listener = new BannerAutoScroller(this, (byte) 0);
		Timer timer = new Timer(true);
		timer.schedule(new TimerTask() {
			public void run() {
				listener.onBannerUpdate("scroll", entry);
			}
		}, interval, interval);
		timers.put(tag, timer);
		AppConfig.scrollTasks.put(tag, entry);
		if (AppConfig.pendingTasks == null) {
			AppConfig.pendingTasks = new HashMap();
		}
		AppConfig.pendingTasks.put(tag, entry);
		return tag;
	}

	final synchronized void cancel(String tag) {
		Timer timer = timers.remove(tag);
		if (timer != null) {
			timer.cancel();
		}
	}

}
