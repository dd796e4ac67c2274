/*
 * Acts on a tap on one pay-type row. Kinds 704 and 707 go to submitPayRequest, and 705 and 706 log
 * an analytics event and go to submitPayRequestOrdered, each with the row's pay type and a fixed
 * action string. Every other kind opens KcRechargeAll with the package details held by
 * KcRechargePayTypes.
 */
package com.quadalor.activity.recharge;

import android.content.Intent;
import android.view.View;

import com.quadalor.base.CustomLog;
import com.umeng.analytics.MobclickAgent;

/** 点击充值方式监听
 *
 * PayTypeAdapter
 */
final class PayTypeItemClickListener implements View.OnClickListener {
    /** {@link PayTypeAdapter} 引用 */
    final PayTypeAdapter owner;
    /** 点击项目 */
    private final String[] item;
    
    /**
     * @param target 对象
     * @param packageItem 项目
     */
    PayTypeItemClickListener(final PayTypeAdapter target, final String[] packageItem) {
        owner = target;
        item = packageItem;
    }
    
    @Override
    public final void onClick(final View src) {
    	CustomLog.i("DGK", "mPayKind=" + item[2]);
    	// item[2] is the pay kind and item[1] the pay type, as laid out in PayTypeAdapter rows.
    	if ("704".equals(item[2])) {
    		owner.owner.submitPayRequest(item[1], "com.kc.logic.rechargealipay");
    	} else if ("707".equals(item[2])) {
    		owner.owner.submitPayRequest(item[1], "com.kc.logic.rechargewapalipay");
    	} else if ("705".equals(item[2])) {
    		// Kinds 705 and 706 use the ordered submit variant and send their analytics event
    		// first.
    		MobclickAgent.onEvent(owner.owner.activityContext, "foBankcardClick");
    		owner.owner.submitPayRequestOrdered(item[1], "com.kc.logic.rechargeonline");
        } else if ("706".equals(item[2])) {
        	MobclickAgent.onEvent(owner.owner.activityContext, "foCreditClick");
            owner.owner.submitPayRequestOrdered(item[1], "com.kc.logic.recharge.creditcard");
        } else {
            // Card kinds such as 701 to 703 arrive here; the row's label, pay type and pay kind go
            // along with the package details.
            Intent it = new Intent();
            it.putExtra("isDrCz", owner.owner.drCharge);
            // The owner's drCharge and account values travel as isDrCz and mAcount; the key
            // spelling must match what KcRechargeAll reads.
            it.putExtra("mAcount", owner.owner.account);
            it.putExtra("goodsid", owner.owner.goodsId);
            it.putExtra("mPakDesc", owner.owner.packageDesc);
    		it.putExtra("mPromotion", owner.owner.promotion);
            it.putExtra("mPayType", item[1]);
            it.putExtra("mPayKind", item[2]);
            it.putExtra("mPayTypeDesc", item[0]);
            it.setClass(owner.owner.activityContext, KcRechargeAll.class);
            owner.owner.activityContext.startActivity(it);
        }
    }
}
