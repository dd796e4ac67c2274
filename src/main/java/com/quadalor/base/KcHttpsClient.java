package com.quadalor.base;

import android.content.Context;

import com.quadalor.json.me.JSONObject;
import com.quadalor.service.KcCoreService;

import java.util.Hashtable;

/**
 * 账号密码登录（account/login）：地址取自同一服务器设置（DfineUriPrefixVice:DfineUriPrefixport），按 key 签名
 */
public class KcHttpsClient {

	public static JSONObject GetLoginHttps(Context context, Hashtable params) {
		return KcCoreService.returnJson(context, "account/login", params, "key");
	}
}
