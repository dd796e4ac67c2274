package com.net.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.List;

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
	public void homeReplyGivesMenusBannersAndItems() {
		String json = "{\"code\":\"100\",\"tid\":\"T9\",\"reqid\":\"R1\",\"datasize\":\"40\",\"pagesize\":\"20\","
				+ "\"p_menu\":[{\"id\":\"1\",\"name\":\"%E7%B2%BE%E5%93%81\",\"type_new\":\"2\",\"p_submenu\":[{\"id\":\"11\",\"name\":\"%E6%8E%A8%E8%8D%90\"}]}],"
				+ "\"p_recom\":[{\"p_recom_type\":\"1\",\"p_recom_content\":[" + app("3", "Banner") + "]},"
				+ "{\"p_recom_type\":\"2\",\"p_recom_content\":[" + app("4", "Recom") + "]}],"
				+ "\"p\":[" + app("7", "%E5%BE%AE%E4%BF%A1") + "," + app("8", "QQ") + "]}";
		ApiResponse result = new AdParser().getMenuList(context, json, "11");

		assertEquals("100", result.getCode());
		assertEquals("R1", result.getRequestId());
		assertEquals("40", result.getTotalCount());
		List<AdItem> menus = result.getMenus();
		assertEquals(2, menus.size());
		assertEquals("精品", menus.get(0).getName());
		assertEquals("0", menus.get(0).getMenuParentId());
		assertEquals("11", menus.get(1).getMenuId());
		assertEquals("1", menus.get(1).getMenuParentId());
		assertEquals("3", ((AdItem) result.getBannerItems().get(0)).getAdId());
		assertEquals("4", ((AdItem) result.getRecomAppList().get(0)).getAdId());
		List<AdItem> items = result.getListItems();
		assertEquals(2, items.size());
		AdItem first = items.get(0);
		assertEquals("微信", first.getAppName());
		assertEquals("com.demo.a7", first.getAppPackageName());
		assertEquals(7L, first.getAppCode());
		assertEquals("http://h/a7.apk", first.getAppLink());
		assertEquals("2048", first.getAppSize());
		assertEquals("99", first.getAppDownloadNum());
		assertEquals("11", first.getMenuId());
		assertEquals("T9", context.getSharedPreferences("jzad_30_userLogin", 0).getString("tid", ""));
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
		AdItem detail = result.getDetail();
		assertEquals("QQ", detail.getAppName());
		assertEquals("聊天", detail.getContent());
		assertEquals("Tencent", detail.getDeveloper());
		assertEquals("http://h/s1.png", detail.getImageUrl());
		AdItem comment = (AdItem) result.getCommentList().get(0);
		assertEquals("Li", comment.getName());
		assertEquals("40", comment.getStar());
		assertEquals("8", ((AdItem) result.getRecomAppList().get(0)).getAdId());
	}

	@Test
	public void errorCodeTakesTheErrorPath() {
		ApiResponse refused = new AdParser().getMenuList(context, "{\"code\":\"101001\",\"msg\":\"busy\"}", "");
		assertFalse("100".equals(refused.getCode()) || "200".equals(refused.getCode()) || "300".equals(refused.getCode()));
		assertNull(refused.getMenus());
	}
}
