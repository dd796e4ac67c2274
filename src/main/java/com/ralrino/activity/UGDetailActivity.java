package com.ralrino.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ralrino.ui.ActivityHelper;
import com.ralrino.ui.AppInfo;
import com.ralrino.ui.AppUtil;
import com.ralrino.ui.ConfigInfo;
import com.ralrino.ui.DetailClickListener;
import com.ralrino.ui.DetailShareClickListener;
import com.ralrino.ui.DetailInitThread;
import com.ralrino.ui.DetailItemClickListener;
import com.ralrino.ui.DetailLoadThread;
import com.ralrino.ui.DetailReviewLoadThread;
import com.ralrino.ui.DetailMessageHandler;
import com.ralrino.ui.DetailProgressHelper;
import com.ralrino.ui.DetailRefreshRunnable;
import com.ralrino.ui.DetailSettingsClickListener;
import com.ralrino.ui.DetailToggleListener;
import com.ralrino.ui.GiftInfo;
import com.ralrino.ui.DownloadClickListener;
import com.ralrino.ui.DownloadListThread;
import com.ralrino.ui.DownloadTask;
import com.ralrino.ui.ExtendedInfo;
import com.ralrino.ui.ExtraDetailResult;
import com.ralrino.ui.ForumClickListener;
import com.ralrino.ui.GalleryImageAdapter;
import com.ralrino.ui.GameGridAdapter;
import com.ralrino.ui.DiskCacheImageLoader;
import com.ralrino.ui.LoadMoreButton;
import com.ralrino.ui.ProductResult;
import com.ralrino.ui.ReviewAdapter;
import com.ralrino.ui.ReviewSubmitClickListener;
import com.ralrino.ui.ScreenshotsClickListener;
import com.ralrino.ui.SdkConfig;
import com.ralrino.ui.SearchResult;
import com.ralrino.ui.StringUtils;
import com.ralrino.ui.TabClickListener;
import com.ralrino.ui.ReviewToggleClickListener;
import com.ralrino.view.UGDownStateButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详情页（extras：appdital_id、appdital_rptkey、isuxgridview）
 * 标签：详情（截图、介绍、相关推荐）、礼包（有礼包时才有）、评论，以及论坛的链接。
 */
public class UGDetailActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener {

	private Handler handler = new DetailMessageHandler(this);
	private ActivityHelper requester;
	private DiskCacheImageLoader imageLoader;

	private AppInfo appInfo;// 打开详情时带来的游戏（id、rptkey）
	private AppInfo product;// 服务器返回的游戏详情
	private List reviews;// 详情里带来的最新评论
	private String reviewCue;
	private boolean uxGridView;

	private View backLayout;
	private TextView titleView;
	private TextView statusText;
	private View contentLayout;
	private ImageView iconView;
	private TextView nameView;
	private TextView infoView;
	private RatingBar starBar;
	private UGDownStateButton downButton;

	// 标签与页面
	private List tabViews = new ArrayList();
	private View detailTab;
	private View giftTab;
	private int columnCount;
	private ViewPager viewPager;
	private List pages = new ArrayList();

	// 详情页：截图、介绍、推荐
	private View imageUrlsTextLayout;
	private GridView imageGrid;
	private GalleryImageAdapter imageAdapter;
	private TextView contentText1;
	private TextView contentText2;
	private ToggleButton extendsToggle;
	private GridView recomGrid;

	// 礼包页
	private View giftPage;
	private LinearLayout giftList;

	// 评论页
	private TextView scoreView;
	private Button reviewButton;
	private Button reviewToggle;
	private ListView reviewListView;
	private ReviewAdapter reviewAdapter;
	private LinearLayout footerView;
	private Button loadMoreButton;
	private ProgressBar loadMoreProgress;
	private LoadMoreButton loadMoreController;
	private boolean reviewShown;// 是否在看全部评论
	private boolean needsReload;// 评论加载失败，下次点击重新加载
	private int reviewPage = 1;
	private int reviewTotal;
	private int loadingFlag;// 1：还有更多评论
	private int hotCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requester = new ActivityHelper(this);
		imageLoader = new DiskCacheImageLoader(this);

