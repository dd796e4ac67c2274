/*
 * Backs a list view of area entries, held as ResultBuilderB objects in the list the caller passes
 * in. getView reuses row views through an AreaViewHolder stored as the row's tag. It fills the
 * title, the marquee content and an optional date, and starts an asynchronous icon load. Only rows
 * with an icon URL get the shared AreaClickListener and a background chosen by position; that
 * listener reads the item back from the clicked view's tag.
 */
package com.ralrino.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrino.view.UGMarqueeTextView;

import java.util.List;

/**
 * 专区列表。
 *
 */
public final class AreaListAdapter extends BaseAdapter {

	/**
	 * Activity.
	 */
	Activity	activity;

	/**
	 * One helper per adapter, used here for inflation and drawables and by the click and icon
	 * callbacks through this field.
	 */
	AppUtil		helper	= AppUtil.getInstance();

	/**
	 * 专区列表。
	 */
	private List areas;

	/**
	 * 专区点击事件。
	 */
	View.OnClickListener clickListener	= new AreaClickListener(this);

	/**
	 * 专区列表，构造函数。
	 * @param activity Activity。
	 * @param items 专区列表。
	 */
	public AreaListAdapter(Activity activity, List items) {
		// The caller's list is kept by reference, so addItems and any change the caller makes act
		// on the same list.
		this.activity = activity;
		this.areas = items;
	}

	/**
	 * 增加专区列表项。
	 * @param items 专区列表项。
	 */
	public final void addItems(List items) {
		// No notifyDataSetChanged here; the caller must refresh the list view to show the new
		// items.
		this.areas.addAll(items);
	}

	@Override
	public final int getCount() {
		return this.areas.size();
	}

	@Override
	public final Object getItem(int position) {
		return areas.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so ids shift when items are inserted.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		AreaViewHolder holder;

		// UI初始化。
		if (convertView == null) {

			// Child views are looked up by resource name only when a row is first inflated, and
			// are then cached in the holder.
			holder = new AreaViewHolder(this);

			// 装载界面。
			convertView = helper.inflateLayout(activity, "ux_game_online_area_item");

			// 控件。
			holder.layout = AppUtil.findViewByName(activity, "ux_game_layout",
					convertView);
			holder.line = AppUtil.findViewByName(activity, "ux_game_line",
					convertView);
			holder.icon = (ImageView) AppUtil.findViewByName(activity, "ux_game_appicon",
					convertView);
			holder.nameView = (TextView) AppUtil.findViewByName(activity,
					"ux_game_area_name", convertView);
			holder.dateView = (TextView) AppUtil.findViewByName(activity,
					"ux_game_area_date", convertView);
			holder.contentView = (UGMarqueeTextView) AppUtil.findViewByName(activity,
					"ux_game_area_content", convertView);
			holder.clickView = (TextView) AppUtil.findViewByName(activity,
					"ux_game_click", convertView);

			// The else branch reads this holder back when the list view recycles the row.
			convertView.setTag(holder);
		} else {
			holder = (AreaViewHolder) convertView.getTag();
		}

		// 取得专区列表项。
		ResultBuilderB item = (ResultBuilderB) areas.get(position);

		// 设置专区列表中的每一项。
		if (item != null) {
			// Reset here because a recycled view may have been made invisible for a null item.
			convertView.setVisibility(View.VISIBLE);

			// 标题。
			if (!TextUtils.isEmpty(item.title)) {
				holder.nameView.setText(item.title);
			} else {
				holder.nameView.setText("");
			}

			// 详细内容。
			if (!TextUtils.isEmpty(item.content)) {
				holder.contentView.setText(item.content);
				// -1 makes the marquee repeat without end.
				holder.contentView.setMarqueeRepeatLimit(-1);
			} else {
				holder.contentView.setText("");
			}

			// 日期（日期可以为空）。
			holder.dateView.setVisibility(View.GONE);
			// The date is hidden first, so a recycled row never keeps a stale date when this item
			// has none.
			if (!TextUtils.isEmpty(item.date)) {
				holder.dateView.setVisibility(View.VISIBLE);
				holder.dateView.setText(item.date);
			}

			// 图标（没有图标的项不设置点击事件和背景）。
			if (!TextUtils.isEmpty(item.iconUrl)) {
				// The callback rounds the loaded bitmap and sets it on this holder's icon.
				ImageLoader.getInstance(activity).displayImage(item.iconUrl,
						holder.icon, new AreaIconCallback(this, holder));

				// 设置点击事件。
				holder.clickView.setTag(item);
				// The click button and the whole row share one listener, and the item tag tells it
				// which entry was clicked.
				holder.clickView.setOnClickListener(clickListener);

				// 上中下三种布局。
				if (position == 0) {
					// Example: with 5 items, position 0 gets the top background, 4 the bottom and
					// 1 to 3 the middle; a single item at position 0 takes the top branch.
					holder.layout.setBackgroundResource(helper
							.getDrawableId(activity, "ux_game_list_itm_top"));
				} else if (position == getCount() - 1) {
					holder.layout.setBackgroundResource(helper
							.getDrawableId(activity, "ux_game_list_itm_bottom"));
				} else {
					holder.layout.setBackgroundResource(helper
							.getDrawableId(activity,
									"ux_game_list_itm_middle"));
				}

				// 设点击事件。
				holder.layout.setTag(item);
				holder.layout.setOnClickListener(clickListener);

				// 分割线。
				holder.line.setVisibility(View.VISIBLE);
				// The first row hides its divider line.
				if (position == 0) {
					holder.line.setVisibility(View.GONE);
				}
			} else {
				// Clearing the tags and listeners stops a recycled row from still opening its
				// previous item; background and divider are left as they were.
				holder.clickView.setTag(null);
				holder.clickView.setOnClickListener(null);
				holder.layout.setTag(null);
				holder.layout.setOnClickListener(null);
			}
		} else {
			// A null entry keeps its slot in the list but is drawn invisible.
			convertView.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}
}
