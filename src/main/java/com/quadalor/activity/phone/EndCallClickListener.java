/*
 * Ends the call through CallControl, then closes the call screen.
 */
package com.quadalor.activity.phone;

import android.view.View;

final class EndCallClickListener implements android.view.View.OnClickListener {

	    final KcCallScreenActivity activity;

	    EndCallClickListener(KcCallScreenActivity callscreenactivity) {
	    	activity = callscreenactivity;
	    }

	    @Override
	    public final void onClick(View v) {
	        CallControl.endCall(activity.mContext);
			// clearTopWindow only removes callView when it is non-null and shown, so this is a
			// no-op in the plain-layout mode.
			activity.clearTopWindow(activity.callView);
			activity.finish();
	    }
}
