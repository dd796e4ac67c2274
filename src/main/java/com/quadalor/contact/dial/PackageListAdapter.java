package com.quadalor.contact.dial;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quadalor.activity.recharge.KcRechargeOthersActivity;
import com.quadalor.activity.recharge.KcRechargePayTypes;
import com.quadalor.activity.recharge.KcRechargeSelectPackageActivity;
import com.quadalor.base.ChargePackageItem;
import com.youhuidianhua.R;

import java.util.ArrayList;

/**
 * 充值套餐列表：点击套餐进入支付方式；代人充值时带着所选套餐回到代人充值页面
 */
public class PackageListAdapter extends BaseAdapter {
	private final boolean forOthers;
	private final Context context;
	private ArrayList items;

	public PackageListAdapter(boolean forOthers, Context context) {
		this.forOthers = forOthers;
		this.context = context;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}

	public int getCount() {
		return items == null ? 0 : items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.kc_charge_item, null);
			view.findViewById(R.id.charge_paytypes_img).setVisibility(View.GONE);
		}
		final ChargePackageItem item = (ChargePackageItem) items.get(position);
		((TextView) view.findViewById(R.id.charge_package_name)).setText(Html.fromHtml(item.getName()
				+ "<br/><font color='#868686'>" + item.getDes() + "</font>"));
		view.findViewById(R.id.charge_package_layout).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent it = new Intent(context, forOthers ? KcRechargeOthersActivity.class : KcRechargePayTypes.class);
				it.putExtra("mPrice", item.getPrice());
				it.putExtra("goodsid", item.getGoods_id());
				it.putExtra("mPakDesc", item.getName());
				it.putExtra("mPromotion", item.getDes());
				context.startActivity(it);
				if (forOthers) {
					context.sendBroadcast(new Intent(KcRechargeSelectPackageActivity.CLOSE_ACTION));
				}
			}
		});
		return view;
	}
}
