/*
 * Logs an analytics event and moves from KcRechargeOthersActivity to
 * KcRechargeSelectPackageActivity, passing on the owner's price, goods id, description and
 * promotion.
 */
package com.quadalor.activity.recharge;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

/** 点击“充值套餐/优惠”，触发事件
 *
 * KcRechargeOthersActivity
 */
final class SelectPackageClickListener implements View.OnClickListener {
    /** 需要回调的 KcRechargeOthersActivity 对象 */
    final KcRechargeOthersActivity owner;
    
    /** 构造函数
     * @param target 调用对象
     */
    SelectPackageClickListener(final KcRechargeOthersActivity target) {
        owner = target;
    }

    @Override
    public final void onClick(final View src) {
    	MobclickAgent.onEvent(owner.mContext, "foSwitchSetClick");
        Intent it = new Intent(owner.mContext, KcRechargeSelectPackageActivity.class);
		it.putExtra("mPrice", owner.price);
		it.putExtra("goodsid", owner.goodsId);
		it.putExtra("mPakDesc", owner.packageDesc);
		it.putExtra("mPromotion", owner.promotion);
		owner.mContext.startActivity(it);
		// The owner is finished, so the package screen's back button starts a new
		// KcRechargeOthersActivity from these same extras instead of returning here.
		owner.finish();
    }
}
