package com.quadalor.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.quadalor.activity.ui.KcDrainageDialog;
import com.quadalor.base.KcHttpTools;
import com.quadalor.base.KcUserConfig;
import com.quadalor.util.KcUtil;
import com.ralrino.ui.Waits;
import com.youhuidianhua.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.dialer.DialerServer;

@RunWith(RobolectricTestRunner.class)
public class KcSigninFirstActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private DialerServer server;
	private DialerServer.Account user;
	/** the screen the page links are opened from */
	private Activity host;

	@Before
	public void login() throws Exception {
		server = DialerServer.start(app.getString(R.string.passwad_key));
		KcHttpTools.getInstance(app).setUri_prefix(server.host());
		KcHttpTools.getInstance(app).setUri_port(String.valueOf(server.port()));
		user = server.register("13800138000", "654321");
		host = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void stop() {
		server.stop();
	}

	/** the page link 302 (the discover tab's 签到) opens the page once logged in */
	private KcSigninFirstActivity open() {
		KcUtil.openPage("302", host, null);
		return Robolectric.buildActivity(KcSigninFirstActivity.class, shadowOf(host).getNextStartedActivity()).setup()
				.get();
	}

	@Test
	public void theFirstCheckInOpensTheDrainageDialogAndTheSecondIsRefused() {
		KcUtil.openPage("302", host, null);
		assertNull(shadowOf(host).getNextStartedActivity());

		KcUserConfig.setData(app, "PREFS_ID_OF_KC", user.uid);
		KcUserConfig.setData(app, "PREFS_PASSWORD_OF_KC", user.password);
		KcSigninFirstActivity page = open();
		page.findViewById(R.id.signin_btn).performClick();
		Waits.until(() -> shadowOf(page).peekNextStartedActivity() != null);
		Intent drainage = shadowOf(page).getNextStartedActivity();
		assertEquals(KcDrainageDialog.class.getName(), drainage.getComponent().getClassName());
		assertEquals("已签到", ((TextView) page.findViewById(R.id.signin_btn)).getText().toString());
		assertEquals(110, user.gift);

		KcSigninFirstActivity again = open();
		again.findViewById(R.id.signin_btn).performClick();
		Waits.until(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(110, user.gift);
	}
}
