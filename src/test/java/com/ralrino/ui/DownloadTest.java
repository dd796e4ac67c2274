package com.ralrino.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.ralrino.view.UGDownStateButton;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stub.game.GameStoreServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
	/** One server for the class: the task registry keeps each game's task, with its package's address. */
	private static GameStoreServer server;
	private final Context context = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void startServer() throws Exception {
		server = GameStoreServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void setUp() {
		ServerConfig.getInstance().host = server.url;
		TaskRegistry.getInstance().init(context);
	}

	/** The home list as the app reads it, with a task for each game; the button shows the given game. */
	private UGDownStateButton button(String gameId) throws Exception {
		List games = AdProviderFactory.createProvider(context).fetchResponse(context, "113", 0, "1").getAppList();
		List tasks = AppUtil.submitItems(games);
		int i = Integer.parseInt(gameId) - 1001;
		UGDownStateButton button = new UGDownStateButton(context);
		button.setCallback((AppInfo) games.get(i));
		button.setDownloadTask((DownloadTask) tasks.get(i));
		button.setOnClickListener(new DownloadClickListener(context));
		return button;
	}

	private boolean reported(String gameId, String status) {
		synchronized (server) {
			for (JSONObject report : server.reports) {
				JSONObject data = report.optJSONArray("datas") == null ? null : report.optJSONArray("datas").optJSONObject(0);
				if (data != null && gameId.equals(data.optString("gameid")) && status.equals(data.optString("clickstatus"))) {
					return true;
				}
			}
			return false;
		}
	}

	@Test
	public void aGameIsDownloadedInstalledAndReported() throws Exception {
		UGDownStateButton button = button("1005");
		DownloadTask task = button.getDownloadTask();
		assertEquals("下载", button.getText().toString());
		List<Integer> progress = new ArrayList<Integer>();
		task.addListener(t -> progress.add(t.progress));

		button.performClick();
		Waits.until(() -> task.state == 205);
		assertEquals("安装", button.getText().toString());
		assertTrue(progress.size() > 2);
		assertEquals(100, (int) progress.get(progress.size() - 1));
		assertArrayEquals(GameStoreServer.apk(4), Files.readAllBytes(new File(task.filePath).toPath()));
		assertTrue(task.isCompleted(context));

		button.performClick();
		Intent install = shadowOf((Application) context).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(task.filePath, install.getData().getPath());

		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.game5";
		installed.versionCode = 5;
		shadowOf(context.getPackageManager()).installPackage(installed);
		context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game5")));
		Waits.until(() -> task.state == 206);
		assertEquals("打开", button.getText().toString());
		Waits.until(() -> reported("1005", "2") && reported("1005", "1") && reported("1005", "4"));
	}

	@Test
	public void aPausedDownloadResumesWhereItStopped() throws Exception {
		server.apkDelay = 50;
		UGDownStateButton button = button("1006");
		DownloadTask task = button.getDownloadTask();
		button.performClick();
		Waits.until(() -> task.progress > 10);
		button.performClick();
		assertEquals(203, task.state);
		assertEquals("继续", button.getText().toString());
		File file = new File(task.filePath);
		long size = file.length();
		Waits.until(() -> {
			long now = file.length();
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			return now == file.length();
		});
		long partial = file.length();
		assertTrue(partial >= size && partial < GameStoreServer.apk(5).length);

		server.apkDelay = 0;
		button.performClick();
		Waits.until(() -> task.state == 205);
		assertEquals("bytes=" + partial + "-", server.ranges.get(server.ranges.size() - 1));
		assertArrayEquals(GameStoreServer.apk(5), Files.readAllBytes(file.toPath()));
	}

	@Test
	public void aMissingPackageLeavesTheTaskResumable() throws Exception {
		DownloadTask task = TaskRegistry.getInstance().createTask(1999, "com.example.missing", "1.0", 1,
				server.url + "/apk/1999.apk", 4096);
		UGDownStateButton button = new UGDownStateButton(context);
		button.setCallback(new AppInfo());
		button.setDownloadTask(task);
		button.setOnClickListener(new DownloadClickListener(context));
		button.performClick();
		Waits.until(() -> "继续".equals(button.getText().toString()));
		assertEquals(203, task.state);
		assertEquals(0, task.progress);
		assertFalse(task.isCompleted(context));
	}
}
