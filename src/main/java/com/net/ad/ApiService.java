package com.net.ad;

import android.content.Context;

import java.security.GeneralSecurityException;

/**
 * 数据提供者 (AdRequestBuilder 实现)：栏目列表
 */
public interface ApiService {

	ApiResult fetchTabData(Context context, String channelId, String page, int sourceType) throws GeneralSecurityException;
}
