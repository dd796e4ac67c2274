package com.net.ad;

/**
 * 全局状态 (AppConfig 的别名)
 */
public final class AdCache extends AppConfig {
}
