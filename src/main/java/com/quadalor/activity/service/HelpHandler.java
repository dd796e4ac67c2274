/*
 * Whenever any message arrives, applies the activity's currentPage to the help ViewPager on the
 * handler's thread, ignoring the message contents.
 */
package com.quadalor.activity.service;

import android.os.Handler;
import android.os.Message;

final class HelpHandler extends Handler {
	final KcHelpActivity activity;
	
	HelpHandler(KcHelpActivity context) {
	    activity = context;
	}
	
	@Override
    public final void handleMessage(Message msg) {
        activity.viewPager.setCurrentItem(activity.currentPage);
    }
}
