package com.quadalor.json.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class JSONObjectTest {

	@Test
	public void serverReplyReadsAndWritesBackTheSame() throws JSONException {
		String reply = "{\"result\":0, \"reason\":\"成功\\n\\\"ok\\\"\", \"defaultconfig\":{\"bootini\":{\"paytypes\":[\"支付宝\",20,true],"
				+ "\"ad_switch\":\"yes\",\"reg_gifttime\":\"30\",\"big\":4294967296,\"rate\":0.29,\"none\":null}}}";
		JSONObject root = new JSONObject(reply);
		assertEquals("0", root.getString("result"));
		assertEquals(0, root.getInt("result"));
		assertEquals("成功\n\"ok\"", root.getString("reason"));
		JSONObject bootIni = root.getJSONObject("defaultconfig").getJSONObject("bootini");
		assertEquals(30, bootIni.getInt("reg_gifttime"));
		assertEquals("4294967296", bootIni.getString("big"));
		JSONArray payTypes = bootIni.getJSONArray("paytypes");
		assertEquals(3, payTypes.length());
		assertEquals("支付宝", payTypes.getString(0));
		assertEquals(20, payTypes.getInt(1));
		assertEquals("[\"支付宝\",20,true]", payTypes.toString());
		assertEquals("null", bootIni.getString("none"));

		Set<Object> keys = new HashSet<Object>();
		for (Enumeration e = bootIni.keys(); e.hasMoreElements();) {
			keys.add(e.nextElement());
		}
		assertEquals(new HashSet<Object>(Arrays.asList("paytypes", "ad_switch", "reg_gifttime", "big", "rate", "none")), keys);

		JSONObject again = new JSONObject(root.toString());
		assertEquals(root.toString(), again.toString());
		assertEquals("0.29", again.getJSONObject("defaultconfig").getJSONObject("bootini").getString("rate"));
	}

	@Test
	public void builtObjectQuotesItsText() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("uid", "10086");
		json.put("brandid", 3);
		json.put("wifi", false);
		json.put("memo", "a\tb\u0001");
		assertTrue(json.has("uid"));
		assertTrue(json.toString().contains("\"memo\":\"a\\tb\\u0001\""));
		JSONObject sent = new JSONObject(json.toString());
		assertEquals("10086", sent.getString("uid"));
		assertEquals(3, sent.getInt("brandid"));
		assertEquals("a\tb\u0001", sent.getString("memo"));
		json.put("uid", null);
		assertFalse(json.has("uid"));
		assertEquals(3, json.length());
		assertFalse(new JSONObject(json.toString()).getBoolean("wifi"));
	}

	@Test
	public void badTextAndMissingOrWrongValuesThrow() throws JSONException {
		String[] bad = { "", "{", "{\"a\":}", "{\"a\" 1}", "[1,2", "{\"a\":1} x", "{\"a\":\"b", "[1]", "<html>" };
		for (int i = 0; i < bad.length; i++) {
			try {
				new JSONObject(bad[i]);
				fail("parsed: " + bad[i]);
			} catch (JSONException expected) {
			}
		}
		try {
			new JSONArray("{}");
			fail();
		} catch (JSONException expected) {
		}
		JSONObject json = new JSONObject("{\"result\":\"x\",\"data\":[]}");
		try {
			json.getString("reason");
			fail();
		} catch (JSONException expected) {
		}
		try {
			json.getInt("result");
			fail();
		} catch (JSONException expected) {
		}
		try {
			json.getJSONObject("data");
			fail();
		} catch (JSONException expected) {
		}
		try {
			json.getJSONArray("data").getString(0);
			fail();
		} catch (JSONException expected) {
		}
	}
}
