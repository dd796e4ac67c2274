/*
 * Builds the rating and comment form for the session's current ad, and holds the state that its
 * listener classes share. inflateView must run before initViews, because initViews looks up every
 * widget inside the inflated layout. The listeners read the activity, edit box, labels and comment
 * through its package-private fields. CommentHandler receives the submission result through
 * handler, and release drops pending result messages and closes the store.
 */
package com.net.ad;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public final class CommentView {

	Activity activity;
	ApiResponse result;
	private AdViewUtil resFinder = new AdViewUtil();
	DownloadTaskManager commentStore;
	/**
	 * Receives the submission outcome as message 11 for success or -11 for failure.
	 */
	Handler handler = new CommentHandler(this);
	AdItem comment;
	SharedPreferences prefs;
	private LinearLayout recommendLayout;
	RatingBar ratingBar;
	EditText contentEdit;
	TextWatcher textWatcher = new LengthLimitWatcher(this);
	TextView countText;
	private Button submitButton;
	private Button cancelButton;
	TextView starText;

	public CommentView(Activity activity) {
		this.activity = activity;
		this.commentStore = new DownloadTaskManager(activity);
		// This is the same object as the session's currentAd, so the setters CommentHandler calls
		// change that object as well.
		this.comment = AppSession.getInstance().currentAd;
	}

	public final void release() {
		// Dropping queued results keeps the handler from finishing the activity or touching the
		// store after release.
		handler.removeMessages(11); // 提交成功
		handler.removeMessages(-11); // 请求失败
		if (result != null) {
			result.clear();
		}
		if (commentStore != null) {
			commentStore.close();
		}
	}

	public final View inflateView() {
		recommendLayout = (LinearLayout) resFinder
				.inflateLayout(activity, "jzad_30_recomment");
		return recommendLayout;
	}

	/**
	 * 获得等效的字符数量，一个汉字为一个字符,两个英文字母为一个字符
	 */

	static final long countChars(CharSequence s) {
		double result = 0;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// Characters 1 to 126 count as half and all others as one. For example, two ASCII
			// letters followed by one Chinese character give 0.5+0.5+1 = 2.
			if (c > 0 && c < 127) {
				result = result + 0.5;
			} else {
				result = result + 1;
			}
		}
		// Math.round rounds halves up, so three ASCII letters (1.5) count as 2.
		return Math.round(result);
	}

	/**
	 * Looks up each widget by resource name inside the inflated layout and wires its listener, so
	 * inflateView must already have run.
	 */
	public final void initViews() {
		// 标题
		TextView titleText = (TextView) resFinder.findViewByName(activity,
				"jzad_30_TitleText",
				recommendLayout);
		SharedPreferences prefs = activity.getSharedPreferences(
				"jzad_30_userLogin",
				Activity.MODE_PRIVATE);
		// A title stored under comment_button_text in the jzad_30_userLogin preferences replaces
		// the default title.
		String buttonText = prefs.getString("comment_button_text", "");
		if (StringUtils.isNonNullString(buttonText)) {
			titleText.setText(buttonText);
		} else {
			titleText.setText("要有你的看法");
		}
		// 关闭按钮
		LinearLayout returnLayout = (LinearLayout) resFinder.findViewByName(
				activity,
				"jzad_30_TitleReturnButtonLayout",
				recommendLayout);
		returnLayout.setOnClickListener(new WriteCommentCloseClickListener(this));
		returnLayout.setVisibility(View.VISIBLE);
		// 星级评价
		ratingBar = (RatingBar) resFinder.findViewByName(activity,
				"jzad_30_recomment_star",
				recommendLayout);
		ratingBar.setNumStars(5);
		// Five stars with a step of 1 keep ratings whole, which is what RatingChangeListener
		// switches on.
		ratingBar.setStepSize(1);
		ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
		// 内容输入
		contentEdit = (EditText) resFinder.findViewByName(
				activity,
				"jzad_30_recomment_content",
				recommendLayout);
		contentEdit.addTextChangedListener(textWatcher);
		// Puts the cursor after any text already in the box.
		contentEdit.setSelection(contentEdit.length());
		contentEdit.setHint("我来说两句");
		// 字数统计
		countText = (TextView) resFinder.findViewByName(
				activity,
				"jzad_30_recomment_txt_count",
				recommendLayout);
		starText = (TextView) resFinder
				.findViewByName(
						activity,
						"jzad_30_recomment_star_text",
						recommendLayout);
		starText.setText("太棒了");
		// 提交与关闭
		submitButton = (Button) resFinder
				.findViewByName(
						activity,
						"jzad_30_recomment_submit",
						recommendLayout);
		cancelButton = (Button) resFinder
				.findViewByName(
						activity,
						"jzad_30_recomment_cancel",
						recommendLayout);
		submitButton.setOnClickListener(new CommentSubmitClickListener(this));
		// Each button gets a selector background that switches between its normal and pressed
		// drawables.
		StateListDrawable submitDrawable = AdViewUtil.createSelectorDrawableByRes(
				activity,
				resFinder.getDrawableId(
						activity,
						"jzad_30_button_orange"),
				resFinder.getDrawableId(
						activity,
						"jzad_30_button_orange_down"));
		submitButton.setBackgroundDrawable(submitDrawable);

		cancelButton.setOnClickListener(new CancelClickListener(this));
		StateListDrawable cancelDrawable = AdViewUtil
				.createSelectorDrawableByRes(
						activity,
						resFinder
								.getDrawableId(
										activity,
										"jzad_30_button_gray"),
						resFinder
								.getDrawableId(
										activity,
										"jzad_30_button_gray_down"));
		cancelButton.setBackgroundDrawable(cancelDrawable);
	}
}
