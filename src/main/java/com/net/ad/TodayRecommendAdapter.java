/*
 * List adapter for today's recommended apps that builds each row from the
 * jzad_30_today_recommend_item layout. getView looks views up by resource name through a shared
 * AdViewUtil and shows a placeholder icon while the Universal Image Loader fetches the real one.
 * It fills in name, score and size and wires the progress bar as a download button. The bar's tag
 * is the app link, which StatsDownloadReceiver matches to route progress to the right row.
 */
package com.net.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.common.component.JZADButton;
import com.net.common.component.JZADProgressBar;

import java.util.List;

public final class TodayRecommendAdapter extends BaseAdapter {

	private Activity activity;
	private List items;
	/**
	 * One AdViewUtil shared by every row and by ItemIconLoader when it rounds icons.
	 */
	AdViewUtil utils = new AdViewUtil();

	public TodayRecommendAdapter(Activity activity, List items) {
		this.activity = activity;
		// Keeps the caller's list reference, so changes to that list show up once the adapter is
		// notified.
		this.items = items;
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
		// Row ids are positions, so they do not stay with an item when the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		AdViewUtil utils=this.utils;
		// A new row is inflated on every call and convertView is never used, so no row carries
		// state from an earlier item.
		RelativeLayout layout = (RelativeLayout)utils.inflateLayout(activity, "jzad_30_today_recommend_item"); 

		AdViewUtil utils1=this.utils;
		ImageView iconView = (ImageView) utils1.findViewByName(activity, "jzad_30_appicon", layout);// 图标
		
		AdViewUtil utils2=this.utils;
		TextView nameView = (TextView) utils2.findViewByName(activity, "jzad_30_appname", layout);// 名称
		
		AdViewUtil utils3=this.utils;
		TextView sizeView = (TextView) utils3.findViewByName(activity, "jzad_30_appsize", layout);// 大小
		
		AdViewUtil utils4=this.utils;
		TextView downloadNumView = (TextView) utils4.findViewByName(activity, "jzad_30_downloadNum", layout);// 下载数量
		
		AdViewUtil utils5=this.utils;
		TextView scoreView = (TextView) utils5.findViewByName(activity, "jzad_30_Score", layout);// 得分
		
		AdViewUtil utils6=this.utils;
		JZADProgressBar mBar = (JZADProgressBar) utils6.findViewByName(activity, "jzad_30_mBar", layout);// 下载进度
		// The bar starts as a labelled button with no percent or size text.
		mBar.setShowLabel(true);
		mBar.setShowPercent(false);
		mBar.setShowSize(false);
		
		mBar.setLabel("下载");
		
		AdItem adItem = (AdItem) getItem(position);
		
		// 加载图标
		String recIconImg = adItem.getAppIcon();
		iconView.setTag(recIconImg);
		
		AdViewUtil utils7=this.utils;
		Activity activity=this.activity;
		// The placeholder drawable is set first, so the row shows an icon before the real one
		// arrives.
		iconView.setImageResource(utils7.getDrawableId(activity,"jzad_30_icon"));
		
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(recIconImg,iconView, new ItemIconLoader(this,iconView));
		
		nameView.setText(adItem.getAppName());
		
		if (StringUtils.isNonNullString(adItem.getScore())) {// 得分不为空
			scoreView.setVisibility(View.VISIBLE);
			scoreView.setText(adItem.getScore());
		} else {// 得分为空
			scoreView.setVisibility(View.GONE);
		}
		
		AdViewUtil utils8=this.utils;
		// The raw app size is formatted by AdViewUtil before it is shown.
		sizeView.setText(utils8.formatFileSize(adItem.getAppSize()));// 大小处理
		
		AdViewUtil utils9=this.utils;
		utils9.formatCount(adItem.getAppDownloadNum());
		downloadNumView.setText(adItem.getSlogan());
		
		mBar.setTag(adItem.getAppLink());// 下载地址
		// Clicks on the bar go to a DownloadController built for this item, with the score view
		// and no separate button.
		mBar.setOnClickListener(new DownloadController((Context)activity, mBar, adItem, "34","8001", scoreView,(JZADButton) null));
	    
	    return layout;

	}

}
