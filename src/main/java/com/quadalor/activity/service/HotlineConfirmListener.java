/*
 * Chooses in-app calling of the hotline: finishes the about screen, follows link "000", then
 * starts a thread that broadcasts callNumber after a short delay.
 */
package com.quadalor.activity.service;

import android.content.DialogInterface;

import com.quadalor.util.KcUtil;

final class HotlineConfirmListener implements DialogInterface.OnClickListener {
	final KcAboutActivity activity;
	/**
	 * Package-visible so that CallNumberBroadcastRunnable can read it.
	 */
	String callNumber="";
	
	public HotlineConfirmListener(KcAboutActivity context, String callNumber) {
	    activity = context;
	    this.callNumber = callNumber;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
		KcUtil.handleLinkWithAction("000", activity.mContext,0, null);
		new Thread(new CallNumberBroadcastRunnable(this)).start();
	}
}
