package com.net.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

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

	@Test
	public void unknownAppOrNoServerTakesTheErrorPath() throws Exception {
		AdItem missing = new AdItem();
		missing.setAdId("999");
		ApiResponse detail = new AdParser().getAdDetail(context, missing, provider.requestAdDetail(context, missing));
		assertFalse("100".equals(detail.getCode()));
		assertNull(detail.getSelectedAd());

		server.stop();
		ApiResponse offline = provider.fetchSearch(context, "音乐", "1");
		assertEquals(AdManager.getInstance().RETUEN_CODE_API_FAIL, offline.getCode());
	}
}
