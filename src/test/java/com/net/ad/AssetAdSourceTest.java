package com.net.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetAdSourceTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@After
	public void backToHttp() {
		AdManager.getInstance().dataMode = "http";
		AdManager.getInstance().environment = "http";
	}

	@Test
	public void testModeReadsRepliesFromAssets() throws Exception {
		context.getSharedPreferences(AdManager.PREFERENCE_CONFIG_KEY, 0).edit().putString("data_mode", "test").commit();
		AdManager.getInstance().load(context);
		AdRequestBuilder provider = DownloadProviderFactory.createProvider(context);
		assertTrue(provider instanceof AssetAdSource);

		ApiResponse menu = provider.fetchMenu(context, "1");
		assertEquals("100", menu.getCode());
		assertEquals("推荐", ((AdItem) menu.getMenus().get(1)).getName());
		assertEquals("微信", ((AdItem) menu.getListItems().get(0)).getAppName());
	}
}
