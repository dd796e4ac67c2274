package com.net.ad;

import android.widget.LinearLayout;

/**
 * 搜索页的关键字推荐应用：每行一个应用 (含下载条 jzad_30_mBar2 与下载按钮) 的容器
 */
public final class Encryptor {
	public LinearLayout container;
}
