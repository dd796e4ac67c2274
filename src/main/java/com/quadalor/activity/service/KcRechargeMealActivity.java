/*
 * Shows a titled list of package names with their details, both taken from the launching intent:
 * the "title" extra sets the header, and the "mNameData" and "mInfoData" string lists go to a
 * RechargeMealAdapter that backs the ListView.
 */
package com.quadalor.activity.service;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.youhuidianhua.R;

import java.util.ArrayList;

/**
 * 显示套餐信息
 */
public class KcRechargeMealActivity extends KcBaseActivity {
	private ListView mealListView = null;
	private RechargeMealAdapter mealAdapter = null;
    
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kc_charge_meal);
        
        initTitleNavBar();
        Intent intent = getIntent();
        mTitleTextView.setText(intent.getStringExtra("title"));
        showLeftNavaBtn(R.drawable.title_back_jt);        
        
        ArrayList<String> NameList = intent.getStringArrayListExtra("mNameData");
        ArrayList<String> InfoList = intent.getStringArrayListExtra("mInfoData");
        mealListView = (ListView)findViewById(R.id.bytc_another_info);
        mealAdapter = new RechargeMealAdapter(this, mContext);
        // Names and detail texts reach the adapter as two separate lists read from the intent
        // above; getStringArrayListExtra yields null for an absent extra, so either list may be
        // null here.
        mealAdapter.setData(NameList, InfoList);
        mealListView.setAdapter(mealAdapter);
        KcApplication.getInstance().addActivity(this);
    }
}
