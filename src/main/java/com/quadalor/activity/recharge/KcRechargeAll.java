/*
 * Recharge screen that shows the account and package passed in by intent and collects a card
 * serial and password whose layout depends on the pay kind. It submits an order/pay request
 * through KcCoreService. The reply arrives as a "com.kc.logic.recharge" broadcast, which
 * handleKcBroadcast parses and forwards to handleBaseMessage as message 1 for success or 0 for
 * failure. handleBaseMessage then shows a result dialog. Pay kind 708 hides the serial input and
 * sends a fixed card number, pay type and goods id.
 */
package com.quadalor.activity.recharge;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quadalor.base.KcNetWorkTools;
import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.activity.ui.KcDialogBuilder;
import com.quadalor.base.CustomLog;
import com.quadalor.base.KcUserConfig;
import com.quadalor.json.me.JSONObject;
import com.quadalor.service.KcCoreService;
import com.quadalor.util.CallUtils;
import com.quadalor.util.KcUtil;
import com.youhuidianhua.R;

import java.util.Hashtable;

/**
 * 充值通用界面
 * */
public class KcRechargeAll extends KcBaseActivity {
	/**
	 * These codes link handleKcBroadcast to handleBaseMessage. They can serve as switch labels
	 * because they are final ints with constant initialisers.
	 */
	private final int successCode = 1;
	private final int failureCode = 0;
	EditText pwdField, serialField;
	String goodsId = "";
	private String pakDesc = "", promotion = "", payTypeDesc = "";
	private TextView userIdView, packInfoView, separatorView, chargeInfoView,
			cardNumberInfoView;
	private Button chargeButton;
	String payType = "", payKind = "701", account = "", cardNo = "",
			cardPwd = "";
	boolean isDrCharge = false;
	/**
	 * These are the separator positions for the formatted serial and password. onCreate replaces
	 * pwdSeparators for each pay kind, while serialSeparators keeps this default.
	 */
	public int[] serialSeparators = { 4, 9, 14, 19 };
	public int[] pwdSeparators = { 4, 9, 14, 19, 24 };;
	Long startTime;
	TextView userLengthView, pwdLengthView;

	/* 提交充值订单 */
	void submitRecharge() {
		startTime = System.currentTimeMillis();
		// The previous receiver is dropped before a new one is registered for the recharge action,
		// whose reply is handled in handleKcBroadcast.
		unregisterKcBroadcast();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.kc.logic.recharge");
		kcBroadcastReceiver = new KcBroadcastReceiver(this);
		registerReceiver(kcBroadcastReceiver, filter);
		// Kind 708 has no serial input. It sends card number "123456", pay type 5 and goods id
		// 40010 in place of the intent's values.
		if (payKind.equals("708")) {
			cardNo = "123456";
		}
		Hashtable<String, String> params = new Hashtable<String, String>();
		if (payKind.equals("708")) {
			params.put("paytype", "5");
			params.put("goodsid", "40010");
		} else {
			params.put("paytype", payType);
			params.put("goodsid", goodsId);
		}
		params.put("src", "55");
		// 订单号: 当前时间 + 四位随机数
		params.put("ordersn", String.valueOf(System.currentTimeMillis())
				+ Math.round(Math.random() * 9000.0 + 1000.0));
		params.put("wmlflag", "n");
		params.put("cardno", cardNo);
		params.put("cardpwd", cardPwd);
		params.put("subbank", "");
		params.put("syncflag", "y");
		// When recharging another account, the account is added and "key" is passed as the last
		// argument; otherwise "uid" is passed.
		if (isDrCharge) {
			params.put("account", account);
			KcCoreService.requstServiceMethod(mContext, "order/pay", params,
					"com.kc.logic.recharge", "key");
		} else {
			KcCoreService.requstServiceMethod(mContext, "order/pay", params,
					"com.kc.logic.recharge", "uid");
		}
	}

