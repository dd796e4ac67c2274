package com.ralrino.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskRegistryTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final TaskRegistry registry = TaskRegistry.getInstance();

	private void install(String packageName, int versionCode) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionCode = versionCode;
		shadowOf(context.getPackageManager()).installPackage(info);
	}

	private DownloadTask task(String packageName, int versionCode) {
		return registry.createTask(1, packageName, "2.0", versionCode, "http://127.0.0.1:1/a.apk", 10);
	}

	@Test
	public void anUninstalledGameLosesItsTask() {
		registry.init(context);
		install("com.example.gone", 4);
		DownloadTask task = task("com.example.gone", 4);
		assertEquals(206, task.state);

		shadowOf(context.getPackageManager()).removePackage("com.example.gone");
		context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
		Waits.until(() -> !registry.getTaskMap().containsKey("com.example.gone,4"));
		DownloadTask again = task("com.example.gone", 4);
		assertNotSame(task, again);
		assertEquals(200, again.state);
	}
}
