/*
 * Area-code setting screen: it shows the code currently stored under the key codesetting, or 0755
 * when none is saved, and attaches a CodeConfirmClickListener built around this activity to the
 * confirm button.
 */
package com.quadalor.activity.phone;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quadalor.activity.KcBaseActivity;
import com.quadalor.base.KcUserConfig;
import com.youhuidianhua.R;

public class KcCodeAddActivity extends KcBaseActivity {

	private Button confirmButton;
	EditText codeInput;
	private TextView addCodeInfo;
	String selectedCode;

	private View.OnClickListener confirmListener = new CodeConfirmClickListener(this);

	/**
	 * Set when the activity object is constructed, so it refers to this activity even before
	 * onCreate runs.
	 */
	Context context = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kc_code_setting);
		initTitleNavBar();
		showLeftNavaBtn(R.drawable.title_back_jt);
		mTitleTextView.setText("区号设置");
		codeInput = (EditText) findViewById(R.id.Inputcode);
		addCodeInfo = (TextView) findViewById(R.id.addcode_info);
		// The default only affects this label; nothing is written back to the config here.
		addCodeInfo.setText("设置区号后拨打固话可不用加拨该区号，您当前设置区号为："
				+ KcUserConfig.getDataString(context, "codesetting", "0755"));
		confirmButton = (Button) findViewById(R.id.DocodeButton);
		confirmButton.setOnClickListener(confirmListener);
	}
}
