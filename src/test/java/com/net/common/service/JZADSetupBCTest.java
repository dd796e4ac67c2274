package com.net.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.net.ad.AdItem;
import com.net.ad.AdManager;
import com.net.ad.AppConfig;
import com.net.ad.DownloadTaskManager;
import com.net.ad.DownloadProviderFactory;
import com.net.ad.DownloadTask;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class JZADSetupBCTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private ShopServer server;

	@Before
	public void downloadedWeChatFromTheStandIn() throws Exception {
		server = serve();
		AdItem wechat = (AdItem) DownloadProviderFactory.createProvider(context).fetchTabData(context, "11", "1", 0).getItemList().get(0);
		DownloadTask task = new DownloadTask(context, wechat.getAppLink(), wechat, "28", "10");
		AppConfig.activeDownloads.put(task.getDownloadUrl(), task);
		ConcurrentHashMap<Integer, Integer> finished = new ConcurrentHashMap<Integer, Integer>();
		finished.put(0, 0);
		new DownloadTaskManager(context).insertDownloadThreads(20480, 20480, "101.apk", finished, task);
	}

	@After
	public void stopTheStandIn() {
		server.stop();
	}

	private ShopServer serve() throws Exception {
		ShopServer shop = ShopServer.start();
		context.getSharedPreferences(AdManager.PREFERENCE_CONFIG_KEY, 0).edit().putString("server_url", shop.url()).commit();
		AdManager.getInstance().load(context);
		return shop;
	}

	private void receive(String action) {
		new JZADSetupBC().onReceive(context, new Intent(action, Uri.parse("package:com.tencent.mm")));
	}

	private int setupStatus() {
		Cursor cursor = new DownloadTaskManager(context).dbHelper.getReadableDatabase()
				.rawQuery("select setupstatus from jzad_30_filedown where apppackagename='com.tencent.mm'", null);
		cursor.moveToFirst();
		int status = cursor.getInt(0);
		cursor.close();
		return status;
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200 && !condition.call(); i++) {
			Thread.sleep(50);
		}
		assertTrue(condition.call());
	}

	@Test
	public void installAndRemovalAreReported() throws Exception {
		receive(Intent.ACTION_PACKAGE_ADDED);
		waitFor(() -> server.count("click") == 1 && setupStatus() == 2);
		JSONObject installed = server.reports.get("click").get(0);
		assertEquals("101", installed.getString("adid"));
		assertEquals("10", installed.getString("clicktype"));
		assertEquals("2", installed.getString("clickstatus"));

		receive(Intent.ACTION_PACKAGE_REMOVED);
		waitFor(() -> server.count("click") == 2 && setupStatus() == 4);
		assertEquals("4", server.reports.get("click").get(1).getString("clickstatus"));
	}

	@Test
	public void reportIsQueuedWhileTheServerIsDownAndSentByTheClock() throws Exception {
		server.stop();
		receive(Intent.ACTION_PACKAGE_ADDED);
		waitFor(() -> new DownloadTaskManager(context).loadSendLogs().getClickLogs().size() == 1);

		server = serve();
		Intent clock = new Intent("com.net.action.ELITOR_CLOCK").putExtra("packname", context.getPackageName());
		new JZADClockBC().onReceive(context, clock);
		waitFor(() -> server.count("click") == 1);
		assertEquals("2", server.reports.get("click").get(0).getString("clickstatus"));
		waitFor(() -> new DownloadTaskManager(context).loadSendLogs().getClickLogs().isEmpty());
	}
}
