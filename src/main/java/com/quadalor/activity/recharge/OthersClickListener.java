/*
 * Records an analytics event and opens KcRechargeOthersActivity, forwarding the package chosen on
 * KcRechargePayTypes.
 */
package com.quadalor.activity.recharge;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

/** 点击 “给他人充值”监听
 * 
 * KcRechargePayTypes
 */
final class OthersClickListener implements View.OnClickListener {
    /** 需要回调的 {@link KcRechargePayTypes} 对象 */
    final KcRechargePayTypes owner;
    
    /** 构造函数
     * @param target 调用对象
     */
    OthersClickListener(final KcRechargePayTypes target) {
        owner = target;
    }

    @Override
    public final void onClick(final View src) {
    	MobclickAgent.onEvent(owner.activityContext, "fodairenclick");
        Intent it = new Intent(owner.activityContext, KcRechargeOthersActivity.class);
        // These four keys are the ones KcRechargeOthersActivity later forwards through
        // SelectPackageClickListener and AccountConfirmListener, so they must stay in step.
        it.putExtra("mPrice", owner.price);
        it.putExtra("goodsid", owner.goodsId);
        it.putExtra("mPakDesc", owner.packageDesc);
		it.putExtra("mPromotion", owner.promotion);
        owner.activityContext.startActivity(it);
    }
}
