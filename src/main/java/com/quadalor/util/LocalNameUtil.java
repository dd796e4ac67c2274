package com.quadalor.util;

/**
 * 号码归属地：固话按区号给出城市，手机按号段给出运营商，查不到时为 ""
 */
public class LocalNameUtil {

	/** 区号（去掉开头的 0）与城市 */
	private static final String[] AREA_CODES = { "10", "北京", "20", "广州", "21", "上海", "22", "天津", "23", "重庆",
			"24", "沈阳", "25", "南京", "27", "武汉", "28", "成都", "29", "西安", "311", "石家庄", "351", "太原", "371", "郑州",
			"431", "长春", "451", "哈尔滨", "471", "呼和浩特", "531", "济南", "551", "合肥", "571", "杭州", "591", "福州",
			"731", "长沙", "755", "深圳", "771", "南宁", "791", "南昌", "851", "贵阳", "871", "昆明", "891", "拉萨",
			"898", "海口", "931", "兰州", "951", "银川", "971", "西宁", "991", "乌鲁木齐" };

	/** 手机号段（前三位）与运营商 */
	private static final String[] MOBILE_PREFIXES = {
			"134,135,136,137,138,139,147,150,151,152,157,158,159,178,182,183,184,187,188", "中国移动",
			"130,131,132,145,155,156,175,176,185,186", "中国联通", "133,149,153,173,177,180,181,189", "中国电信" };

	public static String resolveLocalName(String number) {
		if (number == null) {
			return "";
		}
		String n = number.replace("-", "").replace(" ", "").replace("+", "");
		if (n.startsWith("86") && n.length() > 11) {
			n = n.substring(2);
		}
		if (n.matches("^(12593|17951|17909|17911).{6,}")) {
			n = n.substring(5);
		}
		if (n.matches("^0[1-9]\\d{8,10}$")) {
			for (int i = 0; i < AREA_CODES.length; i += 2) {
				if (n.startsWith(AREA_CODES[i], 1)) {
					return AREA_CODES[i + 1];
				}
			}
		} else if (n.matches("^1\\d{10}$")) {
			for (int i = 0; i < MOBILE_PREFIXES.length; i += 2) {
				if (MOBILE_PREFIXES[i].indexOf(n.substring(0, 3)) >= 0) {
					return MOBILE_PREFIXES[i + 1];
				}
			}
		}
		return "";
	}
}
