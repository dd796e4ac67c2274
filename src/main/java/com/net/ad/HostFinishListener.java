/*
 * Click handler that finishes the download manager view's activity whenever a bound view is
 * tapped.
 */
package com.net.ad;

import android.view.View;

final class HostFinishListener implements View.OnClickListener {
   	final DownloadManagerView host;
   	HostFinishListener(DownloadManagerView downloadmanagerview){
   		host = downloadmanagerview;
   	}
    @Override
    public final void onClick(View view)
    {
    	host.activity.finish();
    }

}
