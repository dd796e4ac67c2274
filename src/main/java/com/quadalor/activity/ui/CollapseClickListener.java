/*
 * Click handler that hides the dial activity's option panel by calling
 * setOptionPanelVisible(false), whatever view it is attached to.
 */
package com.quadalor.activity.ui;

import android.view.View;

final class CollapseClickListener implements android.view.View.OnClickListener 
{
	final KcDialActivity activity;
    CollapseClickListener(KcDialActivity activity1) {
		activity = activity1;
	}


	public final void onClick(View view) {
	    activity.setOptionPanelVisible(false);
	}
	
}
