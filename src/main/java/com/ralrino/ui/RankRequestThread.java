/*
 * Fetches rank data on a background thread, parses it into a PersonalInfoResult and posts the
 * outcome to a handler. The message's what is 111 when the parsed code is "100" and -111
 * otherwise, including a null parse or any exception; obj carries the parsed result, which may be
 * null.
 */
package com.ralrino.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

final class RankRequestThread extends Thread {
	final Activity activity;
	final CallbackHandler handler;
	final String requestData;
	final AppUtil reporter;

	RankRequestThread(final AppUtil reporter, final Activity activity, final CallbackHandler callbackHandler, final String uploadData) {
		this.reporter = reporter;
		this.activity = activity;
		this.handler = callbackHandler;
		this.requestData = uploadData;
	}

	@Override
	public final void run() {
		final ActivityHelper helper = new ActivityHelper(this.activity);
		final Handler uiHandler = this.handler;
		final String sessionData = this.requestData;
		PersonalInfoResult listItemResult = null;
		Message resultMessage = new Message();
		String responseData = null;
		// helper.context supplies the context for both the provider and the request.
		AbstractDataSource networksource = AdProviderFactory.createProvider(helper.context);
		try {
			DataParser dataParser = new DataParser();
			Context context = helper.context;
			responseData = networksource.loadRank(context, sessionData);
			listItemResult = dataParser.getPersonalInfos(responseData);
			if (listItemResult != null) {
				if (listItemResult.getCode().equals("100")) {
					resultMessage.what = 111;
				} else {
					resultMessage.what = -111;
				}
			} else {
				resultMessage.what = -111;
			}
			resultMessage.obj = listItemResult;
		} catch (Exception e) {
			e.printStackTrace();
			resultMessage.what = -111;
			resultMessage.obj = listItemResult;
		}

		// The handler gets one message on every path, success or failure.
		uiHandler.sendMessage(resultMessage);
	}
}
