/*
 * Backs an expandable download manager list whose groups are ResultGroup objects, each holding a
 * StringPair header and a list of AdItem children. The header's first value picks the row layout
 * and buttons: "00" rows get download and cancel, "10" rows get install and delete, and "11" rows
 * get open and uninstall. Each button gets a small listener that holds this adapter and reads its
 * activity, downloadManager and emptyView fields. After a removal, RemoveTaskConfirmListener
 * rebuilds the groups through clearGroups, addGroups and notifyDataSetChanged.
 */
package com.net.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.common.component.JZADButton;
import com.net.common.component.JZADProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载管理适配器
 */
public final class DownloadExpandAdapter extends BaseExpandableListAdapter {
	/**
	 * Used for resource lookups by name and for bitmap rounding, which BitmapLoadListener shares.
	 */
	AdViewUtil		  resHelper = new AdViewUtil();
	Activity		    activity;		
	/**
	 * RemoveTaskConfirmListener makes this visible when a rebuild leaves no groups.
	 */
	LinearLayout	  emptyView;
	/**
	 * The constructor replaces this initial list with its argument, so addGroups and clearGroups
	 * change the caller's list.
	 */
	private List	  groups		= new ArrayList();	
	/**
	 * Created per adapter from the activity and closed in clearAll; listeners use it to complete
	 * or delete tasks and to reload the grouped download map.
	 */
	DownloadTaskManager downloadManager;	
	private ExpandableListView listView;
	
	public DownloadExpandAdapter(Activity activity, List groups, 
			                         ExpandableListView listView, LinearLayout emptyView) {		
		this.activity = activity;
		this.groups = groups;
		this.listView = listView;
		this.emptyView = emptyView;
		this.downloadManager = new DownloadTaskManager(activity);
	}
	
	public void clearAll() {
		if (groups != null)
			groups.clear();
		if (downloadManager != null)
			downloadManager.close();
	}
	
	/**
	 * Appends the new groups, then expands every group, including ones already present; null or
	 * empty input does nothing, not even expansion.
	 */
	public void addGroups(List groups) {
		if (groups != null && groups.size() > 0) {
			this.groups.addAll(groups);
			int totalGroupCount = this.groups.size();
			for (int index = 0; index < totalGroupCount; index++) { // 展开分组元素
				listView.expandGroup(index);
			}
		}
	}
	
	public void clearGroups() {
		this.groups.clear();
	}
	
	/**
	 * Children come from the group's items list; out-of-range positions throw from List.get.
	 */
	public Object getChild(int groupPosition, int childPosition) {
		ResultGroup group = (ResultGroup) groups.get(groupPosition);
		return group.items.get(childPosition);
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * convertView is never reused here: a new row is built on each call from the group's type
	 * code, so a row from another group is never rebound with the wrong buttons.
	 */
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			                     View convertView, ViewGroup parent) {	
		// The new StringPair is overwritten at once by the group header.
		StringPair filterItem = new StringPair();
		filterItem = (StringPair) getGroup(groupPosition);
		// With a null header nothing is built and the passed convertView is returned as is.
		if (filterItem != null) {
			DownloadViewHolder holder = new DownloadViewHolder(this);
			AdItemViewHolder loader = new AdItemViewHolder();
			convertView = loader.createView(activity, filterItem.first);
			holder.icon = loader.getIconView();
			holder.title = loader.getNameView();
			holder.subtitle = loader.getSloganView();
			holder.sizeText = loader.getSizeView();
			holder.ratingBar = loader.getRatingBar();
			holder.progressBar = loader.getProgressBar();
			holder.downloadBar = loader.getProgressBarTwo();
			holder.installButton = loader.getButtonSetup();
			holder.deleteButton = loader.getButtonDel();
			holder.launchButton = loader.getButtonOpen();
			holder.uninstallButton = loader.getButtonXiezai();
			holder.cancelButton = loader.getButtonCancel();
			holder.actionButton = loader.getButtonDown();
			convertView.setTag(holder);
			AdItem item = (AdItem) getChild(groupPosition, childPosition);
			String url = item.getAppIcon();
			ImageView iconView = holder.icon;
			// The icon's tag holds its URL, and the placeholder drawable shows until the loader
			// callback sets the rounded bitmap.
			iconView.setTag(url);
			iconView.setImageResource(resHelper.getDrawableId(activity, "jzad_30_icon"));
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, iconView, new BitmapLoadListener(this, iconView));
			
			holder.title.setText(item.getAppName());
			if (filterItem.first.equals("00")) {
				holder.subtitle.setText(item.getSlogan());
				JZADButton actionButton = holder.actionButton;
				// The button and the bar are both tagged with the app link, the same key used for
				// download tasks elsewhere.
				actionButton.setTag(item.getAppLink());
				JZADProgressBar downloadBar = holder.downloadBar;
				downloadBar.setTag(item.getAppLink());
				// DownloadController receives the bar to update, the item, the button and two
				// fixed codes.
				actionButton.setOnClickListener(new DownloadController(activity, downloadBar, 
						                                                   item, "25", "11", 
						                                                   null, actionButton));
				holder.cancelButton.setOnClickListener(new CancelDownloadListener(this, downloadBar, item));
			} else if (filterItem.first.equals("10")) {
				// Groups "10" and "11" show the formatted file size where "00" shows the slogan.
				holder.subtitle.setText(AdViewUtil.formatFileSize(item.getFileSize()));
				JZADButton installButton = holder.installButton;
				JZADButton deleteButton = holder.deleteButton;
				installButton.setOnClickListener(new InstallListener(this, item));
				deleteButton.setOnClickListener(new RemoveFileListener(this, item));
			} else if (filterItem.first.equals("11")) {
				holder.subtitle.setText(AdViewUtil.formatFileSize(item.getFileSize()));
				JZADButton launchButton = holder.launchButton;
				JZADButton uninstallButton = holder.uninstallButton;
				launchButton.setOnClickListener(new LaunchAppListener(this, item));
				uninstallButton.setOnClickListener(new UninstallAppListener(this, item));
			}
		}
		return convertView;
	}

	public int getChildrenCount(int groupPosition) {
		ResultGroup group = (ResultGroup) groups.get(groupPosition);
		return group.items.size();
	}

	/**
	 * Returns the header pair rather than the ResultGroup itself; getGroupView and getChildView
	 * cast it to StringPair.
	 */
	public Object getGroup(int groupPosition) {
		ResultGroup group = (ResultGroup) groups.get(groupPosition);
		return group.detail;
	}

	public int getGroupCount() {
		return groups.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Group rows are recycled: the holder cached in the tag keeps the title and icon views, so
	 * only the header text is rebound.
	 */
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {	
		DownloadViewHolder holder;
		if (convertView == null) {
			holder = new DownloadViewHolder(this);
			LinearLayout titleView = (LinearLayout)resHelper.inflateLayout(activity, "jzad_30_down_title");
			TextView title = (TextView) resHelper.findViewByName(activity, "jzad_30_2_DownTitleText", 
					                                                   titleView);
			ImageView titleIcon = (ImageView) resHelper.findViewByName(activity, 
					                                                           "jzad_30_2_DownTitleIcon", 
					                                                           titleView);
			holder.title = title;
			holder.icon = titleIcon;
			titleView.setTag(holder);
			convertView = titleView;
		} else {
			holder = (DownloadViewHolder) convertView.getTag();
		}
		StringPair filterItem = new StringPair();
		filterItem = (StringPair) getGroup(groupPosition);
		if (filterItem != null) {
			holder.title.setText(filterItem.second);
		}
		return convertView;
	}
	
	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
