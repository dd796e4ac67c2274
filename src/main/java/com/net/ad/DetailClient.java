package com.net.ad;

import android.content.Context;

import java.security.GeneralSecurityException;

/**
 * 数据提供者 (AdRequestBuilder 实现)：应用详情
 */
public interface DetailClient {

	String request(Context context, AdItem ad) throws GeneralSecurityException;
}
