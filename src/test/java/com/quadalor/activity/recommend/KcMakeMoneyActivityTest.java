package com.quadalor.activity.recommend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.quadalor.base.KcHttpTools;
import com.quadalor.base.KcUserConfig;
import com.quadalor.service.KcCoreService;
import com.quadalor.util.KcUtil;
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
public class KcMakeMoneyActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private DialerServer server;
	private DialerServer.Account user;
	/** the screen the page links are opened from */
	private Activity host;

	@Before
	public void login() throws Exception {
		server = DialerServer.start(app.getString(R.string.passwad_key));
		KcHttpTools.getInstance(app).setUri_prefix(server.host());
		KcHttpTools.getInstance(app).setUri_port(String.valueOf(server.port()));
		user = server.register("13800138000", "654321");
		host = Robolectric.buildActivity(Activity.class).setup().get();
		KcUserConfig.setData(app, "PREFS_ID_OF_KC", user.uid);
		KcUserConfig.setData(app, "PREFS_PASSWORD_OF_KC", user.password);
	}

	@After
	public void stop() {
		server.stop();
	}

	/** the page link 303 (the discover tab's 邀请好友) opens the page; its button writes the invite text */
	private Intent invite() {
		KcUtil.openPage("303", host, null);
		Intent page = shadowOf(host).getNextStartedActivity();
		KcMakeMoneyActivity money = Robolectric.buildActivity(KcMakeMoneyActivity.class, page).setup().get();
		money.findViewById(R.id.SignInButton).performClick();
		Intent sms = shadowOf(money).getNextStartedActivity();
		assertEquals("android.intent.action.SENDTO", sms.getAction());
		return sms;
	}

	@Test
	public void theInviteSendsTheServersTextOrElseTheUsersLink() {
		// before the server's templates: the built-in text with the user's link
		assertEquals(app.getString(R.string.InviteFriendInfo) + "/a" + user.uid, invite().getStringExtra("sms_body"));

		// config/app brings the headline, config/tpl the invite text
		KcCoreService.GetReportConfig(app);
		KcUtil.requestMoreAppConfig(app);
		Waits.until(() -> KcUserConfig.getDataString(app, "friend_invite").length() > 0);
		KcUtil.openPage("303", host, null);
		KcMakeMoneyActivity money = Robolectric.buildActivity(KcMakeMoneyActivity.class,
				shadowOf(host).getNextStartedActivity()).setup().get();
		assertEquals("邀请好友送话费", ((TextView) money.findViewById(R.id.SigninNoticeView)).getText().toString());
		assertEquals("我在用优惠电话，打电话超便宜", invite().getStringExtra("sms_body"));
	}
}
