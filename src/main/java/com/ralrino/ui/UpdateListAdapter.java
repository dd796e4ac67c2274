/*
 * Lists installed games that have a newer version, one row per AppInfo. Each row shows the name,
 * the new size and an "更新" button. The button's DownloadRemoveListener starts the download and
 * removes the row through the shared items list and the BaseTab listener. Row padding and the
 * divider depend on whether the row is alone, first, in the middle or last. Rows are inflated by
 * resource name, and their views are kept in a DownloadItemHolder tag.
 */
package com.ralrino.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class UpdateListAdapter extends BaseAdapter {

	Context context;
	BaseTab listener;
	List items;
	AppUtil resUtil;
	/**
	 * Ten dp converted to pixels once, in the constructor.
	 */
	private int padding;

	public UpdateListAdapter(Context context, BaseTab listener) {
		items = new ArrayList();
		this.context = context;
		this.listener = listener;
		resUtil = AppUtil.getInstance();
		padding = resUtil.dpToPx(context, 10F);
	}

	/**
	 * Replaces the list reference without notifying the view. DownloadRemoveListener removes
	 * entries from this list, so it must be mutable.
	 */
	public final void setItems(List items) {
		this.items = items;
	}

	@Override
	public final int getCount() {
		// A null list passed to setItems makes this throw.
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return (long) position;
	}

	@Override
	public final View getView(int position,View convertView, ViewGroup parent) {
		View view;
		DownloadItemHolder holderItem;
		
		if (convertView == null) {
			LinearLayout layout = (LinearLayout) resUtil.inflateLayout(context, "ux_game_down_manager_item");
            DownloadItemHolder holder = new DownloadItemHolder();
            holder.itemLayout = (LinearLayout) resUtil.findViewByName(context, "down_item_item_lay", layout);
            holder.divider = resUtil.findViewByName(context, "down_item_view_line", layout);
            holder.icon = (ImageView) resUtil.findViewByName(context, "down_item_imv_icon", layout);
            holder.topLayout = (LinearLayout) resUtil.findViewByName(context, "down_item_lay_top", layout);
            holder.titleView = (TextView) resUtil.findViewByName(context, "down_item_tv_title", layout);
            holder.descView = (TextView) resUtil.findViewByName(context, "down_item_tv_desc", layout);
            holder.progressBar = (ProgressBar) resUtil.findViewByName(context, "down_item_pb_gauge", layout);
            holder.arrowView = (ImageView) resUtil.findViewByName(context, "down_item_imv_arrow", layout);
            holder.buttonView = (TextView) resUtil.findViewByName(context, "down_item_tv_button", layout);
            holder.bottomLayout = (LinearLayout) resUtil.findViewByName(context, "down_item_lay_bottom", layout);
            holder.detailLayout = (LinearLayout) resUtil.findViewByName(context, "down_item_lay_detail", layout);
            holder.deleteLayout = (LinearLayout) resUtil.findViewByName(context, "down_item_lay_delete", layout);
            layout.setTag(holder);
            holderItem = holder;
            view = layout;
		} else {
            holderItem = (DownloadItemHolder) convertView.getTag();
            view = convertView;
		}
		
		// The whole bind runs inside a try. Any exception is printed, and the row is returned
		// partly bound.
		try {
			AppInfo infoItem = (AppInfo) items.get(position);
			// A single row gets full inner padding, no divider, and outer padding on every side
			// except the bottom. With padding 30 px, that is 30,30,30,0.
			if (items.size() == 1) {
                holderItem.itemLayout.setPadding(padding, padding, padding, padding);
                holderItem.divider.setVisibility(View.GONE);
                view.setPadding(padding, padding, padding, 0);
			} else {
				if (position == 0) {
	                holderItem.itemLayout.setPadding(padding, padding, padding, padding);
	                holderItem.divider.setVisibility(View.GONE);
	                view.setPadding(padding, padding, padding, 0);
				} else {
					// A middle row gets half vertical inner padding (30 px gives 30,15,30,15), a
					// visible divider, and no outer top or bottom padding.
					holderItem.itemLayout.setPadding(padding, padding / 2, padding, padding / 2);
	                holderItem.divider.setVisibility(View.VISIBLE);
	                view.setPadding(padding, 0, padding, 0);
				}
				// The last of several rows replaces its outer padding to add the bottom edge. With
				// two rows, row 0 takes only the first-row branch, and row 1 takes the middle
				// branch and then this one.
				if (position == items.size() - 1) {
	                view.setPadding(padding, 0, padding, padding);
				}
			}
			
			//下载任务item标题、最新大小设置
			holderItem.titleView.setText(infoItem.getAppName());
			holderItem.descView.setText("最新版：" + resUtil.formatFileSize(infoItem.getAppSize()));
			// The progress bar and bottom layout are hidden on every bind, because the row may be
			// recycled.
			holderItem.progressBar.setVisibility(View.GONE);
			
			//更新按钮设置
            holderItem.buttonView.setText("更新");
            holderItem.buttonView.setCompoundDrawablePadding(8);
            holderItem.buttonView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, resUtil.getDrawableId(context, "ux_game_download05"));
            // A new listener is made on each bind, so the button always acts on the game this row
            // currently shows.
            holderItem.buttonView.setOnClickListener(new DownloadRemoveListener(this, infoItem));
            holderItem.bottomLayout.setVisibility(View.GONE);
			ImageView imageView = holderItem.icon;
            ImageLoader.getInstance(context).displayImage(infoItem.getAppIcon(), imageView, new DownloadIconCallback(this, imageView));
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		
		return view;
	}
}
