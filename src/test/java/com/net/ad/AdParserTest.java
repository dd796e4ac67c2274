package com.net.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdParserTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private static String app(String id, String name) {
		return "{\"adid\":\"" + id + "\",\"appname\":\"" + name + "\",\"apppackagename\":\"com.demo.a" + id + "\",\"appcode\":\"" + id
				+ "\",\"applink\":\"http://h/a" + id + ".apk\",\"appsize\":\"2048\",\"appdownloadnum\":\"99\",\"p_recomid\":\"5\",\"keyid\":\"8\"}";
	}

	@Test
	public void detailReplyGivesTheAppAndItsComments() {
		AdItem ad = new AdItem();
		ad.setAdId("7");
		String json = "{\"code\":\"100\",\"reqid\":\"R2\",\"p\":{\"adid\":\"7\",\"appname\":\"QQ\",\"content\":\"%E8%81%8A%E5%A4%A9\","
				+ "\"imageurl\":\"http://h/s1.png\",\"appdevelop\":\"Tencent\"},"
				+ "\"p_comment\":[{\"name\":\"Li\",\"star\":\"40\",\"content\":\"good\"}],\"p_recom\":[" + app("8", "WeChat") + "]}";
		ApiResponse result = new AdParser().getAdDetail(context, ad, json);

		assertEquals("100", result.getCode());
		AdItem detail = result.getSelectedAd();
		assertEquals("QQ", detail.getAppName());
		assertEquals("聊天", detail.getContent());
		assertEquals("Tencent", detail.getDeveloper());
		assertEquals("http://h/s1.png", detail.getImageUrl());
		AdItem comment = (AdItem) result.getItemList().get(0);
		assertEquals("Li", comment.getName());
		assertEquals("40", comment.getStar());
		assertEquals("8", ((AdItem) result.getRecommendList().get(0)).getAdId());
	}

	@Test
	public void errorCodeTakesTheErrorPath() {
		ApiResponse refused = new AdParser().getMenuList(context, "{\"code\":\"101001\",\"msg\":\"busy\"}", "");
		assertFalse("100".equals(refused.getCode()) || "200".equals(refused.getCode()) || "300".equals(refused.getCode()));
		assertNull(refused.getMenuList());
	}
}
