/*
 * Upgrade screen that shows the stored version and install time and hands the check to
 * UpgradeCheckClickListener. The check's outcome comes back as handler message 0. The choice of
 * reply depends on the stored upgrade URL, not on data in the message.
 */
package com.quadalor.activity.service;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.base.KcUserConfig;
import com.youhuidianhua.R;

public class KcUpgradeActivity extends KcBaseActivity{
	private TextView versionTextView,installDateTextView;
	private View checkUpgradeView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kc_upgrade);
		
		//标题栏
		initTitleNavBar();
		mTitleTextView.setText(getResources().getString(R.string.upgrade_top_title));
		showLeftNavaBtn(R.drawable.title_back_jt);

		String version = KcUserConfig.getDataString(mContext, "DfineV");
		versionTextView = (TextView)findViewById(R.id.version_textview);
		// The label and the stored value are simply concatenated, so an empty stored value leaves
		// just the label.
		versionTextView.setText(getResources().getString(R.string.upgrade_version) + version);
		
		String installTime = KcUserConfig.getDataString(mContext, "InstallTime");
		installDateTextView = (TextView)findViewById(R.id.install_date_textview);
		installDateTextView.setText(getResources().getString(R.string.upgrade_install_time) + installTime);
		
		checkUpgradeView = (View)findViewById(R.id.check_upgrade);
		checkUpgradeView.setOnClickListener(checkClickListener);
		KcApplication.getInstance().addActivity(this);
	}

    //检查升级
    private View.OnClickListener checkClickListener = new UpgradeCheckClickListener(this);

	@Override
	protected void handleBaseMessage(Message msg) {
		super.handleBaseMessage(msg);
		switch(msg.what){
			case 0:
				dismissProgressDialog();
				// An upgrade counts as available only when the stored URL is longer than five
				// characters. For example, an empty URL has length 0 and produces the up-to-date
				// toast instead of the download dialog.
				if (KcUserConfig.getDataString(mContext, "JKey_UpgradeUrl").length() > 5) {
					showYesNoDialog(R.string.upgrade_check_title, KcUserConfig.getDataString(mContext, "JKey_UpgradeInfo"),
		    		 		new UpgradeDownloadListener(this, (byte) 0), new UpgradeCancelListener(this));
		    	}else{
		    		mToast.show("您的"+getResources().getString(R.string.product)+"版本已是最新版本，无需升级！", Toast.LENGTH_SHORT);
		    	}
				break;

		}
	}
	
	
	
}
