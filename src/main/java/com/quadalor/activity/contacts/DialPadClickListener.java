/*
 * Routes clicks from the on-screen dial pad to activity.keyPressed, translating each button's
 * resource id into the matching KeyEvent key code.
 */
package com.quadalor.activity.contacts;

import android.view.KeyEvent;
import android.view.View;

import com.youhuidianhua.R;

final class DialPadClickListener implements View.OnClickListener {
    final KcContactsListActivity activity;
    @Override
    public final void onClick(View v) {
        // 拨号键盘的点击事件
        switch (v.getId()) {
            // Digits map one to one: the button for 1 sends KEYCODE_1, and so on through 0 and
            // KEYCODE_0.
            case R.id.DigitOneButton:
                activity.keyPressed(KeyEvent.KEYCODE_1);
                break;
            case R.id.DigitTwoButton:
                activity.keyPressed(KeyEvent.KEYCODE_2);
                break;
            case R.id.DigitThreeButton:
                activity.keyPressed(KeyEvent.KEYCODE_3);
                break;
            case R.id.DigitFourButton:
                activity.keyPressed(KeyEvent.KEYCODE_4);
                break;
            case R.id.DigitFiveButton:
                activity.keyPressed(KeyEvent.KEYCODE_5);
                break;
            case R.id.DigitSixButton:
                activity.keyPressed(KeyEvent.KEYCODE_6);
                break;
            case R.id.DigitSevenButton:
                activity.keyPressed(KeyEvent.KEYCODE_7);
                break;
            case R.id.DigitEightButton:
                activity.keyPressed(KeyEvent.KEYCODE_8);
                break;
            case R.id.DigitNineButton:
                activity.keyPressed(KeyEvent.KEYCODE_9);
                break;
            case R.id.DigitZeroButton:
                activity.keyPressed(KeyEvent.KEYCODE_0);
                break;
            // The delete button is reported as KEYCODE_DEL, the same code a backspace key
            // produces.
            case R.id.DigitDeleteButton:
                activity.keyPressed(KeyEvent.KEYCODE_DEL);
                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }
    DialPadClickListener(KcContactsListActivity activity) {
        this.activity = activity;
    }
}
