package com.net.appshop.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.net.ad.AdManager;
import com.net.common.service.JZADClockBC;
import com.quadalor.KcApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTabHost;

import stub.shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class JZADTabActivityTest {
	private final KcApplication app = (KcApplication) RuntimeEnvironment.getApplication();
	private ShopServer server;

	@After
	public void stopTheStandIn() {
		server.stop();
	}

	private static List<String> texts(View view, List<String> out) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			if (((TextView) view).getText().length() > 0) {
				out.add(String.valueOf(((TextView) view).getText()));
			}
		} else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
		return out;
	}

	private static void runFor(int millis) throws InterruptedException {
		for (int i = 0; i < millis / 50; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	@Test
	public void shopOpensWithAMenuPerTabAndTheFirstMenusApps() throws Exception {
		server = ShopServer.start();
		app.getSharedPreferences(AdManager.PREFERENCE_CONFIG_KEY, 0).edit().putString("server_url", server.url()).commit();
		AdManager.getInstance().load(app);
		ActivityController<JZADTabActivity> home = Robolectric.buildActivity(JZADTabActivity.class).setup();
		runFor(3000);

		ShadowTabHost tabs = shadowOf((TabHost) home.get().findViewById(android.R.id.tabhost));
		List<String> labels = new ArrayList<String>();
		for (String tag : new String[] { "0", "1", "3", "4" }) {
			labels.addAll(texts(shadowOf(tabs.getSpecByTag(tag)).getIndicatorAsView(), new ArrayList<String>()));
		}
		assertEquals("[精品, 游戏, 兴趣组, 管理]", labels.toString());
		assertEquals(JZADInterestActivity.class.getName(), shadowOf(tabs.getSpecByTag("3")).getContentAsIntent().getComponent().getClassName());
		// 定时重发统计的闹钟指向 JZADClockBC
		Intent clock = shadowOf(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation).getSavedIntent();
		assertEquals(JZADClockBC.class.getName(), clock.getComponent().getClassName());

		// Robolectric 的 TabHost 不启动标签页的 Activity：按第一个标签的 Intent 启动它
		ActivityController<JZADTabAppFragActivity> first = Robolectric.buildActivity(JZADTabAppFragActivity.class,
				shadowOf(tabs.getSpecByTag("0")).getContentAsIntent()).setup();
		runFor(1500);
		List<String> shown = texts(first.get().getWindow().getDecorView(), new ArrayList<String>());
		assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("推荐", "排行", "微信", "QQ", "酷狗音乐")));
		first.pause().stop().destroy();
		home.pause().stop().destroy();
	}
}