		Intent intent = getIntent();
		appInfo = new AppInfo();
		appInfo.setGameId(intent.getStringExtra("appdital_id"));
		appInfo.setRptKey(intent.getStringExtra("appdital_rptkey"));
		uxGridView = intent.getBooleanExtra("isuxgridview", false);

		View root = AppUtil.inflateLayout(this, "ux_game_detail");
		setContentView(root);
		backLayout = AppUtil.findViewByName(this, "lay_back", root);
		backLayout.setOnClickListener(this);
		titleView = (TextView) AppUtil.findViewByName(this, "tv_title", root);
		AppUtil.findViewByName(this, "ux_game_detail_share", root).setOnClickListener(new DetailShareClickListener(this));
		statusText = (TextView) AppUtil.findViewByName(this, "tv_gauge_info", root);
		contentLayout = AppUtil.findViewByName(this, "ux_game_detail_content", root);
		iconView = (ImageView) AppUtil.findViewByName(this, "ux_game_detail_icon", root);
		nameView = (TextView) AppUtil.findViewByName(this, "ux_game_detail_name", root);
		infoView = (TextView) AppUtil.findViewByName(this, "ux_game_detail_info", root);
		starBar = (RatingBar) AppUtil.findViewByName(this, "ux_game_detail_star", root);
		downButton = (UGDownStateButton) AppUtil.findViewByName(this, "ux_game_detail_down", root);
		downButton.setOnClickListener(new DownloadClickListener(this));

		// 标签：论坛打开网页，其余切换页面
		String[] tabs = {"ux_game_detail_tab_detail", "ux_game_detail_tab_gift", "ux_game_detail_tab_review"};
		for (int i = 0; i < tabs.length; i++) {
			tabViews.add(AppUtil.findViewByName(this, tabs[i], root));
		}
		detailTab = (View) tabViews.get(0);
		giftTab = (View) tabViews.get(1);
		tabViews.add(AppUtil.findViewByName(this, "ux_game_detail_tab_forum", root));
		for (int i = 0; i < tabs.length; i++) {
			View tab = (View) tabViews.get(i);
			tab.setOnClickListener(new TabClickListener(this, tabViews, tab, tabViews));
		}
		((View) tabViews.get(3)).setOnClickListener(new ForumClickListener(this));
		viewPager = (ViewPager) AppUtil.findViewByName(this, "ux_game_detail_pager", root);
		viewPager.setOnPageChangeListener(this);

		// 详情页
		View infoPage = AppUtil.inflateLayout(this, "ux_game_detail_page_info");
		imageUrlsTextLayout = AppUtil.findViewByName(this, "ux_game_detail_imgtext", infoPage);
		imageGrid = (GridView) AppUtil.findViewByName(this, "ux_game_detail_imggrid", infoPage);
		imageGrid.setOnItemClickListener(this);
		contentText1 = (TextView) AppUtil.findViewByName(this, "ux_game_detail_content1", infoPage);
		contentText2 = (TextView) AppUtil.findViewByName(this, "ux_game_detail_content2", infoPage);
		extendsToggle = (ToggleButton) AppUtil.findViewByName(this, "ux_game_detail_extends", infoPage);
		extendsToggle.setOnCheckedChangeListener(new DetailToggleListener(this, this));
		recomGrid = (GridView) AppUtil.findViewByName(this, "ux_game_detail_recom", infoPage);

		// 礼包页
		giftPage = AppUtil.inflateLayout(this, "ux_game_detail_page_gift");
		giftList = (LinearLayout) AppUtil.findViewByName(this, "ux_game_detail_giftlist", giftPage);

