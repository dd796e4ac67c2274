package com.net.common.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.net.ad.AdItem;
import com.net.ad.AdManager;
import com.net.ad.ApiResponse;
import com.net.ad.DownloadTaskManager;
import com.quadalor.KcApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class AppSetupTest {
	private final KcApplication app = (KcApplication) RuntimeEnvironment.getApplication();
	private ShopServer server;

	@After
	public void stopTheStandIn() {
		if (server != null) {
			server.stop();
		}
		AdManager.getInstance().dataMode = "http";
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 600 && !condition.call(); i++) {
			Thread.sleep(50);
		}
		assertTrue(condition.call());
	}

	@Test
	public void hostStartRecordsInstalledAppsAndPrefetchesTheMenus() throws Exception {
		// KcApplication.onCreate has run: the installed apps (the host itself among them) are recorded once
		waitFor(() -> app.getSharedPreferences("jzad_30_userAPP", 0).getString("apps", "").contains("\u00a7" + app.getPackageName() + "\u00a7"));

		// the next start, with the shop's server address set, prefetches the menus into the cache
		server = ShopServer.start();
		app.getSharedPreferences(AdManager.PREFERENCE_CONFIG_KEY, 0).edit().putString("server_url", server.url()).commit();
		app.onCreate();
		final Context context = app;
		waitFor(() -> new DownloadTaskManager(context).loadMenuItems("11").getItemList().size() > 0);
		ApiResponse home = new DownloadTaskManager(context).loadIndexMenus("0");
		List<String> menus = new ArrayList<String>();
		for (Object menu : home.getMenuList()) {
			menus.add(((AdItem) menu).getName());
		}
		assertTrue(menus.toString(), menus.contains("\u7cbe\u54c1") && menus.contains("\u63a8\u8350") && menus.contains("\u6e38\u620f"));
		// 首屏的应用列表 (第一个子菜单“推荐”) 也已缓存
		assertEquals(6, context.getSharedPreferences("jzad_30_userLogin", 0).getInt("firstview_datasize", 0));
		assertEquals("\u5fae\u4fe1", ((AdItem) new DownloadTaskManager(context).loadMenuItems("11").getItemList().get(0)).getAppName());

		// data_mode test: a start that fetches the first screen again reads it from src/main/assets/data (three apps)
		app.getSharedPreferences(AdManager.PREFERENCE_CONFIG_KEY, 0).edit().putString("data_mode", "test").commit();
		context.getSharedPreferences("jzad_30_userLogin", 0).edit().remove("firstview_datasize").commit();
		app.onCreate();
		waitFor(() -> context.getSharedPreferences("jzad_30_userLogin", 0).getInt("firstview_datasize", 0) == 3);
	}
}
