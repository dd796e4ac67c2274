package com.net.ad;

/**
 * 会话 (AppSession 的别名)
 */
public final class AdSettings extends AppSession {
}
