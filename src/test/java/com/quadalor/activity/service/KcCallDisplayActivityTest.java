package com.quadalor.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.quadalor.base.KcHttpTools;
import com.quadalor.base.KcUserConfig;
import com.ralrino.ui.Waits;
import com.youhuidianhua.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.dialer.DialerServer;

@RunWith(RobolectricTestRunner.class)
public class KcCallDisplayActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private DialerServer server;

	@Before
	public void setUp() throws Exception {
		server = DialerServer.start(app.getString(R.string.passwad_key));
		KcHttpTools.getInstance(app).setUri_prefix(server.host());
		KcHttpTools.getInstance(app).setUri_port(String.valueOf(server.port()));
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void theCallDisplayIsReadFromTheServerAndOpenedAndStoppedThere() {
		DialerServer.Account account = server.register("13800000000", "123456");
		KcUserConfig.setData(app, "PREFS_ID_OF_KC", account.uid);
		KcUserConfig.setData(app, "PREFS_PASSWORD_OF_KC", "123456");
		KcUserConfig.setData(app, "PREFS_PHONE_NUMBER", "13800000000");

		Robolectric.buildActivity(KcSettingActivity.class).setup().get().findViewById(R.id.set_call_disp_id)
				.performClick();
		KcCallDisplayActivity display = Robolectric.buildActivity(KcCallDisplayActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		TextView state = display.findViewById(R.id.call_display_state);
		Waits.until(() -> "(已关闭)".equals(state.getText().toString()));

		display.findViewById(R.id.call_display_switch).performClick();
		Waits.until(() -> "(已开启)".equals(state.getText().toString()));
		assertTrue(account.showNum);
		assertTrue(KcUserConfig.getDataBoolean(app, "CallDispState", false));

		display.findViewById(R.id.call_display_switch).performClick();
		Waits.until(() -> "(已关闭)".equals(state.getText().toString()));
		assertEquals(false, account.showNum);
	}
}
