/*
 * Switches the package list of KcRechargePayTypes between the owner's allItems and visibleItems
 * lists, flipping its expanded flag and arrow icon, then refits the list view height.
 */
package com.quadalor.activity.recharge;

import android.view.View;

import com.quadalor.util.CallUtils;
import com.youhuidianhua.R;

/** 点击“向上”、“向下”切换监听
 *
 * KcRechargePayTypes
 */
final class ExpandToggleListener implements View.OnClickListener {
    /** 外部引用对象 */
    final KcRechargePayTypes owner;
    
    /** 构造函数
     * @param target 调用对象
     */
    ExpandToggleListener(final KcRechargePayTypes target) {
        owner = target;
    }
    
    @Override
    public final void onClick(final View src) {
        // Clearing expanded shows allItems with the up arrow; setting it shows visibleItems with
        // the down arrow.
        if (owner.expanded) {
            owner.expanded = false;
            owner.upDownButton.setImageDrawable(owner.getResources()
                    .getDrawable(R.drawable.up_img));
            owner.packageAdapter.setItems(owner.allItems);
            owner.packageAdapter.notifyDataSetChanged();
        } else {
            owner.expanded = true;
            owner.upDownButton.setImageDrawable(owner.getResources()
                    .getDrawable(R.drawable.down_img));
            owner.packageAdapter.setItems(owner.visibleItems);
            owner.packageAdapter.notifyDataSetChanged();
        }
        // Refitting after notifyDataSetChanged lets the list height follow the new item count.
        CallUtils.fitListViewHeight(owner.packageListView);
    }
}