		// 评论页
		View reviewPage = AppUtil.inflateLayout(this, "ux_game_detail_page_review");
		scoreView = (TextView) AppUtil.findViewByName(this, "ux_game_detail_score", reviewPage);
		reviewButton = (Button) AppUtil.findViewByName(this, "ux_game_detail_writereview", reviewPage);
		reviewButton.setOnClickListener(new ReviewSubmitClickListener(this));
		reviewToggle = (Button) AppUtil.findViewByName(this, "ux_game_detail_allreview", reviewPage);
		reviewToggle.setOnClickListener(new ReviewToggleClickListener(this));
		reviewListView = (ListView) AppUtil.findViewByName(this, "ux_game_detail_reviewlist", reviewPage);
		reviewAdapter = new ReviewAdapter(this, imageLoader, new ArrayList());
		footerView = (LinearLayout) AppUtil.inflateLayout(this, "ux_game_loadmore_button_layout");
		loadMoreProgress = (ProgressBar) AppUtil.findViewByName(this, "ux_game_loadmore_button_bar", footerView);
		loadMoreButton = (Button) AppUtil.findViewByName(this, "ux_game_loadmore_button", footerView);
		loadMoreController = new DetailProgressHelper(this, loadMoreProgress, loadMoreButton);
		loadMoreButton.setOnClickListener(loadMoreController);
		reviewListView.addFooterView(footerView);
		reviewListView.setAdapter(reviewAdapter);
		reviewListView.removeFooterView(footerView);

		pages.add(infoPage);
		pages.add(giftPage);
		pages.add(reviewPage);

