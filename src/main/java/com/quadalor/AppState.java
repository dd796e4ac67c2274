package com.quadalor;

/**
 * 拨打失败后网络检测对话框所处的步骤（KcDialogActivity.state，也是 stepTexts 的下标）
 */
public class AppState {

	public static final int NO_NETWORK = 0;// 无网络，去打开无线设置
	public static final int CHECK_NETWORK = 1;// 检测网络连接
	public static final int CHECK_SERVICE = 2;// 检测网络服务商
}
