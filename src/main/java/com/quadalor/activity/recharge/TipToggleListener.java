/*
 * Toggles the tip layout of KcRechargeMain on each click.
 */
package com.quadalor.activity.recharge;

import android.view.View;

import com.quadalor.base.KcUserConfig;

/** 点击“动画图片”收起提醒文字层监听
 *
 * {@link KcRechargeMain}
 */
final class TipToggleListener implements View.OnClickListener {
    /** {@link KcRechargeMain} 引用 */
    final KcRechargeMain owner;
    
    /** 构造函数
     * @param target 调用对象
     */
    TipToggleListener(final KcRechargeMain target) {
        owner = target;
    }

    @Override
    public final void onClick(final View src) {
        // Only hiding stores recharge_tip as true, as TipDismissListener does.
        if (owner.tipLayout.getVisibility() == View.VISIBLE) {
            owner.tipLayout.setVisibility(View.GONE);
            KcUserConfig.setData(owner.context, "recharge_tip", true);
        } else {
            // Showing the layer again leaves the stored flag unchanged.
            owner.tipLayout.setVisibility(View.VISIBLE);
        }
    }
}
