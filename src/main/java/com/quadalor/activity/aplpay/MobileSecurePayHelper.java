package com.quadalor.activity.aplpay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.quadalor.service.KcCoreService;

import java.io.File;

/**
 * 检测支付宝安全支付服务是否已安装，未安装时安装本地的安全支付插件
 */
public class MobileSecurePayHelper {
	/** 支付宝安全支付服务的包名 */
	static final String SECURE_PAY_PACKAGE = "com.alipay.android.app";

	private final Context mContext;

	public MobileSecurePayHelper(Context context) {
		mContext = context;
	}

	/** 安全支付服务是否已安装 */
	public boolean isMobile_spExist() {
		try {
			mContext.getPackageManager().getPackageInfo(SECURE_PAY_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * 检测安全支付服务：已安装返回true；未安装时打开本地插件的安装界面，返回false
	 */
	public boolean detectMobile_sp() {
		if (isMobile_spExist()) {
			return true;
		}
		File apk = new File(KcCoreService.mWldhFilePath + "alipay_plugin.apk");
		if (apk.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
			mContext.startActivity(intent);
		}
		return false;
	}
}
