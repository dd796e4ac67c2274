/*
 * Background fetch of the first home-page batch, started from a DelayedStartRunnable. It gets a
 * provider from AdProviderFactory, requests the page's current loadType, and sends one message to
 * the page's handler: what 11 when the code is 100, otherwise -11. On success it also caches the
 * image index link in preferences, starts a download when the link has changed, and stores the
 * reported total count. After a fetch without an exception, arg2 is 1, which resets the page's
 * loadType.
 */
package com.ralrino.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;

final class MenuListThread extends Thread {

	final DelayedStartRunnable owner;

	MenuListThread(DelayedStartRunnable owner) {
		this.owner = owner;
	}

	public final void run() {
		ActivityHelper helper = owner.page.dataLoader;
		int loadType = owner.page.loadType;
		String title = owner.page.title;
		LocalDataStore adManager = owner.page.adManager;
		Handler handler = owner.page.handler;
		long timeA = System.currentTimeMillis();

		Message msg = new Message();

		AbstractDataSource providerImpl = AdProviderFactory
				.createProvider(helper.context);
		SearchResult resultObj = null;
		try {
			resultObj = providerImpl.fetchResponse(helper.context, title,
					ReportConfig.pendingCount, String.valueOf(loadType));
			if (resultObj == null) {
				msg.what = -11;
			} else {
				if (resultObj.getCode()
						.equals("100")) {
					// 成功
					msg.what = 11;

					// 下载图片信息

					if (resultObj.getImageIndex() != null) {

						// 如果资源包里图片的链接变了，缓存新链接并重新下载
						Log.d(
								"*** image ****",
								"imageindex.jpg"
										+ "--" + resultObj.getImageIndex());
						// The stored link defaults to the literal imageindex, so a first real link
						// differs and triggers a download.
						SharedPreferences imgIndexSp = helper.context
								.getSharedPreferences(
										"imageindex",
										Context.MODE_APPEND);

						String index_str = imgIndexSp
								.getString(
										"imageindex",
										"imageindex");

						// Only a changed link is saved and downloaded. The file name is the hash
						// of the fixed name imageindex.jpg, so every new image targets the same
						// path.
						if (!resultObj.getImageIndex().equals(index_str)) {
							// 缓存新图片链接
							imgIndexSp
									.edit()
									.putString(
											"imageindex",
											resultObj.getImageIndex()).commit();

							// 下载新图片
							File storeFile = new File(
									helper.appUtil
											.getImageDirectory(),
									FileNameHasher
											.hash("imageindex.jpg"));
							FileDownloadThread getThread = new FileDownloadThread(
									AppUtil.getInstance(),
									resultObj.getImageIndex(), storeFile);
							// The download runs on its own thread and is not awaited. The message
							// below is sent whatever its outcome.
							getThread.start();
						}

					}

					// A null or empty total is skipped, which keeps the last stored
					// adlist_num_datasize value.
					if (resultObj.getTotalCount() != null
							&& !resultObj.getTotalCount().equals("")) {

						SharedPreferences adlistNumSp = helper.context
								.getSharedPreferences(
										"adlist_num",
										Context.MODE_APPEND);

						adlistNumSp
								.edit()
								.putString(
										"adlist_num_datasize",
										resultObj.getTotalCount()).commit();
					}

				} else if (!resultObj.getCode().equals(
						"101001")
						&& !resultObj.getCode().equals(
								"201001")) {
					// Any other non-success code is a plain failure, with arg1 left at 0.
					msg.what = -11;
				} else if (resultObj.getCode().equals(
						"101001")
						|| resultObj.getCode().equals(
								"201001")) {
					// 无列表
					msg.what = -11;
					// For the no-list codes, arg1 carries the code as a number, for example
					// 101001. PageMessageHandler passes it to showLoadError.
					if (StringUtils.isNumeric(resultObj.getCode()))
						msg.arg1 = Integer.parseInt(resultObj.getCode());
				}
			}
			long timeB = System.currentTimeMillis();
			Log.d("@Time",
					"--------MenuList=" + (timeB - timeA));

			// obj is the raw result, which is null when the provider returned nothing.
			msg.obj = resultObj;
			msg.arg2 = 1;
		} catch (Exception e) {
			e.printStackTrace();
			// An exception before the result is stored posts -11 with no obj and arg2 0, so the
			// page keeps its loadType.
			msg.what = -11;
		}

		// Exactly one message is sent per run, on success or failure.
		handler.sendMessage(msg);
	}

}
