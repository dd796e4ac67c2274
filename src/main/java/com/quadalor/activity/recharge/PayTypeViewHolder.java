package com.quadalor.activity.recharge;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 充值方式列表项的视图缓存。
 * 
 *
 */
final class PayTypeViewHolder {
    /** 外部 {@link KcRechargePayTypes} 引用 */
    final KcRechargePayTypes owner;
    /** 充值方式 布局*/
    LinearLayout layout;
    /** 充值方式名称 */
    TextView nameView;
    /** 图标 */
    ImageView iconView;
    
    /**
     * @param target 对象
     */
    PayTypeViewHolder(final KcRechargePayTypes target) {
        // Filled by PayTypeAdapter.getView and stored as the row's tag for reuse.
        owner = target;
    }
    
}
