package com.net.ad;

/**
 * 常量与配置 (AdManager 的别名)
 */
public final class AppConfig2 extends AdManager {
}
