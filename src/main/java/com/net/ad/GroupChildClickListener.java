/*
 * Opens the detail view for an ad tapped in an expandable list, finding it by group index and
 * child index in the host's list of result groups.
 */
package com.net.ad;

import android.view.View;
import android.widget.ExpandableListView;

import java.util.List;

final class GroupChildClickListener implements ExpandableListView.OnChildClickListener {
	final DownloadManagerView host;
	final List groups;
	GroupChildClickListener(DownloadManagerView downloadmanagerview, List list){
		host = downloadmanagerview;
		groups = list;
	}
	@Override
	public final boolean onChildClick(ExpandableListView expandablelistview, View view, int i, int j, long l) {
		  AdItem adsinfo = (AdItem)((ResultGroup)groups.get(i)).items.get(j);
		  host.helper.openAdDetail(host.activity, adsinfo, "1111");
		  // Returning false reports the click as not consumed.
		  return false;
	}

}
