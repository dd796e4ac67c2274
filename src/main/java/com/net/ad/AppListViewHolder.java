/*
 * Holds the five child views of one comment row so getView can rebind a recycled row without
 * building it again.
 */
package com.net.ad;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

final class AppListViewHolder {
   TextView titleView;
   TextView subtitleView;
   RatingBar ratingBar;
   ImageView badgeView;
   TextView descView;
  
   
	final AppListAdapter owner;

	AppListViewHolder(AppListAdapter appListAdapter) {
		owner = appListAdapter;
	}

}