		statusText.setText("最新数据加载中...");
		new DetailInitThread(this).start();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// 从网络设置回来时重新获取
		if (product == null) {
			handler.post(new DetailRefreshRunnable(this));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (downButton.getDownloadTask() != null) {
			downButton.getDownloadTask().removeListener(downButton);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 评论已发表：更新评分，新评论放在最前
		if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
			applyProductInfo(this, (AppInfo) data.getSerializableExtra("review"), "100");
			ExtendedInfo review = new ExtendedInfo();
			review.setUserName("我");
			review.setContent(data.getStringExtra("reviewcontent"));
			review.setAppStar(String.valueOf(data.getIntExtra("reviewstar", 5) * 10));
			review.setWriteTime(AppUtil.formatDate(data.getLongExtra("reviewtime", System.currentTimeMillis())));
			reviewAdapter.addFirst(review);
			reviewAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View view) {
		if (view == backLayout) {
			finish();
		} else if (view.getTag() instanceof GiftInfo) {
			view.setEnabled(false);
			new GiftClaimThread((GiftInfo) view.getTag()).start();
		}
	}

	// 截图：打开大图
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		List images = new ArrayList();
		for (int i = 0; i < imageAdapter.getCount(); i++) {
			images.add(imageAdapter.getItem(i));
		}
		SdkConfig.getInstance().list = images;
		SdkConfig.getInstance().pageIndex = position;
		SdkConfig.getInstance().token = "bigimgOFdetailClick";
		startActivity(new Intent(this, UGBigImageActivity.class));
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	// 滑动页面时选中对应的标签（没有礼包时，礼包标签不在页面中）
	@Override
	public void onPageSelected(int position) {
		View tab = (View) tabViews.get(position == 0 || columnCount == 4 ? position : position + 1);
		for (int i = 0; i < tabViews.size(); i++) {
			((View) tabViews.get(i)).setSelected(tabViews.get(i) == tab);
		}
	}

	/**
	 * 领取礼包：成功时把激活码广播给礼包列表，界面收到 2 / -2
	 */
	private final class GiftClaimThread extends Thread {
		private final GiftInfo gift;

		GiftClaimThread(GiftInfo gift) {
			this.gift = gift;
		}

		@Override
		public void run() {
			ConfigInfo request = new ConfigInfo();
			request.setGiftId(gift.getGiftId());
			request.setAdId(gift.getAdId());
			List list = new ArrayList();
			list.add(request);
			SearchResult result = AppUtil.requestList(UGDetailActivity.this, list);
			Message message = Message.obtain(handler);
			message.obj = result;
			if ("100".equals(result.getCode())) {
				gift.setActivationCode(((ExtraDetailResult) result).getActivCode());
				sendBroadcast(new Intent("com.ralrino.gameSDK.action.gift").setPackage(getPackageName()).putExtra("giftcode", gift));
				message.what = 2;
			} else {
				message.what = -2;
			}
			message.sendToTarget();
		}
	}

	public final boolean isInstalled() {
		try {
			getPackageManager().getPackageInfo(product.getPackageName(), 0);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static AppInfo getAppInfo(UGDetailActivity activity) {
		return activity.appInfo;
	}

	public static AppInfo getProduct(UGDetailActivity activity) {
		return activity.product;
	}

	public static Handler getHandler(UGDetailActivity activity) {
		return activity.handler;
	}

	public static ActivityHelper getRequester(UGDetailActivity activity) {
		return activity.requester;
	}

	public static DiskCacheImageLoader getImageLoader(UGDetailActivity activity) {
		return activity.imageLoader;
	}

	public static boolean isUxGridView(UGDetailActivity activity) {
		return activity.uxGridView;
	}

	public static ViewPager getViewPager(UGDetailActivity activity) {
		return activity.viewPager;
	}

	public static View getDetailTab(UGDetailActivity activity) {
		return activity.detailTab;
	}

	public static int getColumnCount(UGDetailActivity activity) {
		return activity.columnCount;
	}

	public static View getImageUrlsTextLayout(UGDetailActivity activity) {
		return activity.imageUrlsTextLayout;
	}

	public static GridView getImageGrid(UGDetailActivity activity) {
		return activity.imageGrid;
	}

	public static GalleryImageAdapter getImageAdapter(UGDetailActivity activity) {
		return activity.imageAdapter;
	}

	public static void setImageAdapter(UGDetailActivity activity, GalleryImageAdapter adapter) {
		activity.imageAdapter = adapter;
	}

	public static TextView getContentText1(UGDetailActivity activity) {
		return activity.contentText1;
	}

	public static TextView getContentText2(UGDetailActivity activity) {
		return activity.contentText2;
	}

	public static ToggleButton getExtendsToggle(UGDetailActivity activity) {
		return activity.extendsToggle;
	}

	public static String getReviewCue(UGDetailActivity activity) {
		return activity.reviewCue;
	}

	public static int getReviewPage(UGDetailActivity activity) {
		return activity.reviewPage;
	}

	public static ListView getReviewListView(UGDetailActivity activity) {
		return activity.reviewListView;
	}

	public static ReviewAdapter getReviewAdapter(UGDetailActivity activity) {
		return activity.reviewAdapter;
	}

	public static View getFooterView(UGDetailActivity activity) {
		return activity.footerView;
	}

	public static Button getLoadMoreButton(UGDetailActivity activity) {
		return activity.loadMoreButton;
	}

	public static ProgressBar getLoadMoreProgress(UGDetailActivity activity) {
		return activity.loadMoreProgress;
	}

	public static int getLoadingFlag(UGDetailActivity activity) {
		return activity.loadingFlag;
	}

	public static int getHotCount(UGDetailActivity activity) {
		return activity.hotCount;
	}

	public static void setHotCount(UGDetailActivity activity, int count) {
		activity.hotCount = count;
	}

	public static boolean isReviewShown(UGDetailActivity activity) {
		return activity.reviewShown;
	}

	public static boolean needsReload(UGDetailActivity activity) {
		return activity.needsReload;
	}

	/**
	 * 重新获取详情（22 / -22）
	 */
	public static void refresh(UGDetailActivity activity) {
		activity.statusText.setText("最新数据加载中...");
		new DetailLoadThread(activity).start();
	}

	public static void showDetail(UGDetailActivity activity, ProductResult result, int what) {
		showDetailWithCode(activity, result, what, null);
	}

	/**
	 * 显示详情；失败时显示提示（code 为服务器的返回码），点击可设置网络或重新获取
	 */
	public static void showDetailWithCode(UGDetailActivity activity, ProductResult result, int what, String code) {
		if (what > 0) {
			activity.bindDetail(result);
			return;
		}
		if (activity.product != null) {
			return;// 刷新失败时保留已显示的详情
		}
		activity.contentLayout.setVisibility(View.GONE);
		activity.statusText.setVisibility(View.VISIBLE);
		if (AppUtil.getNetworkType(activity).equals("_NO_NETWORK")) {
			activity.statusText.setText("\n\n网络未连接\n\n点击屏幕尝试设置网络连接");
			activity.statusText.setOnClickListener(new DetailSettingsClickListener(activity));
		} else {
			String message = "\n\n当前加载不给力,请稍后再试";
			if ("101001".equals(code) || "201001".equals(code)) {
				message = "\n\n服务器网络繁忙,请稍后再试";
			}
			activity.statusText.setText(message + "\n\n点击屏幕尝试重新获取数据");
			activity.statusText.setOnClickListener(new DetailClickListener(activity));
		}
	}

	private void bindDetail(ProductResult result) {
		product = result.getProduct();
		reviewCue = result.getReviewCue();
		statusText.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);

		titleView.setText(product.getAppName());
		nameView.setText(product.getAppName());
		infoView.setText("版本：" + product.getAppVersion() + "  大小：" + AppUtil.formatFileSize(product.getAppSize())
				+ "\n下载：" + AppUtil.formatCount(product.getDownloadCount())
				+ (StringUtils.isNotEmpty(product.getTariff()) ? "  资费：" + product.getTariff() : ""));
		starBar.setRating(AppUtil.parseRating(product.getAppStar()));
		if (StringUtils.isNotEmpty(product.getAppIcon())) {
			imageLoader.displayImage(product.getAppIcon(), iconView, "Icon_logo");
		}
		DownloadTask task = AppUtil.submitItem(product);
		downButton.setCallback(product);
		downButton.setDownloadTask(task);

		// 介绍与截图
		contentText1.setText(product.getContent());
		contentText2.setText(product.getContent());
		imageUrlsTextLayout.setVisibility(StringUtils.isNotEmpty(product.getImageUrls()) ? View.VISIBLE : View.GONE);
		imageUrlsTextLayout.setOnClickListener(new ScreenshotsClickListener(this, product));
		updateRecommendations(this, result.getRecommendList());

		// 礼包：有礼包时显示礼包标签与页面
		giftList.removeAllViews();
		List gifts = result.getGiftList();
		for (int i = 0; gifts != null && i < gifts.size(); i++) {
			GiftInfo gift = (GiftInfo) gifts.get(i);
			View item = AppUtil.inflateLayout(this, "ux_game_detail_gift_item");
			((TextView) AppUtil.findViewByName(this, "ux_game_gift_name", item)).setText(gift.getName());
			((TextView) AppUtil.findViewByName(this, "ux_game_gift_content", item)).setText(gift.getContent()
					+ "\n剩余：" + gift.getSurplus() + "  有效期至：" + gift.getEndTime());
			View claim = AppUtil.findViewByName(this, "ux_game_getgift", item);
			claim.setTag(gift);
			claim.setOnClickListener(this);
			giftList.addView(item);
		}
		boolean hasGifts = giftList.getChildCount() > 0;
		giftTab.setVisibility(hasGifts ? View.VISIBLE : View.GONE);
		columnCount = hasGifts ? 4 : 3;
		List shown = new ArrayList(pages);
		if (!hasGifts) {
			shown.remove(giftPage);
		}
		viewPager.setAdapter(new PageAdapter(shown));
		detailTab.setSelected(true);

		// 评分与最新评论
		applyProductInfo(this, product, result.getCode());
		reviews = result.getReviewList() == null ? new ArrayList() : result.getReviewList();
		hideReviews(this);
	}

	/**
	 * 评分：总分、评分人数与各星级的人数
	 */
	public static void applyProductInfo(UGDetailActivity activity, AppInfo info, String code) {
		if (info == null || !"100".equals(code)) {
			return;
		}
		activity.scoreView.setText("评分：" + info.getStarScore() + "（" + info.getStarPeopleCount() + "人）\n5星 "
				+ info.getFiveStarCount() + "  4星 " + info.getFourStarCount() + "  3星 " + info.getThreeStarCount()
				+ "  2星 " + info.getTwoStarCount() + "  1星 " + info.getOneStarCount());
	}

	/**
	 * 相关推荐
	 */
	public static void updateRecommendations(UGDetailActivity activity, List list) {
		if (list == null) {
			list = new ArrayList();
		}
		activity.recomGrid.setAdapter(new GameGridAdapter(activity, list, activity.recomGrid,
				new DetailItemClickListener(activity, list)));
	}

	/**
	 * 分享游戏：分享模板交给系统的分享，并上报分享
	 */
	public static void shareApp(UGDetailActivity activity, Context context, AppInfo info) {
		if (activity.product == null) {
			return;
		}
		ConfigInfo request = new ConfigInfo();
		request.setAdId(info.getGameId());
		request.setShareId(String.valueOf(System.currentTimeMillis()));
		request.setShareType("0");
		SdkConfig.getInstance().request = request;
		new DownloadListThread(activity).start();

		String text = activity.product.getShareTemplate();
		if (TextUtils.isEmpty(text)) {
			text = activity.product.getAppName();
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(send, "请选择您要分享的方式"));
	}

	// 看全部评论：从第一页读起（33 / -33）
	public static void showReviews(UGDetailActivity activity) {
		activity.reviewShown = true;
		activity.reviewPage = 1;
		activity.reviewToggle.setText("评论加载中...");
		new DetailReviewLoadThread(activity).start();
	}

	// 收起全部评论：只显示详情里的最新评论
	public static void hideReviews(UGDetailActivity activity) {
		activity.reviewShown = false;
		activity.reviewToggle.setText("查看全部评论");
		activity.reviewListView.removeFooterView(activity.footerView);
		activity.reviewAdapter.clear();
		activity.reviewAdapter.addAll(activity.reviews);
		activity.reviewAdapter.notifyDataSetChanged();
	}

	public static void onReviewsLoaded(UGDetailActivity activity) {
		activity.needsReload = false;
		activity.reviewButton.setText("写评论");
		activity.reviewToggle.setText("收起评论");
	}

	public static void setReviewTotal(UGDetailActivity activity, int total) {
		activity.reviewTotal = total;
	}

	public static void setReviews(UGDetailActivity activity, List list) {
		activity.reviewAdapter.clear();
		if (list != null) {
			activity.reviewAdapter.addAll(list);
		}
		activity.showMoreFooter();
	}

	public static void appendReviews(UGDetailActivity activity, List list, String total) {
		activity.needsReload = false;
		activity.reviewButton.setText("写评论");
		if (StringUtils.isNotEmpty(total)) {
			activity.reviewTotal = Integer.parseInt(total);
		}
		activity.reviewAdapter.addAll(list);
		activity.showMoreFooter();
	}

	// 已读的评论不到总数时，列表下方显示“查看更多”
	private void showMoreFooter() {
		loadMoreButton.setText("点击此处查看更多");
		loadMoreButton.setEnabled(true);
		loadMoreProgress.setVisibility(View.GONE);
		reviewListView.removeFooterView(footerView);
		loadingFlag = reviewAdapter.getCount() < reviewTotal ? 1 : 0;
		if (loadingFlag == 1) {
			loadMoreController.setState(0);
			loadMoreController.setProgress(reviewAdapter.getCount(), reviewTotal);
			reviewListView.addFooterView(footerView);
		}
		reviewAdapter.notifyDataSetChanged();
	}

	public static void onNoMoreReviews(UGDetailActivity activity) {
		activity.loadingFlag = 0;
	}

	/**
	 * 更多评论读取失败：写评论的按钮改为重新加载这一页
	 */
	public static void onReviewLoadFailed(UGDetailActivity activity, Object result, String code) {
		activity.needsReload = true;
		activity.reviewButton.setText("重新加载评论");
		String message = "当前加载不给力,请稍后再试";
		if ("101001".equals(code) || "201001".equals(code)) {
			message = "服务器网络繁忙,请稍后再试";
		}
		activity.loadMoreButton.setText(message);
		activity.loadMoreButton.setEnabled(true);
		activity.loadMoreProgress.setVisibility(View.GONE);
	}

	// 读下一页评论（55 / -55）；上次失败时重读那一页
	public static void loadMoreReviews(UGDetailActivity activity) {
		if (!activity.needsReload) {
			activity.reviewPage++;
		}
		new DetailReviewLoadThread(activity).start();
	}

	private static final class PageAdapter extends PagerAdapter {
		private final List views;

		PageAdapter(List views) {
			this.views = views;
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			View page = (View) views.get(position);
			((ViewGroup) container).addView(page);
			return page;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewGroup) container).removeView((View) object);
		}
	}
}
