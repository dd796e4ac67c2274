/*
 * Click handler that hides the dial activity's option panel through setOptionPanelVisible(false).
 */
package com.quadalor.activity.ui;

import android.view.View;

final class HideClickListener implements android.view.View.OnClickListener 
{
	final KcDialActivity activity;
	
    HideClickListener(KcDialActivity activity1) 
    {
		activity = activity1;
	}

	public final void onClick(View view)
	{
	    activity.setOptionPanelVisible(false);
	}
}
