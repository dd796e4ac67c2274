package com.quadalor.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.quadalor.KC2011;
import com.quadalor.base.KcHttpTools;
import com.quadalor.base.KcUserConfig;
import com.ralrino.ui.Waits;
import com.youhuidianhua.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.dialer.DialerServer;

@RunWith(RobolectricTestRunner.class)
public class KcPersonalActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private DialerServer server;

	@Before
	public void startServer() throws Exception {
		server = DialerServer.start(app.getString(R.string.passwad_key));
		KcHttpTools.getInstance(app).setUri_prefix(server.host());
		KcHttpTools.getInstance(app).setUri_port(String.valueOf(server.port()));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private String shownAccount(KcPersonalActivity page) {
		return ((TextView) page.findViewById(R.id.personal_account)).getText().toString();
	}

	@Test
	public void loggingInFromThePersonalPageStoresTheAccountWhichThePageThenShows() {
		DialerServer.Account account = server.register("13500135000", "246810");
		// settings tab -> 个人中心
		KcSettingActivity settings = Robolectric.buildActivity(KcSettingActivity.class).setup().get();
		settings.findViewById(R.id.set_personal_user).performClick();
		ActivityController<KcPersonalActivity> page = Robolectric.buildActivity(KcPersonalActivity.class,
				shadowOf(settings).getNextStartedActivity()).setup();
		assertEquals(app.getString(R.string.personal_not_login), shownAccount(page.get()));

		page.get().findViewById(R.id.personal_login).performClick();
		Intent open = shadowOf(page.get()).getNextStartedActivity();
		assertEquals(KcLoginActivity.class.getName(), open.getComponent().getClassName());
		KcLoginActivity login = Robolectric.buildActivity(KcLoginActivity.class, open).setup().get();
		login.accountEdit.setText(account.uid);
		login.passwordEdit.setText("246810");
		login.findViewById(R.id.e_login).performClick();
		Waits.until(() -> KcUserConfig.checkHasAccount(app));
		assertEquals(app.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
		assertEquals(KC2011.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

		page.pause().resume();
		assertEquals(account.uid, shownAccount(page.get()));
		assertEquals("13500135000", ((TextView) page.get().findViewById(R.id.personal_phone)).getText().toString());
	}

	@Test
	public void loggingOutInTheSettingsClearsTheAccount() {
		DialerServer.Account account = server.register("13500135001", "135790");
		KcUserConfig.setData(app, "PREFS_ID_OF_KC", account.uid);
		KcUserConfig.setData(app, "PREFS_PASSWORD_OF_KC", "135790");
		KcUserConfig.setData(app, "PREFS_PHONE_NUMBER", account.phone);
		ActivityController<KcPersonalActivity> page = Robolectric.buildActivity(KcPersonalActivity.class).setup();
		assertEquals(account.uid, shownAccount(page.get()));

		KcSettingActivity settings = Robolectric.buildActivity(KcSettingActivity.class).setup().get();
		settings.findViewById(R.id.setting_exit_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		assertFalse(KcUserConfig.checkHasAccount(app));
		assertEquals("", KcUserConfig.getDataString(app, "PREFS_PHONE_NUMBER"));
		assertEquals(true, settings.isFinishing());

		page = Robolectric.buildActivity(KcPersonalActivity.class).setup();
		assertEquals(app.getString(R.string.personal_not_login), shownAccount(page.get()));
	}
}
