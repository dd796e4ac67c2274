package com.net.ad;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

final class CommentSubmitClickListener implements View.OnClickListener {

	final CommentView owner;

	CommentSubmitClickListener(CommentView owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		float selectedNum = owner.ratingBar.getRating();
		String content = String.valueOf(owner.contentEdit.getText()).trim();
		boolean dateVaild = true;
		boolean submitOk = true;
		owner.prefs = owner.activity.getSharedPreferences(
				"jzad_30_userComment",
				Activity.MODE_PRIVATE);
		String dateTime = owner.prefs.getString(owner.comment.getAdId(), "");
		Date currentDate = new Date();
		if (StringUtils.isNonNullString(dateTime)) {
			Date lastDate = DateFormatUtil.parseDateTime(dateTime);
			long time = lastDate.getTime();
			lastDate.setTime(time + 3 * 60 * 1000); // 3分钟
			if (currentDate.after(lastDate)) {
				dateVaild = true;
			} else {
				dateVaild = false;
				submitOk = false;
				Toast.makeText(
						owner.activity,
						"您的评论提交太频繁，请稍候再试!",
						Toast.LENGTH_SHORT).show();
			}
		}
		if (dateVaild) {
			if (selectedNum == 0) {
				submitOk = false;
				Toast.makeText(owner.activity, "请给予评分", Toast.LENGTH_SHORT)
						.show();
			}
		}
		if (submitOk && !StringUtils.isNonNullString(content)) {
			submitOk = false;
			Toast.makeText(owner.activity, "请给予评价内容", Toast.LENGTH_SHORT)
					.show();
		}
		if (submitOk) {
			try {
				owner.comment.setStar(String
						.valueOf((10.0F * selectedNum)));
				if (StringUtils.isNonNullString(content)) {
					String encodeContent = URLEncoder.encode(content,
							AppSession.getInstance().encoding);
					owner.comment.setContent(encodeContent);
				}
				owner.comment.setName("我");
				owner.comment.setCommentTime(DateFormatUtil
						.formatNow("yyyy-MM-dd HH:mm:ss"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			new CommentSubmitThread(owner).start();
		}
	}
}
