/*
 * Fills a small activity layout with a result message, a target line and a button. All three texts
 * are read from stored user config under the sign_ keys. Clicks on the button go to a
 * DrainageConfirmListener bound to this activity.
 */
package com.quadalor.activity.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quadalor.activity.KcBaseActivity;
import com.quadalor.base.KcUserConfig;
import com.youhuidianhua.R;

public class KcDrainageDialog extends KcBaseActivity {
	
	// 签到成功时提示信息
	private TextView signInfoText;
	private TextView signTargetText;
	// 签到按钮
	private Button signButton;

	// 签到按钮内容
	private String signBtnText = "";
	String signBtnTarget = "";

	// 签到成功提示的文本
	private String signBtnResult = "";
	private String signBtnResultTarget = "";
	
	/**
	 * The listener is created when the field is initialised, before onCreate runs, and holds a
	 * reference to this activity.
	 */
	private View.OnClickListener clickListener = new DrainageConfirmListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.kc_drainage_dialog);

		signInfoText = (TextView)findViewById(R.id.signin_info);
		signTargetText = (TextView)findViewById(R.id.signin_info_target);
		signButton = (Button)findViewById(R.id.btn_text);

		// The listener is attached before the texts are filled, so the button is already wired
		// when it first appears.
		signButton.setOnClickListener(clickListener);

		// All four config values are read after setContentView so the views they fill already
		// exist.
		signBtnText = KcUserConfig.getDataString(mContext, "sign_btntext");
		signBtnTarget = KcUserConfig.getDataString(mContext, "sign_btntarget");
		signBtnResult = KcUserConfig.getDataString(mContext, "sign_btnresult");
		signBtnResultTarget = KcUserConfig.getDataString(mContext, "sign_btnresult_target");

		signInfoText.setText(signBtnResult);
		signTargetText.setText(signBtnResultTarget);
		signButton.setText(signBtnText);
	}
	
}
