package com.quadalor.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.quadalor.base.KcUserConfig;
import com.quadalor.service.KcCoreService;
import com.youhuidianhua.R;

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
	public void theServiceLogsInToThePushServerAndRemakesADroppedConnection() throws Exception {
		// ServerConfigApplier starts the service with the heartbeat action once it knows the push hosts
		Intent start = new Intent(app, KcCoreService.class).putExtra("action", "com.kc.tcp.heartbear");
		service = Robolectric.buildService(KcCoreService.class, start).create().startCommand(0, 1);
		await(() -> push.logins.size() == 1);
		assertEquals("10086", push.logins.get(0).getString("uid"));

		// the server goes away: the heartbeats find the connection broken and make it again
		push.drop();
		await(() -> {
			heartbeat();
			return push.logins.size() == 2;
		});
	}
}
