/*
 * Refreshes KcRechargeMain when a broadcast arrives by reloading the owner's data and then
 * redrawing its views.
 */
package com.quadalor.activity.recharge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** 广播接收器
 *
 */
final class RechargeMainReceiver extends BroadcastReceiver {
    /** 引用的 {@link KcRechargeMain} 对象 */
    final KcRechargeMain owner;
    
    /** 构造函数
     * @param target 调用对象
     */
    RechargeMainReceiver(final KcRechargeMain target) {
        owner = target;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Reload runs before refresh so the views show the new data; the intent itself is not
        // read.
        owner.reloadData();
        owner.refreshView();
    }
}
