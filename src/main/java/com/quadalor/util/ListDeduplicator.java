package com.quadalor.util;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 地址去重并打乱：每个不同的地址得到一个随机键，按键排序即得到随机顺序，让各客户端分散到不同的服务器
 */
public class ListDeduplicator {

	public static HashMap<Double, String> deduplicate(ArrayList list) {
		HashMap<Double, String> map = new HashMap<Double, String>();
		for (Object item : list) {
			if (!map.containsValue(item)) {
				map.put(Double.valueOf(Math.random()), (String) item);
			}
		}
		return map;
	}
}
