package com.ralrino.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

/**
 * 网页脚本调用的对象（UGWapActivity 以 ugame 注册）：打开游戏详情或专题，由 {@link WapMessageHandler} 处理
 */
public final class WapJsInterface {
	private final Handler handler;

	public WapJsInterface(Handler handler) {
		this.handler = handler;
	}

	/** 游戏详情：游戏 id 与上报 key（消息 1） */
	@JavascriptInterface
	public void openGame(int id, String rptKey) {
		Message msg = handler.obtainMessage(1);
		Bundle data = new Bundle();
		data.putInt("id", id);
		data.putString("rptkey", rptKey);
		msg.setData(data);
		handler.sendMessage(msg);
	}

	/** 专题：专题 id（消息 2） */
	@JavascriptInterface
	public void openSpecial(int id) {
		handler.obtainMessage(2, id, 0).sendToTarget();
	}
}
