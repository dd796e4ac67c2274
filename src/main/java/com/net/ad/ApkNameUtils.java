package com.net.ad;

/**
 * 安装包文件名 (AdViewUtil.getFileName)
 */
final class ApkNameUtils {

	static String getApkFileName(String url) {
		return AdViewUtil.getFileName(url);
	}
}
