/*
 * Scroll listener that passes each scroll-state change to the activity's onListScrolled. It also
 * hides the option panel when the award switch is on, the user is logged out, or no phone number
 * is stored.
 */
package com.quadalor.activity.ui;

import android.widget.AbsListView;

import com.quadalor.base.KcUserConfig;

final class ScrollHideListener implements android.widget.AbsListView.OnScrollListener 
{
    ScrollHideListener(KcDialActivity activity) {
		this.activity = activity;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	    activity.onListScrolled();
	    
	    if (KcUserConfig.getDataBoolean(activity.mContext, "RegAwardSwitch", false) || !activity.isLogin() || KcUserConfig.getDataString(activity.mContext, "PREFS_PHONE_NUMBER").length() == 0) {
            activity.setOptionPanelVisible(false);
        }
	}

	final KcDialActivity activity;
}
