package com.ralrino.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataParserTest {
	private static final String GAME = "{\"gameid\":\"1001\",\"appname\":\"%E6%98%9F%E7%A9%BA%E8%B7%91%E9%85%B7\","
			+ "\"apppackagename\":\"com.example.game1\",\"appversion\":\"1.0\",\"appcode\":\"3\",\"applink\":\"http://h/1.apk\","
			+ "\"appsize\":\"2048\",\"scorecolor\":\"#ff6600\",\"rptkey\":\"rk1\"}";

	@Test
	public void homeReplyGivesBannersGamesAndTodaysPicks() {
		String reply = "{\"code\":\"100\",\"msg\":\"ok\",\"datasize\":\"12\",\"imageindex\":\"http://h/i.jpg\",\"tid\":\"t9\","
				+ "\"lunbo\":[{\"clicktype\":\"1\",\"clickresult\":\"1001\",\"name\":\"%E6%B4%BB%E5%8A%A8\",\"img\":\"http://h/b.jpg\",\"picid\":\"7\",\"rptkey\":\"rb\"}],"
				+ "\"apps\":[" + GAME + "," + GAME.replace("1001", "1002") + "],\"apps_today\":[" + GAME + "]}";
		SearchResult result = new DataParser().getMenuList(RuntimeEnvironment.getApplication(), reply);

		assertEquals("100", result.getCode());
		assertEquals("12", result.getTotal());
		assertEquals("http://h/i.jpg", result.getImageIndex());
		assertEquals("t9", AppUtil.getTid(RuntimeEnvironment.getApplication()));
		BaseItem banner = (BaseItem) result.getBanners().get(0);
		assertEquals("1", banner.getSessionId());
		assertEquals("1001", banner.getUid());
		assertEquals("活动", banner.getNonce());
		assertEquals("7", banner.getPicId());
		assertEquals(2, result.getItems().size());
		AppInfo game = (AppInfo) result.getItems().get(1);
		assertEquals("1002", game.getAppName());
		assertEquals("星空跑酷", game.getLabel());
		assertEquals("com.example.game1", game.getPackageName());
		assertEquals(3, game.getTimestamp());
		assertEquals("http://h/1.apk", game.getIdentity());
		assertEquals("2048", game.getSign());
		assertEquals("#ff6600", game.getReportId());
		assertEquals(1, result.getTodayRecoms().size());
	}

	@Test
	public void detailReplyGivesTheGameItsGiftsReviewsAndRecommendations() {
		String reply = "{\"code\":\"100\",\"reviewcue\":\"%E8%AF%B4%E8%AF%B4\",\"apps\":[" + GAME.replace("1001", "1005") + "],"
				+ "\"app\":" + GAME.replace("}", ",\"tariff\":\"%E5%85%8D%E8%B4%B9\",\"starscore\":\"4.5\",\"starpeople\":\"2\","
				+ "\"p_peck\":[{\"giftid\":\"2001\",\"adid\":\"1001\",\"name\":\"%E7%A4%BC%E5%8C%85\",\"surplus\":\"3\",\"starttime\":\"2014-01-01\"}],"
				+ "\"p_review\":[{\"uid\":\"u1\",\"username\":\"%E7%8E%A9%E5%AE%B6\",\"content\":\"%E5%A5%BD%E7%8E%A9\",\"appstar\":\"5\"}]}") + "}";
		AppInfo shown = new AppInfo();
		shown.setState("2");
		ProductResult result = new DataParser().getAdDetail(RuntimeEnvironment.getApplication(), shown, reply);

		assertEquals("100", result.getCode());
		assertEquals("说说", result.getReviewCue());
		AppInfo game = result.getProduct();
		assertEquals("1001", game.getAppName());
		assertEquals("免费", game.getSubtitle());
		assertEquals("4.5", game.getMd5());
		assertEquals("2", game.getState());
		DeviceInfo gift = (DeviceInfo) result.getGiftList().get(0);
		assertEquals("2001", gift.getOsVersion());
		assertEquals("礼包", gift.getModel());
		assertEquals("2014-01-01", gift.getStartTime());
		ExtendedInfo review = (ExtendedInfo) result.getReviewList().get(0);
		assertEquals("好玩", review.getContent());
		assertEquals("玩家", review.getSecond());
		assertEquals("1005", ((AppInfo) result.getRecommendList().get(0)).getAppName());
	}

	@Test
	public void busyUnreadableAndMissingRepliesEachGetTheirCode() {
		DataParser parser = new DataParser();
		SearchResult busy = parser.getMenuList(RuntimeEnvironment.getApplication(),
				"{\"code\":\"101001\",\"msg\":\"busy\",\"apps\":[" + GAME + "]}");
		assertEquals("101003", busy.getCode());
		assertNull(busy.getItems());
		assertEquals("101001", DataParser.parseReportResult("{\"code\":\"101001\",\"msg\":\"busy\"}").getCode());

		assertEquals("101001", parser.getMenuList(RuntimeEnvironment.getApplication(), "<html>").getCode());
		assertEquals("201001", parser.getMenuList(RuntimeEnvironment.getApplication(), null).getCode());
		assertEquals("201001", DataParser.parseReportResult("").getCode());
	}
}
