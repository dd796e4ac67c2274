/*
 * Mirrors CardNumberWatcher for the password field of KcRechargeAll. After each edit it shows the
 * password length for the current pay kind and inserts a space at each of the owner's
 * pwdSeparators positions. Its own lastLength tracks deletions, and it unhooks itself while
 * rewriting the text.
 */
package com.quadalor.activity.recharge;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

/** 点击“密码”监听
 *
 * KcRechargeAll
 */
final class PasswordWatcher implements TextWatcher {
    /**  {@link KcRechargeAll} 对象*/
    final KcRechargeAll owner;
    /** 上次文本长度 */
    private int lastLength;
    
    /**  构造函数
     * @param target 调用对象
     */
    PasswordWatcher(final KcRechargeAll target) {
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
        // Spaces are stripped so the count ignores separators, e.g. '1234 5678' counts 8.
        String pwd = owner.pwdField.getText().toString().replaceAll(" ", "");
        // 701 and 708 show a bare count; 702 and 703 show the count against 19 and 18, the lengths
        // RechargeSubmitListener demands, and other kinds leave the label unchanged.
        if (owner.payKind.equals("701")) {
            owner.pwdLengthView.setText("(" + pwd.length() + ")");
        } else if (owner.payKind.equals("702")) {
            owner.pwdLengthView.setText(Html.fromHtml("(<font color='#FF8237'>" + pwd.length() 
                    + "</font>/19)"));
        } else if (owner.payKind.equals("703")) {
            owner.pwdLengthView.setText(Html.fromHtml("(<font color='#FF8237'>" + pwd.length() 
                    + "</font>/18)"));
        } else if (owner.payKind.equals("708")) {
            owner.pwdLengthView.setText("(" + pwd.length() + ")");
        }
        
        // A shrinking text is a deletion, so no separator is added; otherwise removing a space
        // would restore it at once.
        if (lastLength > owner.pwdField.getText().length()) {
            lastLength = owner.pwdField.getText().length();
        } else {
            // setText below triggers watchers again, so this one is removed first and re-added
            // after the rewrite.
            owner.pwdField.removeTextChangedListener(this);
            int len = owner.pwdSeparators.length;
            for (int i = 0; i < len; i++) {
                // Example: with a separator at 6, typing the sixth character makes the field
                // 'abcdef ' with the cursor at the end; later separator values must count the
                // spaces already inserted.
                if (owner.pwdField.getText().length() == owner.pwdSeparators[i]) {
                    owner.pwdField.setText(s + " ");
                    owner.pwdField.setSelection(owner.pwdField.length());
                }
            }
            // Stored after any added space, so the next edit compares against the padded length.
            lastLength = owner.pwdField.getText().length();
            owner.pwdField.addTextChangedListener(this);
        }
    }
}
