package com.quadalor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;

import com.net.ad.AdManager;
import com.net.appshop.views.JZADTabActivity;
import com.quadalor.activity.ui.KcMoreActivity;
import com.quadalor.base.KcHttpTools;
import com.quadalor.base.KcUserConfig;
import com.ralrino.activity.tab.UGMainActivity;
import com.ralrino.ui.AccountHelper;
import com.ralrino.ui.ServerConfig;
import com.ralrino.ui.Waits;
import com.youhuidianhua.R;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.dialer.DialerServer;
import stub.game.GameStoreServer;
import stub.shop.ShopServer;

/** The dialer's page links into the app shop (3004) and the game center (3035), tapped on the more tab. */
@RunWith(RobolectricTestRunner.class)
public class PageLinksTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private DialerServer server;
	private KcMoreActivity more;
	private ListView list;

	@Before
	public void openTheMoreTab() throws Exception {
		server = DialerServer.start(app.getString(R.string.passwad_key));
		KcHttpTools.getInstance(app).setUri_prefix(server.host());
		KcHttpTools.getInstance(app).setUri_port(String.valueOf(server.port()));
		DialerServer.Account user = server.register("13800138001", "123456");
		KcUserConfig.setData(app, "PREFS_ID_OF_KC", user.uid);
		KcUserConfig.setData(app, "PREFS_PASSWORD_OF_KC", user.password);
		KcUtil.requestMoreAppConfig(app);
		Waits.until(() -> KcUserConfig.getDataString(app, "JKey_MoreDataList").contains("3035"));
		more = Robolectric.buildActivity(KcMoreActivity.class).setup().get();
		list = more.findViewById(R.id.more_listview);
		Waits.until(() -> list.getAdapter() != null);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private View cell(String name) {
		for (int i = 0; i < list.getChildCount(); i++) {
			ArrayList<View> found = new ArrayList<>();
			list.getChildAt(i).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
			if (!found.isEmpty()) {
				return (View) found.get(0).getParent();
			}
		}
		throw new AssertionError("no cell " + name);
	}

	@Test
	public void theAppShopOpensWithTheUsersAccountAndTheServersMenus() throws Exception {
		ShopServer shop = ShopServer.start();
		try {
			app.getSharedPreferences(AdManager.PREFERENCE_CONFIG_KEY, 0).edit().putString("server_url", shop.url()).commit();
			cell("应用推荐").performClick();
			Intent opened = shadowOf(more).getNextStartedActivity();
			assertEquals(JZADTabActivity.class.getName(), opened.getComponent().getClassName());
			// the shop keeps the dialer's account and app id for its requests
			assertEquals(KcUserConfig.getDataString(app, "PREFS_ID_OF_KC"),
					app.getSharedPreferences("jzad_30_userLogin", 0).getString("username", null));

			JZADTabActivity home = Robolectric.buildActivity(JZADTabActivity.class, opened).setup().get();
			TabHost tabs = home.findViewById(android.R.id.tabhost);
			// the home checks the connection 50 ms after it is set up, then asks the stand-in for its menus
			for (int i = 0; i < 1000 && shadowOf(tabs).getSpecByTag("4") == null; i++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				Thread.sleep(20);
			}
			assertNotNull(shadowOf(tabs).getSpecByTag("4"));
		} finally {
			shop.stop();
		}
	}

	@Test
	public void theGameCenterOpensForTheUserOnlyWhenLoggedIn() throws Exception {
		GameStoreServer game = GameStoreServer.start();
		try {
			ServerConfig.getInstance().host = game.url;
			cell("游戏中心").performClick();
			Intent opened = shadowOf(more).getNextStartedActivity();
			assertEquals(UGMainActivity.class.getName(), opened.getComponent().getClassName());
			assertEquals(KcUserConfig.getDataString(app, "PREFS_ID_OF_KC"), AccountHelper.getUsername(app));
			assertEquals(app.getString(R.string.u_gameid), AccountHelper.getAppId(app));
			Robolectric.buildActivity(UGMainActivity.class, opened).setup();

			// without an account the link opens nothing (SdkLauncher needs the user's name)
			KcUserConfig.setData(app, "PREFS_ID_OF_KC", "");
			cell("游戏中心").performClick();
			assertNull(shadowOf(more).getNextStartedActivity());
		} finally {
			game.stop();
		}
	}
}
