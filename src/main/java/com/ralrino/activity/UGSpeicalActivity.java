/*
 * Shows a topic screen: a header with a banner image, a slogan and like/dislike counters, above a
 * paged list of items with a load-more footer. onCreate reads the intent extras, binds views by
 * resource name through AppUtil, and starts ActivityLoadThread. Helper classes pass results back
 * through static setters such as setDetailData and setListInfo. bindDetail renders detailInfo as
 * the first page and sets the total; requestLoadMore leads to loadMore, and onLoadResult appends
 * the page held in pageData. The vote state lives in the "speical_like" preferences, under keys
 * built from the account key and keyId.
 */
package com.ralrino.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrino.activity.base.UGBaseActivity;
import com.ralrino.ui.AccountHelper;
import com.ralrino.ui.ActivityHelper;
import com.ralrino.ui.ActivityLoadThread;
import com.ralrino.ui.ActivityRefreshRunnable;
import com.ralrino.ui.AppUtil;
import com.ralrino.ui.BitmapLoadCallback;
import com.ralrino.ui.CatalogResult;
import com.ralrino.ui.FeedbackHandler;
import com.ralrino.ui.HotGameAdapter;
import com.ralrino.ui.DiskCacheImageLoader;
import com.ralrino.ui.ListScrollListener;
import com.ralrino.ui.LoadMoreButton;
import com.ralrino.ui.LocalDataStore;
import com.ralrino.ui.OpenSettingsClickListener;
import com.ralrino.ui.RefreshLoadThread;
import com.ralrino.ui.SpecialCloseListener;
import com.ralrino.ui.SpecialProgressTask;
import com.ralrino.ui.SpecialVoteListener;
import com.ralrino.ui.StringUtils;

import java.util.List;

/**
 * <p>
 * Title: UGSpeicalActivity.java
 * </p>
 * <p>
 * Description: 专题Activity
 * </p>
 */
public class UGSpeicalActivity extends UGBaseActivity {

	/**
	 * loadState moves between these values: loadMore sets LOADING and onLoadResult sets it back to
	 * IDLE.
	 */
	private final int STATE_IDLE = 1;
	private final int STATE_LOADING = 0;
	private final int STATE_FAIL = -1;

	private int loadState = STATE_IDLE;
	/**
	 * Replaced by the server total in bindDetail when that value is numeric; until then this
	 * default keeps loadedCount below the total, so the footer stays shown.
	 */
	private int totalCount = 1000;
	/**
	 * Read, set and decremented only through the static accessors at the end of the class.
	 */
	private int requestCount = 0;
	/**
	 * Running count of the items shown: the first page from bindDetail plus each page appended in
	 * onLoadResult. It is compared with totalCount to decide whether the footer stays.
	 */
	private int loadedCount = 0;
	private int selectedIndex = 0;
	private int likeCount = 0;
	private int dislikeCount = 0;
	/**
	 * -1 when the intent has no "keyid"; bindDetail may replace it with the detail's own key id.
	 * It forms the suffix of both preference keys.
	 */
	private int keyId = -1;

	/**
	 * pageData holds the latest appended page, and detailInfo holds the first response with the
	 * header data.
	 */
	private CatalogResult pageData;
	private CatalogResult detailInfo;
	private String clickType = "";
	private String recomId = "";

	private AppUtil resourceHelper;
	private LocalDataStore dataManager;
	private ActivityHelper dataLoader;
	private DiskCacheImageLoader imageLoader;
	private ListView listView;
	private HotGameAdapter listAdapter;
	private LinearLayout loadMoreView;
	private Button loadMoreButton;
	private ProgressBar loadProgress;
	private LoadMoreButton loadMoreController;

	private ImageView iconView;
	private TextView descView, likeView, dislikeView;
	private TextView titleView, emptyView;

	/**
	 * Account key placed in front of every preference key, so each account keeps its own votes;
	 * every method that reads or writes the preferences fetches it again when it is empty.
	 */
	private String prefixKey = "";

