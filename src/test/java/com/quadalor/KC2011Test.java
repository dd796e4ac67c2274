package com.quadalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;

import com.quadalor.activity.contacts.KcContactsListActivity;
import com.quadalor.activity.recharge.KcRechargeMain;
import com.quadalor.activity.service.KcSettingActivity;
import com.quadalor.activity.sildingscreen.KcWelcomeNewMainActivity;
import com.quadalor.activity.ui.KcDialActivity;
import com.quadalor.activity.ui.KcMoreActivity;
import com.quadalor.base.KcHttpTools;
import com.quadalor.base.KcUserConfig;
import com.youhuidianhua.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTabHost;

import stub.contacts.ContactsStandIn;
import stub.dialer.DialerServer;
import stub.push.PushServer;

@RunWith(RobolectricTestRunner.class)
public class KC2011Test {
	private final Application app = RuntimeEnvironment.getApplication();
	private DialerServer server;
	private PushServer push;

	@Before
	public void startServers() throws Exception {
		server = DialerServer.start(app.getString(R.string.passwad_key));
		push = PushServer.start(app.getString(R.string.Tcp_key));
		server.setPushServer("127.0.0.1", push.port());
		KcUserConfig.setData(app, "DfineUriPrefixVice", server.host());
		KcUserConfig.setData(app, "DfineUriPrefixport", String.valueOf(server.port()));
		// KcHttpTools keeps host and port (and the first test's context) in a singleton that outlives the test
		KcHttpTools.getInstance(app).setUri_prefix(server.host());
		KcHttpTools.getInstance(app).setUri_port(String.valueOf(server.port()));
		Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY);
	}

	@After
	public void stopServers() throws Exception {
		server.stop();
		push.stop();
	}

	@Test
	public void theLauncherShowsTheMainTabsAndStoresTheServersConfig() throws Exception {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity main = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		// Robolectric's TabHost keeps the tab specs without starting their activities
		ShadowTabHost tabs = shadowOf(((KC2011) main).getTabHost());
		String[] tags = { "dial", "contact", "recharge", "more", "setting" };
		Class<?>[] screens = { KcDialActivity.class, KcContactsListActivity.class, KcRechargeMain.class,
				KcMoreActivity.class, KcSettingActivity.class };
		for (int i = 0; i < tags.length; i++) {
			Intent tab = shadowOf(tabs.getSpecByTag(tags[i])).getContentAsIntent();
			assertEquals(screens[i].getName(), tab.getComponent().getClassName());
			Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), tab).setup().get();
			if (i == 0) {
				// a new user: the dial tab's prompt leads to the welcome screens
				screen.findViewById(R.id.dial_bind_prompt).performClick();
				Intent welcome = shadowOf(screen).getNextStartedActivity();
				assertEquals(KcWelcomeNewMainActivity.class.getName(), welcome.getComponent().getClassName());
				Robolectric.buildActivity(KcWelcomeNewMainActivity.class, welcome).setup();
			}
		}

		// at start the app fetches config/app and keeps the push server, the SIP addresses and the pay types
		for (int i = 0; i < 600 && KcUserConfig.getDataString(app, "JKEY_DRIECTCALLADDRANDPORT").length() == 0; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertEquals("127.0.0.1", KcUserConfig.getDataString(app, "jkey_tcp_host"));
		assertEquals(String.valueOf(push.port()), KcUserConfig.getDataString(app, "jkey_tcp_port"));
		assertEquals("127.0.0.1:5060,", KcUserConfig.getDataString(app, "JKEY_DRIECTCALLADDRANDPORT"));
		assertTrue(KcUserConfig.getDataString(app, "RechargePayTypesInfo").contains("\"paykind\":\"704\""));
	}
}
