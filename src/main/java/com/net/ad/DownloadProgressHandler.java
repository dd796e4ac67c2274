package com.net.ad;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.net.common.component.JZADButton;
import com.net.common.component.JZADProgressBar;

/**
 * 把下载广播 (com.net.action.DOWNLOAD) 转来的消息画到下载条上：
 * 1 进度，-1 安装文件有误，-2 已下载完，-3 下载失败，-4 存储卡不可用，-5 排队等待
 */
class DownloadProgressHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		JZADProgressBar bar;
		JZADButton button = null;
		if (msg.obj instanceof ProgressHolder) {
			bar = ((ProgressHolder) msg.obj).getProgressBar();
			button = ((ProgressHolder) msg.obj).getButton();
		} else if (msg.obj instanceof JZADProgressBar) {
			bar = (JZADProgressBar) msg.obj;
		} else {
			return;
		}
		int downsize = msg.getData().getInt("downsize");
		int filesize = msg.getData().getInt("filesize");
		String error = msg.getData().getString("error");
		String label = bar.getLabel();
		if (msg.what == 1) {
			if (filesize > 0 && downsize >= filesize) {
				show(bar, button, 1, 1, "\u5b89\u88c5");
				bar.setActive(false);
			} else if (filesize > 0) {
				show(bar, button, downsize, filesize, "\u7ee7\u7eed".equals(label) || "\u4e0b\u8f7d\u4e2d".equals(label) ? label : "\u6682\u505c");
				bar.setPercentText(downsize * 100L / filesize + "%");
				bar.setSizeText(AdViewUtil.formatFileSize(downsize) + "/" + AdViewUtil.formatFileSize(filesize));
			}
		} else if (msg.what == -2) {
			show(bar, button, 1, 1, "\u5b89\u88c5");
		} else if (msg.what == -5) {
			show(bar, button, 0, 1, "\u7b49\u5f85\u4e2d");
		} else {
			show(bar, button, msg.what == -3 ? bar.getProgress() : 0, Math.max(bar.getMax(), 1), msg.what == -3 ? "\u7ee7\u7eed" : "\u4e0b\u8f7d");
			bar.setActive(false);
		}
		if (msg.what < 0 && msg.what != -5 && error != null && error.length() > 0) {
			Toast.makeText(bar.getContext(), error, Toast.LENGTH_SHORT).show();
		}
	}

	private static void show(JZADProgressBar bar, JZADButton button, int progress, int max, String label) {
		bar.setPercentText("");
		bar.setSizeText("");
		bar.setMax(max);
		bar.setProgress(progress);
		bar.setLabel(label);
		if (button != null) {
			button.setText(label);
		}
	}
}
