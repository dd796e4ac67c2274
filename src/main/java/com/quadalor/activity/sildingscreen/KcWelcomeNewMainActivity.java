/*
 * Offers registration or login and runs the automatic registration flow through handler messages.
 * Message 1006 polls each second, for up to about 30 seconds, until KcCoreService has fetched the
 * phone number and stored reg_bind_type. Message 1007 then either broadcasts a
 * "com.sangcall.moregister" request and starts the 103 poll, or opens
 * KcWelcomeNewRegisterActivity. The 103 poll waits for a saved login and ends in 1003 (open
 * KC2011), 1004 (manual registration with isMoRegFail) or 1005 (failure toast). Button clicks are
 * handled by listener objects built around this activity.
 */
package com.quadalor.activity.sildingscreen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.quadalor.KC2011;
import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.base.CustomLog;
import com.quadalor.base.KcUserConfig;
import com.quadalor.service.KcCoreService;
import com.umeng.analytics.MobclickAgent;
import com.youhuidianhua.R;

import java.util.Properties;

/**
 * 欢迎界面主界面
 * 
 */
public class KcWelcomeNewMainActivity extends KcBaseActivity {

	/**
	 * Shared by the 1006 and 103 polls; 1007 resets it to 30 so the second poll starts with a full
	 * count.
	 */
	private int countdown = 30;
	private final char charD = 0x03eb;
	private final char charE = 0x03ec;
	private final char charF = 0x03ed;
	private final char charG = 0x03ee;
	private final char charH = 0x03ef;

	private Button registerButton;// 注册按钮
	private Button loginButton;// 登陆按钮

	private boolean moThreadRunning = false;

