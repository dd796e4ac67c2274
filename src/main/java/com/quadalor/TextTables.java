package com.quadalor;

/**
 * 文字对照表
 */
public class TextTables {

	/** 拨号盘按键 2-9 对应的字母，下标为数字减 2 */
	public static final String[] keyLetters = { "abc", "def", "ghi", "jkl", "mno", "pqrs", "tuv", "wxyz" };
}
