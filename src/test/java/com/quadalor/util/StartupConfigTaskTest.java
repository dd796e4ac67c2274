package com.quadalor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import com.quadalor.base.KcHttpTools;
import com.quadalor.base.KcUserConfig;
import com.ralrino.ui.Waits;
import com.youhuidianhua.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.dialer.DialerServer;

@RunWith(RobolectricTestRunner.class)
public class StartupConfigTaskTest {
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

	@Test
	public void atStartTheUpgradeTheAdConfigAndTheGoodsAreStoredAndTheInstallReported() {
		server.publish("9.9.9", "修复了一些问题");
		// what KC2011.onCreate starts
		KcUtil.startConfigLoad(app);
		Waits.until(() -> KcUserConfig.getDataString(app, "JKey_new_version").length() > 0
				&& "1".equals(KcUserConfig.getDataString(app, "APPSERVER_AD_CONFIG_FLAG"))
				&& KcUserConfig.getDataString(app, "bannername").length() > 0
				&& !KcUserConfig.getDataBoolean(app, "recordinstall", true));
		assertEquals("9.9.9", KcUserConfig.getDataString(app, "JKey_new_version"));
		assertEquals("1", KcUserConfig.getDataString(app, "APPSERVER_GOODS_CONFIG_FLAG"));
		assertEquals("修复了一些问题", KcUserConfig.getDataString(app, "JKey_UpgradeInfo"));
		assertTrue(KcUserConfig.getDataString(app, "JKey_UpgradeUrl").endsWith("/apk/kc2011.apk"));
		assertTrue(KcUserConfig.getDataString(app, "RechargeGoodsInfo").contains("\"goods_id\":\"40030\""));
		assertEquals("充值有礼", KcUserConfig.getDataString(app, "bannername"));
		assertEquals(Build.MODEL, server.statistics.get("statistic/install").get(0).get("ptype"));
	}
}
