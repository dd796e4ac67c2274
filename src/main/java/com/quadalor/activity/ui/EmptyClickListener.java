/*
 * Dialog click handler with an empty onClick, for buttons that need a listener but no action of
 * their own.
 */
package com.quadalor.activity.ui;

import android.content.DialogInterface;

final class EmptyClickListener implements android.content.DialogInterface.OnClickListener 
{
	final KcDialActivity activity;
	
    EmptyClickListener(KcDialActivity activity1) 
    {
		activity = activity1;
	}

	public final void onClick(DialogInterface dialog, int i)
	{
	}
}
