package com.quadalor.activity.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.app.AlixPay;
import com.quadalor.base.KcHttpTools;
import com.quadalor.base.KcUserConfig;
import com.quadalor.service.KcCoreService;
import com.quadalor.weibo.WeiboShareWebViewActivity;
import com.ralrino.ui.Waits;
import com.unionpay.upomp.lthj.util.PluginHelper;
import com.youhuidianhua.R;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.dialer.DialerServer;

@RunWith(RobolectricTestRunner.class)
public class KcRechargePayTypesTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private DialerServer server;
	private KcRechargePayTypes pay;

	/** logged in, the start's config/app brought the pay types; the recharge tab's first package opens the pay types */
	@Before
	public void openPayTypes() throws Exception {
		server = DialerServer.start(app.getString(R.string.passwad_key));
		KcHttpTools.getInstance(app).setUri_prefix(server.host());
		KcHttpTools.getInstance(app).setUri_port(String.valueOf(server.port()));
		DialerServer.Account user = server.register("13800138000", "654321");
		KcUserConfig.setData(app, "PREFS_ID_OF_KC", user.uid);
		KcUserConfig.setData(app, "PREFS_PASSWORD_OF_KC", user.password);
		KcCoreService.GetReportConfig(app);
		KcRechargeMain main = Robolectric.buildActivity(KcRechargeMain.class).setup().get();
		clickRow(main, 0);
		pay = Robolectric.buildActivity(KcRechargePayTypes.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	@After
	public void stop() {
		server.stop();
		PluginHelper.setRespCode(null);
	}

	private static void clickRow(Activity page, int i) {
		ListView list = (ListView) page.findViewById(R.id.charge_package_listview);
		list.getAdapter().getView(i, null, list).findViewById(R.id.charge_package_layout).performClick();
	}

	/** clicks the pay type of that kind and waits for the server's order */
	private String order(String kind) throws Exception {
		ListView list = (ListView) pay.findViewById(R.id.charge_package_listview);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (((String[]) list.getAdapter().getItem(i))[2].equals(kind)) {
				clickRow(pay, i);
			}
		}
		Waits.until(() -> server.orders.size() == 1);
		String id = server.orders.keySet().iterator().next();
		assertEquals("40010", server.orders.get(id).getString("goodsid"));
		return id;
	}

	@Test
	public void unionPayLaunchesThePlugInWithTheServersOrderAndItsUnpaidAnswerChangesNothing() throws Exception {
		String id = order("705");
		Waits.until(() -> PluginHelper.lastRequest() != null
				&& new String(PluginHelper.lastRequest().getByteArray("xml")).contains(id));
		assertFalse(KcUserConfig.getDataBoolean(app, "FirstRechargeState", false));

		// only a paid answer (the test's own) marks the first recharge
		PluginHelper.setRespCode("0000");
		clickRow(pay, 2);
		Waits.until(() -> KcUserConfig.getDataBoolean(app, "FirstRechargeState", false));
	}

	@Test
	public void wapPayOpensTheServersPayPageForTheOrder() throws Exception {
		String id = order("707");
		Waits.until(() -> shadowOf(pay).peekNextStartedActivity() != null);
		Intent page = shadowOf(pay).getNextStartedActivity();
		assertEquals(WeiboShareWebViewActivity.class.getName(), page.getComponent().getClassName());
		Activity web = Robolectric.buildActivity(WeiboShareWebViewActivity.class, page).setup().get();
		assertEquals("http://127.0.0.1:" + server.port() + "/pay/wap?orderid=" + id + "&price=3000",
				shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
		assertFalse(server.orders.get(id).getBoolean("paid"));
	}

	@Test
	public void alipayWithoutTheSecurePayServiceInstallsThePlugInThatTheStartDownloaded() throws Exception {
		// config/app names the plug-in, which the start downloads
		File plugin = new File(KcCoreService.mWldhFilePath + "alipay_plugin.apk");
		Waits.until(plugin::exists);
		order("704");
		Waits.until(() -> shadowOf(pay).peekNextStartedActivity() != null);
		Intent install = shadowOf(pay).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(plugin.getPath(), install.getData().getPath());
		assertEquals(4096, plugin.length());
	}

	@Test
	public void alipayCannotSignTheOrderWithoutTheMerchantKey() throws Exception {
		PackageInfo securePay = new PackageInfo();
		securePay.packageName = "com.alipay.android.app";
		shadowOf(app.getPackageManager()).installPackage(securePay);
		order("704");
		Waits.until(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
		assertEquals(app.getString(R.string.request_failinfo),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
		assertNull(AlixPay.lastOrder());
		assertFalse(KcUserConfig.getDataBoolean(app, "FirstRechargeState", false));
	}
}
