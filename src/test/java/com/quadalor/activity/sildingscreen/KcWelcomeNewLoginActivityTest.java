package com.quadalor.activity.sildingscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;

import com.quadalor.KC2011;
import com.quadalor.activity.recommend.KcMakeMoneyActivity;
import com.quadalor.base.db.provider.KcAction;
import com.quadalor.base.KcHttpTools;
import com.quadalor.base.KcUserConfig;
import com.quadalor.service.KcCoreService;
import com.quadalor.util.StringEncryptUtil;
import com.ralrino.ui.Waits;
import com.youhuidianhua.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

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
public class KcWelcomeNewLoginActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private DialerServer server;

	@Before
	public void startServer() throws Exception {
		server = DialerServer.start(app.getString(R.string.passwad_key));
		// KcHttpTools keeps the address in a singleton that outlives the test
		KcHttpTools.getInstance(app).setUri_prefix(server.host());
		KcHttpTools.getInstance(app).setUri_port(String.valueOf(server.port()));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private KcWelcomeNewLoginActivity login(String account, String password) {
		KcWelcomeNewLoginActivity screen = Robolectric.buildActivity(KcWelcomeNewLoginActivity.class).setup().get();
		((EditText) screen.findViewById(R.id.welcome_logon)).setText(account);
		((EditText) screen.findViewById(R.id.welcome_logon_pwd)).setText(password);
		screen.findViewById(R.id.welcome_manual_login_btn).performClick();
		return screen;
	}

	/** The uids of the install reports that carry one (a start's own report, sent "auto", carries none). */
	private List<String> installUids() {
		List<String> uids = new ArrayList<String>();
		for (Map<String, String> report : server.statistics.getOrDefault("statistic/install", new ArrayList<Map<String, String>>())) {
			if (report.get("uid") != null) {
				uids.add(report.get("uid"));
			}
		}
		return uids;
	}

	@Test
	public void aRegisteredAccountLogsInAndTheAfterLoginTasksRun() throws Exception {
		DialerServer.Account account = server.register("13800138000", "123456");
		account.contactCount = 3;
		// the core service (Robolectric doesn't create services that startService names) hears the login
		Robolectric.buildService(KcCoreService.class).create();
		File credentials = new File(KcCoreService.mWldhFilePath + "kc.dat");
		credentials.delete();

		Robolectric.buildActivity(KcMakeMoneyActivity.class).setup();
		KcWelcomeNewLoginActivity screen = login("13800138000", "123456");
		Waits.until(() -> account.uid.equals(KcUserConfig.getDataString(app, "PREFS_ID_OF_KC")));
		assertEquals("123456", KcUserConfig.getDataString(app, "PREFS_PASSWORD_OF_KC"));
		assertEquals("13800138000", KcUserConfig.getDataString(app, "PREFS_PHONE_NUMBER"));
		assertEquals(KC2011.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		// after login: goods and the backup info stored, the install reported with the uid
		Waits.until(() -> KcUserConfig.getDataString(app, "RechargeGoodsInfo").contains("40030")
				&& KcUserConfig.getDataInt(app, "ContactServerNum") == 3
				&& !installUids().isEmpty());
		assertEquals(Arrays.asList(account.uid), installUids());
		// the credentials file and the upload of the counted actions come 30 s later: wake CredentialBackupTask
		Waits.until(() -> {
			for (Thread t : Thread.getAllStackTraces().keySet()) {
				for (StackTraceElement e : t.getStackTrace()) {
					if (e.getClassName().endsWith("CredentialBackupTask")) {
						t.interrupt();
					}
				}
			}
			return credentials.length() > 0;
		});
		assertEquals(StringEncryptUtil.encrypt("账号:" + account.uid + ",密码:123456,", app.getString(R.string.passwad_key)),
				new String(Files.readAllBytes(credentials.toPath()), StandardCharsets.UTF_8));
		// the page opened before the login was counted (action 1121); once uploaded, the count is cleared
		// (uploadActions sends it on a thread of its own, so it may arrive after the file is written)
		Waits.until(() -> server.statistics.containsKey("statistic/act_upload"));
		assertTrue(server.statistics.get("statistic/act_upload").get(0).get("act").contains("\"type\":1121"));
		Waits.until(() -> KcAction.selectActionList(app) == null);
	}

	@Test
	public void anEmptyOrWrongPasswordIsRefused() {
		server.register("13800138000", "123456");
		KcWelcomeNewLoginActivity screen = login("13800138000", "");
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		assertEquals(0, server.count("account/nobind_login"));

		((EditText) screen.findViewById(R.id.welcome_logon_pwd)).setText("654321");
		screen.findViewById(R.id.welcome_manual_login_btn).performClick();
		Waits.until(() -> "账号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		assertFalse(KcUserConfig.checkHasAccount(app));
		assertEquals("", KcUserConfig.getDataString(app, "PREFS_ID_OF_KC"));
		assertNull(shadowOf(screen).getNextStartedActivity());
	}
}
