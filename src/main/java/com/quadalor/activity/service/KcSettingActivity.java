/*
 * Builds a settings screen whose rows either open another screen or flip a stored on/off switch.
 * onCreate binds the rows to this activity as their click listener and loads the two switch states
 * from KcUserConfig. It then hides each row whose flag in the bundled config.properties asset is
 * not "yes", and may show a one-time dialog with the stored account id and password. onClick
 * dispatches on the clicked view's id, and several rows check network first and login second.
 * onResume shows the exit button only while logged in, and Back uploads recorded actions and exits
 * through KcApplication.
 */
package com.quadalor.activity.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.quadalor.KC2011;
import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.activity.KcHtmlActivity;
import com.quadalor.activity.phone.KcCodeAddActivity;
import com.quadalor.activity.ui.SearchStateListener;
import com.quadalor.base.KcNetWorkTools;
import com.quadalor.base.KcUserConfig;
import com.quadalor.util.KcUtil;
import com.umeng.analytics.MobclickAgent;
import com.youhuidianhua.R;

import java.io.InputStream;
import java.util.Properties;

public class KcSettingActivity extends KcBaseActivity implements View.OnClickListener {
	private RelativeLayout personalUserItem;
	private RelativeLayout checkBalanceItem;
	private RelativeLayout backupItem;
	private RelativeLayout callDisplayItem;
	private RelativeLayout dialSettingItem;
	private RelativeLayout defCallItem;
	private RelativeLayout costInfoItem;
	private RelativeLayout rechargeInfoItem;
	private RelativeLayout helpItem;
	private RelativeLayout aboutItem;
	private RelativeLayout feedbackItem;
	private RelativeLayout bindPhoneItem;
	private RelativeLayout keypadToneItem;
	private RelativeLayout codeItem;

	private ImageView keypadToneImage;
	private Button exitButton;
	private RelativeLayout autoAnswerItem;
	private ImageView autoAnswerImage;
	/**
	 * Mirrors the persisted keypad-tone switch: loaded in onCreate (default false), then inverted
	 * and written back on each click of its image.
	 */
	private boolean keypadToneOn = false;
	/**
	 * Mirrors the persisted auto-answer switch, loaded in onCreate with a default of true when
	 * nothing is stored yet.
	 */
	private boolean autoAnswerOn = false;
	
	/**
	 * Static reference set in onCreate by casting KC2011.appContext; the cast throws
	 * ClassCastException if that object does not implement SearchStateListener.
	 */
	public static SearchStateListener activityRef;
	
