/*
 * Balance screen that requests the user's wallet on open and shows the result. onCreate reads two
 * display switches from assets/config.properties, shows or hides the VIP and validity rows, fills
 * the pay-info and slide-image areas from stored config, registers a receiver for
 * "com.kc.logic.search_balance" and then sends a "user/wallet" request behind a progress dialog.
 * handleKcBroadcast parses the JSON reply, saves three balance values to KcUserConfig, flattens
 * "packagelist" into index-suffixed Bundle keys plus a count, and posts the result to
 * mBaseHandler. handleBaseMessage fills the views from that Bundle and, when packages exist,
 * builds parallel name and detail lists for a RechargeMealOpenListener.
 */
package com.quadalor.activity.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadalor.KcApplication;
import com.quadalor.base.CustomLog;
import com.quadalor.base.KcNetWorkTools;
import com.quadalor.base.KcUserConfig;
import com.quadalor.json.me.JSONArray;
import com.quadalor.json.me.JSONObject;
import com.quadalor.service.KcCoreService;
import com.quadalor.util.KcUtil;
import com.quadalor.util.SlideImageLayout;
import com.youhuidianhua.R;

import java.util.ArrayList;
import java.util.Properties;

public class KcSearchBalanceActivity extends SlideImageLayout {

	private TextView balanceText;
	private TextView balanceInfoText;
	private TextView validityText;
	private TextView accountText;
	private TextView vipValidityText;
	private Button rechargeButton;
	private Button checkListButton;
	private Button accountDetailsButton;
	private LinearLayout bytcLayout;
	private LinearLayout balanceVipLayout;
	private LinearLayout vipVirtualLayout;
	private LinearLayout validityLayout;
	private LinearLayout validityLine;
	private TextView bytcInfoText;
	private TextView favouriteInfoText;
	private LinearLayout favouriteInfoLayout;
	/**
	 * Only the exact value "yes" shows the validity row. If loading the properties throws, this
	 * stays "" and the row is hidden, even though the property default is "yes".
	 */
	private String mValidity = "";	//有效期开关
	/**
	 * Same rule as mValidity, applied to the VIP balance row and its separator line.
	 */
	private String vipShow = "";	//VIP管控
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.kc_check_money);
        
        try {
        	Properties props = new Properties();
			props.load(getAssets().open("config.properties"));
			// Trimming stops stray spaces in the file from breaking the equals("yes") checks
			// below.
			mValidity = props.getProperty("mvalidity", "yes").trim();
			vipShow = props.getProperty("vipshow", "yes").trim();
			props.clear();
        } catch (Exception e) {
			e.printStackTrace();
		}
        
        initTitleNavBar();
        mTitleTextView.setText(getResources().getString(R.string.seachbalance_top_title));
        showLeftNavaBtn(R.drawable.title_back_jt);
        
        balanceText = (TextView) findViewById(R.id.balance);
        balanceInfoText = (TextView) findViewById(R.id.balanceinfo);
        validityText = (TextView) findViewById(R.id.validity);
        accountText = (TextView) findViewById(R.id.account);
        balanceVipLayout = (LinearLayout) findViewById(R.id.balance_vip);
        validityLine = (LinearLayout) findViewById(R.id.validity_line);
        if (vipShow.equals("yes")) {
			balanceVipLayout.setVisibility(View.VISIBLE);
			validityLine.setVisibility(View.VISIBLE);
		} else {
			balanceVipLayout.setVisibility(View.GONE);
			validityLine.setVisibility(View.GONE);
		}
        // The listener is attached whether or not the VIP row is visible.
        balanceVipLayout.setOnClickListener(vipBalanceListener);
        vipValidityText = (TextView) findViewById(R.id.vip_validity);
        vipVirtualLayout = (LinearLayout) findViewById(R.id.vip_virtual_line);
        bytcLayout = (LinearLayout) findViewById(R.id.bytc);
        bytcInfoText = (TextView) findViewById(R.id.bytc_info);
        validityLayout = (LinearLayout) findViewById(R.id.validity_Layout);
        if (mValidity.equals("yes")) {
			validityLayout.setVisibility(View.VISIBLE);
		} else {
			validityLayout.setVisibility(View.GONE);
		}
        rechargeButton = (Button) findViewById(R.id.recharge);
        rechargeButton.setOnClickListener(rechargeListener);
        checkListButton = (Button) findViewById(R.id.check_list);
        checkListButton.setOnClickListener(checkListListener);
        accountDetailsButton = (Button) findViewById(R.id.account_details_id);
        accountDetailsButton.setOnClickListener(accountDetailsListener);
        favouriteInfoText = (TextView) findViewById(R.id.favourate_info);
		favouriteInfoLayout = (LinearLayout) findViewById(R.id.favourate_info_layout);
		String payType=KcUtil.getPayInfo(mContext);
		// An empty pay-info string hides the whole favourite row instead of showing a blank line.
		if("".equals(payType)){
			favouriteInfoText.setText("");
			favouriteInfoLayout.setVisibility(View.GONE);
		}else{
			favouriteInfoText.setText(payType);
			favouriteInfoLayout.setVisibility(View.VISIBLE);
		}
		String key = "JKEY_AD_CONFIG_301601";
		String data = KcUserConfig.getDataString(mContext, key);
		// Without stored ad config under this key, the slide title is hidden and showSlideImages
		// is never called.
		if ("".equals(data)) {
			findViewById(R.id.slid_title).setVisibility(View.GONE);
		}else {
			findViewById(R.id.slid_title).setVisibility(View.VISIBLE);
			showSlideImages(data, "301601", false);
		}
		
		
        loadProgressDialog(getResources().getString(R.string.seachbalance_loading));
    	// The receiver is registered before the request is sent, so a reply that arrives straight
    	// away is still received. Unregistering first keeps only one receiver in the inherited
    	// field.
    	unregisterKcBroadcast();
    	IntentFilter searchbalanceFilter = new IntentFilter();
    	searchbalanceFilter.addAction("com.kc.logic.search_balance");
    	kcBroadcastReceiver = new KcBroadcastReceiver(this);
    	registerReceiver(kcBroadcastReceiver, searchbalanceFilter);   
    	// The action string passed here matches the filter registered above, which is how the
    	// reply reaches handleKcBroadcast.
    	KcCoreService.requstServiceMethod(mContext, "user/wallet",null,"com.kc.logic.search_balance","uid");
        
        KcApplication.getInstance().addActivity(this);
    }

	private View.OnClickListener rechargeListener = new SearchBalanceRechargeListener(this);

	private View.OnClickListener checkListListener = new SearchBalanceDialListener(this);

	private View.OnClickListener accountDetailsListener = new SearchBalanceDetailListener(this);

	
	private View.OnClickListener vipBalanceListener = new NoOpClickListener(this);

	/** Checks login, prompting with the bill login message when not logged in. */
	boolean checkLogin() {
		return isLogin(R.string.seach_bill_login_prompt);
	}
    
    /**
     * Compile-time char constants, usable both as msg.what values and as switch labels.
     */
    private final static char successCode = 0;
	private final static char failCode = 1;
    
    @Override
    protected void handleKcBroadcast(Context context, Intent intent) {
        super.handleKcBroadcast(context, intent);
        String retmsg = intent.getStringExtra("msg");
        CustomLog.i("KcSearchBalanceActivity", retmsg);
        Message msg = mBaseHandler.obtainMessage();
        Bundle data = new Bundle();
        try {
            JSONObject jsonObject = new JSONObject(retmsg);
            String result = jsonObject.getString("result");
            CustomLog.i("KcSearchBalanceActivity", result);
            if (result.equals("0")) {
            	String basicBalance = jsonObject.getString("basicbalance");
            	data.putString("basicbalance", basicBalance);
            	String balance = jsonObject.getString("balance");
                data.putString("balance", balance);
                data.putString("valid_date", jsonObject.getString("valid_date"));
                String giftBalance = jsonObject.getString("giftbalance");
                data.putString("giftbalance", giftBalance);
                data.putString("callTime", jsonObject.getString("calltime"));
                data.putString("balance_info", jsonObject.getString("balance_info"));
                
                // The three balances are saved to KcUserConfig as soon as they are parsed, before
                // the UI handles the message.
                KcUserConfig.setData(mContext, "total_balance", balance);
                KcUserConfig.setData(mContext, "BASICBALANCE", basicBalance);
                KcUserConfig.setData(mContext, "GIFTBALANCE", giftBalance);
                
        		// A missing "packagelist" makes getJSONArray throw, so a reply with result "0" but
        		// no list is still reported as a failure with servicer_busying.
        		JSONArray jsonArray= jsonObject.getJSONArray("packagelist");
        		int len = jsonArray.length();
        		int index = 0;
        		// Each package is flattened under index-suffixed keys. For example, two packages
        		// produce packagename0, call_time0, eff_time0, exp_time0, then the same keys
        		// ending in 1, and packageNumber=2.
        		for(index=0;index<len;index++){
        			JSONObject BalObj=(JSONObject)jsonArray.get(index);
        			// A null entry stops the loop. index then holds the count written so far, so
        			// packageNumber covers only the entries before it.
        			if(BalObj == null){
        				break;
        			}
        			String packagename =(String) BalObj.getString("packagename");
        			if(packagename.equals("")){
        				String packgeTemp = packagename.replace(getResources().getString(R.string.call_back), "");
        			}
        			data.putString("packagename"+index, packagename);
        			data.putInt("call_time"+index, BalObj.getInt("call_time"));
        			data.putString("eff_time"+index, BalObj.getString("eff_time"));
        			data.putString("exp_time"+index, BalObj.getString("exp_time"));
        		}
        		// After the loop, index equals the number of packages actually stored, and
        		// handleBaseMessage uses that count to read the keys back.
        		data.putInt("packageNumber", index);
                msg.what = successCode;
            } else {
            	// For "-99" the dialog is closed; with no network, nothing is posted and the
            	// screen keeps its current values.
            	if (result.equals("-99")) {
                	dismissProgressDialog();
                	if (!KcNetWorkTools.isNetworkAvailable(mContext)) {
                		return;
                	}
                }
            	data.putString("msg", jsonObject.getString("reason"));
                msg.what = failCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
            data.putString("msg", getResources().getString(R.string.servicer_busying));
            msg.what = failCode;
        }
        msg.setData(data);
        mBaseHandler.sendMessage(msg);
    }
    
    
    @Override
    protected void handleBaseMessage(Message msg) {
        super.handleBaseMessage(msg);
        switch (msg.what) {
        case successCode:
            dismissProgressDialog();
            // The account number comes from stored config, not from the reply.
            String useNum = KcUserConfig.getDataString(mContext, "PREFS_ID_OF_KC");
            accountText.setText(useNum);
            Bundle data = msg.getData();
            balanceText.setText(data.getString("balance")+"元");
            balanceInfoText.setText(data.getString("balance_info"));
            validityText.setText(data.getString("valid_date"));
            String mVipValidity = KcUserConfig.getDataString(mContext, "VipValidtime");
            // An empty stored VIP validity shows the seachbalance_close text instead of a blank.
            if (mVipValidity.length()==0) {
            	vipValidityText.setText(getResources().getString(R.string.seachbalance_close));
			}else {
				vipValidityText.setText(mVipValidity);
			}
        	int mPackageNumber = data.getInt("packageNumber");
    		ArrayList<String> packagenameList = new ArrayList<String>();
    		ArrayList<String> packagenameInfoList = new ArrayList<String>();
        	// With zero packages, the package row keeps its layout visibility and gets no click
        	// listener.
        	if (mPackageNumber>0) {
        		for (int i = 0; i < mPackageNumber; i++) {
        			// Visibility and the prompt text are set once, on the first package only.
        			if (i==0) {
        				bytcLayout.setVisibility(View.VISIBLE);
        				vipVirtualLayout.setVisibility(View.VISIBLE);
        				bytcInfoText.setText("点击查看套餐详情>>");
        			}
        			// A call_time of 0 or less leaves out the remaining-time line. For example,
        			// call_time 30 adds a third line reading 30 minutes.
        			if (data.getInt("call_time"+i)<=0) {
        				packagenameList.add(data.getString("packagename"+i));
        				packagenameInfoList.add("开始时间:"+data.getString("eff_time"+i)+"\n"+"到期时间:"+data.getString("exp_time"+i));
					}else{
						packagenameList.add(data.getString("packagename"+i));
						packagenameInfoList.add("开始时间:"+data.getString("eff_time"+i)+"\n"+"到期时间:"+data.getString("exp_time"+i)+"\n"+"剩余时长:"+data.getInt("call_time"+i)+"分钟");
					}
				}
        		// The two lists stay aligned by index, each name matching the detail text at the
        		// same position.
        		View.OnClickListener mBytcListenter = new RechargeMealOpenListener(this, "套餐信息", packagenameList, packagenameInfoList);
                bytcLayout.setOnClickListener(mBytcListenter);
			}
            break;
        case failCode:
            dismissProgressDialog();
            // On failure the text fields are cleared and the reason is shown as a toast.
            balanceText.setText("");
            validityText.setText("");
            accountText.setText("");
            vipValidityText.setText("");
            bytcInfoText.setText("");
            mToast.show(msg.getData().getString("msg"), 0);
            break;
        default:
            break;
        }
    }
    
    
    @Override
	protected void onDestroy() {
		super.onDestroy();
	}
    
    
}
