package com.net.ad;

/**
 * 横幅翻页的时刻到了 (在计时线程里回调)
 */
interface BannerUpdateListener {
	void onBannerUpdate(String type, Object data);
}
