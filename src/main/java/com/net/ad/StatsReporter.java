package com.net.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 今日主推：首页打开后取推荐应用 (缓存在 jzad_30_cache_today_recommend_item)，
 * 去掉已下载的，上报展示，在弹出的面板里列出 (首个应用的大图与图标在上方)，面板上可直接下载
 */
public final class StatsReporter {

	Activity context;
	AdViewUtil viewUtil = new AdViewUtil();
	DownloadTaskManager cacheDao;
	ApiResponse apiResult;
	List adList;
	/** 今日主推的菜单编号 */
	String recommendId = "8001";
	ImageView coverView;
	ImageView iconView;
	LinearLayout listLayout;
	Handler uiHandler = new DownloadProgressHandler();
	Handler dataHandler = new StatsMessageHandler(this);
	private StatsDownloadReceiver downloadReceiver;
	private Dialog dialog;

	public StatsReporter(Activity activity) {
		this.context = activity;
		this.cacheDao = new DownloadTaskManager(activity);
	}

	public final void start() {
		if (downloadReceiver == null) {
			downloadReceiver = new StatsDownloadReceiver(this, (byte) 0);
			context.registerReceiver(downloadReceiver, new IntentFilter("com.net.action.DOWNLOAD"));
		}
		new TodayRecommendThread(this).start();
	}

	/** 后台线程：向服务器取今日主推，交给 dataHandler */
	final void load() {
		try {
			apiResult = new AdParser().getTodayRecommendList(context,
					DownloadProviderFactory.createProvider(context).loadTodayRecommend(context));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (apiResult == null) {
			apiResult = new ApiResponse();
		}
		dataHandler.sendEmptyMessage(0);
	}

	/** 显示今日主推面板 */
	static void refreshAdList(StatsReporter reporter) {
		if (reporter.context.isFinishing() || reporter.adList == null || reporter.adList.isEmpty()) {
			return;
		}
		AdViewUtil util = reporter.viewUtil;
		View panel = util.inflateLayout(reporter.context, "jzad_30_today_recommend");
		reporter.coverView = (ImageView) util.findViewByName(reporter.context, "jzad_30_topimage", panel);
		reporter.iconView = (ImageView) util.findViewByName(reporter.context, "jzad_30_logo", panel);
		reporter.listLayout = (LinearLayout) util.findViewByName(reporter.context, "jzad_30_content", panel);
		AdItem first = (AdItem) reporter.adList.get(0);
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(first.getBigPicture(), reporter.coverView, new CoverImageLoader(reporter));
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(first.getAppIcon(), reporter.iconView, new RoundedIconLoader(reporter));
		TodayRecommendAdapter adapter = new TodayRecommendAdapter(reporter.context, reporter.adList);
		for (int i = 0; i < adapter.getCount(); i++) {
			reporter.listLayout.addView(adapter.getView(i, null, reporter.listLayout));
		}
		if (reporter.dialog != null) {
			reporter.dialog.dismiss();
		}
		reporter.dialog = new Dialog(reporter.context, util.getStyleId(reporter.context, "jzad_30_nor_dialog"));
		reporter.dialog.setContentView(panel);
		reporter.dialog.setCanceledOnTouchOutside(true);
		reporter.dialog.show();
	}

	public final void stop() {
		dataHandler.removeMessages(0);
		if (downloadReceiver != null) {
			context.unregisterReceiver(downloadReceiver);
			downloadReceiver = null;
		}
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
