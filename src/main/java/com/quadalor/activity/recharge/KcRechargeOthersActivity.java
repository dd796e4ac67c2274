package com.quadalor.activity.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.youhuidianhua.R;

/**
 * 代人充值：输入并确认对方账号，选择套餐后进入支付方式
 */
public class KcRechargeOthersActivity extends KcBaseActivity {
	EditText accountEdit;
	EditText confirmEdit;
	String price;
	String goodsId;
	String packageDesc;
	String promotion;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kc_charge_others);
		initTitleNavBar();
		showLeftNavaBtn(R.drawable.title_back_jt);
		mTitleTextView.setText("代人充值");

		Intent intent = getIntent();
		price = intent.getStringExtra("mPrice");
		goodsId = intent.getStringExtra("goodsid");
		packageDesc = intent.getStringExtra("mPakDesc");
		promotion = intent.getStringExtra("mPromotion");

		accountEdit = (EditText) findViewById(R.id.charge_others_account);
		confirmEdit = (EditText) findViewById(R.id.charge_others_account_confirm);
		TextView packageView = (TextView) findViewById(R.id.charge_others_package);
		packageView.setText(packageDesc);
		packageView.setOnClickListener(new SelectPackageClickListener(this));
		((Button) findViewById(R.id.charge_others_confirm)).setOnClickListener(new AccountConfirmListener(this));
		KcApplication.getInstance().addActivity(this);
	}
}
