package com.net.ad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.net.appshop.views.JZADSearchActivity;
import com.net.common.component.JZADButton;
import com.net.common.component.JZADProgressBar;

public class SearchDownloadReceiver extends BroadcastReceiver {
	final JZADSearchActivity activity;
	
	private SearchDownloadReceiver(JZADSearchActivity mainActivity){
		super();
		activity=mainActivity;
	}

	public SearchDownloadReceiver(JZADSearchActivity mainActivity, byte marker){
		this(mainActivity);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Bundle params = intent.getExtras();
		
		if (action.equals("com.net.action.DOWNLOAD") && params != null) {
			
			int msgwhat = params.getInt("msgwhat");
			int downsize = params.getInt("downsize");
			int filesize=params.getInt("filesize");
			String packname = params.getString("packname");
			String downurl = params.getString("downurl");
			String error = params.getString("error");
			
			if(JZADSearchActivity.getSuggestionData(activity) != null && JZADSearchActivity.getSuggestionData(activity).container != null){
				
				if(packname.equals(context.getPackageName())){
					for(int i=0;i<JZADSearchActivity.getSuggestionData(activity).container.getChildCount();i++){
						LinearLayout listLayout = (LinearLayout)JZADSearchActivity.getSuggestionData(activity).container.getChildAt(i);
						
						JZADProgressBar mBar = (JZADProgressBar)AdViewUtil.findViewByName(context, "jzad_30_mBar2" ,listLayout);
						
						JZADButton downButton = (JZADButton)AdViewUtil.findViewByName(context, "jzad_30_2_ButtonDown" ,listLayout);
						
						ProgressHolder holder = new ProgressHolder();
						holder.setProgressBar(mBar);
						holder.setButton(downButton);
						
						if(mBar != null && mBar.getTag() != null && ((String)mBar.getTag()).equals(downurl)){
							if(mBar.isActive()){
								Message msg = new Message();
								msg.obj = holder;
								msg.what = msgwhat;
								msg.getData().putString("downurl", downurl);
								msg.getData().putInt("downsize", downsize);
								msg.getData().putInt("filesize", filesize);
								msg.getData().putString("error", error);
								JZADSearchActivity.getKeywordHandler(activity).sendMessage(msg);
							}
						}
					}
				}
			}
			
			ListView listView=activity.resultList;
			if(listView!=null){
				for(int i=0;i<listView.getChildCount();i++){
					LinearLayout linearLayout=(LinearLayout)listView.getChildAt(i);
					JZADProgressBar mBar=(JZADProgressBar)AdViewUtil.findViewByName(context, "jzad_30_mBar", linearLayout);
					
					ProgressHolder holder=new ProgressHolder();
					holder.setProgressBar(mBar);
					holder.setButton((JZADButton) null);

					if(mBar!=null && mBar.getTag()!=null && ((String)mBar.getTag()).equals(downurl)){
						if(mBar.isActive()){
							Message msg=new Message();
							msg.obj=holder;
							msg.what=msgwhat;
							msg.getData().putString("downurl", downurl);
							msg.getData().putInt("downsize", downsize);
							msg.getData().putInt("filesize", filesize);
							msg.getData().putString("error", error);
							JZADSearchActivity.getKeywordHandler(activity).sendMessage(msg);
							
						}
					}
				}	
			}	
		}		 
	}
}
