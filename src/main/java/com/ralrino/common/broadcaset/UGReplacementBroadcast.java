package com.ralrino.common.broadcaset;

/**
 * 游戏中心启动时发出的替换广播（宿主应用接收）：动作名和附带的 id。
 */
public final class UGReplacementBroadcast {
	public static final String ACTION_REPLACEMENT = "com.ralrino.gameSDK.action.replacement";
	public static final int ALARM_ID = 1;
}
