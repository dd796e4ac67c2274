/*
 * Main-thread dispatcher for HomePage worker results. A non-zero arg2 first updates page.loadType;
 * then the what code picks the step. 11 shows the first page and starts the billboard load and a
 * personal-message request. -11 reports the error and closes the parent activity. 33 stores the
 * billboard and home words. 55 and -55 pass a further page to onLoadMoreResult. 111 applies a
 * media result.
 */
package com.ralrino.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.ralrino.activity.tab.UGMainActivity;

final class PageMessageHandler extends Handler {

	final HomePage page;

	PageMessageHandler(HomePage page) {
		this.page = page;
	}

	public final void handleMessage(Message msg) {

		// Workers that send no arg2 leave it at 0, so page.loadType is kept.
		if (msg.arg2 != 0) {
			page.loadType = msg.arg2;
		}
		switch (msg.what) {
		case 11:
			// 初始化首页
			page.homeResponse = (SearchResult) msg.obj;
			page.statusView.setVisibility(View.GONE);
			page.showHomeData("db");
			// The billboard load runs through ShowListRunnable on a new thread, so it does not
			// block this handler.
			new Thread(new ShowListRunnable(page)).start();
			// 获取个人消息
			AppUtil appUtil = AppUtil.getInstance();
			Activity activity = page.activity4;
			// The parent activity is cast to UGMainActivity, so this page must be hosted inside
			// one.
			CallbackHandler msgCallback = new CallbackHandler(
					(UGMainActivity) page.activity4.getParent());
			SharedPreferences personalMsgSp = activity.getSharedPreferences(
					"personalmsg", Context.MODE_APPEND);
			String personalMsg = personalMsgSp.getString("personalmsg", null);
			new RankRequestThread(appUtil, activity, msgCallback, personalMsg)
					.start();
			break;
		case -11:
			// 初始化失败，提示并关闭
			page.homeResponse = (SearchResult) msg.obj;
			// arg1 holds the numeric no-list code from MenuListThread, or 0 for other failures.
			page.showLoadError("" + msg.arg1);

			Toast.makeText(page.activity4, "暂时无法获取数据", Toast.LENGTH_SHORT)
					.show();
			// Finishing the parent closes the enclosing activity, not just this page.
			page.activity4.getParent().finish();

			break;
		case 33:
			SearchTask mapResult = (SearchTask) msg.obj;
			page.saveBillboard(mapResult);
			page.saveHomeWords(mapResult);
			break;
		case 55:
			// 加载下一页成功
			page.pageResponse = (SearchResult) msg.obj;
			page.onLoadMoreResult("succ");
			page.statusView.setVisibility(View.GONE);
			break;
		case -55:
			// 加载下一页失败
			page.pageResponse = (SearchResult) msg.obj;
			page.onLoadMoreResult("fail");
			page.statusView.setVisibility(View.GONE);
			break;
		case 111:
			SearchFailure mediaRes = (SearchFailure) msg.obj;
			// A null media result is ignored.
			if (mediaRes != null) {
				page.applyMediaResult(mediaRes);
			}
			break;
		}

	}

}
