/*
 * Handles the status codes that the update manager sends from its check and its download. Code 1
 * means an update is available, 4 means already up to date, 5 means a timeout or failure, 2 means
 * the package is ready to install and 3 means download progress. It reads and changes the
 * manager's dialogs, notification and byte counts.
 */
package com.net.ad;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class UpdateHandler extends Handler {
	final UpdateManager owner;

	UpdateHandler(UpdateManager updatemanager) {
		super();
		owner = updatemanager;
	}

	/**
	 * A loading dialog exists only for manual checks, so it is closed first on any message during
	 * one.
	 */
	@Override
	public final void handleMessage(Message message) {
		// 关闭loading dialog
		if (owner.manualCheck == true
				&& (owner.loadingDialog != null && owner.loadingDialog
						.isShowing())) {
			owner.loadingDialog.dismiss();
			owner.loadingDialog.cancel();
		}
		// A manual check always shows the dialog. Otherwise it shows only when isCheckDue passes,
		// which also stores today's date, or when the force flag is "1".
		if (message.what == 1) {
			if (owner.manualCheck == true) {
				UpdateManager.showUpdateDialog(owner);
			} else if (owner.isCheckDue() == true) {//是否提醒更新
				UpdateManager.showUpdateDialog(owner);
			} else if (owner.forceUpdateFlag != null && owner.forceUpdateFlag.equals("1")) {
				UpdateManager.showUpdateDialog(owner);
			}
		} else if (message.what == 5) {
			// Failure and up-to-date toasts appear only on manual checks; automatic checks stay
			// silent.
			if (owner.manualCheck == true) {
				Toast.makeText(owner.activity, "服务器连接超时，请稍后重试", Toast.LENGTH_SHORT).show();
			}
		} else if (message.what == 4) {
			if (owner.manualCheck == true) {
				Toast.makeText(owner.activity, "已经是最新版本了", Toast.LENGTH_SHORT).show();
			}
		} else if (message.what == 2) {
			System.out.println("uri----------" + owner.apkFile);
			// Hands the file to the installer through a view intent with the package-archive MIME
			// type, then removes progress notification 291.
			Uri uri = Uri.fromFile(owner.apkFile);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
			owner.activity.startActivity(intent);
			owner.notificationManager.cancel(291);
		} else if (message.what == 3) {
			// The percentage is computed in doubles and the fraction is cut off as text. For
			// example, 1500 of 4000 gives 37.5, shown as 37%.
			String percent = String.valueOf(owner.downloadedSize
					/ owner.totalSize * 100);
			if (percent.contains(".")) {// 去掉小数部分
				percent = percent.substring(0, percent.indexOf("."));
			}
			owner.notification.contentView.setTextViewText(owner.helper
					.getResourceIdentifier(owner.activity,
							"content_view_text1", "id"), percent + "%");
			// Posting again with id 291 replaces the earlier progress notification instead of
			// adding a new one.
			owner.notification.contentView.setProgressBar(owner.helper
					.getResourceIdentifier(owner.activity,
							"content_view_progress", "id"),
					(int) owner.totalSize, (int) owner.downloadedSize, false);

			// show the notification
			owner.notificationManager.notify(291, owner.notification);
		}
	}

}
