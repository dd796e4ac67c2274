package com.quadalor.activity.sildingscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.quadalor.base.KcHttpTools;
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
public class KcCardRegisterActivityTest {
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

	private KcCardRegisterActivity open() {
		// nothing in the app starts this screen (only the manifest names it): opened directly
		return Robolectric.buildActivity(KcCardRegisterActivity.class).setup().get();
	}

	private static void submit(KcCardRegisterActivity reg, String phone, String cardPwd) {
		((EditText) reg.findViewById(R.id.card_register_phone)).setText(phone);
		((EditText) reg.findViewById(R.id.card_pwd)).setText(cardPwd);
		reg.findViewById(R.id.card_register_btn).performClick();
	}

	@Test
	public void aRechargeCardRegistersTheNumberWithTheCardsValueAndLeadsToTheLogin() {
		String phone = "13700137000";
		KcCardRegisterActivity reg = open();
		submit(reg, phone, "200000000000000002");
		Waits.until(() -> server.account(phone) != null);
		assertEquals(5000, server.account(phone).balance);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		Intent login = shadowOf(reg).getNextStartedActivity();
		assertEquals(KcWelcomeNewLoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(phone, login.getStringExtra("PhoneNumber"));

		// the login screen tells a card user that the password came by text
		Robolectric.buildActivity(KcWelcomeNewLoginActivity.class, login).setup();
		assertEquals("\n" + app.getString(R.string.card_login) + "\n",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
	}

	@Test
	public void aUsedOrUnknownCardIsRefusedWithTheServersReason() {
		KcCardRegisterActivity reg = open();
		submit(reg, "13700137001", "200000000000000001");
		// the screen takes one reply per request (its receiver unregisters on the first): the next waits for it
		Waits.until(() -> reg.kcBroadcastReceiver == null);
		assertNotNull(server.account("13700137001"));
		submit(reg, "13700137002", "200000000000000001");
		Waits.until(() -> "该充值卡已使用".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(server.account("13700137002"));
		// the refusal ends the wait: no login screen follows
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		assertNull(shadowOf(reg).getNextStartedActivity());

		submit(reg, "13700137002", "999");
		Waits.until(() -> "充值卡密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, server.outbox.size());
	}
}
