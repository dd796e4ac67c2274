package com.net.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class HttpDataRequestsTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private ShopServer server;
	private AdRequestBuilder provider;

	@Before
	public void pointTheShopAtTheStandIn() throws Exception {
		server = ShopServer.start();
		context.getSharedPreferences(AdManager.PREFERENCE_CONFIG_KEY, 0).edit().putString("server_url", server.url()).commit();
		AdManager.getInstance().load(context);
		provider = DownloadProviderFactory.createProvider(context);
	}

	@After
	public void stopTheStandIn() {
		server.stop();
	}

	private static List<String> names(List items) {
		List<String> names = new ArrayList<String>();
		for (Object item : items) {
			names.add(((AdItem) item).getAppName());
		}
		return names;
	}

	@Test
	public void menuAndSearchComeFromTheServer() throws Exception {
		ApiResponse menu = provider.fetchMenu(context, "1");
		assertEquals("100", menu.getCode());
		List<AdItem> menus = menu.getMenus();
		assertEquals(5, menus.size());
		assertEquals("精品", menus.get(0).getName());
		assertEquals("推荐", menus.get(1).getName());
		assertEquals("1", menus.get(1).getMenuParentId());
		assertEquals("6", menu.getTotalCount());
		assertEquals(5, menu.getListItems().size());
		assertEquals("微信", ((AdItem) menu.getBannerItems().get(0)).getAppName());
		assertEquals("QQ", ((AdItem) menu.getRecomAppList().get(0)).getAppName());

		ApiResponse second = provider.fetchTabData(context, "11", "2", 0);
		assertEquals(names(second.getListItems()).toString(), "[手电筒]");

		ApiResponse found = provider.fetchSearch(context, "音乐", "1");
		assertEquals("100", found.getCode());
		assertEquals("[QQ音乐, 酷狗音乐]", names(found.getItems()).toString());
	}

	@Test
	public void unknownAppOrNoServerTakesTheErrorPath() throws Exception {
		AdItem missing = new AdItem();
		missing.setAdId("999");
		ApiResponse detail = new AdParser().getAdDetail(context, missing, provider.requestAdDetail(context, missing));
		assertFalse("100".equals(detail.getCode()));
		assertNull(detail.getDetail());

		server.stop();
		ApiResponse offline = provider.fetchSearch(context, "音乐", "1");
		assertEquals(AdManager.getInstance().RETUEN_CODE_API_FAIL, offline.getCode());
	}
}
