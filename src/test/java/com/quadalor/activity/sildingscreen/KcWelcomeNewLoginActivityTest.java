package com.quadalor.activity.sildingscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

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
import org.robolectric.shadows.ShadowToast;

import stub.dialer.DialerServer;

@RunWith(RobolectricTestRunner.class)
public class KcWelcomeNewLoginActivityTest {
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

	@Test
	public void aWrongPasswordShowsTheServersReasonAndStoresNothing() {
		String uid = server.register("13600136000", "654321").uid;
		KcWelcomeNewMainActivity welcome = Robolectric.buildActivity(KcWelcomeNewMainActivity.class).setup().get();
		welcome.findViewById(R.id.welcome_login_ll).performClick();
		KcWelcomeNewLoginActivity login = Robolectric.buildActivity(KcWelcomeNewLoginActivity.class,
				shadowOf(welcome).getNextStartedActivity()).setup().get();
		login.phoneEdit.setText(uid);
		login.findViewById(R.id.welcome_manual_login_btn).performClick();
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		assertEquals(0, server.count("account/nobind_login"));

		login.pwdEdit.setText("123456");
		login.findViewById(R.id.welcome_manual_login_btn).performClick();
		Waits.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(KcUserConfig.checkHasAccount(app));
		assertEquals("", KcUserConfig.getDataString(app, "PREFS_ID_OF_KC"));
	}
}
