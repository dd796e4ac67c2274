package com.quadalor.activity.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.quadalor.activity.ui.KcDownloadActivity;
import com.quadalor.base.KcHttpTools;
import com.quadalor.base.KcUserConfig;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import stub.dialer.DialerServer;

@RunWith(RobolectricTestRunner.class)
public class KcUpgradeActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private DialerServer server;

	@Before
	public void startServer() throws Exception {
		server = DialerServer.start(app.getString(R.string.passwad_key));
		KcHttpTools.getInstance(app).setUri_prefix(server.host());
		KcHttpTools.getInstance(app).setUri_port(String.valueOf(server.port()));
		KcUserConfig.setData(app, "DfineV", "1.0");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private KcUpgradeActivity checkAfterStart() {
		// at start the app asks config/update (StartupConfigTask) and keeps the answer
		KcUtil.startConfigLoad(app);
		Waits.until(() -> server.count("config/update") > 0 && KcUserConfig.getDataString(app, "JKey_new_version").length() > 0);
		KcUpgradeActivity page = Robolectric.buildActivity(KcUpgradeActivity.class).setup().get();
		page.findViewById(R.id.check_upgrade).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return page;
	}

	@Test
	public void aPublishedVersionIsOfferedAndDownloaded() {
		server.publish("2.0", "修复回拨");
		checkAfterStart();
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		Intent download = shadowOf(app).getNextStartedActivity();
		assertEquals(KcDownloadActivity.class.getName(), download.getComponent().getClassName());

		Robolectric.buildActivity(KcDownloadActivity.class, download).setup().get();
		Waits.until(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertEquals("kc2011.apk", apk.getName());
		assertEquals(4096, apk.length());

		// asked again, the package already there is installed without a new download
		Robolectric.buildActivity(KcDownloadActivity.class, download).setup();
		Waits.until(() -> shadowOf(app).peekNextStartedActivity() != null);
		assertEquals(install.getData(), shadowOf(app).getNextStartedActivity().getData());
	}

	@Test
	public void withoutANewerVersionTheCheckSaysItIsTheLatest() {
		checkAfterStart();
		assertEquals("您的" + app.getString(R.string.product) + "版本已是最新版本，无需升级！", ShadowToast.getTextOfLatestToast());
	}
}
