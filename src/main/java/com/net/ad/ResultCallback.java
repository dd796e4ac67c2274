package com.net.ad;

/**
 * 版本信息 (ConfigInfo 的别名)
 */
public final class ResultCallback extends ConfigInfo {
}
