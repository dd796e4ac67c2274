package com.quadalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.ListView;
import android.widget.TextView;

import com.quadalor.activity.recommend.KcMakeMoneyActivity;
import com.quadalor.activity.service.KcNoticeMsgActivity;
import com.quadalor.activity.ui.KcDialog;
import com.quadalor.activity.ui.SystemNoticeDialog;
import com.quadalor.base.KcHttpTools;
import com.quadalor.base.KcUserConfig;
import com.youhuidianhua.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.contacts.ContactsStandIn;
import stub.dialer.DialerServer;

/** What the launcher shows over the tabs at start: the config/sysmsg notice and the upgrade prompt. */
@RunWith(RobolectricTestRunner.class)
public class KC2011PromptsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private DialerServer server;

	@Before
	public void startServer() throws Exception {
		server = DialerServer.start(app.getString(R.string.passwad_key));
		KcUserConfig.setData(app, "DfineUriPrefixVice", server.host());
		KcUserConfig.setData(app, "DfineUriPrefixport", String.valueOf(server.port()));
		KcHttpTools.getInstance(app).setUri_prefix(server.host());
		KcHttpTools.getInstance(app).setUri_port(String.valueOf(server.port()));
		Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** runs the main looper (its clock too: the notice comes 500 ms after the reply) until the condition holds */
	private static void runUntil(BooleanSupplier condition) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !condition.getAsBoolean();) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	private static long shown(Class<? extends Dialog> type) {
		return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).count();
	}

	@Test
	public void theServersNoticeShowsOnceAndItsButtonOpensItsPage() throws Exception {
		KC2011 main = Robolectric.buildActivity(KC2011.class).setup().get();
		runUntil(() -> shown(SystemNoticeDialog.class) == 1);
		Dialog notice = ShadowDialog.getLatestDialog();
		assertEquals(server.syslist.getJSONObject(0).getString("content"),
				((TextView) notice.findViewById(R.id.system_notice_text_tv)).getText().toString());
		TextView button = notice.findViewById(R.id.system_notice_button);
		assertEquals("去看看", button.getText().toString());
		button.performClick();
		assertFalse(notice.isShowing());
		Intent page = shadowOf(main).getNextStartedActivity();
		assertEquals(KcMakeMoneyActivity.class.getName(), page.getComponent().getClassName());
		// it is kept in the notice list too
		KcNoticeMsgActivity list = Robolectric.buildActivity(KcNoticeMsgActivity.class).setup().get();
		ListView rows = list.findViewById(R.id.notice_listview);
		assertEquals(server.syslist.getJSONObject(0).getString("title"), ((TextView) rows.getAdapter()
				.getView(0, null, rows).findViewById(R.id.message_title_textview)).getText().toString());

		// a notice read once is not shown again at the next start
		int asked = server.count("config/sysmsg");
		Robolectric.buildActivity(KC2011.class).setup();
		runUntil(() -> server.count("config/sysmsg") > asked);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(1, shown(SystemNoticeDialog.class));
	}

	@Test
	public void aForcedUpgradeIsOfferedOnceADayAndRefusingItClosesTheApp() throws Exception {
		server.publish("9.9.9", "新版本：通话更清晰", "force");
		// the first start fetches config/update and keeps the offer; the prompt comes at the next start
		Robolectric.buildActivity(KC2011.class).setup();
		runUntil(() -> KcUserConfig.getDataString(app, "JKey_UpgradeUrl").endsWith("/apk/kc2011.apk")
				&& KcUserConfig.getDataString(app, "jkey_upgradetipsnumber").equals("1"));
		assertEquals(0, shown(KcDialog.class));

		KC2011 main = Robolectric.buildActivity(KC2011.class).setup().get();
		runUntil(() -> shown(KcDialog.class) == 1);
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertEquals("新版本：通话更清晰", ((TextView) prompt.findViewById(R.id.message)).getText().toString());
		prompt.findViewById(R.id.negativeButton).performClick();
		assertTrue(main.isFinishing());

		// tips_number is 1: no second prompt today
		Robolectric.buildActivity(KC2011.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(1, shown(KcDialog.class));
	}
}
