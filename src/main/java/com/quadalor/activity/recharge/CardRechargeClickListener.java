/*
 * Opens KcRechargeAll for a fixed card-recharge product, but only when
 * KcRechargeMain.isAgreed(owner) returns true; otherwise the click does nothing here.
 */
package com.quadalor.activity.recharge;

import android.content.Intent;
import android.view.View;

import com.youhuidianhua.R;

/** 充值按钮点击监听器 
 *
 * {@link KcRechargeMain}
 */
final class CardRechargeClickListener implements View.OnClickListener {
    /** {@link KcRechargeMain} 引用对象 */
    final KcRechargeMain owner;
    
    /** 构造函数 
     * @param target 调用对象
     */
    CardRechargeClickListener(final KcRechargeMain target) {
        owner = target;
    }

    @Override
    public final void onClick(final View src) {
        if(KcRechargeMain.isAgreed(owner)) {
            Intent intent = new Intent();
            // Goods id, pay type and pay kind are fixed strings; pay kind 708 selects the
            // password-only branches in RechargeSubmitListener and PasswordWatcher.
            intent.putExtra("goodsid", "40100");
            intent.putExtra("mPayType", "5");
            intent.putExtra("mPayKind", "708");
            intent.putExtra("mPayTypeDesc", owner.getResources().getString(R.string.charge_paytype));
            intent.setClass(owner.context, KcRechargeAll.class);
            owner.context.startActivity(intent);
        }
    }
}
