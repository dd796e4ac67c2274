/*
 * Hides the reminder layer on KcRechargeMain and stores recharge_tip as true.
 */
package com.quadalor.activity.recharge;

import android.view.View;

import com.quadalor.base.KcUserConfig;

/** 点击“×”号隐藏提醒文字层监听
 *
 * {@link KcRechargeMain}
 */
final class TipDismissListener implements View.OnClickListener {
    /** {@link KcRechargeMain} 引用 */
    final KcRechargeMain owner;
    
    /** 构造函数
     * @param target 调用对象
     */
    TipDismissListener(final KcRechargeMain target) {
        owner = target;
    }

    @Override
    public final void onClick(final View src) {
        owner.tipLayout.setVisibility(View.GONE);
        // Unlike hiding the view, the stored flag remains after the screen is closed.
        KcUserConfig.setData(owner.context, "recharge_tip", true);
    }
}
