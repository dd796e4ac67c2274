package com.net.ad;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.net.common.component.JZADGallery;

/**
 * 一组横幅的自动翻页：翻的是画廊还是 ViewPager、共几张、翻到第几张、间隔，以及安排翻页的 BannerHost
 */
final class AdCallbackEntry {
	private View view;
	private int count;
	private int currentIndex;
	private Handler handler;
	private int interval;
	private BannerHost selector;
	private String adTag;
	private String channelId;
	private String key;

	final void setView(View view) {
		this.view = view;
	}

	final JZADGallery getGallery() {
		return view instanceof JZADGallery ? (JZADGallery) view : null;
	}

	final ViewPager getViewPager() {
		return view instanceof ViewPager ? (ViewPager) view : null;
	}

	final void setCount(int count) {
		this.count = count;
	}

	final int getCount() {
		return count;
	}

	final int getCurrentIndex() {
		return currentIndex;
	}

	final void setCurrentIndex(int index) {
		this.currentIndex = index;
	}

	final void setHandler(Handler handler) {
		this.handler = handler;
	}

	final Handler getHandler() {
		return handler;
	}

	final void setInterval(int interval) {
		this.interval = interval;
	}

	final void setSelector(BannerHost selector) {
		this.selector = selector;
	}

	final BannerHost getCallback() {
		return selector;
	}

	final void setAdTag(String adTag) {
		this.adTag = adTag;
	}

	final String getAdTag() {
		return adTag;
	}

	final void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	final String getChannelId() {
		return channelId;
	}

	final void setKey(String key) {
		this.key = key;
	}

	final String getKey() {
		return key;
	}
}
