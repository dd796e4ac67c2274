/*
 * Backs a list view of GiftInfo items held in the list the caller passes in. getView reuses rows
 * through GiftViewHolder tags. It shows the name, the network text as a marquee and a claimed or
 * unclaimed label, chosen by whether the activation code is empty, and it loads the icon
 * asynchronously. Only rows with an icon URL get the shared GiftClickListener and a background
 * chosen by position. replaceGift swaps in an updated gift by ad id and refreshes, while addGifts
 * appends without refreshing.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包列表。
 *
 */
public final class GiftListAdapter
	extends BaseAdapter
{
	/**
	 * Activity。
	 */
	Activity activity;

	/**
	 * One helper per adapter, used for inflation and drawables and by the click and icon
	 * callbacks.
	 */
	AppUtil helper = AppUtil.getInstance();

	/**
	 * The caller's list is kept by reference; addGifts and replaceGift change it in place.
	 */
	private List gifts;

	/**
	 * 跑马灯控件集合。
	 */
	private List marqueeViews;

	/**
	 * One listener for every row; it tells rows apart by the GiftInfo tag on the clicked view.
	 */
	View.OnClickListener clickListener	= new GiftClickListener(this);

	/**
	 * 礼包列表，构造函数。
	 * @param activity Activity。
	 * @param items 礼包列表。
	 */
	public GiftListAdapter(Activity activity, List items) {
		this.activity = activity;
		this.gifts = items;
	}

	/**
	 * 替换礼包列表项。
	 * @param info 要替换的礼包列表项。
	 */
	public final void replaceGift(GiftInfo info) {

		GiftInfo old;

		// 找到需要替换的项，替换它！
		for (int i = 0; i < gifts.size(); i++) {
			// Every entry with the same ad id is replaced, and each replacement triggers a
			// refresh; info's ad id must not be null, since equals is called on it.
			old = (GiftInfo)gifts.get(i);
			if (info.getAdId().equals(old.getAdId())) {
				// Removing and then inserting at i keeps the position, so the size and the loop
				// index stay in step.
				gifts.remove(i);
				gifts.add(i, info);
				notifyDataSetChanged();
			}
		}
	}

	/**
	 * 增加礼包列表项。
	 * @param items 礼包列表项。
	 */
	public final void addGifts(List items) {
		// No notifyDataSetChanged here; callers refresh the view themselves.
		gifts.addAll(items);
	}

	@Override
	public final int getCount() {
		return gifts.size();
	}

	@Override
	public final Object getItem(int position) {
		return gifts.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		GiftViewHolder holder;

		// UI初始化。
		if (convertView == null) {

			// Views are found by resource name only when a row is first inflated.
			holder = new GiftViewHolder(this);

			// 装载界面。
			convertView = helper.inflateLayout(activity, "ux_game_online_gift_item");


			// 控件。
			holder.layout = AppUtil.findViewByName(activity, "ux_game_layout",
					convertView);
			holder.line = AppUtil.findViewByName(activity, "ux_game_line",
					convertView);
			holder.icon = (ImageView) AppUtil.findViewByName(activity,
					"ux_game_appicon", convertView);
			holder.nameView = (TextView) AppUtil.findViewByName(activity,
					"ux_game_gift_name", convertView);
			holder.contentView = (UGMarqueeTextView) AppUtil.findViewByName(activity,
					"ux_game_gift_content", convertView);
			holder.actionView = (TextView) AppUtil.findViewByName(activity,
					"ux_game_getgift", convertView);

			convertView.setTag(holder);
		} else {
			// For a recycled row, the holder stored as its tag is reused.
			holder = (GiftViewHolder) convertView.getTag();
		}

		// 取得礼包列表项。
		GiftInfo gift = (GiftInfo) gifts.get(position);

		// 设置礼包列表中的每一项。
		if (gift != null) {

			// 标题。
			if (!TextUtils.isEmpty(gift.getName())) {
				holder.nameView.setText(gift.getName());
			} else {
				holder.nameView.setText("");
			}

			// 内容。
			if (!TextUtils.isEmpty(gift.getNetwork())) {
				holder.contentView.setText(gift.getNetwork());
				// -1 makes the marquee repeat without end.
				holder.contentView.setMarqueeRepeatLimit(-1);
				if (marqueeViews == null) {
					marqueeViews = new ArrayList();
				}
				// The list is created on the first bind that has network text, and each such bind
				// adds its content view.
				marqueeViews.add(holder.contentView);
			} else {
				holder.contentView.setText("");
			}

			// 显示礼包领取状态。
			if (gift.getActivationCode().equals("")) {
				// An empty code means unclaimed; getActivationCode must not return null here,
				// since equals is called on it.
				holder.actionView.setText("点击领取");
			} else {
				holder.actionView.setText("已领取");
				// Claimed rows also get the 0xff0b7ec8 text colour; the unclaimed branch sets no
				// colour.
				holder.actionView.setTextColor(0xff0b7ec8);
			}

			// 图标（没有图标的项不设置点击事件和背景）。
			if (!TextUtils.isEmpty(gift.getAppIcon())) {
				// The callback rounds the loaded bitmap and sets it on this holder's icon.
				ImageLoader.getInstance(activity).displayImage(gift.getAppIcon(),
						holder.icon, new GiftIconCallback(this,holder));

				// 点击事件。
				holder.actionView.setTag(gift);
				// The button and the whole row carry the same gift, so a click on either opens it.
				holder.actionView.setOnClickListener(clickListener);

				holder.layout.setTag(gift);
				holder.layout.setOnClickListener(clickListener);

				// 上中下三种布局。
				if (position == 0) {
					// Example: with 3 gifts, position 0 is top, 2 is bottom and 1 is middle; a
					// single gift takes the top branch.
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

				// 分割线。
				holder.line.setVisibility(View.VISIBLE);
				// The first row has no divider.
				if (position == 0) {
					holder.line.setVisibility(View.GONE);
				}
			} else {
				// Clearing the tags and listeners keeps a recycled row from opening its previous
				// gift.
				holder.actionView.setTag(null);
				holder.actionView.setOnClickListener(null);
				holder.layout.setTag(null);
				holder.layout.setOnClickListener(null);
			}
		} else {
			// A null gift returns no view for this position.
			convertView = null;
		}

		return convertView;
	}
}
