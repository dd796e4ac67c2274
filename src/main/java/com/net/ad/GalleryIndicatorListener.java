package com.net.ad;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

public final class GalleryIndicatorListener implements AdapterView.OnItemSelectedListener {
	private AdViewUtil indicatorHelper;
	private ImageView[] indicatorViews;
	private Context indicatorContext;

	public GalleryIndicatorListener(Context context, ImageView[] indicatorImageView) {
		super();
		this.indicatorHelper = new AdViewUtil();
		this.indicatorContext = context;
		this.indicatorViews = indicatorImageView;
	}

	public final void onItemSelected(AdapterView parent, View view, int position,long id) {

		if (this.indicatorViews != null) {

			int count = this.indicatorViews.length;

			for (int i = 0; i < count; ++i) {
				AdViewUtil indicatorHelper = this.indicatorHelper;
				Context jZADAdSlotView = this.indicatorContext;
				int drawableId = indicatorHelper.getDrawableId(jZADAdSlotView,"jzad_30_icon_page_indicator_focused");
				this.indicatorViews[position % this.indicatorViews.length].setBackgroundResource(drawableId);

				if (position % this.indicatorViews.length != i) {
					indicatorHelper = this.indicatorHelper;
					jZADAdSlotView = this.indicatorContext;
					drawableId = indicatorHelper.getDrawableId(jZADAdSlotView,"jzad_30_icon_page_indicator");
					this.indicatorViews[i].setBackgroundResource(drawableId);
				}
			}
		}
	}

	public final void onNothingSelected(AdapterView parent) {
	}
}