	/**
	 * One listener serves every row, the exit button and the two switch images; ids not matched
	 * fall to default and do nothing.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {

		case R.id.set_personal_user: {
			intent = new Intent(mContext, KcPersonalActivity.class);
			startActivity(intent);

		}
			break;
		case R.id.set_bind_phone_id: {
			
			MobclickAgent.onEvent(mContext, "hpBindPhone");
			// Connectivity is checked before isLogin, so an offline user gets the toast and never
			// sees a login prompt; the target screen opens only when isLogin returns true.
			if (KcNetWorkTools.isNetworkAvailable(mContext)) {
				if (isLogin(R.string.login_bind_prompt)) {
					intent = new Intent();
					intent.setClass(mContext, KcRebindActivity.class);
					startActivity(intent);
				}
			} else {
				mToast.show(getResources().getString(R.string.not_network_connon_msg),
						Toast.LENGTH_SHORT);
			}
			break;
		}

		case R.id.set_check_balance_id: {
			if (KcNetWorkTools.isNetworkAvailable(mContext)) {
				if (isLogin(R.string.seach_balance_login_prompt)) {
					intent = new Intent(mContext, KcSearchBalanceActivity.class);
					startActivity(intent);
				}
			} else {
				mToast.show(getResources().getString(R.string.not_network_connon_msg),
						Toast.LENGTH_SHORT);
			}

		}
			break;
		case R.id.set_backup_id: {
			if (KcNetWorkTools.isNetworkAvailable(mContext)) {
				if (isLogin(R.string.seach_balance_login_prompt)) {
					Intent backIntent = new Intent(mContext, KcBakContactActivity.class);
					mContext.startActivity(backIntent);
				}
			} else {
				mToast.show(getResources().getString(R.string.not_network_connon_msg),
						Toast.LENGTH_SHORT);
			}
		}
			break;

		case R.id.set_code_id: {
			intent = new Intent(mContext, KcCodeAddActivity.class);
			startActivity(intent);

		}
			break;

		case R.id.set_call_disp_id: {
			if (KcNetWorkTools.isNetworkAvailable(mContext)) {
				if (isLogin(R.string.call_display_login_prompt)) {
					intent = new Intent(mContext, KcCallDisplayActivity.class);
					startActivity(intent);
				}
			} else {
				mToast.show(getResources().getString(R.string.not_network_connon_msg),
						Toast.LENGTH_SHORT);
			}
		}
			break;

		case R.id.set_dial_setting: {
			intent = new Intent(mContext, KcDialSettingActivity.class);
			startActivity(intent);

		}
			break;
		case R.id.set_def_call_id: {
			intent = new Intent(mContext, KcDefCallActivity.class);
			startActivity(intent);

		}
			break;
		case R.id.set_cost_info_id:{
			// A stored tariff URL wins; when it is null or "", the bundled asset page is loaded
			// instead.
			String url = KcUserConfig.getDataString(mContext, KcUserConfig.JKEY_URL_TARIFF);
			if (url == null||url.length()==0) {
				url = "file:///android_asset/price.html";
			}
			intent = new Intent(mContext,KcHtmlActivity.class);
			// The tariff and recharge rows pass flag "true" to KcHtmlActivity while help passes
			// "false"; the meaning of that extra is decided in KcHtmlActivity.
			intent.putExtra("flag", "true");
			intent.putExtra("url", url);
			intent.putExtra("title", "资费说明");
			startActivity(intent);
			break;
		}
		case R.id.set_recharge_info_id:{
			String url = KcUserConfig.getDataString(mContext, KcUserConfig.JKEY_URL_CHARGE);
			if (url == null||url.length()==0) {
				url = "file:///android_asset/recharge.html";
			}
			intent = new Intent(mContext,KcHtmlActivity.class);
			intent.putExtra("flag", "true");
			intent.putExtra("url", url);
			intent.putExtra("title", "充值说明");
			startActivity(intent);
			break;
		}

		case R.id.set_help_id: {
			String url = KcUserConfig.getDataString(mContext, KcUserConfig.JKEY_URL_HELP);
			if (url == null||url.length()==0) {
				url = "file:///android_asset/help.html";
			}
			intent = new Intent(mContext,KcHtmlActivity.class);
			intent.putExtra("flag", "false");
			intent.putExtra("url", url);
			intent.putExtra("title", "帮助中心");
			startActivity(intent);
		}
			break;

		case R.id.set_about_id: {
			intent = new Intent(mContext, KcAboutActivity.class);
			startActivity(intent);

		}
			break;
		case R.id.set_feedback_id: {
			intent = new Intent(mContext, KcFeedBackActivity.class);
			startActivity(intent);

		}
			break;
		case R.id.set_keypad_tone_img: {
			// Inverts the switch, stores it, then redraws the image, so the stored value and the
			// icon stay in step. Example: false becomes true, true is saved, and choose_yes is
			// shown.
			keypadToneOn = keypadToneOn ? false : true;
			KcUserConfig.setData(mContext,KcUserConfig.JKEY_SETTING_KEYPAD_TONE, keypadToneOn);
			keypadToneImage.setImageResource(keypadToneOn ? R.drawable.choose_yes
					: R.drawable.choose_no);
		}
			break;
		case R.id.set_auto_answer_img: {
			// Same toggle pattern as the keypad tone. Because onCreate reads the saved value back,
			// the choice survives the screen being recreated.
			autoAnswerOn = autoAnswerOn ? false : true;
			KcUserConfig.setData(mContext, KcUserConfig.JKEY_SETTING_AUTO_ANSWER, autoAnswerOn);
			autoAnswerImage.setImageResource(autoAnswerOn ? R.drawable.choose_yes
					: R.drawable.choose_no);
		}
			break;
		// Nothing is logged out here; the dialog only asks, and LogoutConfirmListener acts on the
		// confirm button, while cancel has no listener.
		case R.id.setting_exit_btn: {
			this.showYesNoDialog(getResources().getString(R.string.lb_alter),
					getResources().getString(R.string.setting_logoutsoft),
					getResources().getString(R.string.ok), getResources().getString(R.string.cancel),
					new LogoutConfirmListener(this), null);
		}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setContentView must come before the findViewById calls below, or they return null and
		// the setOnClickListener calls throw.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kc_layout_setting);
		initTitleNavBar();
		mTitleTextView.setText(getResources().getString(R.string.setting_top_title));

		personalUserItem = (RelativeLayout) findViewById(R.id.set_personal_user);
		personalUserItem.setOnClickListener(this);

		checkBalanceItem = (RelativeLayout) findViewById(R.id.set_check_balance_id);
		checkBalanceItem.setOnClickListener(this);

		backupItem = (RelativeLayout) findViewById(R.id.set_backup_id);
		backupItem.setOnClickListener(this);

		callDisplayItem = (RelativeLayout) findViewById(R.id.set_call_disp_id);
		callDisplayItem.setOnClickListener(this);
		
		codeItem = (RelativeLayout) findViewById(R.id.set_code_id);
		codeItem.setOnClickListener(this);

		// Only the switch image gets the click listener, not its row. The auto-answer row has no
		// config flag, so the visibility pass below never hides it.
		autoAnswerItem = (RelativeLayout) findViewById(R.id.set_auto_answer_id);
		autoAnswerImage = (ImageView) findViewById(R.id.set_auto_answer_img);
		autoAnswerOn = KcUserConfig.getDataBoolean(mContext, KcUserConfig.JKEY_SETTING_AUTO_ANSWER,true);
		autoAnswerImage.setImageResource(autoAnswerOn ? R.drawable.choose_yes
				: R.drawable.choose_no);
		autoAnswerImage.setOnClickListener(this);

		keypadToneItem = (RelativeLayout) findViewById(R.id.set_keypad_tone_id);
		keypadToneImage = (ImageView) findViewById(R.id.set_keypad_tone_img);// 是否开启键盘语音
		// Keypad tone defaults to off when unset, unlike auto-answer, which defaults to on.
		keypadToneOn = KcUserConfig.getDataBoolean(mContext, KcUserConfig.JKEY_SETTING_KEYPAD_TONE,false);
		keypadToneImage.setImageResource(keypadToneOn ? R.drawable.choose_yes
				: R.drawable.choose_no);
		keypadToneImage.setOnClickListener(this);
		

		dialSettingItem = (RelativeLayout) findViewById(R.id.set_dial_setting);
		dialSettingItem.setOnClickListener(this);

		defCallItem = (RelativeLayout) findViewById(R.id.set_def_call_id);
		defCallItem.setOnClickListener(this);

		costInfoItem = (RelativeLayout) findViewById(R.id.set_cost_info_id);
		costInfoItem.setOnClickListener(this);

		rechargeInfoItem = (RelativeLayout) findViewById(R.id.set_recharge_info_id);
		rechargeInfoItem.setOnClickListener(this);

		helpItem = (RelativeLayout) findViewById(R.id.set_help_id);
		helpItem.setOnClickListener(this);

		aboutItem = (RelativeLayout) findViewById(R.id.set_about_id);
		aboutItem.setOnClickListener(this);

		exitButton = (Button) findViewById(R.id.setting_exit_btn);
		exitButton.setOnClickListener(this);
		
		bindPhoneItem = (RelativeLayout) findViewById(R.id.set_bind_phone_id);
		bindPhoneItem.setOnClickListener(this);
		
		feedbackItem = (RelativeLayout) findViewById(R.id.set_feedback_id);
		feedbackItem.setOnClickListener(this);
		/** 配置文件，定义个功能服务 */
		String personalUserFlag = "";
		String checkBalanceFlag = "";
		String backupFlag = "";
		String callDispFlag = "";
		String keypadToneFlag = "";
		String dialFlag = "";
		String defCallFlag = "";
		String costInfoFlag = "";
		String rechargeInfoFlag = "";
		String helpFlag = "";
		String aboutFlag = "";
		String bindPhoneFlag = "";
		String feedbackFlag = "";
		String codeFlag="";
		// Missing keys default to "yes", so a row shows unless the file hides it. If the asset
		// cannot be opened or parsed, the exception is only printed and every flag keeps its ""
		// start value, which is not "yes", so every flagged row is hidden.
		try {
			Properties pros = new Properties();
			InputStream in = getAssets().open("config.properties");
			pros.load(in);
			personalUserFlag = pros.getProperty("personal_user", "yes");
			checkBalanceFlag = pros.getProperty("check_balance", "yes");
			backupFlag = pros.getProperty("backup", "yes");
			callDispFlag = pros.getProperty("call_disp", "yes");
			keypadToneFlag = pros.getProperty("keypad_tone", "yes");
			dialFlag = pros.getProperty("dial", "yes");
			defCallFlag = pros.getProperty("def_call", "yes");
			costInfoFlag = pros.getProperty("cost_info", "yes");
			rechargeInfoFlag = pros.getProperty("recharge_info", "yes");
			bindPhoneFlag = pros.getProperty("bind_phone", "yes");
			helpFlag = pros.getProperty("help", "yes");
			aboutFlag = pros.getProperty("about", "yes");
			bindPhoneFlag = pros.getProperty("bind_phone", "yes");
			feedbackFlag = pros.getProperty("feedback", "yes");
			// The code row is driven by the key "setCode", which, unlike the others, is not in
			// lower case with underscores.
			codeFlag = pros.getProperty("setCode", "yes");
			pros.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The value is trimmed but compared case-sensitively: " yes " shows the row, while "Yes"
		// or "no" sets it to GONE.
		if (personalUserFlag.trim().equals("yes")) {
			personalUserItem.setVisibility(View.VISIBLE);
		} else {
			personalUserItem.setVisibility(View.GONE);
		}
		if (checkBalanceFlag.trim().equals("yes")) {
			checkBalanceItem.setVisibility(View.VISIBLE);
		} else {
			checkBalanceItem.setVisibility(View.GONE);
		}
		if (backupFlag.trim().equals("yes")) {
			backupItem.setVisibility(View.VISIBLE);
		} else {
			backupItem.setVisibility(View.GONE);
		}
		if (callDispFlag.trim().equals("yes")) {
			callDisplayItem.setVisibility(View.VISIBLE);
		} else {
			callDisplayItem.setVisibility(View.GONE);
		}
		if (keypadToneFlag.trim().equals("yes")) {
			keypadToneItem.setVisibility(View.VISIBLE);
		} else {
			keypadToneItem.setVisibility(View.GONE);
		}
		if (dialFlag.trim().equals("yes")) {
			dialSettingItem.setVisibility(View.VISIBLE);
		} else {
			dialSettingItem.setVisibility(View.GONE);
		}
		if (defCallFlag.trim().equals("yes")) {
			defCallItem.setVisibility(View.VISIBLE);
		} else {
			defCallItem.setVisibility(View.GONE);
		}
		if (costInfoFlag.trim().equals("yes")) {
			costInfoItem.setVisibility(View.VISIBLE);
		} else {
			costInfoItem.setVisibility(View.GONE);
		}
		if (rechargeInfoFlag.trim().equals("yes")) {
			rechargeInfoItem.setVisibility(View.VISIBLE);
		} else {
			rechargeInfoItem.setVisibility(View.GONE);
		}
		if (helpFlag.trim().equals("yes")) {
			helpItem.setVisibility(View.VISIBLE);
		} else {
			helpItem.setVisibility(View.GONE);
		}
		if (aboutFlag.trim().equals("yes")) {
			aboutItem.setVisibility(View.VISIBLE);
		} else {
			aboutItem.setVisibility(View.GONE);
		}
		if (feedbackFlag.trim().equals("yes")) {
			feedbackItem.setVisibility(View.VISIBLE);
		} else {
			feedbackItem.setVisibility(View.GONE);
		}
		if (bindPhoneFlag.trim().equals("yes")) {
			bindPhoneItem.setVisibility(View.VISIBLE);
		} else {
			bindPhoneItem.setVisibility(View.GONE);
		}
		if (codeFlag.trim().equals("yes")) {
			codeItem.setVisibility(View.VISIBLE);
		} else {
			codeItem.setVisibility(View.GONE);
		}

		
//		更新密码提示
		boolean updatePwdTips = KcUserConfig.getDataBoolean(mContext, "UpdatePwdTip",true);
		// Shown at most once: UpdatePwdTip defaults to true and is set to false as soon as the
		// dialog is shown, whatever button is pressed. It appears only when an account is stored.
		if (updatePwdTips && KcUserConfig.checkHasAccount(mContext)) {
			// The message has the uid label and stored id, the password label and stored password,
			// and the hint, each on its own line.
			String updatePwdTip ="\n" 
			+ getResources().getString(R.string.app_name_uid)
			+ KcUserConfig.getDataString(mContext, "PREFS_ID_OF_KC")
			+ "\n"
			+ getResources().getString(R.string.app_name_pwd)
			+ KcUserConfig.getDataString(mContext, "PREFS_PASSWORD_OF_KC")
			+ "\n"
			+ getResources().getString(R.string.app_update_pwd_hint)
			+ "\n";
			// The "立即修改" button is handled by UpdatePwdDialogListener; cancel passes no listener.
			this.showYesNoDialog(
					this.getResources().getString(R.string.setting_changepwd),
					updatePwdTip, "立即修改", this.getResources().getString(R.string.cancel),
					new UpdatePwdDialogListener(this), null);
			KcUserConfig.setData(mContext, "UpdatePwdTip", false);
		}
		
		activityRef=(SearchStateListener)KC2011.appContext;
		// Registering here adds to the activity count that KcShowMsg reads through
		// getActivitySize() to choose how to handle a local push link.
		KcApplication.getInstance().addActivity(this);

	}

	/**
	 * Back is consumed and never reaches super, so this screen does not simply finish: actions are
	 * uploaded first and then the whole application exit is called. Other keys get the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			KcUtil.uploadActions(mContext);
			KcApplication.getInstance().exit();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rechecked on every resume because the user may log in or out on a screen opened from
		// here; the exit button then appears or disappears on return.
		if (isLogin()) {
			exitButton.setVisibility(View.VISIBLE);
		} else {
			exitButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Adds HomeExit=true to the saved state; nothing in this class reads it back.
		outState.putBoolean("HomeExit", true);
	}
}
