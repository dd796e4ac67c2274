package com.quadalor.activity.recharge;

import android.view.View;

import com.youhuidianhua.R;

/** 点击“确定”按钮监听
 *
 * KcRechargeAll
 */
final class RechargeSubmitListener implements View.OnClickListener {
    /**  {@link KcRechargeAll} 对象*/
    final KcRechargeAll owner;
    
    /** 构造函数
     * @param target 调用对象
     */
    RechargeSubmitListener(final KcRechargeAll target) {
        owner = target;
    }

    @Override
    public final void onClick(final View src) {
        // 过滤掉用户输入的空格
        owner.cardNumber = owner.cardNumberEdit.getText().toString().replaceAll(" ", "");
        owner.password = owner.passwordEdit.getText().toString().replaceAll(" ", "");
        if (owner.payKind.equals("701")) {
            // 移动卡号10、16或17位
            if (owner.cardNumber.length() != 16 && owner.cardNumber.length() != 10 
                    && owner.cardNumber.length() != 17) {
                owner.mToast.show(owner.getResources().getString(R.string.charge_card_error), 0);
                return;
            }
            // 密码正确性======
            if (owner.password.length() != 8 && owner.password.length() != 17 && owner.password.length() != 18
                    && owner.password.length() != 21) {
                owner.mToast.show(owner.getResources().getString(R.string.charge_pwd_error), 0);
                return;
            }
        } else if (owner.payKind.equals("702")) {
            if (owner.cardNumber.length() != 15) {
                // 联通卡号15位
                owner.mToast.show(owner.getResources().getString(R.string.charge_card_error), 0);
                return;
            }
            if (owner.password.length() != 19) {
                // 密码正确性======
                owner.mToast.show(owner.getResources().getString(R.string.charge_pwd_error), 0);
                return;
            }
        } else if (owner.payKind.equals("703")) {
            if (owner.cardNumber.length() != 19) {
                // 电信卡号19位
                owner.mToast.show(owner.getResources().getString(R.string.charge_card_error), 0);
                return;
            }
            if (owner.password.length() != 18) {
                // 密码正确性======
                owner.mToast.show(owner.getResources().getString(R.string.charge_pwd_error), 0);
                return;
            }
        } else if (owner.payKind.equals("708")) {
            if (owner.password.length() < 12) {
                // 密码正确性======
                owner.mToast.show(owner.getResources().getString(R.string.charge_pwd_error), 0);
                return;
            }
        }
        owner.loadProgressDialog(owner.getResources().getString(R.string.charge_requesting));
        KcRechargeAll.submitRecharge(owner);
    }
}
