/*
 * Broadcast receiver that relays download progress to the matching progress bars in a
 * StatsReporter list. For each "com.net.action.DOWNLOAD" broadcast that has extras and names this
 * app's package, it walks the rows of the owner's listLayout and finds each row's jzad_30_mBar.
 * When a bar's tag equals the download URL and the bar is active, it posts a Message with the bar,
 * the message code, the sizes and the error to the owner's uiHandler, which does the actual UI
 * update.
 */
package com.net.ad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.RelativeLayout;

import com.net.common.component.JZADProgressBar;

final class StatsDownloadReceiver extends BroadcastReceiver {
	final StatsReporter owner;

	private StatsDownloadReceiver(StatsReporter statsReporter) {
		super();
		owner=statsReporter;
	}

	StatsDownloadReceiver(StatsReporter statsReporter, byte marker) {
		this(statsReporter);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Bundle params = intent.getExtras();
		
		if (action.equals("com.net.action.DOWNLOAD") && params != null) {
	
			// Bundle.getInt reads a missing extra as 0.
			int msgwhat = params.getInt("msgwhat");
			int downsize = params.getInt("downsize");
			int filesize=params.getInt("filesize");
			String packname = params.getString("packname");
			String downurl = params.getString("downurl");
			String error = params.getString("error");
			

			if(owner.listLayout != null){
				// Only broadcasts naming this app's own package are handled; other packages
				// sending the same action are ignored.
				if(packname.equals(context.getPackageName())){
					for(int i=0;i<owner.listLayout.getChildCount();i++){
						// Every child is cast to RelativeLayout, so the list layout must contain
						// only such rows.
						RelativeLayout listLayout = (RelativeLayout)owner.listLayout.getChildAt(i);
						
						listLayout.setWillNotCacheDrawing(true);
						
						JZADProgressBar mBar = (JZADProgressBar)owner.viewUtil.findViewByName(context, "jzad_30_mBar" ,listLayout);
						
						// The bar's tag holds the download URL, set by TodayRecommendAdapter, and
						// that is how a broadcast finds its row.
						if(mBar!=null && mBar.getTag()!=null && ((String)mBar.getTag()).equals(downurl)){
							if(mBar.isActive()){
								
								// A new Message is built for each matching bar, so several rows
								// with the same URL each get their own update.
								Message msg = new Message();
								msg.obj=mBar ;
								msg.what = msgwhat;
								msg.getData().putString("downurl", downurl);
								msg.getData().putInt("downsize", downsize);
								msg.getData().putInt("filesize", filesize);
								msg.getData().putString("error", error);
								
								owner.uiHandler.sendMessage(msg);
							}
						}
					}
				}
			}
					
		}		 
	}
}
