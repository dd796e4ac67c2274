package com.net.ad;

/**
 * 统计上报记录 (AppRecord 的别名)
 */
public final class StatRecord extends AdReport {
}
