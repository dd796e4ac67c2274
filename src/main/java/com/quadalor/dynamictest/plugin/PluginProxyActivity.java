package com.quadalor.dynamictest.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import java.io.File;

/**
 * 插件代理页面：extra pluginLocation 为插件安装包路径。插件已安装时打开它，否则交给系统安装
 */
public class PluginProxyActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String location = getIntent().getStringExtra("pluginLocation");
		PackageManager pm = getPackageManager();
		PackageInfo info = location == null ? null : pm.getPackageArchiveInfo(location, 0);
		Intent launch = info == null ? null : pm.getLaunchIntentForPackage(info.packageName);
		if (launch != null) {
			startActivity(launch);
		} else if (location != null && new File(location).exists()) {
			Intent install = new Intent(Intent.ACTION_VIEW);
			install.setDataAndType(Uri.fromFile(new File(location)), "application/vnd.android.package-archive");
			startActivity(install);
		} else {
			Toast.makeText(this, "插件加载失败", Toast.LENGTH_SHORT).show();
		}
		finish();
	}
}
