/*
 * On every touch of the registered view, this cancels each pending task's callback in
 * AppConfig.pendingTasks and then empties the map. Returning false leaves the event unconsumed, so
 * normal touch handling goes on.
 */
package com.net.ad;

import android.view.MotionEvent;
import android.view.View;

import java.util.Map;
import java.util.Set;

final class AdTouchListener implements View.OnTouchListener{
	public final boolean onTouch(View view, MotionEvent event)
	{
	      if ((AppConfig.pendingTasks != null)  && (!AppConfig.pendingTasks.isEmpty())){
	        for (Map.Entry entry : (Set<Map.Entry>) AppConfig.pendingTasks.entrySet()){
	          AdCallbackEntry task = (AdCallbackEntry)entry.getValue();
	          // Null entries are skipped, but the clear still removes them.
	          if ((task != null) && (task.getCallback() != null))
	          	task.getCallback().cancel(task.getKey());
	        }
	        AppConfig.pendingTasks.clear();
	      }
	      return false;
	}
	
	final AdPageView owner;
	
	AdTouchListener(AdPageView pageView){
	    this.owner = pageView;
	}
}
