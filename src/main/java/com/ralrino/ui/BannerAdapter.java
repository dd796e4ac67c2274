package com.ralrino.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * 首页轮播图：每屏一张图，点击按类型打开详情、网页、专题等（ItemClickHandler）。
 */
final class BannerAdapter extends BaseAdapter {
	private final Activity activity;
	private final List banners;
	private final DiskCacheImageLoader imageLoader;

	BannerAdapter(Activity activity, List banners, DiskCacheImageLoader imageLoader) {
		this.activity = activity;
		this.banners = banners;
		this.imageLoader = imageLoader;
	}

	@Override
	public int getCount() {
		return banners.size();
	}

	@Override
	public Object getItem(int position) {
		return banners.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(activity);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		BannerItem banner = (BannerItem) banners.get(position);
		imageView.setImageResource(AppUtil.getDrawableId(activity, "ux_game_icon_bigimg"));
		imageLoader.displayImage(banner.getImg(), imageView, "Icon_uxBannerLogo");
		imageView.setOnClickListener(new ItemClickHandler(banner, activity, position, null));
		return imageView;
	}
}
