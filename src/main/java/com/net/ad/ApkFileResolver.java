package com.net.ad;

import android.content.Context;

import java.io.File;

/**
 * 下载好的安装包：存储目录下的文件
 */
class ApkFileResolver {
	final Context context;

	ApkFileResolver(Context context, byte marker) {
		this.context = context;
	}

	final File getFile(String fileName) {
		return new File(AdViewUtil.getAppStorageDir(), fileName);
	}
}
