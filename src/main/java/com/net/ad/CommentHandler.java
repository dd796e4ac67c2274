/*
 * Handles the result of a comment submission on the main thread. On message 11 it records the
 * current time in preferences under the ad id. It then folds the new star rating into the cached
 * average and count, or starts both from this one rating when no cache exists. After saving the
 * comment it URL-decodes the content, shows a toast and finishes the activity. On -11 it passes
 * the comment to saveRecommendComment, shows a failure toast and finishes.
 */
package com.net.ad;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

final class CommentHandler extends Handler {

	final CommentView owner;

	CommentHandler(CommentView owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 11) {
			List<AdItem> comments = owner.commentStore.loadComments(owner.comment
					.getAdId());
			// Any exception in this block, including a cached number that fails to parse, is only
			// logged; the success toast and finish below still run.
			try {
				owner.prefs.edit()
						.putString(owner.comment.getAdId(),
								DateFormatUtil.currentDateTime()).commit();
				if (comments != null && comments.size() > 0) {
					String str = comments.get(0).getAverageStar();
					String dataSizeStr = comments.get(0).getCommentTotal();
					String summaryStr = comments.get(0).getFiveStarNum();
					String disclaimerStr = comments.get(0).getFourStarNum();
					String temp = comments.get(0).getThreeStarNum();
					String temp2 = comments.get(0).getTwoStarNum();
					String temp3 = comments.get(0).getOneStarNum();
					float avgStar = 0;
					if (StringUtils.isNonNullString(str)) {
						avgStar = Float.parseFloat(str);
					}
					int dataSize = 0;
					if (StringUtils.isNonNullString(dataSizeStr)) {
						dataSize = Integer.parseInt(dataSizeStr);
					}
					float currentStar = 0;
					String scoreStr = owner.comment.getStar();
					if (StringUtils.isNonNullString(scoreStr)) {
						currentStar = Float.parseFloat(scoreStr);
					}
					int otherok = dataSize + 1;
					// Running average: a cached average of 4.0 over 3 comments plus a new 5-star
					// rating gives (3*4.0+5)/4 = 4.25, which ROUND_UP at one decimal turns into
					// 4.3, and the total becomes 4.
					BigDecimal newavg = new BigDecimal((dataSize * avgStar + currentStar) / otherok).setScale(1, BigDecimal.ROUND_UP);
					owner.comment.setCommentTotal(String.valueOf((otherok)));
					// 存储的格式分数为BigDecimal
					owner.comment.setAverageStar(String.valueOf(newavg));
					// Per-star counts are copied from the cache unchanged; only the average and
					// the total take in the new rating.
					owner.comment.setFiveStarNum(summaryStr);
					owner.comment.setFourStarNum(disclaimerStr);
					owner.comment.setThreeStarNum(temp);
					owner.comment.setTwoStarNum(temp2);
					owner.comment.setOneStarNum(temp3);
					// 更新缓存中的平均分与评论数
					SQLiteDatabase database = null;
					// Writes the new average and count back to this ad's cache row. A failure is
					// only logged, and the finally block ends the transaction and closes the
					// database whenever it was opened.
					try {
						database = owner.commentStore.dbHelper.getWritableDatabase();
						database.beginTransaction();
						database.execSQL(
								"update jzad_30_cache_comment set averstar=?,datasize=? where adid=? ",
								new Object[] { owner.comment.getAverageStar(),
										owner.comment.getCommentTotal(),
										owner.comment.getAdId() });
						database.setTransactionSuccessful();
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						if (database != null) {
							database.endTransaction();
							database.close();
						}
					}
					List<AdItem> commentList = new ArrayList<AdItem>();
					commentList.add(owner.comment);
					owner.commentStore.saveCommentList(commentList);
				} else { // 新数据量
					// With no cached comments this rating is the first, so the total is 1 and the
					// average is the comment's own star value.
					owner.comment.setCommentTotal("1");
					owner.comment.setAverageStar(owner.comment.getStar());
					List<AdItem> commentList = new ArrayList<AdItem>();
					commentList.add(owner.comment);
					owner.commentStore.saveCommentList(commentList);
				}

				// Decodes the content with the session's encoding and writes it back into the
				// shared comment object after it has been saved.
				String tempContent = URLDecoder.decode(
						owner.comment.getContent(), AppSession.getInstance().encoding);
				owner.comment.setContent(tempContent);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			Toast.makeText(owner.activity, "评论成功，感谢您的参与!", Toast.LENGTH_SHORT)
					.show();
			owner.activity.finish();
		} else if (msg.what == -11) {
			owner.commentStore.saveRecommendComment(owner.comment); // 请求失败
			Toast.makeText(
					owner.activity,
					"评论提交失败，请稍后再试",
					Toast.LENGTH_LONG).show();
			owner.activity.finish();
		}
	}
}
