/*
 * Keeps the dial screen in step with the dial input. onTextChanged swaps the call log for filtered
 * search results while text exists, and restores the log, clears the results and hides the option
 * panel when it is empty. afterTextChanged resizes the text, toggles the delete button and sets
 * the static hasInput flag. A registered SearchStateListener is told on each change whether the
 * screen is in search mode.
 */
package com.quadalor.activity.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.quadalor.base.CustomLog;
import com.quadalor.base.KcUserConfig;
import com.quadalor.util.AppInfo;

final class DialInputWatcher implements TextWatcher 
{

	final KcDialActivity activity;
    DialInputWatcher(KcDialActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable editable) {
		// Non-empty text uses size 28 and shows the delete button; empty text goes back to 16 and
		// makes the button INVISIBLE, so it keeps its space.
		if(editable.toString().length() > 0) {
			KcDialActivity.hasInput = true;
			activity.dialInput.setTextSize(28f);
			activity.deleteButton.setVisibility(View.VISIBLE);
			
		} else {
			KcDialActivity.hasInput = false;
			activity.dialInput.setTextSize(16f);
			activity.deleteButton.setVisibility(View.INVISIBLE);
		}
		CustomLog.i("KcDialActivity", "输入的内容:"+editable.toString());
		// Only this exact fixed code opens KcServiceInfoActivity; any other text just updates the
		// views above.
		if(editable.toString().equals("521125")) {
			Intent intent = new Intent();
			intent.setClass(activity.mContext, KcServiceInfoActivity.class);
			activity.startActivity(intent);
		}
	}

	public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1,int paramInt2, int paramInt3) {

	}

	public void onTextChanged(CharSequence paramCharSequence, int paramInt1,int paramInt2, int paramInt3) {
		String inputStr = paramCharSequence.toString();
		if(inputStr.length() > 0) {
			activity.callLogView.setVisibility(View.GONE);
			activity.searchAdapter.getFilter().filter(inputStr);
			if (KcUserConfig.getDataBoolean(activity.mContext, "RegAwardSwitch", false) || !activity.isLogin() || KcUserConfig.getDataString(activity.mContext, "PREFS_PHONE_NUMBER").length() == 0) {
			    activity.optionPanel.setVisibility(View.GONE);
			    activity.bindPromptView.setVisibility(View.GONE);
	        } 
		} else {
		    // With empty input the bind prompt is shown unless the award switch is off, the user
		    // is logged in and a phone number is stored.
		    if (!KcUserConfig.getDataBoolean(activity.mContext, "RegAwardSwitch", false) && activity.isLogin() && KcUserConfig.getDataString(activity.mContext, "PREFS_PHONE_NUMBER").length() > 0) {
                
            } else {
                activity.bindPromptView.setVisibility(View.VISIBLE);
            }
		    activity.optionPanel.setVisibility(View.GONE);
			activity.callLogView.setVisibility(View.VISIBLE);
			AppInfo.searchResultList.clear();
			activity.searchAdapter.notifyDataSetChanged();
			activity.small_title.setVisibility(View.VISIBLE);
		}
		// A null listener is skipped; otherwise it gets true for non-empty text and false for
		// empty.
		if(inputStr.length() > 0 && KcDialActivity.searchStateListener != null) {
			KcDialActivity.searchStateListener.onSearchStateChanged(true);
		} else if(KcDialActivity.searchStateListener != null) {
			KcDialActivity.searchStateListener.onSearchStateChanged(false);
		}
	}
}
