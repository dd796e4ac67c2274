package com.quadalor.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.youhuidianhua.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalPushTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	private ShadowAlarmManager.ScheduledAlarm onlyAlarm(int code) {
		List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
		assertEquals(1, scheduled.size());
		assertEquals(code, shadowOf(scheduled.get(0).operation).getSavedIntent().getIntExtra("LOCALPUSHACTION", -1));
		return scheduled.get(0);
	}

	private Intent notified(int index) {
		Notification n = shadowOf(nm).getAllNotifications().get(index);
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals("com.quadalor.activity.service.KcShowMsg",
				app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
		assertTrue(open.getBooleanExtra("localpush", false));
		return open;
	}

	@Test
	public void theAlarmsOfAnUnregisteredUserShowThePushesInTurn() {
		long now = System.currentTimeMillis();
		app.sendBroadcast(new Intent(app.getString(R.string.KC_ACTION_LOCALPUSH_ALARM)).putExtra("LOCALPUSHACTION", 5));
		shadowOf(Looper.getMainLooper()).idle();
		// the first push shows at once and links to the register page; the second is due three hours on
		assertEquals("500", notified(0).getStringExtra("messagelink"));
		ShadowAlarmManager.ScheduledAlarm next = onlyAlarm(5);
		assertTrue(next.triggerAtTime >= now + 10800000);

		// the second is kept for the evening window, then shown when that alarm (7) goes off
		alarms.fireAlarm(next);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, shadowOf(nm).getAllNotifications().size());
		alarms.fireAlarm(onlyAlarm(7));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("500", notified(1).getStringExtra("messagelink"));
	}
}
