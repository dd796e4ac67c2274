package com.quadalor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.quadalor.base.KcHttpTools;
import com.quadalor.base.KcUserConfig;
import com.quadalor.json.me.JSONObject;
import com.ralrino.ui.Waits;
import com.youhuidianhua.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.dialer.DialerServer;

/** The HTTP pipeline every screen uses: requstServiceMethod -> ActionRequestTask -> the reply broadcast as "msg". */
@RunWith(RobolectricTestRunner.class)
public class KcCoreServiceTest {
	private static final String ACTION = "com.kc.logic.search_balance";
	private final Application app = RuntimeEnvironment.getApplication();
	private final List<String> replies = new ArrayList<>();
	private DialerServer server;
	private DialerServer.Account account;

	@Before
	public void loggedIn() throws Exception {
		server = DialerServer.start(app.getString(R.string.passwad_key));
		// KcHttpTools keeps the address in a singleton that outlives the test
		KcHttpTools.getInstance(app).setUri_prefix(server.host());
		KcHttpTools.getInstance(app).setUri_port(String.valueOf(server.port()));
		account = server.register("13800138000", "123456");
		KcUserConfig.setData(app, "PREFS_ID_OF_KC", account.uid);
		KcUserConfig.setData(app, "PREFS_PASSWORD_OF_KC", "123456");
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				replies.add(intent.getStringExtra("msg"));
			}
		}, new IntentFilter(ACTION));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** the balance page's request; returns the reply it hears */
	private String balance() {
		int heard = replies.size();
		KcCoreService.requstServiceMethod(app, "user/wallet", null, ACTION, "uid");
		long end = System.currentTimeMillis() + 30000;
		while (replies.size() == heard && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		Waits.until(() -> true);
		return replies.get(heard);
	}

	@Test
	public void aNewTokenIsKeptAndTheRequestRepeated() throws Exception {
		assertEquals("0", new JSONObject(balance()).getString("result"));
		server.renewToken();
		JSONObject reply = new JSONObject(balance());
		assertEquals("0", reply.getString("result"));
		assertEquals("1.00", reply.getString("balance"));
		// each request was answered 403 once (no token yet, then the renewed one), repeated, and heard once
		assertEquals(4, server.count("user/wallet"));
		assertEquals(2, replies.size());
		assertEquals(0, server.count("account/login"));
	}

	@Test
	public void anEndedSessionLogsInAgainAndRepeatsTheRequest() throws Exception {
		balance();
		account.signedOut = true;
		assertEquals("0", new JSONObject(balance()).getString("result"));
		assertEquals(1, server.count("account/login"));
		assertFalse(account.signedOut);
		assertEquals(2, replies.size());
	}

	@Test
	public void failuresReachTheCaller() throws Exception {
		balance();
		// the password was changed elsewhere: logging in again fails, the caller hears the login's result code
		account.password = "654321";
		assertEquals("1", balance());
		assertEquals(1, server.count("account/login"));

		// no server: after 20 s of retries the caller hears the default result
		server.stop();
		JSONObject reply = new JSONObject(balance());
		assertEquals("-99", reply.getString("result"));
		assertEquals("网络连接失败，请检查网络后重试", reply.getString("reason"));
	}
}
