package com.quadalor.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.quadalor.KcApplication;
import com.quadalor.activity.sildingscreen.KcWelcomeNewRegisterActivity;
import com.quadalor.base.KcUserConfig;
import com.quadalor.util.KcUtil;
import com.ralrino.ui.Waits;
import com.youhuidianhua.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class KcShowMsgTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	@Test
	public void theFirstStartSchedulesTheLocalPushWhoseNotificationOpensTheMainScreenOnItsLink() {
		KcUserConfig.setData(app, "JKey_IsRunLocalPush", true);
		long now = System.currentTimeMillis();
		KcUtil.startConfigLoad(app);
		Waits.until(() -> alarms.peekNextScheduledAlarm() != null);
		ShadowAlarmManager.ScheduledAlarm first = alarms.peekNextScheduledAlarm();
		assertTrue(first.triggerAtTime >= now + 3600000);

		alarms.fireAlarm(first);
		Waits.until(() -> shadowOf(nm).getAllNotifications().size() == 1);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		// no screen of the app is open: KcShowMsg hands the link to the main screen
		KcShowMsg shown = Robolectric.buildActivity(KcShowMsg.class, shadowOf(n.contentIntent).getSavedIntent())
				.setup().get();
		Intent main = shadowOf(app).getNextStartedActivity();
		assertEquals(app.getString(R.string.goMainAction), main.getAction());
		assertEquals("500", main.getStringExtra("messagelink"));
		assertTrue(shown.isFinishing());
	}

	@Test
	public void withAScreenOpenTheLocalPushOpensItsPageAtOnce() {
		KcApplication.getInstance().addActivity(Robolectric.buildActivity(KcNoticeMsgActivity.class).get());
		Intent local = new Intent(app.getString(R.string.ACTION_SHOW_NOTICEACTIVITY)).putExtra("localpush", true)
				.putExtra("messagelink", "500");
		Robolectric.buildActivity(KcShowMsg.class, local).setup();
		assertEquals(KcWelcomeNewRegisterActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		KcApplication.getInstance().exit();
	}
}
