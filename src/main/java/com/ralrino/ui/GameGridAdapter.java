/*
 * Feeds a grid of game cells from a list of AppInfo, showing at most eight cells however long the
 * list is. Each cell is inflated by resource name with its views kept in a GridItemHolder tag. It
 * is bound to the game's name, an icon loaded asynchronously and rounded by GridIconCallback, and
 * a score button styled and bound through AppUtil. Every cell shares the click listener given to
 * the constructor.
 */
package com.ralrino.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrino.view.UGScoreTextButton;

import java.util.List;

public final class GameGridAdapter extends BaseAdapter {

	private List items;
	private Context context;
	private GridView gridView;
	private DiskCacheImageLoader holderFactory;
	private View.OnClickListener clickListener;
	private LayoutInflater inflater;
	AppUtil resUtil;
	private int mode;

	public GameGridAdapter(Context context, List items, GridView gridView, View.OnClickListener clickListener) {
		this.context = context;
		this.resUtil = AppUtil.getInstance();
		this.items = items;
		this.gridView = gridView;
		this.holderFactory = new DiskCacheImageLoader(this.context);
		this.clickListener = clickListener;
		this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
	}
	
	/**
	 * clear and addItems change the list in place without notifying the grid. The caller must call
	 * notifyDataSetChanged afterwards.
	 */
	public final void clear() {
		items.clear();
	}

	public final void setLimit(int mode) {
		this.mode = mode;
	}

	public final void addItems(List list) {
		items.addAll(list);
	}

	@Override
	public final int getCount() {
		int k;
		if (items != null) {
			k = this.items.size();
			// Caps the cell count: a list of 12 games shows 8 cells, and the extra games stay in
			// the list without being displayed.
			if (k > 8) {
				k = 8;
			}
		} else {
			k = 0;
		}
		
		return k;
	}

	@Override
	public final Object getItem(int position) {
		// Reads the list directly, so it is not limited to the capped count.
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return (long) position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		GridItemHolder gridItemHolder;
		View layout;
		// The holder is built only for a freshly inflated cell; recycled cells reuse the one in
		// their tag.
		if (convertView == null) {
			layout = (RelativeLayout) resUtil.inflateLayout(this.context,"ux_game_gv_item");
			gridItemHolder = new GridItemHolder(this);
			gridItemHolder.layout = (RelativeLayout) resUtil.findViewByName(context, "lay_item", layout);
			gridItemHolder.iconView = (ImageView) resUtil.findViewByName(context, "imv_icon", layout);
			gridItemHolder.descView = (TextView) resUtil.findViewByName(context, "tv_desc", layout);
			gridItemHolder.scoreButton = (UGScoreTextButton) resUtil.findViewByName(context, "ux_game_2_Score", layout);
			layout.setTag(gridItemHolder);
		} else {
			gridItemHolder = (GridItemHolder) convertView.getTag();
			layout = convertView;
		}
		AppInfo info = (AppInfo) this.items.get(position);
		ImageView imageView = gridItemHolder.iconView;
		ImageLoader.getInstance(this.context).displayImage(info.getAppIcon(), imageView,
				new GridIconCallback(this, imageView));
		gridItemHolder.descView.setText(info.getAppName());
		// The layout receives the shared listener, while the cell's position is stored as the
		// icon's tag rather than on the layout itself.
		gridItemHolder.layout.setOnClickListener(this.clickListener);
		gridItemHolder.iconView.setTag(Integer.valueOf(position));
		// Style 0 is applied on each bind, before AppUtil binds the game to the button.
		gridItemHolder.scoreButton.applyStyle(0);
		AppUtil.bindButton(gridItemHolder.scoreButton, info);
		return layout;
	}
}
