package com.quadalor.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.dialer.DialerServer;

@RunWith(RobolectricTestRunner.class)
public class KcFeedBackActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private DialerServer server;
	private KcFeedBackActivity page;

	@Before
	public void open() throws Exception {
		server = DialerServer.start(app.getString(R.string.passwad_key));
		KcHttpTools.getInstance(app).setUri_prefix(server.host());
		KcHttpTools.getInstance(app).setUri_port(String.valueOf(server.port()));
		DialerServer.Account user = server.register("13800138001", "654321");
		KcUserConfig.setData(app, "PREFS_ID_OF_KC", user.uid);
		KcUserConfig.setData(app, "PREFS_PASSWORD_OF_KC", user.password);
		KcUserConfig.setData(app, "PREFS_PHONE_NUMBER", user.phone);
		page = Robolectric.buildActivity(KcFeedBackActivity.class).setup().get();
	}

	@After
	public void stop() {
		server.stop();
	}

	private String submit(String contact, String text) {
		((EditText) page.findViewById(R.id.yx_qq_et)).setText(contact);
		((EditText) page.findViewById(R.id.content_et)).setText(text);
		page.findViewById(R.id.feedback_btn).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void aValidFeedbackReachesTheServer() {
		submit("12345678", "拨号时偶尔没有回拨");
		Waits.until(() -> server.statistics.containsKey("statistic/feedback"));
		Map<String, String> sent = server.statistics.get("statistic/feedback").get(0);
		assertEquals("拨号时偶尔没有回拨", sent.get("content"));
		assertEquals("12345678", sent.get("email"));
		assertEquals("13800138001", sent.get("mobile"));
		Waits.until(() -> "提交成功！！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", ((EditText) page.findViewById(R.id.content_et)).getText().toString());
	}

	@Test
	public void aMissingOrWrongContactOrAnEmptyTextIsRefusedWithItsMessage() {
		assertEquals(app.getString(R.string.feedback_qqoryxisnull), submit("", "内容"));
		assertEquals(app.getString(R.string.feedback_qqoryxerror), submit("12ab", "内容"));
		assertEquals(app.getString(R.string.feedback_content_isnull), submit("me@example.com", ""));
		String tooLong = new String(new char[201]).replace('\0', '话');
		assertEquals(app.getString(R.string.feedback_content_error), submit("me@example.com", tooLong));
		assertEquals("还剩-1字", ((android.widget.TextView) page.findViewById(R.id.input_hint_tv)).getText().toString());
		assertFalse(server.statistics.containsKey("statistic/feedback"));
	}
}
