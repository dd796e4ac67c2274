/*
 * Validates the card number and password entered on KcRechargeAll against length rules chosen by
 * pay kind, showing a toast and stopping at the first failure. Otherwise it shows a progress
 * dialog and calls submitRecharge. The cleaned values are written to owner.cardNo and
 * owner.cardPwd before any check, so they hold the latest input even when validation fails.
 */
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
        owner.cardNo = owner.serialField.getText().toString().replaceAll(" ", "");
        // Spaces added by the watchers are removed, so lengths count characters only.
        owner.cardPwd = owner.pwdField.getText().toString().replaceAll(" ", "");
        // Kind 701 accepts numbers of 10, 16 or 17 characters and passwords of 8, 17, 18 or 21;
        // e.g. a 16-character number with an 18-character password passes.
        if (owner.payKind.equals("701")) {
            // 移动卡号10、16或17位
            if (owner.cardNo.length() != 16 && owner.cardNo.length() != 10 
                    && owner.cardNo.length() != 17) {
                owner.mToast.show(owner.getResources().getString(R.string.charge_card_error), 0);
                return;
            }
            // 密码正确性======
            if (owner.cardPwd.length() != 8 && owner.cardPwd.length() != 17 && owner.cardPwd.length() != 18
                    && owner.cardPwd.length() != 21) {
                owner.mToast.show(owner.getResources().getString(R.string.charge_pwd_error), 0);
                return;
            }
        } else if (owner.payKind.equals("702")) {
            // Kind 702 needs a number of exactly 15 characters and a password of exactly 19.
            if (owner.cardNo.length() != 15) {
                // 联通卡号15位
                owner.mToast.show(owner.getResources().getString(R.string.charge_card_error), 0);
                return;
            }
            if (owner.cardPwd.length() != 19) {
                // 密码正确性======
                owner.mToast.show(owner.getResources().getString(R.string.charge_pwd_error), 0);
                return;
            }
        } else if (owner.payKind.equals("703")) {
            // Kind 703 needs a number of exactly 19 characters and a password of exactly 18.
            if (owner.cardNo.length() != 19) {
                // 电信卡号19位
                owner.mToast.show(owner.getResources().getString(R.string.charge_card_error), 0);
                return;
            }
            if (owner.cardPwd.length() != 18) {
                // 密码正确性======
                owner.mToast.show(owner.getResources().getString(R.string.charge_pwd_error), 0);
                return;
            }
        } else if (owner.payKind.equals("708")) {
            // Kind 708 checks only that the password has at least 12 characters; the number is not
            // checked. Any pay kind outside these four skips validation and submits.
            if (owner.cardPwd.length() < 12) {
                // 密码正确性======
                owner.mToast.show(owner.getResources().getString(R.string.charge_pwd_error), 0);
                return;
            }
        }
        // The dialog is shown before submitRecharge so it is up while the request runs.
        owner.loadProgressDialog(owner.getResources().getString(R.string.charge_requesting));
        owner.submitRecharge();
    }
}
