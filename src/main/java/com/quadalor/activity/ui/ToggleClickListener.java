/*
 * Click handler that flips the option panel: it is shown when currently GONE and hidden when
 * VISIBLE or INVISIBLE.
 */
package com.quadalor.activity.ui;

import android.view.View;

final class ToggleClickListener implements android.view.View.OnClickListener 
{
	final KcDialActivity activity;
	
    ToggleClickListener(KcDialActivity activity1) 
    {
		activity = activity1;
	}

	public final void onClick(View view)
	{
	    if(View.GONE == activity.optionPanel.getVisibility())
			activity.setOptionPanelVisible(true);
		else
			activity.setOptionPanelVisible(false);
	}
}