	/**
	 * onLoadResult posts ActivityRefreshRunnable to this handler after each load.
	 */
	private Handler uiHandler = new FeedbackHandler(this);

	private Activity hostActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hostActivity = this;
		prefixKey = AccountHelper.getAccountKey(UGSpeicalActivity.this);
		Bundle extras = getIntent().getExtras();
		// The launching intent must carry extras, and a non-empty "keyid" must be an integer, or
		// Integer.parseInt throws NumberFormatException.
		if (!TextUtils.isEmpty(extras.getString("keyid"))) {
			keyId = Integer.parseInt(extras.getString("keyid"));
		} else {
			keyId = -1;
		}
		Log.d("@dev", "keyid = " + keyId);
		recomId = extras.getString("p_recomid");
		clickType = extras.getString("clicktype");

		imageLoader = new DiskCacheImageLoader(hostActivity);
		resourceHelper = AppUtil.getInstance();
		dataManager = LocalDataStore.getInstance(hostActivity);
		dataLoader = new ActivityHelper(hostActivity);

		// rootView comes from UGBaseActivity.
		listView = (ListView) resourceHelper.findViewByName(hostActivity,
				"ux_game_tab_content_list_listview", this.rootView);

		// The footer is only inflated here; bindDetail attaches it when more items remain than
		// have been loaded.
		loadMoreView = (LinearLayout) resourceHelper.inflateLayout(hostActivity,
				"ux_game_loadmore_button_layout");
		loadProgress = (ProgressBar) resourceHelper.findViewByName(hostActivity,
				"ux_game_loadmore_button_bar", loadMoreView);
		loadMoreButton = (Button) resourceHelper.findViewByName(hostActivity,
				"ux_game_loadmore_button", loadMoreView);
		loadProgress.setVisibility(View.GONE);
		// The controller is both the button's click listener and the progress display; state 0 is
		// set again before each load in loadMore.
		loadMoreController = new SpecialProgressTask(this, loadProgress, loadMoreButton);
		loadMoreController.setState(0);
		loadMoreButton.setOnClickListener(loadMoreController);

		RelativeLayout topLayout = (RelativeLayout) resourceHelper.inflateLayout(hostActivity,
				"ux_game_speical_toplayout");
		iconView = (ImageView) resourceHelper.findViewByName(hostActivity, "ux_game_appicon",
				topLayout);
		// The header is added now, before bindDetail calls setAdapter; older Android versions
		// reject addHeaderView after an adapter is set.
		listView.addHeaderView(topLayout);

		// Banner width is the screen width minus 6 dp on each side; for example, if dpToPx turns 6
		// dp into 12 px on a 720 px screen, the width is 720 - 12 - 12 = 696 px.
		final int margin = 6;
		int paddingLeft = AppUtil.getInstance().dpToPx(hostActivity, margin);
		int paddingRight = AppUtil.getInstance().dpToPx(hostActivity, margin);
		WindowManager wm = (WindowManager) hostActivity.getSystemService(WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		AppUtil.setViewWidth(iconView, width - paddingLeft - paddingRight);

		descView = (TextView) resourceHelper
				.findViewByName(hostActivity, "ux_game_content", topLayout);

		emptyView = (TextView) resourceHelper.findViewByName(this, "tv_gauge_info", getWindow()
				.getDecorView());
		// Stays visible until bindDetail receives a non-empty list.
		emptyView.setVisibility(View.VISIBLE);

		titleView = (TextView) resourceHelper.findViewByName(this, "tv_title", getWindow()
				.getDecorView());
		titleView.setText("\u4e13\u9898");
		LinearLayout backLayout = (LinearLayout) resourceHelper.findViewByName(this, "lay_back",
				getWindow().getDecorView());
		backLayout.setOnClickListener(new SpecialCloseListener(this));
		backLayout.setVisibility(View.VISIBLE);
		likeView = (TextView) resourceHelper.findViewByName(hostActivity, "ux_game_text_like",
				topLayout);
		dislikeView = (TextView) resourceHelper.findViewByName(hostActivity, "ux_game_text_dislike",
				topLayout);
		// One listener serves both counters; it tells them apart by the view it receives.
		SpecialVoteListener voteListener = new SpecialVoteListener(this);
		likeView.setOnClickListener(voteListener);
		dislikeView.setOnClickListener(voteListener);

		// Started last, because bindDetail, which renders the result, uses every view bound above.
		new ActivityLoadThread(this).start();
	}

