package com.net.ad;

import android.content.Context;

import com.net.common.service.JZADSetupBC;

/**
 * 应用安装或卸载后重新记录已安装的应用
 */
public final class SetupInitThread extends Thread {
	final JZADSetupBC receiver;
	final Context context;

	public SetupInitThread(JZADSetupBC receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public final void run() {
		AdViewUtil.saveInstalledApps(context);
	}
}
