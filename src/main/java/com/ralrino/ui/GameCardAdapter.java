/*
 * List adapter that shows activity cards from a list of WapActItem entries and inflates one of two
 * row layouts according to viewType. getView fills each row through an ItemViewHolder kept in the
 * view's tag. It loads the icon asynchronously with AdImageCallback. It binds WapOpenClickListener
 * to the button and WapCardClickListener to the whole card. clearItems and addItems change, in
 * place, the list object the caller passed in.
 */
package com.ralrino.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public final class GameCardAdapter extends BaseAdapter {

	/**
	 * Package-visible because the click listeners use it to start UGWapActivity and to report
	 * clicks.
	 */
	Context context;
	private String layoutName;
	private List items;

	private int viewType = 0;

	public GameCardAdapter(Context context, List items, int viewType) {
		super();
		this.context = context;
		this.items = items;
		this.viewType = viewType;

		// viewType 0 picks ux_game_act_item2 and 1 picks ux_game_act_item. Any other value sets no
		// layout name.
		if (this.viewType == 0) {
			layoutName = "ux_game_act_item2";
		} else if (this.viewType == 1) {
			layoutName = "ux_game_act_item";
		}

	}

	public final void clearItems() {
		items.clear();
	}

	public final void addItems(List items) {
		this.items.addAll(items);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int arg0) {
		return items.get(arg0);
	}

	/**
	 * The id is the position itself, so an id can be used directly as an index into items.
	 */
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		ItemViewHolder holder;
		// Only a fresh row is inflated and searched by resource name. A recycled convertView
		// brings back its holder from the tag set below, which avoids repeating the lookups.
		if (convertView == null) {
			holder = new ItemViewHolder(this);
			convertView = AppUtil.getInstance().inflateLayout(context,
					layoutName);

			holder.rootView = AppUtil.getInstance().findViewByName(context,
					"ux_game_lay", convertView);

			holder.labelView = (TextView) AppUtil.getInstance().findViewByName(
					context, "ux_game_title", convertView);
			holder.titleView = (TextView) AppUtil.getInstance().findViewByName(
					context, "ux_game_slogan", convertView);
			holder.iconView = (ImageView) AppUtil.getInstance().findViewByName(
					context, "ux_game_img", convertView);
			holder.subtitleView = (TextView) AppUtil.getInstance()
					.findViewByName(context, "ux_game_btn_tv", convertView);

			// Adds 10 dp of horizontal padding on each side, converted to pixels for the device
			// density.
			holder.subtitleView.setPadding(
					AppUtil.getInstance().dpToPx(context, 10.0F), 0,
					AppUtil.getInstance().dpToPx(context, 10.0F), 0);

			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		// Every element of items must be a WapActItem, because of this cast.
		WapActItem item = (WapActItem) items.get(position);

		if (!TextUtils.isEmpty(item.getTitle()))
			holder.labelView.setText(item.getTitle());
		if (!TextUtils.isEmpty(item.getSlogan()))
			holder.titleView.setText(item.getSlogan());

		// The callback is given this exact ImageView, so the loaded bitmap goes to the row that
		// asked for it.
		if (!TextUtils.isEmpty(item.getIconUrl())) {
			ImageView imageView = holder.iconView;
			ImageLoader.getInstance(context).displayImage(
					item.getIconUrl(), imageView, new AdImageCallback(this, imageView));
		}

		// The button caption and background follow the same viewType that chose the layout, so
		// both stay in step.
		if (viewType == 0) {
			holder.subtitleView.setText("点击参与");

			holder.subtitleView.setBackgroundResource(AppUtil.getInstance()
					.getDrawableId(context, "ux_game_check_jion"));
		} else if (viewType == 1) {
			holder.subtitleView.setText("查看详情");

			holder.subtitleView.setBackgroundResource(AppUtil.getInstance()
					.getDrawableId(context, "ux_game_check_detail"));
		}

		// New listeners are created on every bind. A recycled row therefore opens the item now at
		// this position, not the item it showed before.
		holder.subtitleView.setOnClickListener(new WapOpenClickListener(this,
				item));

		holder.rootView.setOnClickListener(new WapCardClickListener(this, item));

		return convertView;

	}

	
}
