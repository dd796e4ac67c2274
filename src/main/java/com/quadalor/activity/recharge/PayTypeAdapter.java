/*
 * Supplies the pay-type rows of KcRechargePayTypes. Each item is a String[] whose element 0 is the
 * label, 1 the pay type and 2 the pay kind. getView reuses rows through PayTypeViewHolder, picks
 * an icon by pay kind and attaches a PayTypeItemClickListener carrying that row's array. setItems
 * does not notify, so callers call notifyDataSetChanged themselves.
 */
package com.quadalor.activity.recharge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youhuidianhua.R;

import java.util.ArrayList;

/** 充值方式列表的适配器
 * 
 *
 */
final class PayTypeAdapter extends BaseAdapter {
    /** 获取对象 */
    private LayoutInflater inflater;
    /** 充值信息列表 */
    private ArrayList items = null;
    /** 外部 {@link KcRechargePayTypes} 引用 */
    final KcRechargePayTypes owner;
    
    /** 构造函数
     * @param target 调用对象
     * @param context {@link Context}
     */
    public PayTypeAdapter(final KcRechargePayTypes target, final Context context) {
        owner = target;
        // The inflater comes from the given context, while icon drawables come from the owner's
        // activityContext.
        inflater = LayoutInflater.from(context);
    }
    
    /** 保存充值信息列表
     * @param lists 充值方式列表
     */
    public final void setItems(final ArrayList lists) {
        // Stores the reference, not a copy, so later changes to the list show on the next redraw.
        items = lists;
    }
    
    @Override
    public final int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(final int position) {
        // Elements that are not String[] make this cast throw ClassCastException.
        return items == null ? null : (String[])items.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }
    
    @Override
    public final View getView(final int position, final View view, final ViewGroup parent) {
        PayTypeViewHolder holder = null;
        
        View currentView = view;
        // A null view means no recycled row is available, so one is inflated and its children
        // looked up once.
        if (null == currentView) {
            holder = new PayTypeViewHolder(owner);
            currentView = inflater.inflate(R.layout.kc_charge_item, null);
            holder.layout = (LinearLayout)currentView.findViewById(R.id.charge_package_layout);
            holder.nameView = (TextView)currentView.findViewById(R.id.charge_package_name);
            holder.iconView = (ImageView)currentView.findViewById(R.id.charge_paytypes_img);
            
            // The holder is stored as the tag so a recycled row skips the findViewById lookups.
            currentView.setTag(holder);
        } else {
            holder = (PayTypeViewHolder)currentView.getTag();
        }
        
        // items is not null-checked here; the list calls getView only for positions below
        // getCount.
        String[] packageItem = (String[])items.get(position);
        holder.nameView.setText(packageItem[0]);
        // Only pay kinds 701, 702 and 704 to 707 set an icon below; for any other kind the image
        // view keeps whatever it held.
        holder.iconView.setVisibility(View.VISIBLE);
        if ("701".equals(packageItem[2])) {  // 移动
            holder.iconView.setImageDrawable(owner.activityContext.getResources().getDrawable(R.drawable.china_mobile));
        } else if ("702".equals(packageItem[2])) { // 联通
            holder.iconView.setImageDrawable(owner.activityContext.getResources().getDrawable(R.drawable.china_unicom));
        } else if ("704".equals(packageItem[2])) { // 支付宝
            holder.iconView.setImageDrawable(owner.activityContext.getResources().getDrawable(R.drawable.alipay));
        } else if ("705".equals(packageItem[2])) {  // 储蓄卡
            holder.iconView.setImageDrawable(owner.activityContext.getResources().getDrawable(R.drawable.deposit_card));
        } else if ("706".equals(packageItem[2])) {   // 信用卡
            holder.iconView.setImageDrawable(owner.activityContext.getResources().getDrawable(R.drawable.credit_card)); 
        } else if ("707".equals(packageItem[2])) { // wap 支付宝
            holder.iconView.setImageDrawable(owner.activityContext.getResources().getDrawable(R.drawable.wap_alipay));
        }
        
        // A new listener is made on each bind so a click always uses this position's array, even
        // in a recycled row.
        holder.layout.setOnClickListener(new PayTypeItemClickListener(this, packageItem));
        return currentView;
    }
}
