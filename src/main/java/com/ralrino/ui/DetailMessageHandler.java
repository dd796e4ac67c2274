/*
 * Dispatches each result the detail screen's handler receives: product detail, claim outcome,
 * recommendation refresh and review list pages. Each what code picks one branch, which either
 * passes the payload to a static helper on UGDetailActivity or shows a toast. Codes not listed are
 * dropped. The success checks for 66 and 55 compare arg1 with the configured httpsuccCode, which
 * is parsed again for each message.
 */
package com.ralrino.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralrino.activity.UGDetailActivity;

import java.util.List;

public final class DetailMessageHandler extends Handler {
	final UGDetailActivity activity;

	public final void handleMessage(Message what) {
		switch (what.what) {
		case 11:
			ProductResult proResult11 = (ProductResult) what.obj;
			UGDetailActivity.showDetail(activity,
					proResult11, 11);
			break;

		case 22:
			ProductResult proResult22 = (ProductResult) what.obj;
			// Case 22 passes the fixed code string 0, while -22 passes arg1 as text, so the
			// activity sees the actual response code only on failure.
			UGDetailActivity.showDetailWithCode(activity, proResult22, 22, "0");
			break;

		case -11:
			// The failure variants pass null instead of a product, so the receiving helper must
			// handle a null result.
			UGDetailActivity.showDetail(activity, null, -11);
			break;

		case -22:
			UGDetailActivity.showDetailWithCode(activity, null, -22,
					what.arg1 + "");
			break;

		case -2:
			Toast.makeText(activity, "领取失败", Toast.LENGTH_SHORT)
					.show();
			break;
		case 2:
			final Object objresult = (Object) what.obj;
			Toast.makeText(activity, "领取成功", Toast.LENGTH_SHORT)
					.show();
			break;
		case 999:
			ProductResult proResult = (ProductResult) what.obj;
			// Unlike the other branches, this one reads the product and code directly, so obj must
			// be a non-null ProductResult.
			UGDetailActivity.applyProductInfo(activity,
					proResult.getProduct(), proResult.getCode());
			break;
		case 66:
			if (what.arg1 == Integer
					.parseInt(ActivityConfig.getInstance().httpsuccCode)) {
				if (what.obj != null) {
					List objectlist = (List) what.obj;
					UGDetailActivity.updateRecommendations(activity,
							objectlist);
				}
				// This toast shows on every success, including when obj is null and the
				// recommendations are left unchanged.
				Toast.makeText(activity, "快和小伙伴们来下载吧",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity, "没有换成功,再试试!",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case 55:
			// A review page is added only when the reviews are shown, arg1 matches the success
			// code and a payload is present; otherwise the message is dropped.
			if (UGDetailActivity.isReviewShown(activity)
					&& what.arg1 == Integer
							.parseInt(ActivityConfig.getInstance().httpsuccCode)
					&& what.obj != null) {
				ListBaseResult lResult = (ListBaseResult) what.obj;
				List productresultList = lResult.getList();
				// A null list does nothing, while an empty list ends paging and removes the footer
				// view from the review list.
				if (productresultList != null)
					if (productresultList.size() > 0) {
						UGDetailActivity.appendReviews(activity, productresultList,
								lResult.getTotal());
					} else {
						// 没有更多数据
						UGDetailActivity.onNoMoreReviews(activity);
						UGDetailActivity.getReviewListView(activity).removeFooterView(
								UGDetailActivity.getFooterView(activity));
					}
			}
			break;
		case -55:
			if (UGDetailActivity.isReviewShown(activity))
				UGDetailActivity.onReviewLoadFailed(activity, what.obj,
						what.arg1 + "");
			break;
		case -33:
			if (UGDetailActivity.isReviewShown(activity))
				UGDetailActivity.hideReviews(activity);
			// Only these two arg1 values get a toast; any other failure just hides the review
			// panel if it is open.
			if (what.arg1 == 101001) {
				Toast.makeText(activity, "获取评论列表数据-读取失败",
						Toast.LENGTH_SHORT).show();
			} else if (what.arg1 == 201001) {
				Toast.makeText(activity,
								"获取评论列表数据失败，网络连接不稳定或服务器未启动。",
								Toast.LENGTH_SHORT).show();
			}
			break;
		case 33:
			// onReviewsLoaded runs even when obj is null.
			UGDetailActivity.onReviewsLoaded(activity);

			// 评论
			if (what.obj != null) {
				ListBaseResult reviewbase = (ListBaseResult) what.obj;
				// An empty total leaves the stored total unchanged; a total of "12" sets it to 12.
				if (!TextUtils.isEmpty(reviewbase.getTotal()))
					UGDetailActivity.setReviewTotal(activity,
							Integer.parseInt(reviewbase.getTotal()));
				List list = reviewbase.getList();
				UGDetailActivity.setReviews(activity, list);
			}
			break;
		case -66:
			Toast.makeText(activity, "获取数据失败!", Toast.LENGTH_SHORT).show();
			break;
		}
	}

	public DetailMessageHandler(UGDetailActivity activity) {
		this.activity = activity;
	}
}
