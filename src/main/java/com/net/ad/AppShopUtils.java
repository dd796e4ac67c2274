package com.net.ad;

/**
 * 公共方法 (AdViewUtil 的别名)
 */
public final class AppShopUtils extends AdViewUtil {
}
