/*
 * Validates the account typed twice on the recharge-for-others screen and, when it passes, opens
 * KcRechargePayTypes with that account plus the package data held by the owning activity. It reads
 * the owner's two edit fields, toast, context and package fields directly, so those must be set
 * before any click arrives.
 */
package com.quadalor.activity.recharge;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.youhuidianhua.R;

/** 点击“确定”按钮触发事件
 * 
 * KcRechargeOthersActivity
 */
final class AccountConfirmListener implements View.OnClickListener {
    /** 需要回调的 {@link KcRechargeOthersActivity} 对象 */
    final KcRechargeOthersActivity owner;
    
    /** 构造函数
     * @param target 调用对象
     */
    AccountConfirmListener(final KcRechargeOthersActivity target) {
        owner = target;
    }

    @Override
    public final void onClick(final View src) {
    	// The analytics event is sent before validation, so rejected attempts are counted too.
    	MobclickAgent.onEvent(owner.mContext, "fodairensureClick");
        String mAccountName = owner.accountEdit.getText().toString();
        String mAccountNameSure = owner.confirmEdit.getText().toString();
        
        // Accounts shorter than three characters are rejected; the raw text is measured, so spaces
        // count toward the length.
        if(mAccountName.length() < 3) {
        	owner.mToast.show(owner.mContext.getResources().getString(R.string.accounts_input_error), 0);
            return;
        }
        // The comparison is exact and case-sensitive, so any difference, including a trailing
        // space, stops here.
        if(!mAccountName.equals(mAccountNameSure)) {
        	owner.mToast.show(owner.mContext.getResources().getString(R.string.accounts_affirm_error), 0);
            return;
        }

        Intent it = new Intent(owner.mContext, KcRechargePayTypes.class);
        // isDrCz is always true from this path, while the account itself travels under the key
        // Accounts.
        it.putExtra("isDrCz", true);
        it.putExtra("Accounts", mAccountName);
        it.putExtra("mPrice", owner.price);
        it.putExtra("goodsid", owner.goodsId);
        it.putExtra("mPakDesc", owner.packageDesc);
		it.putExtra("mPromotion", owner.promotion);
        owner.mContext.startActivity(it);
    }
}
