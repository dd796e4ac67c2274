/*
 * Opens KcFavourableActivity from KcRechargeMain with an explicit intent that carries no extras.
 */
package com.quadalor.activity.recharge;

import android.content.Intent;
import android.view.View;

import com.quadalor.activity.service.KcFavourableActivity;

/** 优惠点击监听类
 *
 * {@link KcRechargeMain}
 */
final class FavourableClickListener implements View.OnClickListener {
    /** {@link KcRechargeMain} 实例引用 */
    final KcRechargeMain owner;
    
    /** 构造函数
     * @param target 调用对象
     */
    FavourableClickListener(final KcRechargeMain target) {
        owner = target;
    }

    @Override
    public final void onClick(final View src) {
        Intent it = new Intent();
    	it.setClass(owner.context, KcFavourableActivity.class);
    	// The owner is not finished, so Back returns to it.
    	owner.startActivity(it);
    }
}
