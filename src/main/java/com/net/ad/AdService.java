package com.net.ad;

import android.content.Context;

import java.security.GeneralSecurityException;

/**
 * 数据提供者 (AdRequestBuilder 实现)：菜单与评论
 */
public interface AdService {

	ApiResult loadMenus(Context context, String page) throws GeneralSecurityException;

	ApiResult getCommentPage(Context context, AdItem ad, String page) throws GeneralSecurityException;
}
