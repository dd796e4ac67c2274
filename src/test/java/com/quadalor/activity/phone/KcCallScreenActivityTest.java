package com.quadalor.activity.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.quadalor.activity.service.KcSettingActivity;
import com.quadalor.activity.ui.KcDialActivity;
import com.quadalor.activity.ui.KcDialogActivity;
import com.quadalor.base.KcHttpTools;
import com.quadalor.base.KcUserConfig;
import com.quadalor.service.KcCoreService;
import com.ralrino.ui.Waits;
import com.youhuidianhua.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.time.Duration;

import stub.dialer.DialerServer;

@RunWith(RobolectricTestRunner.class)
public class KcCallScreenActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private DialerServer server;

	@Before
	public void setUp() throws Exception {
		server = DialerServer.start(app.getString(R.string.passwad_key));
		KcHttpTools.getInstance(app).setUri_prefix(server.host());
		KcHttpTools.getInstance(app).setUri_port(String.valueOf(server.port()));
		KcUserConfig.setData(app, "FirstCallState", false);
		KcCoreService.delAllCallLog(app);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private void login(String phone) {
		DialerServer.Account account = server.register(phone, "123456");
		KcUserConfig.setData(app, "PREFS_ID_OF_KC", account.uid);
		KcUserConfig.setData(app, "PREFS_PASSWORD_OF_KC", "123456");
		KcUserConfig.setData(app, "PREFS_PHONE_NUMBER", phone);
	}

	/** types the number on the dial tab, presses KC2011's call button and opens the screen the dial tab starts */
	private Activity dial(String number) {
		KcDialActivity tab = Robolectric.buildActivity(KcDialActivity.class).setup().get();
		int[] digits = { R.id.DigitZeroButton, R.id.DigitOneButton, R.id.DigitTwoButton, R.id.DigitThreeButton,
				R.id.DigitFourButton, R.id.DigitFiveButton, R.id.DigitSixButton, R.id.DigitSevenButton,
				R.id.DigitEightButton, R.id.DigitNineButton };
		for (char c : number.toCharArray()) {
			tab.findViewById(digits[c - '0']).performClick();
		}
		app.sendBroadcast(new Intent("com.youhuidianhua.dial.call"));
		Waits.until(() -> true);
		Intent call = shadowOf(app).getNextStartedActivity();
		assertEquals(KcCallScreenActivity.class.getName(), call.getComponent().getClassName());
		return Robolectric.buildActivity(KcCallScreenActivity.class, call).setup().get();
	}

	@Test
	public void aCallbackReachesTheServerLandsInTheCallLogAndIsAnsweredAutomatically() {
		login("13800000000");
		Activity screen = dial("13912345678");
		Waits.until(() -> KcCoreService.callLogViewList.size() == 1);
		assertEquals(1, server.account("13800000000").calls.size());
		assertEquals("13912345678", server.account("13800000000").calls.get(0)[0]);
		assertEquals("13912345678", KcCoreService.callLogViewList.get(0).getEntries().get(0).number);

		// the server calls the user back: the call screen answers it and closes once the call is off hook
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
		phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "075512345678");
		phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "075512345678");
		Waits.until(screen::isFinishing);
		assertTrue(PhoneCallState.callReceived);
		// the call ends: the screen stops listening, so the next call's ringing is not its own
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE, "075512345678");
		Waits.until(() -> true);
		PhoneCallState.callReceived = false;
		phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "075512345679");
		assertFalse(PhoneCallState.callReceived);
	}

	@Test
	public void withAutoAnswerOffTheScreenShowsTheRequestAndClosesItself() {
		login("13800000000");
		Robolectric.buildActivity(KcSettingActivity.class).setup().get().findViewById(R.id.set_auto_answer_img)
				.performClick();
		Activity screen = dial("13912345678");
		Waits.until(() -> KcCoreService.callLogViewList.size() == 1);
		assertEquals(app.getString(R.string.callrequestok) + "13800000000",
				((TextView) screen.findViewById(R.id.calling_text)).getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aCallbackWithoutABoundPhoneAsksToBindOne() {
		login("");
		dial("13912345678");
		Waits.until(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent bind = shadowOf(app).getNextStartedActivity();
		assertEquals(KcDialogActivity.class.getName(), bind.getComponent().getClassName());
		assertEquals("403", bind.getStringExtra("messagelink"));
		assertTrue(KcCoreService.callLogViewList.isEmpty());
	}
}
