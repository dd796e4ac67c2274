package com.quadalor.activity.recharge;

import android.content.DialogInterface;

/** 点击“关闭”按钮监听
 *
 * {@link KcRechargeAll}
 */
final class FinishOnClickListener implements DialogInterface.OnClickListener {
    /** {@link KcRechargeAll} 引用 */
    final KcRechargeAll owner;
    
    /** 构造函数
     * @param target 调用对象
     */
    FinishOnClickListener(final KcRechargeAll target) {
        owner = target;
    }

    /**
     * Ends KcRechargeAll itself instead of just closing the dialog, as DismissOnClickListener
     * does.
     */
    @Override
    public final void onClick(final DialogInterface dlg, final int which) {
        owner.finish();
    }
}
