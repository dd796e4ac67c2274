package com.net.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

public final class RecommendGridAdapter extends BaseAdapter {

	Activity activity;
	List items;
	String menuId;
	AdViewUtil utils = new AdViewUtil();

	public RecommendGridAdapter(Activity activity, List items, String menuId) {
		this.activity = activity;
		this.items = items;
		this.menuId = menuId;
	}

	public final void clear() {
		if (items != null) {
			items.clear();
		}
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int pos, View item, ViewGroup parent) {

		AppViewHolder holder;
		if (item == null) {
			holder = new AppViewHolder(this);

			AdGridItemHolder adHolder = new AdGridItemHolder();
			item = adHolder.createView(activity, "N");
			holder.image = adHolder.getIcon();

			item.setTag(holder);
		} else {
			holder = (AppViewHolder) item.getTag();
		}

		AdItem ai = (AdItem) getItem(pos);

		String imageUrl = ai.getImageUrl();
		ImageView image = holder.image;
		image.setTag(imageUrl);
		image.setImageResource(utils.getDrawableId(activity, "jzad_30_icon_bigimg"));
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUrl, image);
		return item;
	}

}
