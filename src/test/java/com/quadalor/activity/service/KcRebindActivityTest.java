package com.quadalor.activity.service;

import static org.junit.Assert.assertEquals;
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
public class KcRebindActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private DialerServer server;
	private DialerServer.Account account;

	@Before
	public void startServerAndLogIn() throws Exception {
		server = DialerServer.start(app.getString(R.string.passwad_key));
		KcHttpTools.getInstance(app).setUri_prefix(server.host());
		KcHttpTools.getInstance(app).setUri_port(String.valueOf(server.port()));
		account = server.register("13200132000", "808080");
		KcUserConfig.setData(app, "PREFS_ID_OF_KC", account.uid);
		KcUserConfig.setData(app, "PREFS_PASSWORD_OF_KC", "808080");
		KcUserConfig.setData(app, "PREFS_PHONE_NUMBER", account.phone);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** the settings' 绑定手机 */
	private KcRebindActivity open() {
		KcSettingActivity settings = Robolectric.buildActivity(KcSettingActivity.class).setup().get();
		settings.findViewById(R.id.set_bind_phone_id).performClick();
		return Robolectric.buildActivity(KcRebindActivity.class, shadowOf(settings).getNextStartedActivity()).setup()
				.get();
	}

	private static void askCode(KcRebindActivity screen, String phone, String password) {
		screen.phoneEditText.setText(phone);
		screen.pwdEditText.setText(password);
		screen.findViewById(R.id.rebind_get_code_btn).performClick();
	}

	private static void submitCode(KcRebindActivity screen, String code) {
		screen.codeEditText.setText(code);
		screen.findViewById(R.id.rebind_submit_btn).performClick();
	}

	@Test
	public void theCodeTextedToTheNewPhoneBindsIt() {
		KcRebindActivity screen = open();
		askCode(screen, "13200132001", "808080");
		Waits.until(() -> app.getString(R.string.bind_code_sent).equals(ShadowToast.getTextOfLatestToast()));
		String code = server.lastText("13200132001").replaceAll("\\D", "");
		submitCode(screen, code);
		Waits.until(() -> app.getString(R.string.bind_success).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("13200132001", account.phone);
		assertEquals("13200132001", KcUserConfig.getDataString(app, "PREFS_PHONE_NUMBER"));
		assertEquals(true, screen.isFinishing());
	}

	@Test
	public void aWrongPasswordOrCodeLeavesThePhoneBound() {
		KcRebindActivity screen = open();
		askCode(screen, "13200132001", "111111");
		Waits.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		askCode(screen, "13200132001", "808080");
		Waits.until(() -> app.getString(R.string.bind_code_sent).equals(ShadowToast.getTextOfLatestToast()));
		String code = server.lastText("13200132001").replaceAll("\\D", "");
		submitCode(screen, code.equals("1000") ? "1001" : "1000");
		Waits.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("13200132000", account.phone);
		assertEquals("13200132000", KcUserConfig.getDataString(app, "PREFS_PHONE_NUMBER"));
	}
}
