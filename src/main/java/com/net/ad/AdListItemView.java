/*
 * Inflates one list row layout holding two parallel sets of views, the second set named with a _2
 * suffix, and keeps a field for each set's icon, name, size, rating, score text, progress bar and
 * footer. buildView must be called first, since it assigns every field and the getters only hand
 * those fields out. Every view looked up in buildView is used right away, so each name passed to
 * AdViewUtil must exist in the inflated layout.
 */
package com.net.ad;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.common.component.JZADProgressBar;

/**
 * 应用推荐列表单元视图布局
 * 
 */
public final class AdListItemView {
	/**
	 * Takes layout and view names as strings. This single instance serves every lookup in
	 * buildView.
	 */
	private AdViewUtil layoutHelper = new AdViewUtil();
	
	private ImageView appIcon;
	private TextView appName;
	private TextView score;
	private TextView appSize;
	private RatingBar appStar;
	private JZADProgressBar progressBar;
	private RelativeLayout footerLayout;
	
	/**
	 * Second set, mirroring the first and bound to the views whose names end in _2.
	 */
	private ImageView appIcon2;
	private TextView appName2;
	private TextView score2;
	private TextView appSize2;
	private RatingBar appStar2;
	private JZADProgressBar progressBar2;
	private RelativeLayout footerLayout2;

	public AdListItemView() {
	}

	public View buildView(Context context) {
		// The cast requires the layout's root to be a LinearLayout. Drawing and animation caches
		// are then turned off on the root and on several children.
		LinearLayout layout = (LinearLayout) this.layoutHelper.inflateLayout(context, "jzad_30_listview_item_2");
		layout.setDrawingCacheEnabled(false);
		layout.setAlwaysDrawnWithCacheEnabled(false);
		layout.setAnimationCacheEnabled(false);
		layout.setWillNotCacheDrawing(true);

		this.appIcon = ((ImageView) this.layoutHelper.findViewByName(context, "jzad_30_appicon",
				layout));
		this.appIcon.setWillNotCacheDrawing(true);
		this.appName = ((TextView) this.layoutHelper.findViewByName(context, "jzad_30_appname",
				layout));
		this.appSize = ((TextView) this.layoutHelper.findViewByName(context, "jzad_30_appsize",
				layout));
		this.appStar = ((RatingBar) this.layoutHelper.findViewByName(context, "jzad_30_appstar",
				layout));
		this.appStar.setWillNotCacheDrawing(true);

		this.progressBar = ((JZADProgressBar) this.layoutHelper.findViewByName(context, "jzad_30_mBar",
				layout));
		// The bar shows only its label, a fixed escaped string, with percent and size hidden. The
		// second bar below gets identical settings.
		this.progressBar.setShowLabel(true);
		this.progressBar.setShowPercent(false);
		this.progressBar.setShowSize(false);
		this.progressBar.setLabel("\u4e0b\u8f7d");
		
		this.progressBar.setWillNotCacheDrawing(true);
		
		this.score = ((TextView) this.layoutHelper.findViewByName(context, "jzad_30_2_Score",
				layout));
		this.footerLayout = ((RelativeLayout) this.layoutHelper.findViewByName(context, "jzad_30_2_layout", layout));
		this.footerLayout.setWillNotCacheDrawing(true);
		
		// Forces VISIBLE in code, overriding whatever the layout file declares. The footers are
		// left as inflated.
		this.appIcon.setVisibility(View.VISIBLE);
		this.appName.setVisibility(View.VISIBLE);
		this.appSize.setVisibility(View.VISIBLE);
		this.appStar.setVisibility(View.VISIBLE);
		this.progressBar.setVisibility(View.VISIBLE);
		this.score.setVisibility(View.VISIBLE);
		
		
		this.appIcon2 = ((ImageView) this.layoutHelper.findViewByName(context, "jzad_30_appicon_2",
				layout));
		this.appIcon2.setWillNotCacheDrawing(true);
		this.appName2 = ((TextView) this.layoutHelper.findViewByName(context, "jzad_30_appname_2",
				layout));
		this.appSize2 = ((TextView) this.layoutHelper.findViewByName(context, "jzad_30_appsize_2",
				layout));
		this.appStar2 = ((RatingBar) this.layoutHelper.findViewByName(context, "jzad_30_appstar_2",
				layout));
		this.appStar2.setWillNotCacheDrawing(true);
		this.progressBar2 = ((JZADProgressBar) this.layoutHelper.findViewByName(context, "jzad_30_mBar_2",
				layout));
		this.progressBar2.setShowLabel(true);
		this.progressBar2.setShowPercent(false);
		this.progressBar2.setShowSize(false);
		this.progressBar2.setLabel("\u4e0b\u8f7d");
		this.progressBar2.setWillNotCacheDrawing(true);

		this.score2 = ((TextView) this.layoutHelper.findViewByName(context, "jzad_30_2_Score_2",
				layout));
		this.footerLayout2 = ((RelativeLayout) this.layoutHelper.findViewByName(context, "jzad_30_2_layout_2", layout));
		this.footerLayout2.setWillNotCacheDrawing(true);
		this.appIcon2.setVisibility(View.VISIBLE);
		this.appName2.setVisibility(View.VISIBLE);
		this.appSize2.setVisibility(View.VISIBLE);
		this.appStar2.setVisibility(View.VISIBLE);
		this.progressBar2.setVisibility(View.VISIBLE);
		this.score2.setVisibility(View.VISIBLE);
		
		// Returns the root. The fields stay bound to this root's children until buildView is
		// called again.
		return layout;
	}

	/**
	 * Each getter returns the field assigned in buildView, so it holds null until buildView has
	 * run.
	 */
	public RelativeLayout getFooterLayout() {
		return this.footerLayout;
	}
	
	public RelativeLayout getFooterLayout2() {
		return this.footerLayout2;
	}
	
	public TextView getScore() {
		return score;
	}
	
	public ImageView getAppIcon() {
		return appIcon;
	}
	
	public TextView getAppName() {
		return appName;
	}
	
	public JZADProgressBar getProgressBar() {
		return progressBar;
	}
	
	public TextView getAppSize() {
		return appSize;
	}
	
	public RatingBar getAppStar() {
		return appStar;
	}
	
	public ImageView getAppIcon2() {
		return appIcon2;
	}
	
	public TextView getAppName2() {
		return appName2;
	}
	
	public TextView getAppSize2() {
		return appSize2;
	}
	
	public RatingBar getAppStar2() {
		return appStar2;
	}
	
	public JZADProgressBar getProgressBar2() {
		return progressBar2;
	}
	
	public TextView getScore2() {
		return score2;
	}
}
