package com.gl.softphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.quadalor.activity.service.KcDialSettingActivity;
import com.quadalor.activity.service.KcSettingActivity;
import com.quadalor.activity.ui.KcDialActivity;
import com.quadalor.activity.ui.KcDialogActivity;
import com.quadalor.base.KcUserConfig;
import com.quadalor.item.CallLogItem;
import com.quadalor.service.KcCoreService;
import com.ralrino.ui.Waits;
import com.youhuidianhua.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IncallActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void aDirectCallRegistersRingsIsAnsweredEndsAndLandsInTheCallLog() {
		KcUserConfig.setData(app, "PREFS_ID_OF_KC", "10000001");
		KcUserConfig.setData(app, "PREFS_PASSWORD_OF_KC", "123456");
		KcUserConfig.setData(app, "PREFS_PHONE_NUMBER", "13800000000");
		KcUserConfig.setData(app, "FirstCallState", false);
		// the SIP address config/app fills
		KcUserConfig.setData(app, "JKEY_DRIECTCALLADDRANDPORT", "127.0.0.1:5060,");
		KcCoreService.delAllCallLog(app);
		// 拨打设置: 直接拨打
		Robolectric.buildActivity(KcSettingActivity.class).setup().get().findViewById(R.id.set_dial_setting)
				.performClick();
		Robolectric.buildActivity(KcDialSettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get()
				.findViewById(R.id.dial_direct_type).performClick();

		KcDialActivity tab = Robolectric.buildActivity(KcDialActivity.class).setup().get();
		int[] digits = { R.id.DigitZeroButton, R.id.DigitOneButton, R.id.DigitTwoButton, R.id.DigitThreeButton,
				R.id.DigitFourButton, R.id.DigitFiveButton, R.id.DigitSixButton, R.id.DigitSevenButton,
				R.id.DigitEightButton, R.id.DigitNineButton };
		for (char c : "13912345678".toCharArray()) {
			tab.findViewById(digits[c - '0']).performClick();
		}
		app.sendBroadcast(new Intent("com.youhuidianhua.dial.call"));
		Waits.until(() -> true);
		Intent direct = shadowOf(app).getNextStartedActivity();
		assertEquals(IncallActivity.class.getName(), direct.getComponent().getClassName());

		IncallActivity call = Robolectric.buildActivity(IncallActivity.class, direct).setup().get();
		// registered, then the call rings and is answered: the call timer runs
		Waits.until(() -> call.callduration > 0);
		ShadowSoftManager engine = Shadow.extract(SoftManager.getInstance());
		assertEquals("127.0.0.1:5060", engine.server);

		call.findViewById(R.id.layout_endcall).performClick();
		assertEquals(app.getString(R.string.incall_0), call.callStatTextView.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(call.isFinishing());
		CallLogItem logged = KcCoreService.callLogViewList.get(0).getEntries().get(0);
		assertEquals("13912345678", logged.number);
		assertTrue(logged.money.length() > 0);
		Intent cost = shadowOf(app).getNextStartedActivity();
		assertEquals(KcDialogActivity.class.getName(), cost.getComponent().getClassName());
	}
}
