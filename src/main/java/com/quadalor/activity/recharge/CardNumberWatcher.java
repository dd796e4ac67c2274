package com.quadalor.activity.recharge;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

/** 点击“卡号”监听
 *
 * KcRechargeAll
 */
final class CardNumberWatcher implements TextWatcher {
    /**  {@link KcRechargeAll} 对象*/
    final KcRechargeAll owner;
    /** 上次文本长度 */
    private int lastLength;
    
    /** 构造函数
     * @param target 调用对象
     */
    CardNumberWatcher(final KcRechargeAll target) {
        owner = target;
        lastLength = 0;
    }
    
    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        String cardNum = owner.cardNumberEdit.getText().toString().replaceAll(" ", "");
        if (owner.payKind.equals("701")) {
            owner.cardHintView.setText("(" + cardNum.length() +")");
        } else if (owner.payKind.equals("702")) {
            owner.cardHintView.setText(Html.fromHtml("(<font color='#FF8237'>" + cardNum.length() 
                    + "</font>/15)"));
        } else if (owner.payKind.equals("703")) {
            owner.cardHintView.setText(Html.fromHtml("(<font color='#FF8237'>" + cardNum.length()
                    + "</font>/19)"));
        }
        if (lastLength > owner.cardNumberEdit.getText().length()) {
            lastLength = owner.cardNumberEdit.getText().length();   // 当手动点击删除时
        } else {
            owner.cardNumberEdit.removeTextChangedListener(this);
            int len = owner.cardSeparators.length;
            for (int i = 0; i < len; i++) {
                if (owner.cardNumberEdit.getText().length() == owner.cardSeparators[i]) {
                    owner.cardNumberEdit.setText(s + " ");
                    owner.cardNumberEdit.setSelection(owner.cardNumberEdit.length());
                }
            }
            lastLength = owner.cardNumberEdit.getText().length();
            owner.cardNumberEdit.addTextChangedListener(this);
        }
    }
}
