/*
 * Thread that loads information entries for a UGActInformationActivity: it takes the activity's
 * requester and handler and asks for the activity's current page, with results sent to that
 * handler.
 */
package com.ralrino.ui;

import android.os.Handler;

import com.ralrino.activity.UGActInformationActivity;

/*
 * 资讯页面加载
 */
public final class InformationLoadThread extends Thread
{

    final UGActInformationActivity activity;

    public InformationLoadThread(UGActInformationActivity activity)
    {
    	this.activity = activity;
    }

    @Override
    public final void run()
    {
    	ActivityHelper requester = UGActInformationActivity.getRequester(activity);
    	Handler handler = activity.handler;
    	UGActInformationActivity.getListId(activity);
    	requester.loadInformation(handler, UGActInformationActivity.getPage(activity));
    }
}
