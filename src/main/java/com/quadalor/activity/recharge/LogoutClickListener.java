/*
 * Dialog button handler on KcRechargeMain that uploads recorded actions, stores the
 * service-agreement flag as false and exits the application.
 */
package com.quadalor.activity.recharge;

import android.content.DialogInterface;

import com.quadalor.KcApplication;
import com.quadalor.base.KcUserConfig;
import com.quadalor.util.KcUtil;

/** 点击“退出”按钮监听
 *
 * {@link KcRechargeMain}
 */
final class LogoutClickListener implements DialogInterface.OnClickListener {
    /** {@link KcRechargeMain} 引用 */
    final KcRechargeMain owner;

    /** 构造函数
     * @param target 调用对象
     */
    LogoutClickListener(final KcRechargeMain target) {
        owner = target;
    }

    @Override
    public final void onClick(final DialogInterface dlg, final int which) {
        // The upload is started first, while the context is still in use.
        KcUtil.uploadActions(owner.context);
        // The flag is written before exit so the stored value is set before the app shuts down.
        KcUserConfig.setData(owner.context, KcUserConfig.JKEY_AGREE_SERVISE, false);
        KcApplication.getInstance().exit();
    }
}
