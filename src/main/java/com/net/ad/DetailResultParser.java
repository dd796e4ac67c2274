package com.net.ad;

/**
 * 数据解析 (AdParser 的别名)
 */
public final class DetailResultParser extends AdParser {
}
