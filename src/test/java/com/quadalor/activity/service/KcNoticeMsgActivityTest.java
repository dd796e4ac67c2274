package com.quadalor.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quadalor.base.KcHttpTools;
import com.quadalor.base.KcUserConfig;
import com.quadalor.service.KcCoreService;
import com.ralrino.ui.Waits;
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
import org.robolectric.shadows.ShadowDialog;


import stub.dialer.DialerServer;
import stub.push.PushServer;

@RunWith(RobolectricTestRunner.class)
public class KcNoticeMsgActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final Uri notices = Uri.parse("content://" + app.getString(R.string.projectAUTHORITY) + "/notice");
	private DialerServer server;
	private PushServer push;
	private ServiceController<KcCoreService> service;

	@Before
	public void startServers() throws Exception {
		server = DialerServer.start(app.getString(R.string.passwad_key));
		KcHttpTools.getInstance(app).setUri_prefix(server.host());
		KcHttpTools.getInstance(app).setUri_port(String.valueOf(server.port()));
		push = PushServer.start(app.getString(R.string.Tcp_key));
		KcUserConfig.setData(app, "jkey_tcp_host", "127.0.0.1");
		KcUserConfig.setData(app, "jkey_tcp_port", String.valueOf(push.port()));
		KcUserConfig.setData(app, "PREFS_ID_OF_KC", "10086");
	}

	@After
	public void stopServers() throws Exception {
		if (service != null) {
			service.destroy();
		}
		push.stop();
		server.stop();
	}

	private String readState() {
		try (Cursor c = app.getContentResolver().query(notices, null, null, null, null)) {
			assertTrue(c.moveToFirst());
			return c.getString(c.getColumnIndex("messagetype"));
		}
	}

	@Test
	public void aPushedNoticeOpensFromItsNotificationAndFromTheListAndIsMarkedRead() throws Exception {
		service = Robolectric.buildService(KcCoreService.class,
				new Intent(app, KcCoreService.class).putExtra("action", "com.kc.tcp.heartbear")).create()
				.startCommand(0, 1);
		Waits.until(() -> push.logins.size() == 1);
		push.sendNotice(new JSONObject().put("msg_id", "m7").put("title", "话费红包").put("content", "签到送话费")
				.put("url", "").put("redirect_target", "3006").put("redirect_type", "in").put("display_type", "1")
				.put("button_text", "去签到").put("push_id", "p7"));
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Waits.until(() -> shadowOf(nm).getAllNotifications().size() == 1);

		// the notification opens KcShowMsg; its button reports the push and follows the link
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		KcShowMsg shown = Robolectric.buildActivity(KcShowMsg.class, shadowOf(n.contentIntent).getSavedIntent())
				.setup().get();
		assertEquals("签到送话费", ((TextView) shown.findViewById(R.id.notice_content)).getText().toString());
		shown.findViewById(R.id.notice_buttontext).performClick();
		Waits.until(() -> server.statistics.containsKey("statistic/push_notify"));
		assertEquals("p7", server.statistics.get("statistic/push_notify").get(0).get("push_id"));
		Intent link = shadowOf(shown).getNextStartedActivity();
		assertEquals(app.getString(R.string.goMainAction), link.getAction());
		assertEquals("3006", link.getStringExtra("messagelink"));

		// the notice list shows it unread; opening it shows the content and marks it read
		KcNoticeMsgActivity list = Robolectric.buildActivity(KcNoticeMsgActivity.class).setup().get();
		ListView listView = list.findViewById(R.id.notice_listview);
		assertEquals(View.GONE, list.findViewById(R.id.notice_empty).getVisibility());
		assertEquals(1, listView.getAdapter().getCount());
		View row = listView.getAdapter().getView(0, null, listView);
		assertEquals("话费红包", ((TextView) row.findViewById(R.id.message_title_textview)).getText().toString());
		assertEquals("0", readState());
		row.findViewById(R.id.message_title_layout).performClick();
		Intent content = shadowOf(list).getNextStartedActivity();
		assertEquals(KcNoticeContentActivity.class.getName(), content.getComponent().getClassName());
		assertEquals("1", readState());
		KcNoticeContentActivity page = Robolectric.buildActivity(KcNoticeContentActivity.class, content).setup().get();
		assertEquals("签到送话费", ((TextView) page.findViewById(R.id.notice_content_body)).getText().toString());
		assertEquals("去签到", ((TextView) page.findViewById(R.id.notice_content_link)).getText().toString());

		// 清空 empties the list and the store
		list.findViewById(R.id.btn_nav_right).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		Waits.until(() -> list.findViewById(R.id.notice_empty).getVisibility() == View.VISIBLE);
		try (Cursor c = app.getContentResolver().query(notices, null, null, null, null)) {
			assertEquals(0, c.getCount());
		}
	}
}
