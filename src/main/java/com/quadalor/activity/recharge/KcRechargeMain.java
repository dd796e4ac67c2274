package com.quadalor.activity.recharge;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.quadalor.KcApplication;
import com.quadalor.activity.KcBaseActivity;
import com.quadalor.activity.service.KcProvisionActivity;
import com.quadalor.base.ChargePackageItem;
import com.quadalor.base.KcUserConfig;
import com.quadalor.contact.dial.PackageListAdapter;
import com.quadalor.json.me.JSONArray;
import com.quadalor.json.me.JSONObject;
import com.quadalor.util.AsyncImageLoader;
import com.quadalor.util.CallUtils;
import com.quadalor.util.ImageLoadResult;
import com.quadalor.util.KcUtil;
import com.youhuidianhua.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 充值页（主界面标签）：config/goods 下发的套餐、活动图片、充值卡充值与优惠入口
 */
public class KcRechargeMain extends KcBaseActivity {
	Context context = this;
	LinearLayout tipLayout;
	LinearLayout imageContainer;
	View loadingView;
	View emptyView;
	View errorView;
	private ListView packageListView;
	private PackageListAdapter adapter;
	private ArrayList packageList = new ArrayList();
	private final AsyncImageLoader imageLoader = new AsyncImageLoader();
	private final RechargeMainReceiver goodsReceiver = new RechargeMainReceiver(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kc_recharge_main);
		initTitleNavBar();
		mTitleTextView.setText(getResources().getString(R.string.recharge_top_title));

		tipLayout = (LinearLayout) findViewById(R.id.recharge_tip_layout);
		tipLayout.setVisibility(KcUserConfig.getDataBoolean(context, "recharge_tip", false) ? View.GONE : View.VISIBLE);
		findViewById(R.id.recharge_tip_close).setOnClickListener(new TipDismissListener(this));
		imageContainer = (LinearLayout) findViewById(R.id.recharge_banner);
		loadingView = findViewById(R.id.recharge_banner_img);
		emptyView = findViewById(R.id.recharge_banner_default);
		errorView = findViewById(R.id.recharge_banner_error);
		emptyView.setOnClickListener(new TipToggleListener(this));
		loadingView.setOnClickListener(new BannerClickListener(this));
		findViewById(R.id.recharge_card_btn).setOnClickListener(new CardRechargeClickListener(this));
		findViewById(R.id.recharge_favourable_btn).setOnClickListener(new FavourableClickListener(this));
		findViewById(R.id.recharge_others_btn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(context, KcRechargeSelectPackageActivity.class));
			}
		});
		packageListView = (ListView) findViewById(R.id.charge_package_listview);
		adapter = new PackageListAdapter(false, context);
		packageListView.setAdapter(adapter);
		packageListView.setDivider(null);

		reloadData();
		refreshView();
		registerReceiver(goodsReceiver, new IntentFilter("rechage_package"));
		KcApplication.getInstance().addActivity(this);
	}

	/** 读取套餐（服务器下发的，没有时用默认套餐），按 sort_id 排序 */
	void reloadData() {
		packageList = new ArrayList();
		try {
			JSONArray goods = new JSONArray(KcUserConfig.getDataString(context, "RechargeGoodsInfo"));
			for (int i = 0; i < goods.length(); i++) {
				JSONObject g = goods.getJSONObject(i);
				packageList.add(new ChargePackageItem(g.getInt("sort_id"), g.getString("bid"), g.getString("goods_id"),
						g.getString("recommend_flag"), g.getString("name"), g.getString("des"), g.getString("price"),
						g.getString("buy_limit"), g.getString("goods_type"), g.getString("total_flag")));
			}
		} catch (Exception e) {
		}
		if (packageList.size() == 0) {
			String[][] packages = KcUtil.splitDefaultPackages(context, ",");
			for (int i = 0; i < packages.length; i++) {
				packageList.add(new ChargePackageItem(0, packages[i][0], packages[i][1], packages[i][2], packages[i][3],
						packages[i][4], packages[i][5], packages[i][6], packages[i][7], packages[i][8]));
			}
		} else {
			Collections.sort(packageList, new SortIdComparator(this));
		}
	}

	/** 刷新套餐列表与活动图片 */
	void refreshView() {
		adapter.setItems(packageList);
		adapter.notifyDataSetChanged();
		CallUtils.fitListViewHeight(packageListView);
		String image = KcUserConfig.getDataString(context, "bannerimageurl");
		if (image.length() > 0) {
			loadingView.setTag(image);
			ImageLoadResult result = new ImageLoadResult();
			result.setLabel(image);
			if (imageLoader.loadImage(result, new ImageLoadCallback(this)) != null) {
				new ImageLoadCallback(this).onItemLoaded(result);
			}
		}
	}

	/** 是否已同意服务条款，未同意时打开服务条款页 */
	static boolean isAgreed(final KcRechargeMain main) {
		if (KcUserConfig.getDataBoolean(main.context, KcUserConfig.JKEY_AGREE_SERVISE, false)) {
			return true;
		}
		main.startActivity(new Intent(main.context, KcProvisionActivity.class));
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showYesNoDialog(getResources().getString(R.string.product) + getResources().getString(R.string.prompt),
					getResources().getString(R.string.exit_prompt), new LogoutClickListener(this), null);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(goodsReceiver);
	}
}
