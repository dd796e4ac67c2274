/*
 * Sends taps on the on-screen digit pad to KcContactsSelectActivity.pressKey. Each digit button id
 * maps to the matching KeyEvent digit code and the delete button maps to KEYCODE_DEL, so the
 * search box is edited one key event at a time.
 */
package com.quadalor.activity.recommend;

import android.view.KeyEvent;
import android.view.View;

import com.youhuidianhua.R;

final class DigitKeyClickListener implements View.OnClickListener {
	final KcContactsSelectActivity activity;
	
	DigitKeyClickListener(KcContactsSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Ids not listed here do nothing. One example is the hide button: onCreate first gives it
		// this listener, but HideKeyboardClickListener replaces it afterwards because a view keeps
		// only its last click listener.
		switch (view.getId()) {
		case R.id.DigitZeroButton:
			KcContactsSelectActivity.pressKey(activity, KeyEvent.KEYCODE_0);
			break;
		case R.id.DigitOneButton:
			KcContactsSelectActivity.pressKey(activity, KeyEvent.KEYCODE_1);
			break;
		case R.id.DigitTwoButton:
			KcContactsSelectActivity.pressKey(activity, KeyEvent.KEYCODE_2);
			break;
		case R.id.DigitThreeButton:
			KcContactsSelectActivity.pressKey(activity, KeyEvent.KEYCODE_3);
			break;
		case R.id.DigitFourButton:
			KcContactsSelectActivity.pressKey(activity, KeyEvent.KEYCODE_4);
			break;
		case R.id.DigitFiveButton:
			KcContactsSelectActivity.pressKey(activity, KeyEvent.KEYCODE_5);
			break;
		case R.id.DigitSixButton:
			KcContactsSelectActivity.pressKey(activity, KeyEvent.KEYCODE_6);
			break;
		case R.id.DigitSevenButton:
			KcContactsSelectActivity.pressKey(activity, KeyEvent.KEYCODE_7);
			break;
		case R.id.DigitEightButton:
			KcContactsSelectActivity.pressKey(activity, KeyEvent.KEYCODE_8);
			break;
		case R.id.DigitNineButton:
			KcContactsSelectActivity.pressKey(activity, KeyEvent.KEYCODE_9);
			break;
		case R.id.DigitDeleteButton:
			KcContactsSelectActivity.pressKey(activity, KeyEvent.KEYCODE_DEL);
			break;
		}
	}

}
