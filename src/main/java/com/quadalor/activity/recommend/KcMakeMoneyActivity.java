/*
 * Builds the earn-money screen. An optional sliding ad banner comes from stored config, a headline
 * and a detail text come from saved user config with resource fallbacks, and a single button sends
 * clicks to MakeMoneyClickListener.
 */
package com.quadalor.activity.recommend;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadalor.KcApplication;
import com.quadalor.base.KcUserConfig;
import com.quadalor.util.SlideImageLayout;
import com.quadalor.util.AppInfo;
import com.youhuidianhua.R;

/**
 * 赚钱列表页面
 */
public class KcMakeMoneyActivity extends SlideImageLayout {

	private Button signInButton;
	private TextView noticeView, contentView;
	private LinearLayout slidTitleLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Records the current time in whole seconds through AppInfo before the base onCreate runs.
		AppInfo.recordTime(1121, System.currentTimeMillis() / 1000L);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kc_makemoney);
		
		String adContent_300201 = KcUserConfig.getDataString(mContext, "JKEY_AD_CONFIG_300201");
		// Only an exactly empty stored value hides the banner title area. Any other value,
		// including null, goes to showSlideImages.
		if("".equals(adContent_300201)) {
			slidTitleLayout = (LinearLayout) findViewById(R.id.slid_title);
			slidTitleLayout.setVisibility(View.GONE);
		} else {
			showSlideImages(adContent_300201, "300201", false);
		}

		initTitleNavBar();
		showLeftNavaBtn(R.drawable.title_back_jt);
		mTitleTextView.setText(getResources().getString(R.string.makemoney_top_title));

		noticeView = (TextView) findViewById(R.id.SigninNoticeView);
		String message = KcUserConfig.getDataString(mContext, "friend_headline");

		// The saved headline is rendered as HTML. A null or empty value falls back to the bundled
		// make_info string, which is also parsed as HTML.
		if (message != null && message.length() > 0) {
			noticeView.setText(Html.fromHtml(message));
		} else {
			String msg = getResources().getString(R.string.make_info);
			noticeView.setText(Html.fromHtml(msg));
		}

		String detail = KcUserConfig.getDataString(mContext, "friend_detail");
		contentView = (TextView) findViewById(R.id.FirstSignContentView);
		// The detail text is set as plain text, unlike the headline, and falls back to
		// makemoney_point_first when null or empty.
		if (detail != null && detail.length() > 0) {
			contentView.setText(detail);
		} else {
			contentView.setText(getResources().getString(R.string.makemoney_point_first));
		}

		signInButton = (Button) findViewById(R.id.SignInButton);
		signInButton.setText(getResources().getString(R.string.makemoney_message_recommend));
		signInButton.setOnClickListener(makeMoneyClickListener);
		
		KcApplication.getInstance().addActivity(this);
	}

	/**
	 * Field initialisers run during construction, before onCreate, so this listener already exists
	 * when the button is wired.
	 */
	private View.OnClickListener makeMoneyClickListener = new MakeMoneyClickListener(this);
}