	/**
	 * For "succ", renders detailInfo and does nothing when it is null. Any other type shows
	 * emptyView, and when there is no network, a tap on it opens the settings.
	 */
	public final void bindDetail(String type) {
		if (type.equals("succ")) {
			if (detailInfo != null) {
				likeCount = detailInfo.getInfo().getLikeCount();
				dislikeCount = detailInfo.getInfo().getDislikeCount();
				if (detailInfo.getInfo().getIconUrl() != null) {
					// The tag records the URL this view expects. The small placeholder is set
					// first, so the view never keeps an older image while the request runs.
					iconView.setTag(detailInfo.getInfo().getIconUrl());
					ImageView imageView = iconView;
					imageView.setImageResource(resourceHelper.getDrawableId(hostActivity,
							"ux_game_icon"));

					// requestBitmap returns a bitmap when one is available right away; otherwise
					// the large placeholder stays until BitmapLoadCallback, which is given this
					// view, delivers one.
					Bitmap icon = imageLoader.requestBitmap(detailInfo.getInfo().getIconUrl(),
							"Icon_bigImg", new BitmapLoadCallback(this, imageView));

					if (icon == null) {
						imageView.setImageResource(resourceHelper.getDrawableId(hostActivity,
								"ux_game_icon_bigimg"));
					} else {
						imageView.setImageBitmap(icon);
					}
					iconView.setVisibility(View.VISIBLE);
				}
				if (!TextUtils.isEmpty(detailInfo.getInfo().getKeyId())) {
					// Integer.valueOf throws NumberFormatException when the server key id is not
					// numeric.
					keyId = Integer.valueOf(detailInfo.getInfo().getKeyId());
				}
				if (!TextUtils.isEmpty(detailInfo.getInfo().getTitle())) {
					titleView.setText(detailInfo.getInfo().getTitle());
				}
				if (!TextUtils.isEmpty(detailInfo.getInfo().getSlogan())) {
					descView.setText(detailInfo.getInfo().getSlogan());
					descView.setVisibility(View.VISIBLE);
				} else {
					descView.setVisibility(View.GONE);
				}

				if (prefixKey == null || prefixKey.equals("")) {
					prefixKey = AccountHelper.getAccountKey(hostActivity);
				}
				// The stored "keyid_" entry equals keyId only after a vote state has been saved
				// for this key under this account. For example, with prefix "u1" and keyId 42, a
				// first visit reads the default -1 from "u1keyid_42"; since -1 is not 42, it
				// writes "u1like_42" = -1 and "u1keyid_42" = 42, leaving both counters unselected.
				int state = getSharedPreferences("speical_like", Context.MODE_APPEND)
						.getInt(prefixKey + "keyid_" + keyId, -1);
				if (state != keyId) {
					if (prefixKey == null || prefixKey.equals("")) {
						prefixKey = AccountHelper.getAccountKey(hostActivity);
					}
					getSharedPreferences("speical_like", Context.MODE_APPEND).edit()
							.putInt(prefixKey + "like_" + keyId, -1)
							.putInt(prefixKey + "keyid_" + keyId, keyId).commit();
				} else {
					int likeState = getLikeState();
					// The stored value 0 selects dislike, 1 selects like, and anything else,
					// including the default -1, selects neither.
					switch (likeState) {
					case 0:
						dislikeView.setSelected(true);
						likeView.setSelected(false);
						break;
					case 1:
						likeView.setSelected(true);
						dislikeView.setSelected(false);
						break;
					default:
						dislikeView.setSelected(false);
						likeView.setSelected(false);
						break;
					}
				}
				// The text of each counter is its label followed by the count from detailInfo.
				likeView.setText("喜欢" + likeCount);
				dislikeView.setText("不喜欢" + dislikeCount);
				if (detailInfo.getList() != null && detailInfo.getList().size() > 0) {
					emptyView.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					ListScrollListener listScrollListener = new ListScrollListener(this);
					listView.setOnScrollListener(listScrollListener);
					// A non-numeric total leaves totalCount at its previous value, 1000 on the
					// first call.
					if (StringUtils.isNumeric(detailInfo.getTotalCount())) {
						totalCount = Integer.parseInt(detailInfo.getTotalCount());
					}
					loadedCount += detailInfo.getList().size();
					loadMoreController.setProgress(loadedCount, totalCount);
					// Any footer is removed first, so it is never added twice, and it is added
					// again only while items remain. For example, a total of 25 with 10 loaded
					// adds the footer; a total of 10 with 10 loaded does not. When loadedCount
					// exceeds totalCount, this block is skipped and no adapter is set.
					if (loadedCount <= totalCount) {
						if (listView.getFooterViewsCount() > 0) {
							listView.removeFooterView(loadMoreView);
						}
						if (loadedCount < totalCount) {
							listView.addFooterView(loadMoreView);
						}
						// submitItems yields one state per item; the adapter takes these states
						// together with the list.
						List states = resourceHelper.submitItems(detailInfo.getList());
						listAdapter = new HotGameAdapter(hostActivity, detailInfo.getList(),
								states, clickType);
						listView.setAdapter(listAdapter);
					}
				} else {
					// With an empty list, only the toast appears and emptyView stays visible.
					Toast.makeText(UGSpeicalActivity.this, "列表为空!请退出重试", Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			emptyView.setVisibility(View.VISIBLE);
			if (resourceHelper.getNetworkType(hostActivity).equals("_NO_NETWORK")) {
				emptyView.setText("\n\n\u7f51\u7edc\u672a\u8fde\u63a5\n\n\u70b9\u51fb\u5c4f\u5e55\u5c1d\u8bd5\u8bbe\u7f6e\u7f51\u7edc\u8fde\u63a5");
				emptyView.setOnClickListener(new OpenSettingsClickListener(this));
			}
		}
	}

	/**
	 * The button is disabled until onLoadResult enables it again, so a second click cannot start
	 * another RefreshLoadThread while one is running.
	 */
	private synchronized void loadMore() {
		loadMoreController.setState(0);
		loadMoreButton.setEnabled(false);
		loadState = STATE_LOADING;
		new RefreshLoadThread(this).start();
	}

	/**
	 * Both outcomes end the same way: the adapter is notified, a refresh is posted 500 ms later,
	 * the state goes back to IDLE and the button is enabled again. listAdapter must already exist,
	 * which means bindDetail has set it; on "succ", pageData must also be set.
	 */
	public static void onLoadResult(UGSpeicalActivity dataLoadActivity, String type) {
		if (type.equals("succ")) {
			dataLoadActivity.loadMoreButton
					.setText("\u70b9\u51fb\u6b64\u5904\u67e5\u770b\u66f4\u591a");
			dataLoadActivity.loadProgress.setVisibility(View.GONE);
			if (dataLoadActivity.pageData.getList() != null) {
				dataLoadActivity.loadedCount += dataLoadActivity.pageData.getList().size();
			}
			// For example, with a total of 25 and 20 loaded, a page of 5 brings the count to 25 >=
			// 25, so the footer is removed.
			if (dataLoadActivity.loadedCount >= dataLoadActivity.totalCount) {
				dataLoadActivity.listView.removeFooterView(dataLoadActivity.loadMoreView);
			}
			dataLoadActivity.loadMoreController.setProgress(dataLoadActivity.loadedCount,
					dataLoadActivity.totalCount);
			if (dataLoadActivity.pageData.getList() != null
					&& dataLoadActivity.pageData.getList().size() > 0) {
				List states = dataLoadActivity.resourceHelper
						.submitItems(dataLoadActivity.pageData.getList());
				dataLoadActivity.listAdapter.addAll(dataLoadActivity.pageData.getList(), states);
			}
			dataLoadActivity.listAdapter.notifyDataSetChanged();
		} else if (type.equals("fail")) {

			// Failure messages are checked in order: no network first, then the two server codes,
			// which share one message, then a generic message.
			if (dataLoadActivity.resourceHelper.getNetworkType(dataLoadActivity.hostActivity)
					.equals("_NO_NETWORK")) {
				dataLoadActivity.loadMoreButton.setText("\u7f51\u7edc\u672a\u8fde\u63a5,\u70b9\u51fb\u6b64\u5904\u8bbe\u7f6e\u7f51\u7edc\u8fde\u63a5");
				dataLoadActivity.loadProgress.setVisibility(View.GONE);
				// State 1 is set only for the no-network case; every other failure leaves the
				// controller state as it was.
				dataLoadActivity.loadMoreController.setState(1);
			} else if (dataLoadActivity.pageData != null
					&& dataLoadActivity.pageData.getCode().equals("101001")) {
				dataLoadActivity.loadMoreButton.setText("\u670d\u52a1\u5668\u7f51\u7edc\u7e41\u5fd9,\u8bf7\u7a0d\u540e\u518d\u8bd5");
				dataLoadActivity.loadProgress.setVisibility(View.GONE);
			} else if (dataLoadActivity.pageData != null
					&& dataLoadActivity.pageData.getCode().equals("201001")) {
				dataLoadActivity.loadMoreButton.setText("\u670d\u52a1\u5668\u7f51\u7edc\u7e41\u5fd9,\u8bf7\u7a0d\u540e\u518d\u8bd5");
				dataLoadActivity.loadProgress.setVisibility(View.GONE);
			} else {
				dataLoadActivity.loadMoreButton.setText("\u5f53\u524d\u52a0\u8f7d\u4e0d\u7ed9\u529b,\u8bf7\u7a0d\u540e\u518d\u8bd5");
				dataLoadActivity.loadProgress.setVisibility(View.GONE);
			}
		}
		dataLoadActivity.listAdapter.notifyDataSetChanged();
		dataLoadActivity.uiHandler.postDelayed(new ActivityRefreshRunnable(dataLoadActivity), 500);
		dataLoadActivity.loadState = dataLoadActivity.STATE_IDLE;
		dataLoadActivity.loadMoreButton.setEnabled(true);
	}

	/**
	 * Public way in for helper classes, because loadMore is private.
	 */
	public static void requestLoadMore(UGSpeicalActivity dataLoadActivity) {
		dataLoadActivity.loadMore();
	}

	/**
	 * Returns -1 when no vote has been stored for this account and keyId.
	 */
	private int getLikeState() {
		if (prefixKey == null || prefixKey.equals("")) {
			prefixKey = AccountHelper.getAccountKey(hostActivity);
		}
		return getSharedPreferences("speical_like", Context.MODE_APPEND).getInt(
				prefixKey + "like_" + keyId, -1);
	}

	/**
	 * Writes both keys in one commit, so on the next visit the "keyid_" check in bindDetail
	 * matches and the saved vote is restored.
	 */
	public static void saveLikeState(UGSpeicalActivity dataLoadActivity, int likeState) {
		if (dataLoadActivity.prefixKey == null || dataLoadActivity.prefixKey.equals("")) {
			dataLoadActivity.prefixKey = AccountHelper
					.getAccountKey(dataLoadActivity.hostActivity);
		}
		dataLoadActivity.getSharedPreferences("speical_like", Context.MODE_APPEND).edit()
				.putInt(dataLoadActivity.prefixKey + "like_" + dataLoadActivity.keyId, likeState)
				.putInt(dataLoadActivity.prefixKey + "keyid_" + dataLoadActivity.keyId,
						dataLoadActivity.keyId).commit();
	}

	public static int queryLikeState(UGSpeicalActivity dataLoadActivity) {
		return dataLoadActivity.getLikeState();
	}

	/**
	 * Like the other static setters, it returns the value it assigned.
	 */
	public static int setRequestCount(UGSpeicalActivity dataLoadActivity, int requestCount) {
		dataLoadActivity.requestCount = requestCount;
		return requestCount;
	}

	public static TextView getLikeView(UGSpeicalActivity dataLoadActivity) {
		return dataLoadActivity.likeView;
	}

	public static int getKeyId(UGSpeicalActivity dataLoadActivity) {
		return dataLoadActivity.keyId;
	}

	public static Handler getUiHandler(UGSpeicalActivity dataLoadActivity) {
		return dataLoadActivity.uiHandler;
	}

	public static int getRequestCount(UGSpeicalActivity dataLoadActivity) {
		return dataLoadActivity.requestCount;
	}

	public static int getLikeCount(UGSpeicalActivity dataLoadActivity) {
		return dataLoadActivity.likeCount;
	}

	public static TextView getDislikeView(UGSpeicalActivity dataLoadActivity) {
		return dataLoadActivity.dislikeView;
	}

	public static int getDislikeCount(UGSpeicalActivity dataLoadActivity) {
		return dataLoadActivity.dislikeCount;
	}

	public static CatalogResult setDetailData(UGSpeicalActivity dataLoadActivity,
			CatalogResult info) {
		dataLoadActivity.detailInfo = info;
		return dataLoadActivity.detailInfo;
	}

	public static CatalogResult getDetailInfo(UGSpeicalActivity dataLoadActivity) {
		return dataLoadActivity.detailInfo;
	}

	public static Activity getHostActivity(UGSpeicalActivity dataLoadActivity) {
		return dataLoadActivity.hostActivity;
	}

	public static int setSelectedIndex(UGSpeicalActivity dataLoadActivity, int selectedIndex) {
		dataLoadActivity.selectedIndex = selectedIndex;
		return selectedIndex;
	}

	public static CatalogResult setListInfo(UGSpeicalActivity dataLoadActivity,
			CatalogResult info) {
		dataLoadActivity.pageData = info;
		return dataLoadActivity.pageData;
	}

	public static LocalDataStore getDataManager(UGSpeicalActivity dataLoadActivity) {
		return dataLoadActivity.dataManager;
	}

	public static ActivityHelper getDataLoader(UGSpeicalActivity dataLoadActivity) {
		return dataLoadActivity.dataLoader;
	}

	public static DiskCacheImageLoader getImageLoader(UGSpeicalActivity dataLoadActivity) {
		return dataLoadActivity.imageLoader;
	}

	public static ListView getListView(UGSpeicalActivity dataLoadActivity) {
		return dataLoadActivity.listView;
	}

	public static HotGameAdapter getListAdapter(UGSpeicalActivity dataLoadActivity) {
		return dataLoadActivity.listAdapter;
	}

	public static int getSelectedIndex(UGSpeicalActivity dataLoadActivity) {
		return dataLoadActivity.selectedIndex;
	}

	public static int getLoadState(UGSpeicalActivity dataLoadActivity) {
		return dataLoadActivity.loadState;
	}

	public static Button getLoadMoreButton(UGSpeicalActivity dataLoadActivity) {
		return dataLoadActivity.loadMoreButton;
	}

	public static ProgressBar getLoadProgress(UGSpeicalActivity dataLoadActivity) {
		return dataLoadActivity.loadProgress;
	}

	/**
	 * Post-decrement: when requestCount is 3, this returns 3 and leaves the field at 2.
	 */
	public static int decrementRequestCount(UGSpeicalActivity dataLoadActivity) {
		return dataLoadActivity.requestCount--;
	}

	public static TextView getEmptyView(UGSpeicalActivity dataLoadActivity) {
		return dataLoadActivity.emptyView;
	}
}
