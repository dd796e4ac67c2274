package com.quadalor.activity.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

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

import stub.dialer.DialerServer;

@RunWith(RobolectricTestRunner.class)
public class KcFindPwdActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private DialerServer server;

	@Before
	public void startServer() throws Exception {
		server = DialerServer.start(app.getString(R.string.passwad_key));
		KcHttpTools.getInstance(app).setUri_prefix(server.host());
		KcHttpTools.getInstance(app).setUri_port(String.valueOf(server.port()));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** the personal page's 找回密码 */
	private Intent findPasswordFromThePersonalPage() {
		KcPersonalActivity page = Robolectric.buildActivity(KcPersonalActivity.class).setup().get();
		page.findViewById(R.id.personal_find_pwd).performClick();
		return shadowOf(page).getNextStartedActivity();
	}

	private KcFindPwdActivity submit(KcFindPwdActivity screen, String account) {
		screen.accountEdit.setText(account);
		screen.findViewById(R.id.e_login).performClick();
		return screen;
	}

	@Test
	public void thePasswordIsTextedToTheBoundPhone() {
		server.register("13400134000", "112233");
		Intent open = findPasswordFromThePersonalPage();
		KcFindPwdActivity screen = Robolectric.buildActivity(KcFindPwdActivity.class, open).setup().get();
		submit(screen, "13400134000");
		Waits.until(() -> app.getString(R.string.findpwd_request_success).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(server.account("13400134000").uid, server.lastText("13400134000").replaceAll(".*账号:(\\d+).*", "$1"));
		assertEquals("112233", server.lastText("13400134000").replaceAll(".*密码:", ""));
	}

	@Test
	public void aShortOrUnknownAccountIsRefusedAndTextOrVoiceUsersAreSentToTheHotline() {
		KcFindPwdActivity screen = Robolectric.buildActivity(KcFindPwdActivity.class,
				findPasswordFromThePersonalPage()).setup().get();
		submit(screen, "1234");
		assertEquals(app.getString(R.string.findpwd_right_phonenumber), ShadowToast.getTextOfLatestToast());
		submit(screen, "13400134009");
		Waits.until(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, server.outbox.size());

		KcUserConfig.setData(app, "reg_bind_type", "voice");
		Intent open = findPasswordFromThePersonalPage();
		assertEquals(KcMtErrorActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("410", open.getStringExtra("link"));
	}
}
