/*
 * Keeps the card-number field of KcRechargeAll formatted while the user types. After each edit it
 * shows the digit count for the current pay kind and inserts a space whenever the text length
 * reaches one of the owner's serialSeparators values. It remembers the previous length so
 * deletions are left alone, and it detaches itself while rewriting the field.
 */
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
        // Spaces are stripped first so the shown count is characters only, e.g. '1234 5678' counts
        // 8.
        String cardNum = owner.serialField.getText().toString().replaceAll(" ", "");
        // Only pay kinds 701, 702 and 703 update the counter; 702 and 703 show the count against
        // 15 and 19, the lengths RechargeSubmitListener requires, and other kinds leave the label
        // as it was.
        if (owner.payKind.equals("701")) {
            owner.userLengthView.setText("(" + cardNum.length() +")");
        } else if (owner.payKind.equals("702")) {
            owner.userLengthView.setText(Html.fromHtml("(<font color='#FF8237'>" + cardNum.length() 
                    + "</font>/15)"));
        } else if (owner.payKind.equals("703")) {
            owner.userLengthView.setText(Html.fromHtml("(<font color='#FF8237'>" + cardNum.length()
                    + "</font>/19)"));
        }
        // A text shorter than last time means a deletion, so no separator is added; otherwise
        // deleting a space would put it straight back.
        if (lastLength > owner.serialField.getText().length()) {
            lastLength = owner.serialField.getText().length();   // 当手动点击删除时
        } else {
            // setText below fires text watchers again; removing this one first prevents recursion,
            // and it is re-added at the end.
            owner.serialField.removeTextChangedListener(this);
            int len = owner.serialSeparators.length;
            for (int i = 0; i < len; i++) {
                // Lengths here include spaces already inserted. Example: with a separator at 4,
                // typing the fourth character gives length 4, so the text becomes 'abcd ' and the
                // cursor moves to its end.
                if (owner.serialField.getText().length() == owner.serialSeparators[i]) {
                    owner.serialField.setText(s + " ");
                    owner.serialField.setSelection(owner.serialField.length());
                }
            }
            // Recording the length after any added space makes the next comparison use the padded
            // text.
            lastLength = owner.serialField.getText().length();
            owner.serialField.addTextChangedListener(this);
        }
    }
}
