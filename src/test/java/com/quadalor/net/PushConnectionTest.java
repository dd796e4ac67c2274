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
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.quadalor.base.KcUserConfig;
import com.quadalor.service.KcCoreService;
import com.youhuidianhua.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.concurrent.Callable;

import stub.push.PushServer;

@RunWith(RobolectricTestRunner.class)
public class PushConnectionTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private PushServer push;
	private ServiceController<KcCoreService> service;

	@Before
	public void startPushServer() throws Exception {
		push = PushServer.start(app.getString(R.string.Tcp_key));
		// what config/app's push_connect_url leaves (ServerConfigApplier)
		KcUserConfig.setData(app, "jkey_tcp_host", "127.0.0.1");
		KcUserConfig.setData(app, "jkey_tcp_port", String.valueOf(push.port()));
		KcUserConfig.setData(app, "PREFS_ID_OF_KC", "10086");
	}

	@After
	public void stop() throws Exception {
		if (service != null) {
			service.destroy();
		}
		push.stop();
	}

	/** lets the main looper run (broadcasts) until the condition holds */
	private void await(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200 && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertTrue(condition.call());
	}

	/** the heartbeat alarm fires; its receiver starts the service with the heartbeat action */
	private void heartbeat() {
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals("com.kc.tcp.heartbear", started.getStringExtra("action"));
		service.withIntent(started).startCommand(0, 2);
	}

	@Test
	public void aPushedNoticeIsStoredAndNotifiedAndTheDroppedConnectionIsRemade() throws Exception {
		// ServerConfigApplier starts the service with the heartbeat action once it knows the push hosts
		Intent start = new Intent(app, KcCoreService.class).putExtra("action", "com.kc.tcp.heartbear");
		service = Robolectric.buildService(KcCoreService.class, start).create().startCommand(0, 1);
		await(() -> push.logins.size() == 1);
		assertEquals("10086", push.logins.get(0).getString("uid"));

		push.sendNotice(new JSONObject().put("msg_id", "m1").put("title", "充值优惠").put("content", "今天充值送话费")
				.put("url", "").put("redirect_target", "http://127.0.0.1/act").put("redirect_type", "out")
				.put("display_type", "1").put("button_text", "去看看").put("push_id", "p1"));
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		await(() -> shadowOf(nm).getAllNotifications().size() == 1);

		Cursor c = app.getContentResolver().query(
				Uri.parse("content://" + app.getString(R.string.projectAUTHORITY) + "/notice"), null, null, null, null);
		assertTrue(c.moveToFirst());
		assertEquals("m1", c.getString(c.getColumnIndex("messageid")));
		assertEquals("今天充值送话费", c.getString(c.getColumnIndex("messagebody")));
		assertEquals("http://127.0.0.1/act", c.getString(c.getColumnIndex("messagelink")));
		assertEquals("0", c.getString(c.getColumnIndex("messagetype")));
		c.close();

		Notification n = shadowOf(nm).getAllNotifications().get(0);
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		ResolveInfo target = app.getPackageManager().resolveActivity(open, 0);
		assertEquals("com.quadalor.activity.service.KcShowMsg", target.activityInfo.name);
		assertEquals("今天充值送话费", open.getStringExtra("messagebody"));
		assertEquals("out", open.getStringExtra("messagelinktype"));
		assertEquals("p1", open.getStringExtra("push_id"));

		// the server goes away: the heartbeats find the connection broken and make it again
		push.drop();
		await(() -> {
			heartbeat();
			return push.logins.size() == 2;
		});
	}
}
