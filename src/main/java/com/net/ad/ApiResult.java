package com.net.ad;

/**
 * 接口返回结果 (ApiResponse 的别名)
 */
public final class ApiResult extends AdResult {
}
