package com.ralrino.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * CLASS Explain: 加载数据
 */
final class ChartLoadThread extends Thread {
	final ChartPage page;
	ChartLoadThread(ChartPage page){
		this.page=page;
	}
	@Override
	public void run() {
		ActivityHelper loader = page.loader;
		Handler handler = page.handler;
		String title = page.title;
		Message message = Message.obtain(handler);
		ServerApi api = ApiFactory.getApi(loader.context);
		message.obj = null;
		message.what = 0;
		try {
			Context context = loader.context;
			PairResult result = new ResponseParser().parseChartResult(api.requestChartList(context, title));
			if (result.getCode().equals("100")) {
				message.what = 11;
			} else {
				message.what = -11;
			}
			message.obj = result;
		} catch (Exception e) {
			e.printStackTrace();
			message.obj = null;
			message.what = -11;
			message.arg1 = 1;
		}
		message.sendToTarget();
	}
}