	@Override
	protected void handleBaseMessage(Message msg) {
		super.handleBaseMessage(msg);
		// message is read from the bundle before the switch, so the dialog shows the text that
		// handleKcBroadcast packed.
		message = msg.getData().getString("msgString");
		switch (msg.what) {
		// The failure and success dialogs differ only in the listener attached to the OK button.
		case failureCode:
			dismissProgressDialog();
			new KcDialogBuilder(mContext)
					.setTitle(
							getResources().getString(R.string.product)
									+ getResources().getString(R.string.prompt))
					.setMessage(message)
					.setPositiveButton(
							getResources().getString(R.string.ok),
							new DismissOnClickListener(this))
					.create().show();
			break;
		case successCode:
			dismissProgressDialog();
			new KcDialogBuilder(mContext)
					.setTitle(
							getResources().getString(R.string.product)
									+ getResources().getString(R.string.prompt))
					.setMessage(message)
					.setPositiveButton(
							getResources().getString(R.string.ok),
							new FinishOnClickListener(this)).create().show();
			break;
		}
	}

	private String message = "";

	/* 接收广播 */
	@Override
	protected void handleKcBroadcast(Context context, Intent intent) {
		super.handleKcBroadcast(context, intent);
		CustomLog.i("KcRechargeAll", intent.getAction());
		String httpResult = intent.getStringExtra("msg");
		// Only the recharge action is handled here; any other action gets just the super call.
		if (intent.getAction().equals("com.kc.logic.recharge")) {
			Message msg = mBaseHandler.obtainMessage();
			Bundle bundle = new Bundle();
			try {
				JSONObject jb = new JSONObject(httpResult);
				// Result "0" means success: both inputs are cleared and the balance-changed flag
				// and its time are set in KcUserConfig.
				if (jb.getString("result").equals("0")) {
					((EditText) this.findViewById(R.id.InputSerialField))
							.setText("");
					((EditText) this.findViewById(R.id.InputPwdField))
							.setText("");
					KcUserConfig.isChangeBalance = true;
					KcUserConfig.changeBalanceTime = System.currentTimeMillis();
					message = getResources().getString(
							R.string.charge_order_haveupdate);
					msg.what = successCode;
				} else {
					// For result "-99" with no network, the method returns after dismissing
					// progress, so no message is sent and no dialog appears.
					if (jb.getString("result").equals("-99")) {
						dismissProgressDialog();
						if (!KcNetWorkTools.isNetworkAvailable(mContext)) {
							return;
						}
					}
					// In other failures the server's reason becomes the text. If reason is null,
					// the previous message text stays.
					String str = jb.getString("reason");
					if (str != null) {
						message = str.toString();
					}
					msg.what = failureCode;
				}
			} catch (Exception e) {
				e.printStackTrace();
				message = getResources().getString(R.string.request_failinfo);
				msg.what = failureCode;
			}
			bundle.putString("msgString", message);
			msg.setData(bundle);
			mBaseHandler.sendMessage(msg);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置界面布局
		setContentView(R.layout.kc_charge);
		initTitleNavBar();
		showLeftNavaBtn(R.drawable.title_back_jt);

		Intent intent = this.getIntent();
		// isDrCz selects recharging another account. When mAcount is absent or empty, the own id
		// stored under PREFS_ID_OF_KC is used.
		isDrCharge = intent.getBooleanExtra("isDrCz", false);
		account = intent.getStringExtra("mAcount");
		if (account == null || account.length() == 0)
			account = KcUserConfig.getDataString(mContext,
					"PREFS_ID_OF_KC");
		goodsId = intent.getStringExtra("goodsid");
		pakDesc = intent.getStringExtra("mPakDesc");
		payTypeDesc = intent.getStringExtra("mPayTypeDesc");
		payType = intent.getStringExtra("mPayType");
		payKind = intent.getStringExtra("mPayKind");
		promotion = intent.getStringExtra("mPromotion");
		mTitleTextView.setText(payTypeDesc);
		userIdView = (TextView) this.findViewById(R.id.user_id);
		chargeInfoView = (TextView) this.findViewById(R.id.charge_info);
		userIdView
				.setText(Html.fromHtml(getResources().getString(R.string.account)
						+ "<font color='#868686'>" + account + "</font>"));
		// Kind 708 has no package to describe, so the package line is hidden.
		if (payKind.equals("708")) {
			chargeInfoView.setVisibility(View.GONE);
		} else {
			chargeInfoView.setText(Html.fromHtml(getResources().getString(
					R.string.setmeal)
					+ "<font color='#868686'>" + pakDesc + "</font>"));

		}
		cardNumberInfoView = (TextView) this.findViewById(R.id.card_number_info);
		userLengthView = (TextView) this.findViewById(R.id.userLength);
		pwdLengthView = (TextView) this.findViewById(R.id.pwdLength);
		serialField = (EditText) this.findViewById(R.id.InputSerialField);
		pwdField = (EditText) this.findViewById(R.id.InputPwdField);

		// Each pay kind sets its counters to 0 over the expected length and picks its own password
		// separators. For example, 702 shows "(0/15)" for the serial and "(0/19)" for the
		// password.
		if (payKind.equals("701")) {
			userLengthView.setText("");
			pwdLengthView.setText("");
			pwdSeparators = new int[] { 2, 7, 12, 17, 22 };
		} else if (payKind.equals("702")) {
			userLengthView
					.setText(Html.fromHtml("(<font color=#FF8237>0</font>/15)"));
			pwdLengthView
					.setText(Html.fromHtml("(<font color=#FF8237>0</font>/19)"));
			pwdSeparators = new int[] { 3, 8, 13, 18, 23 };
		} else if (payKind.equals("703")) {
			userLengthView
					.setText(Html.fromHtml("(<font color=#FF8237>0</font>/19)"));
			pwdLengthView
					.setText(Html.fromHtml("(<font color=#FF8237>0</font>/18)"));
			pwdSeparators = new int[] { 4, 9, 14, 19, 24 };
		} else if (payKind.equals("708")) {
			cardNumberInfoView.setVisibility(View.GONE);
			userLengthView.setVisibility(View.GONE);
			serialField.setVisibility(View.GONE);

			userLengthView
					.setText(Html.fromHtml("(<font color=#FF8237>0</font>/19)"));
			pwdSeparators = new int[] { 2, 7, 12, 17, 22 };
		}

		separatorView = (TextView) this.findViewById(R.id.ChargeSeparator2);
		packInfoView = (TextView) this.findViewById(R.id.showpackinfo);
		// A promotion from the intent takes precedence; otherwise the pay info from KcUtil is
		// shown through CallUtils.showPromotion.
		if (promotion != null && !"".equals(promotion)) {
			separatorView.setText(getResources().getString(R.string.warm_point));
			packInfoView.setText(promotion);
		} else {
			String packInfo = KcUtil.getPayInfo(mContext);
			CallUtils.showPromotion(separatorView, packInfoView, packInfo,
					mContext);
		}

		chargeButton = (Button) this.findViewById(R.id.DoChargeButton);
		chargeButton.setOnClickListener(chargeClickListener);
		// Both watchers receive this activity so they can react to typing in the serial and
		// password inputs.
		serialField.addTextChangedListener(new CardNumberWatcher(this));
		pwdField.addTextChangedListener(new PasswordWatcher(this));
		KcApplication.getInstance().addActivity(this);
	}

	/**
	 * This field is set when the activity is constructed, before onCreate runs, so it already
	 * exists when the button is wired.
	 */
	private View.OnClickListener chargeClickListener = new RechargeSubmitListener(
			this);

	@Override
	protected void onResume() {
		super.onResume();
	}

}
