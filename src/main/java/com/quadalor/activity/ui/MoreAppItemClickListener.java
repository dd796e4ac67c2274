/*
 * Decides by the item's type what tapping one app tile does. "in" links go to
 * KcUtil.handleNoticeLink, and "wap" links open KcHtmlActivity with the target as url and the name
 * as title. "in_apk" items are launched, updated or downloaded as installed apps. Any other type
 * is treated as a plugin APK cached under the core service's save path and opened through the
 * adapter.
 */
package com.quadalor.activity.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.quadalor.activity.KcHtmlActivity;
import com.quadalor.item.KcMoreAppItem;
import com.quadalor.util.KcUtil;
import com.youhuidianhua.R;

import java.io.File;

final class MoreAppItemClickListener implements View.OnClickListener {
	final MoreListAdapter adapter;
	private KcMoreAppItem item;

	public MoreAppItemClickListener(MoreListAdapter adapter,KcMoreAppItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	public final void onClick(View v) {
		String path;
		File file;
		if("in".equals(item.getType())){//处理内链跳转
			KcUtil.handleNoticeLink(item.getTarget(), adapter.activity.mContext);
			return;
		}
		if("wap".equals(item.getType())){//处理WAP外链跳转
			Intent intent = new Intent();
			intent.putExtra("url", item.getTarget());
			intent.putExtra("title", item.getName());
			intent.setClass(adapter.activity.mContext, KcHtmlActivity.class);
			adapter.activity.startActivity(intent);
			return;
		}
		if("in_apk".equals(item.getType())){//已安装则启动，否则下载APK
			String packageName;
			String versionName;
			String apkUrl;
			PackageInfo info;

			packageName = item.getTarget();
			versionName = item.getPkgVersion();
			apkUrl = item.getDownUrl();
			// Without a package name there is nothing to look up or launch, so only a toast is
			// shown.
			if (packageName == null || packageName.equals("")) {
				adapter.activity.mToast.show("软件不能启动，请联系客服！", 0);
				return;
			}
			info = null;
			// A NameNotFoundException leaves info null, which the next check treats as not
			// installed.
			try {
				info = adapter.activity.getPackageManager().getPackageInfo(packageName, 0);
			} catch (android.content.pm.PackageManager.NameNotFoundException e) {
				// 未安装软件安装软件，
			}
			if (info == null) {
				adapter.downloadApk(apkUrl, false, true);
			}else if(versionName != null && versionName.length() > 0 && info.versionName.equals(versionName)){//未更新，直接打开
				adapter.launchApp(info);
			}else{
				//检测到有更新，更新或启动现有
				adapter.activity.showUpdateChoiceDialog(new ReDownloadListener(adapter,apkUrl, true),
						new LaunchPackageListener(adapter,info));
			}
			return;
		}
        //其他类型：作为插件APK打开
		String apkUrl = item.getDownUrl();
		Context context = adapter.activity.mContext;
		// Plugin APKs are cached by the last segment of their URL, and a missing file starts a
		// prompted download with needStart false.
		path = adapter.getLocalPath(apkUrl);
		file = new File(path);
		if (!file.exists()) {
			adapter.downloadApk(item.getDownUrl(), false, false);
		}else{
			PackageManager manager = adapter.activity.getPackageManager();
			PackageInfo pinfo = manager.getPackageArchiveInfo(
					path,PackageManager.GET_ACTIVITIES);
			// If the archive cannot be parsed, the cached file is opened as it is; otherwise a
			// version mismatch offers a redownload or opening the current file.
			if(pinfo!=null){
				String currentVer = pinfo.versionName;
				String needVer = item.getPkgVersion();
				if (!currentVer.equals(needVer)) {
					adapter.activity.showUpdateHintDialog(adapter.activity.getResources().getString(R.string.product) + adapter.activity.getResources().getString(R.string.more_update_hint), new ReDownloadListener(adapter,item.getDownUrl(), false),
							new UpdateConfirmListener(this,path));
				}else{
					adapter.openPluginActivity(path, adapter.activity.mContext);
				}
				return;
			}else{
				adapter.openPluginActivity(path, adapter.activity.mContext);
				return;
			}
		}
        return;
	}
}