	@Override
	protected void handleBaseMessage(Message msg) {
		// Messages are not passed to super.handleBaseMessage here, unlike the card registration
		// and login screens.
		switch (msg.what) {
		case 1003:
			dismissProgressDialog();
			mToast.show("恭喜您，注册成功，赶紧去体验免费通话吧！", Toast.LENGTH_LONG);
			Intent i = new Intent(mContext, KC2011.class);
			startActivity(i);
			break;
		case 1004:
			// 手动MO失败时才跳转到注册页面进行手动注册

			dismissProgressDialog();

			Intent regIntent = new Intent(mContext,
					KcWelcomeNewRegisterActivity.class);
			regIntent.putExtra("isMoRegFail", true);
			startActivity(regIntent);
			break;
		case 1005:
			dismissProgressDialog();
			mToast.show("领取失败,请确认网络状态！", Toast.LENGTH_LONG);
			break;
		case 1006:
			// Each tick reschedules after 1000 ms while KcCoreService.isGetPhoneThreading is true
			// and reg_bind_type is still empty. A stored bind type moves on to 1007. An empty one
			// after the fetch has finished, or a count that has reached 1, ends in 1005.
			if (countdown > 1) {
				countdown--;
				// 正在获取手机号和注册方式的时候在循环等待
				if (KcCoreService.isGetPhoneThreading
						&& KcUserConfig.getDataString(mContext,
								"reg_bind_type").length() == 0) {
					mBaseHandler.sendEmptyMessageDelayed(1006, 1000);

				} else if (!KcCoreService.isGetPhoneThreading
						&& KcUserConfig.getDataString(mContext,
								"reg_bind_type").length() == 0) {
					// 取手机号和注册方式失败
					moThreadRunning = true;
					mBaseHandler.sendEmptyMessage(1005);
				} else {
					mBaseHandler.sendEmptyMessage(1007);
				}
			} else {
				// 取手机号和注册方式失败
				mBaseHandler.sendEmptyMessage(1005);
			}
			break;
		case 1007:
			countdown = 30;
			String bindType = KcUserConfig.getDataString(mContext,
					"reg_bind_type");
			// The value "auto" or "mo" starts the automatic path; any other non-empty value opens
			// the manual register screen.
			if (bindType.equals("")) {
				mBaseHandler.sendEmptyMessage(1005);
			} else {
				// 如果为mo或自动 进入领取流程
				if (bindType.equals("auto") || bindType.equals("mo")) {
					// moThreading is set before the poll and the broadcast start, and the 103 poll
					// clears it again whenever it ends.
					KcCoreService.moThreading = true;
					mBaseHandler.sendEmptyMessage(103);
					// 发送broad注册
					Intent registerReq = new Intent();
					registerReq.setAction("com.sangcall.moregister");
					registerReq.putExtra("packname", mContext.getPackageName());
					registerReq.putExtra("type", "reg");
					mContext.sendBroadcast(registerReq);// 通知service
				} else {// 如果不是mo就跳转到注册页面
					startActivity(new Intent(mContext,
							KcWelcomeNewRegisterActivity.class));
				}
			}
			break;
		case 103: // MO注册领取进度轮询
			CustomLog.i("GDK", "progressPercent=" + countdown + "mProgressDialog="+mProgressDialog);
			// The poll runs only while KcCoreService.sendMsSucc is true; otherwise it clears
			// moThreading and stops. Example: ticks come every 1500 ms and countdown falls from 30
			// to 1 over 29 ticks, so the timeout branch runs about 43.5 seconds after the first
			// tick.
			if (KcCoreService.sendMsSucc) {
				if (countdown > 1) {
					countdown--;
					if (KcCoreService.isAppOnForeground && isLogin()) {
						dismissProgressDialog();
						/** 进入试用期成功界面 **/
						mBaseHandler.sendEmptyMessage(1003);
					}
				} else {// 倒计时结束
					dismissProgressDialog();
					countdown = 30;
					mProgressDialog = null;
					// The outcome message is sent only while KcCoreService.isAppOnForeground is
					// true; in the background the poll just ends.
					if (KcCoreService.isAppOnForeground) {
						// 查看本地数据是否已经登录
						if (isLogin()) {
							mBaseHandler.sendEmptyMessage(1003);
						} else {
							mBaseHandler.sendEmptyMessage(1004);
						}
					}
					KcCoreService.moThreading = false;
				}

				// Rescheduling needs a live progress dialog; the timeout branch nulls it, which
				// ends the loop.
				if (null != mProgressDialog) {
					mProgressDialog.setMessage("话费领取中，请稍后" + "(" + countdown
							+ ")");
					mBaseHandler.sendEmptyMessageDelayed(103, 1500);
				}
			} else {
				KcCoreService.moThreading = false;
				dismissProgressDialog();
			}

			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.kc_welcome_main);
		/** 注册button绑定注册事件Listener **/
		registerButton = (Button) findViewById(R.id.welcome_main_register_btn);
		registerButton.setOnClickListener(registerClickListener);

		/** 欢迎界面是否显示注册按钮 **/
		String register_welcome = "";
		try {
			Properties prop = new Properties();
			prop.load(this.getAssets().open("config.properties")); 
			register_welcome = prop.getProperty("register_welcome");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Same config.properties switch as on the login screen: the register button shows only for
		// "yes".
		if(register_welcome.trim().equals("yes")) {
			registerButton.setVisibility(View.VISIBLE);
		} else {
			registerButton.setVisibility(View.GONE);
		}
		
		loginButton = (Button) findViewById(R.id.welcome_login_ll);
		loginButton.setOnClickListener(loginClickListener);
		KcApplication.getInstance().addActivity(this);
	}

	/**
	 * 选择免费注册按钮点击监听
	 */
	private View.OnClickListener registerClickListener = new MainRegisterOnClick(this);


	/**
	 * 选择重新登录按钮点击监听
	 */
	private View.OnClickListener loginClickListener = new MainLoginOnClick(this);


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * @说明 返回键覆盖,关闭进度框并回到主界面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret;
		// Back is consumed (returns true): the progress dialog closes and KC2011 opens with
		// isNormalFlow false, while this activity is not finished.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			MobclickAgent.onEvent(mContext, "btUserRegback");
			dismissProgressDialog();
			Intent mainIntent = new Intent(mContext, KC2011.class);
			mainIntent.putExtra("isNormalFlow", false);
			startActivity(mainIntent);
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
}
