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
	public void busyUnreadableAndMissingRepliesEachGetTheirCode() {
		DataParser parser = new DataParser();
		SearchResult busy = parser.getMenuList(RuntimeEnvironment.getApplication(),
				"{\"code\":\"101001\",\"msg\":\"busy\",\"apps\":[" + GAME + "]}");
		assertEquals("101003", busy.getCode());
		assertNull(busy.getAppList());
		assertEquals("101001", DataParser.parseReportResult("{\"code\":\"101001\",\"msg\":\"busy\"}").getCode());

		assertEquals("101001", parser.getMenuList(RuntimeEnvironment.getApplication(), "<html>").getCode());
		assertEquals("201001", parser.getMenuList(RuntimeEnvironment.getApplication(), null).getCode());
		assertEquals("201001", DataParser.parseReportResult("").getCode());
	}
}
