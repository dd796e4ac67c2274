package com.net.ad;

import android.content.Context;

/**
 * 安装包文件 (ApkFileResolver 的别名)
 */
final class ApkFileLocator extends ApkFileResolver {

	ApkFileLocator(Context context, byte marker) {
		super(context, marker);
	}
}
