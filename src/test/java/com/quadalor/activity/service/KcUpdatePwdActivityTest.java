package com.quadalor.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.dialer.DialerServer;

@RunWith(RobolectricTestRunner.class)
public class KcUpdatePwdActivityTest {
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

	private DialerServer.Account loggedIn(String phone, String password) {
		DialerServer.Account account = server.register(phone, password);
		KcUserConfig.setData(app, "PREFS_ID_OF_KC", account.uid);
		KcUserConfig.setData(app, "PREFS_PASSWORD_OF_KC", password);
		KcUserConfig.setData(app, "PREFS_PHONE_NUMBER", phone);
		return account;
	}

	/** the personal page's 修改密码 */
	private Intent changePasswordFromThePersonalPage() {
		KcPersonalActivity page = Robolectric.buildActivity(KcPersonalActivity.class).setup().get();
		page.findViewById(R.id.personal_change_pwd).performClick();
		return shadowOf(page).getNextStartedActivity();
	}

	private static void submit(KcUpdatePwdActivity screen, String old, String fresh, String again) {
		screen.oldPwdEditText.setText(old);
		screen.newPwdEditText.setText(fresh);
		screen.confirmPwdEditText.setText(again);
		screen.findViewById(R.id.e_login).performClick();
	}

	@Test
	public void theNewPasswordIsSetOnTheServerAndStored() {
		DialerServer.Account account = loggedIn("13300133000", "111111");
		KcUpdatePwdActivity screen = Robolectric.buildActivity(KcUpdatePwdActivity.class,
				changePasswordFromThePersonalPage()).setup().get();
		submit(screen, "111111", "222222", "222222");
		Waits.until(() -> app.getString(R.string.updatepwd_change_success).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("222222", account.password);
		assertEquals("222222", KcUserConfig.getDataString(app, "PREFS_PASSWORD_OF_KC"));
	}

	@Test
	public void aWrongOldPasswordOrAMismatchIsRefusedOnTheScreenAndAGuestIsAskedToLogIn() {
		loggedIn("13300133001", "111111");
		KcUpdatePwdActivity screen = Robolectric.buildActivity(KcUpdatePwdActivity.class,
				changePasswordFromThePersonalPage()).setup().get();
		submit(screen, "999999", "222222", "222222");
		assertEquals(app.getString(R.string.updatepwd_oldpwd_error), ShadowToast.getTextOfLatestToast());
		submit(screen, "111111", "222222", "333333");
		assertEquals(app.getString(R.string.updatepwd_pwd_notsame), ShadowToast.getTextOfLatestToast());
		assertEquals(0, server.count("user/change_pwd"));

		KcUserConfig.setData(app, "PREFS_PASSWORD_OF_KC", "");
		assertNull(changePasswordFromThePersonalPage());
		assertEquals(app.getString(R.string.login_changepwd_prompt),
				((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText()
						.toString());
	}
}
