/*
 * Supplies an adapter view with app icon cells built from a list of AdItem entries, creating each
 * cell through AppItemHolder and caching its views in an ItemHolder stored as the cell's tag. Only
 * the last position can show a numeric badge, and only when badgeCount is positive. The badge
 * first plays a shrink animation, and BadgeAnimationListener then replays it growing back, so the
 * count appears to pop. Item names are cut to four characters before display.
 */
package com.net.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public final class AppIconAdapter extends BaseAdapter {
	AdViewUtil	 resHelper = new AdViewUtil();
	/**
	 * Number drawn on the last item's badge; zero or less hides the badge.
	 */
	private int badgeCount;
	Activity 		activity;
	private List	items;
	
	public AppIconAdapter (Activity activity, List items, int badgeCount) {
		this.activity = activity;
		this.items = items;
		this.badgeCount = badgeCount;
	}
	
    /**
     * Scales only horizontally about the view's centre for 300 ms while the height stays at 1.0;
     * fillAfter keeps the end scale, so going from 1.0 to 0.0 leaves the view collapsed until
     * another animation replaces it.
     */
    public static Animation createZoomAnimation(float from, float to) {   
		ScaleAnimation animation = null;     
		animation = new ScaleAnimation(from, to, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(300);				
		animation.setFillAfter(true);		
		return animation;		
    }
    
	public void clear() {
		if (items != null)
			items.clear();
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The position doubles as the id.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		// A fresh cell is inflated through AppItemHolder and its three views are cached in the
		// tag, so recycled cells skip the lookups.
		if (convertView == null) {
			holder = new ItemHolder(this);			
			AppItemHolder  itemHolder = new AppItemHolder();
			convertView = itemHolder.createView(activity, "24");
			holder.icon = itemHolder.getIcon();
			holder.title = itemHolder.getName();
			holder.subtitle = itemHolder.getUpdateCount();						
			// For example, with 5 items and badgeCount 3, only position 4 shows "3" and every
			// other cell hides the badge with GONE.
			if (position == items.size() - 1) {
				if (badgeCount > 0) {
					holder.subtitle.setVisibility(View.VISIBLE);
					holder.subtitle.setText(badgeCount + "");
					Animation animation = createZoomAnimation(1.0f, 0.0f);
					// When the shrink ends, the listener restarts the badge at full width with the
					// same count.
					animation.setAnimationListener(new BadgeAnimationListener(this, holder.subtitle, badgeCount));
					holder.subtitle.startAnimation(animation);
				} else {
					holder.subtitle.setVisibility(View.GONE);
				}
			} else {
				holder.subtitle.setVisibility(View.GONE);
			}
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		AdItem item = (AdItem) getItem(position);
		ImageView iconImage = holder.icon;
		iconImage.setImageResource(item.getIconResId());
		iconImage.setScaleType(ImageView.ScaleType.FIT_XY);
		TextView textView = holder.title;
		String title = item.getName();
		// Names longer than four characters keep their first four, so a six-character name loses
		// two; null names pass to setText unchanged.
		if (title != null && title.length() > 4)
			title = title.substring(0, 4);
		textView.setText(title);
		return convertView;
	}
	
}
