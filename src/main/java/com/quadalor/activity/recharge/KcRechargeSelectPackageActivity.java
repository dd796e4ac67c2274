/*
 * Shows the package list for recharging another account. It builds ChargePackageItem objects from
 * the stored RechargeGoodsInfo JSON array, falls back to default packages from KcUtil when that
 * yields none, sorts parsed entries, and binds them to a PackageListAdapter. It also registers a
 * FinishReceiver so a CLOSE_ACTION broadcast finishes this screen, and unregisters it in
 * onDestroy.
 */
package com.quadalor.activity.recharge;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.contact.dial.PackageListAdapter;
import com.quadalor.base.ChargePackageItem;
import com.quadalor.base.KcUserConfig;
import com.quadalor.json.me.JSONArray;
import com.quadalor.json.me.JSONException;
import com.quadalor.json.me.JSONObject;
import com.quadalor.util.CallUtils;
import com.quadalor.util.KcUtil;
import com.youhuidianhua.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 代人充值页面
 *
 */
public class KcRechargeSelectPackageActivity extends KcBaseActivity {
	/**
	 * Broadcast action that closes this screen; senders must use this exact string.
	 */
	public static String CLOSE_ACTION = "close.KcRechargeSelectPackageActivity";
	
	/**
	 * Raw list of ChargePackageItem objects, rebuilt on every onCreate.
	 */
	private ArrayList packageList = null;
	/**
	 * Created with the activity, so it exists before onCreate registers it.
	 */
	private BroadcastReceiver closeReceiver = new FinishReceiver(this);
	private PackageListAdapter adapter = null;
	private ListView listView = null; 
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.kc_charge_package_list);
        initTitleNavBar();
        showLeftNavaBtn(R.drawable.title_back_jt);
        mTitleTextView.setText("代人充值");

        packageList = new ArrayList();
        // Each element must carry sort_id as an int and bid, goods_id, recommend_flag, name, des,
        // price, buy_limit, goods_type and total_flag as strings.
        String json = KcUserConfig.getDataString(mContext, "RechargeGoodsInfo");
        // A JSON error at any entry ends the loop; entries parsed before it stay, and if there
        // were none the defaults below are used.
        try {
            JSONArray commonArray = new JSONArray(json);
            int commonLen = commonArray.length();
            for (int j = 0; j <commonLen; j++) {
                JSONObject commonJob = (JSONObject)commonArray.get(j);
                String recomFlag = commonJob.getString("recommend_flag");
                if(commonJob != null){
                    ChargePackageItem item = new ChargePackageItem(commonJob.getInt("sort_id"), commonJob.getString("bid"), 
                            commonJob.getString("goods_id"), recomFlag, commonJob.getString("name"),
                            commonJob.getString("des"), commonJob.getString("price"), 
                            commonJob.getString("buy_limit"), commonJob.getString("goods_type"),
                            commonJob.getString("total_flag"));
                    
                    // 加入
                    packageList.add(item);
                }
            }
        } catch (JSONException e) {
        } catch (Exception e){
            e.printStackTrace();
        }
           
        // Defaults are split with ',' even when unused; each row supplies, in order, the nine
        // strings that follow the sort id, which is fixed at 0.
        String[][] packagesArray = KcUtil.splitDefaultPackages(mContext, ",");
        // Only an empty list triggers the fallback, and default rows keep their given order
        // without sorting.
        if (packageList == null || packageList.size() == 0) {
            int length = packagesArray.length;
            for (int i = 0; i < length; i ++) {
                packageList.add(new ChargePackageItem(0, packagesArray[i][0], packagesArray[i][1], packagesArray[i][2],
                        packagesArray[i][3], packagesArray[i][4], packagesArray[i][5], packagesArray[i][6],
                        packagesArray[i][7], packagesArray[i][8]));
            }
        } else {  //可以封装，与充值首页重复
            // Sorting applies only to packages parsed from JSON.
            Collections.sort(packageList, new ChargePackageSortComparator(this));
        }
        
        listView = (ListView)findViewById(R.id.charge_package_listview);
        adapter = new PackageListAdapter(true, mContext);
        adapter.setItems(packageList);
        listView.setAdapter(adapter);
        listView.setDivider(null);
        // Called after the adapter is set and the divider removed, so it sees the complete bound
        // list.
        CallUtils.fitListViewHeight(listView);
        
        // Registered after the views are built; onDestroy unregisters it, so each registration is
        // paired with one removal.
        registerReceiver(closeReceiver, new IntentFilter(CLOSE_ACTION));

        // Adds this screen to the activity list kept by KcApplication.
        KcApplication.getInstance().addActivity(this);
    }
    
    @Override
    protected void HandleLeftNavBtn() {
    	// The incoming intent is reused, so the price, goods id, description and promotion extras
    	// go back to KcRechargeOthersActivity unchanged.
    	Intent it = getIntent();
    	it.setClass(KcRechargeSelectPackageActivity.this, KcRechargeOthersActivity.class);
        startActivity(it);
        // SelectPackageClickListener finished KcRechargeOthersActivity when opening this screen,
        // so back navigation starts it again instead of returning to it; the base handler then
        // runs.
        super.HandleLeftNavBtn();
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// closeReceiver is set at construction and never reassigned here, so unregistering matches
    	// the registration made in onCreate.
    	if (closeReceiver != null) {
    		unregisterReceiver(closeReceiver);
    	}
    }
}
