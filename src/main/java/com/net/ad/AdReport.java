package com.net.ad;

/**
 * 上报记录 (AppRecord 的别名)
 */
public class AdReport extends AppRecord {
}
