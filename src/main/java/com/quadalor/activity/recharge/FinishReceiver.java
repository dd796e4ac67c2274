/*
 * Finishes the owning KcRechargeSelectPackageActivity whenever a broadcast it is registered for
 * arrives; the owner registers it for CLOSE_ACTION.
 */
package com.quadalor.activity.recharge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** 收发器，接受通知，调用activity结束函数
 * 
 *
 */
final class FinishReceiver extends BroadcastReceiver {
	/** 调用对象引用*/
	final KcRechargeSelectPackageActivity owner;
	
	/** 构造函数
	 * @param target 对象
	 */
	FinishReceiver(final KcRechargeSelectPackageActivity target) {
		owner = target;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		// The intent's contents are ignored; any matching broadcast closes the screen.
		owner.finish();
	}	
}
