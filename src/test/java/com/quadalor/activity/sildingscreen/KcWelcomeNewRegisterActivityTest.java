package com.quadalor.activity.sildingscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.quadalor.KC2011;
import com.quadalor.activity.phone.PhoneCallState;
import com.quadalor.base.KcHttpTools;
import com.quadalor.base.KcUserConfig;
import com.ralrino.ui.Waits;
import com.youhuidianhua.R;

import java.time.Duration;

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
public class KcWelcomeNewRegisterActivityTest {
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

	/** the welcome page's 免费注册 (mtRegister), or its plain register (the bind type decides the mode) */
	private KcWelcomeNewRegisterActivity open(boolean mtRegister) {
		Intent intent = new Intent(app, KcWelcomeNewRegisterActivity.class);
		if (mtRegister) {
			KcWelcomeNewMainActivity welcome = Robolectric.buildActivity(KcWelcomeNewMainActivity.class).setup().get();
			welcome.findViewById(R.id.welcome_main_register_btn).performClick();
			intent = shadowOf(welcome).getNextStartedActivity();
		}
		return Robolectric.buildActivity(KcWelcomeNewRegisterActivity.class, intent).setup().get();
	}

	/** submits the number and lets the 30 s wait for the account run out */
	private Intent register(KcWelcomeNewRegisterActivity reg, String phone) {
		((EditText) reg.findViewById(R.id.welcome_manual_number_etv)).setText(phone);
		reg.findViewById(R.id.welcome_manual_register_btn).performClick();
		Waits.until(() -> server.account(phone) != null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		return shadowOf(reg).getNextStartedActivity();
	}

	@Test
	public void registeringAPhoneMakesTheAccountAndLeadsToTheLoginWithTheNumber() {
		String phone = "13800138000";
		Intent login = register(open(true), phone);
		// the account's password goes to the phone by text; the app leads to the login screen with the number
		assertEquals(KcWelcomeNewLoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(phone, login.getStringExtra("PhoneNumber"));
		assertTrue(server.lastText(phone).contains("密码:" + server.account(phone).password));
	}

	@Test
	public void theVoiceCodeCallIsAnsweredThenTheNumberRegisters() {
		KcUserConfig.setData(app, "reg_bind_type", "voice");
		KcWelcomeNewRegisterActivity reg = open(false);
		assertTrue(reg.findViewById(R.id.reg_verification_code_layout).isShown());
		String phone = "13900139000";
		((EditText) reg.findViewById(R.id.welcome_manual_number_etv)).setText(phone);
		reg.findViewById(R.id.reg_get_verification_code_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		Waits.until(() -> server.lastText(phone) != null);
		assertTrue(server.lastText(phone).startsWith("语音验证码:"));

		// the server's call rings: the app marks it received and stops waiting
		assertTrue(reg.mProgressDialog.isShowing());
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "02000000000");
		assertTrue(PhoneCallState.callReceived);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertNull(reg.mProgressDialog);

		assertEquals(KcWelcomeNewLoginActivity.class.getName(), register(reg, phone).getComponent().getClassName());
		assertNotNull(server.account(phone));
	}

	@Test
	public void anEmptyOrWrongNumberIsRefused() {
		KcWelcomeNewRegisterActivity reg = open(true);
		((EditText) reg.findViewById(R.id.welcome_manual_number_etv)).setText("");
		reg.findViewById(R.id.welcome_manual_register_btn).performClick();
		assertEquals("请输入新手机号", ShadowToast.getTextOfLatestToast());
		assertEquals(0, server.count("account/reg"));

		// eleven digits pass the screen; the server's refusal stops the wait and is shown
		((EditText) reg.findViewById(R.id.welcome_manual_number_etv)).setText("12345678901");
		reg.findViewById(R.id.welcome_manual_register_btn).performClick();
		Waits.until(() -> "请输入正确的手机号码".equals(ShadowToast.getTextOfLatestToast()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		assertNull(shadowOf(reg).getNextStartedActivity());

		// a corrected number waits for its account again
		((EditText) reg.findViewById(R.id.welcome_manual_number_etv)).setText("13800138000");
		reg.findViewById(R.id.welcome_manual_register_btn).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertNull(shadowOf(reg).getNextStartedActivity());
	}

	@Test
	public void onlyAStoredIdWithItsPasswordCountsAsAnAccount() {
		KcUserConfig.setData(app, "PREFS_ID_OF_KC", "10000001");
		KcWelcomeNewRegisterActivity reg = open(true);
		((EditText) reg.findViewById(R.id.welcome_manual_number_etv)).setText("");
		reg.findViewById(R.id.welcome_manual_register_btn).performClick();
		assertEquals("请输入新手机号", ShadowToast.getTextOfLatestToast());

		// with the password too the register button leads straight to the main tabs
		KcUserConfig.setData(app, "PREFS_PASSWORD_OF_KC", "123456");
		reg.findViewById(R.id.welcome_manual_register_btn).performClick();
		assertEquals(KC2011.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
		assertEquals(0, server.count("account/reg"));
	}
}
