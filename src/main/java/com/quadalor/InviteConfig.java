package com.quadalor;

/**
 * 渠道（邀请）配置
 */
public class InviteConfig {

	/** 本安装包的渠道号：服务器尚未返回 invited 时使用，也随设备信息和应用商店 SDK 上报 */
	public static final String defaultInvitedBy = "kc";
	public static final String inviteCode = defaultInvitedBy;
	public static final String sdkParam = defaultInvitedBy;
	/** 为 true 时启动后不上报安装统计（statistic/install） */
	public static final boolean enabled = false;
}
