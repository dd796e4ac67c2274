/*
 * Builds and drives a comment screen for the current ad. createView inflates the layout and the
 * rating header, and loadComments wires the widgets and renders a response into the header and
 * list. The request methods run off the UI thread and post result codes to a handler built around
 * this panel. Comments are read first from a local store through fetchComments, then fetched page
 * by page from a provider; first pages go to the store through saveComments and later pages
 * through saveCommentList. The two response fields, pageIndex, loadedCount, maxCount and
 * loadingState are shared by worker threads and UI callbacks.
 */
package com.net.ad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 评论内容视图
 */
public final class CommentPanel {
	RelativeLayout rootLayout;

	Activity activity;
	/**
	 * Local comment cache, opened in the constructor and closed in release.
	 */
	DownloadTaskManager commentStore;

	private LinearLayout headerLayout;
	ListView commentList;
	Button commentButton;
	LinearLayout loadMoreLayout;
	ProgressBar loadMoreProgress;
	Button loadMoreButton;
	AppListAdapter commentAdapter;

	/**
	 * Latest first-page response, from either the local store (fetchComments) or the provider
	 * (requestComments); loadComments renders it.
	 */
	ApiResponse commentResult;
	/**
	 * Latest next-page response, written by requestMoreComments and read by onLoadMoreResult.
	 */
	ApiResponse moreResult;

	private TextView oneStarText;
	private TextView twoStarText;
	private TextView threeStarText;
	private TextView fourStarText;
	private TextView fiveStarText;
	private TextView averageText;
	private TextView dataSizeText;

	private View oneStarBar;
	private View twoStarBar;
	private View threeStarBar;
	private View fourStarBar;
	private View fiveStarBar;

	private RatingBar averageRating;

	/* 当前应用对象 */
	AdItem adInfo;

	/* 资源 */
	AdViewUtil resourceUtil = new AdViewUtil();

	/**
	 * Total comment count; it stays 1000 until a response carries a data size, and the load-more
	 * footer is dropped once loadedCount reaches it.
	 */
	int maxCount = 1000;
	/**
	 * Page number sent to the provider; requestMoreComments increments it before asking and steps
	 * it back on any failure.
	 */
	int pageIndex = 1;

	public CommentPanel(Activity tempActivity) {
		commentAdapter = null;

		activity = tempActivity;
		commentStore = new DownloadTaskManager(activity);
		adInfo = AppSession.getInstance().currentAd;

	}

	/**
	 * Receives the result codes 11/-11, 22/-22 and 33/-33 posted by the request methods; release
	 * removes exactly these six.
	 */
	Handler handler = new MessageHandler(this);

	/**
	 * Number of comments fetched from the provider so far, compared with maxCount to decide
	 * whether the footer stays.
	 */
	int loadedCount = 0;

	/**
	 * Gives a star bar the requested pixel width, a fixed height of 10 dp and an 8 dp left margin.
	 */
	private void setBarLayout(View v, int tempWidth) {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(tempWidth, resourceUtil.dpToPx(activity, 10f));
		lp.setMargins(resourceUtil.dpToPx(activity, 8f), 0, 0, 0);
		v.setLayoutParams(lp);
	}

	int idleCount = 0;

	/**
	 * When 1, loadComments renders commentResult whatever mode string it gets.
	 */
	int modeFlag = 0;
	/**
	 * 1 when idle; startLoadMore sets it to 0 and onLoadMoreResult sets it back to 1 on each
	 * result path.
	 */
	int loadingState = 1;

	/**
	 * Installs an adapter over an empty list, so later loads take the clear-and-add branch in
	 * loadComments rather than creating a new adapter and adding the header.
	 */
	static void initCommentList(CommentPanel panel) {
		panel.commentButton = (Button) panel.resourceUtil.findViewByName(panel.activity, "jzad_30_comment_button", panel.rootLayout);
		panel.commentButton.setOnClickListener(new CommentButtonListener(panel));
		panel.commentList = (ListView) panel.resourceUtil.findViewByName(panel.activity, "jzad_30_comment_list", panel.rootLayout);
		CommentScrollListener scrollListener = new CommentScrollListener(panel);
		panel.commentList.setOnScrollListener(scrollListener);
		List<AdItem> emptyList = new ArrayList<AdItem>();
		panel.commentAdapter = new AppListAdapter(panel.activity, emptyList);
		panel.commentList.setAdapter(panel.commentAdapter);
	}

	/**
	 * Modes "db" and "start" wire the back button, comment button, scroll listener and load-more
	 * footer; mode "service", or modeFlag 1, renders commentResult. Service mode also stores the
	 * items and adds them to loadedCount.
	 */
	final void loadComments(String tempMode) {
		LinearLayout backLayout = (LinearLayout) resourceUtil.findViewByName(activity, "jzad_30_TitleReturnButtonLayout", rootLayout);
		backLayout.setOnClickListener(new TitleBackListener(this));
		backLayout.setVisibility(View.VISIBLE);
		commentList = (ListView) resourceUtil.findViewByName(activity, "jzad_30_comment_list", rootLayout);

		if (tempMode.equals("db") || tempMode.equals("start")) {
			commentButton = (Button) resourceUtil.findViewByName(activity, "jzad_30_comment_button", rootLayout);
			// The button label comes from preferences; a value rejected by isNonNullString falls
			// back to a fixed label.
			String buttonText = activity.getSharedPreferences("jzad_30_userLogin", Context.MODE_PRIVATE).getString("comment_button_text", "");
			if (StringUtils.isNonNullString(buttonText)) {
				commentButton.setText(buttonText);
			} else {
				commentButton.setText("\u8981\u6709\u4f60\u7684\u770b\u6cd5");
			}
			commentButton.setOnClickListener(new CommentButtonListener(this));
			CommentScrollListener scrollListener = new CommentScrollListener(this);
			commentList.setOnScrollListener(scrollListener);

			// 底部
			loadMoreLayout = (LinearLayout) resourceUtil.inflateLayout(activity, "jzad_30_loadmore_button_layout");
			// The footer is inflated here but only attached to the list when more comments remain.
			loadMoreProgress = (ProgressBar) resourceUtil.findViewByName(activity, "jzad_30_loadmore_button_bar", loadMoreLayout);
			loadMoreButton = (Button) resourceUtil.findViewByName(activity, "jzad_30_loadmore_button", loadMoreLayout);
			loadMoreButton.setText("\u70b9\u51fb\u6b64\u5904\u67e5\u770b\u66f4\u591a");
			loadMoreButton.setOnClickListener(new LoadingClickListener(this));

		}
		if (modeFlag == 1 || tempMode.equals("service")) {
			if (tempMode.equals("service")) {
				// A missing data size leaves maxCount at its previous value.
				if (StringUtils.isNonNullString(commentResult.getDataSize())) {
					this.maxCount = Integer.parseInt(commentResult.getDataSize());
				}
				if (commentResult.getItemList() != null) {
					commentStore.saveComments(adInfo.getAdId(), commentResult.getItemList());
					loadedCount = loadedCount + commentResult.getItemList().size();
				}
			}
			if (commentResult.getItemList() != null && commentResult.getItemList().size() > 0) {
				String dataSize = commentResult.getDataSize();
				int ads = 0;
				// ads is the server's total; it stays 0 when the size is missing, and then the
				// footer check below never attaches the footer.
				if (StringUtils.isNonNullString(dataSize)) {
					ads = Integer.parseInt(dataSize);
				}
				dataSizeText.setText("" + commentResult.getDataSize());
				if (commentResult.getAverStar() != null) {
					// The average arrives scaled by ten and any fraction is cut off before
					// dividing, so "45.0" and "45" both show 4.5.
					if (commentResult.getAverStar().contains(".")) {
						averageText.setText("" + Integer.parseInt(commentResult.getAverStar().substring(0, commentResult.getAverStar().lastIndexOf("."))) / 10f);
					} else {
						averageText.setText("" + Integer.parseInt(commentResult.getAverStar()) / 10f);
					}
				} else {
					averageText.setText("" + commentResult.getAverStar());
				}
				float averstar = resourceUtil.parseScoreRating(commentResult.getAverStar());
				this.averageRating.setRating(averstar);
				// Locals are named in reverse: one holds the five-star count and five the one-star
				// count, and each goes to the matching fiveStar or oneStar widget.
				int one = 0;
				if (commentResult.getFiveStarCount() != null) {
					one = Integer.parseInt("" + commentResult.getFiveStarCount());
				}
				int two = 0;
				if (commentResult.getFourStarCount() != null) {
					two = Integer.parseInt("" + commentResult.getFourStarCount());
				}
				int three = 0;
				if (commentResult.getThreeStarCount() != null) {
					three = Integer.parseInt("" + commentResult.getThreeStarCount());
				}
				int four = 0;
				if (commentResult.getTwoStarCount() != null) {
					four = Integer.parseInt("" + commentResult.getTwoStarCount());
				}
				int five = 0;
				if (commentResult.getOneStarCount() != null) {
					five = Integer.parseInt("" + commentResult.getOneStarCount());
				}

				int total = one + two + three + four + five;
				// Percentages use integer division, so they can sum below 100. With five-star 3,
				// four-star 1 and the rest 0, total is 4 and the texts read 75%, 25%, 0%, 0%, 0%.
				if (total != 0) {
					fiveStarText.setText(one * 100 / total + "%");
					fourStarText.setText(two * 100 / total + "%");
					threeStarText.setText(three * 100 / total + "%");
					twoStarText.setText(four * 100 / total + "%");
					oneStarText.setText(five * 100 / total + "%");

					// bar widths scaled to 320, with a minimum of 2
					if (one * 320 / total == 0) {
						one = 2;
					} else {
						one = one * 320 / total;
					}
					if (two * 320 / total == 0) {
						two = 2;
					} else {
						two = two * 320 / total;
					}
					if (three * 320 / total == 0) {
						three = 2;
					} else {
						three = three * 320 / total;
					}
					if (four * 320 / total == 0) {
						four = 2;
					} else {
						four = four * 320 / total;
					}
					if (five * 320 / total == 0) {
						five = 2;
					} else {
						five = five * 320 / total;
					}

					// Each unit is 0.4 dp, so a full 320-unit bar is 128 dp and the example's 240
					// becomes 96 dp.
					setBarLayout(fiveStarBar,resourceUtil.dpToPx(activity,0.4f * one));
					setBarLayout(fourStarBar, resourceUtil.dpToPx(activity,0.4f * two));
					setBarLayout(threeStarBar,resourceUtil.dpToPx(activity,0.4f * three));
					setBarLayout(twoStarBar, resourceUtil.dpToPx(activity,0.4f * four));
					setBarLayout(oneStarBar, resourceUtil.dpToPx(activity,0.4f * five));

				} else {

					// With no counts at all, every level shows 0% and a 0.8 dp bar, the same width
					// as the minimum of 2 units.
					fiveStarText.setText("0" + "%");
					fourStarText.setText("0" + "%");
					threeStarText.setText("0" + "%");
					twoStarText.setText("0" + "%");
					oneStarText.setText("0" + "%");

					setBarLayout(fiveStarBar,resourceUtil.dpToPx(activity,0.8f));
					setBarLayout(fourStarBar, resourceUtil.dpToPx(activity,0.8f));
					setBarLayout(threeStarBar, resourceUtil.dpToPx(activity,0.8f));
					setBarLayout(twoStarBar, resourceUtil.dpToPx(activity,0.8f));
					setBarLayout(oneStarBar, resourceUtil.dpToPx(activity,0.8f));
				}

				// Removing before adding keeps the footer from being attached twice; it is added
				// back only while fewer than maxCount comments have been fetched.
				if (commentResult.getItemList() == null || commentResult.getItemList().size() < ads) {
					commentList.removeFooterView(loadMoreLayout);
					if (loadedCount < maxCount) {
						commentList.addFooterView(loadMoreLayout);
					}

				}
				List<AdItem> commentData = new ArrayList<AdItem>();
				commentData = commentResult.getItemList();

				// The header is removed first so it is never added twice; with an existing
				// adapter, the rows are replaced in place.
				if (commentAdapter == null) {
					commentList.removeHeaderView(headerLayout);
					commentList.addHeaderView(headerLayout);
					commentAdapter = new AppListAdapter(activity, commentData);
					commentList.setAdapter(commentAdapter);
				} else {
					commentAdapter.clearItems();
					commentAdapter.addItems(commentData);
					commentAdapter.notifyDataSetChanged();
				}

			}
		}

	}

	/**
	 * Applies a next-page outcome, "succ" or "fail", to the footer, the counters, the store and
	 * the list.
	 */
	static void onLoadMoreResult(CommentPanel panel, String result) {
		if (result.equals("succ")) {
			panel.loadMoreButton.setText("\u70b9\u51fb\u6b64\u5904\u67e5\u770b\u66f4\u591a");
			panel.loadMoreProgress.setVisibility(View.GONE);
			if (panel.moreResult.getItemList() != null) {
				panel.loadedCount += panel.moreResult.getItemList().size();
			}
			// Paging stops once the fetched total reaches maxCount.
			if (panel.loadedCount >= panel.maxCount) {
				panel.commentList.removeFooterView(panel.loadMoreLayout);
			}
			if (panel.moreResult.getItemList() != null && panel.moreResult.getItemList().size() > 0) {
				// pageIndex is 1 here only after resetPageIndex set it to 0. That page starts
				// over: maxCount is updated, the store gets the page through saveComments and the
				// list is cleared before adding. Later pages are appended to the store through
				// saveCommentList.
				if (panel.pageIndex == 1) {
					if (StringUtils.isNonNullString(panel.moreResult.getDataSize())) {
						panel.maxCount = Integer.parseInt(panel.moreResult.getDataSize());
					}
					panel.commentStore.saveComments(panel.adInfo.getAdId(), panel.moreResult.getItemList());
					panel.commentAdapter.clearItems();
					panel.commentAdapter.notifyDataSetChanged();
				} else {
					panel.commentStore.saveCommentList(panel.moreResult.getItemList());
				}
				panel.commentAdapter.addItems(panel.moreResult.getItemList());
			} else {
				// An empty page ends paging by dropping the footer.
				panel.commentList.removeFooterView(panel.loadMoreLayout);
			}
		} else if (result.equals("fail")) {
			String networkType = panel.resourceUtil.getNetworkType(panel.activity);
			// Without a network, the footer itself becomes a shortcut to network settings.
			if (networkType.equals("_NO_NETWORK")) {
				panel.loadMoreButton.setText("\u7f51\u7edc\u672a\u8fde\u63a5,\u70b9\u51fb\u6b64\u5904\u8bbe\u7f6e\u7f51\u7edc\u8fde\u63a5");
				panel.loadMoreProgress.setVisibility(View.GONE);
				panel.loadMoreLayout.setOnClickListener(new NetworkSettingListener(panel));
			} else {
				String code = panel.moreResult.getCode();
				// Codes other than these two get one label and return early; both branches end by
				// notifying the adapter and setting loadingState to 1.
				if (!code.equals("101001") && !code.equals("201001")) {
					panel.loadMoreButton.setText("\u5f53\u524d\u52a0\u8f7d\u4e0d\u7ed9\u529b,\u8bf7\u7a0d\u540e\u518d\u8bd5");
					panel.loadMoreProgress.setVisibility(View.GONE);
					panel.commentAdapter.notifyDataSetChanged();
					panel.loadingState = 1;
					return;
				}
				panel.loadMoreButton.setText("\u670d\u52a1\u5668\u7f51\u7edc\u7e41\u5fd9,\u8bf7\u7a0d\u540e\u518d\u8bd5");
				panel.loadMoreProgress.setVisibility(View.GONE);
			}
		}
		panel.commentAdapter.notifyDataSetChanged();
		panel.loadingState = 1;
	}

	/**
	 * Makes the next requestMoreComments fetch page 1, which onLoadMoreResult treats as a fresh
	 * start.
	 */
	static int resetPageIndex(CommentPanel panel) {
		panel.pageIndex = 0;
		return 0;
	}

	/**
	 * Runs the first-page request and posts 11 for code "100", or -11 for any other code or a null
	 * response.
	 */
	static void requestComments(CommentPanel panel) {
		Message msg = new Message();
		AdRequestBuilder service = DownloadProviderFactory.createProvider(panel.activity);
		try {
			panel.commentResult = service.getCommentPage(panel.activity, panel.adInfo, "" + panel.pageIndex);
			if (panel.commentResult != null) {
				if (panel.commentResult.getCode().equals("100")) {
					msg.what = 11;
				} else {
					msg.what = -11;
				}
			} else {
				msg.what = -11;
			}
			panel.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void onCommentClick(CommentPanel panel) {
		// Scans the installed packages for the ad's package name; only an installed app opens the
		// "reComment" page, and otherwise a toast is shown.
		Iterator<PackageInfo> iterator = panel.activity.getPackageManager().getInstalledPackages(8192).iterator();
		boolean installed = false;
		while (iterator.hasNext()) {
			String packageName = iterator.next().packageName;
			if (StringUtils.isNonNullString(packageName) && StringUtils.isNonNullString(panel.adInfo.getAppPackageName()) && packageName.equals(panel.adInfo.getAppPackageName())) {
				installed = true;
				break;
			}
		}
		if (installed) {
			panel.resourceUtil.startPage(panel.activity, "reComment");
		} else {
			Toast.makeText(panel.activity, "\u5b89\u88c5\u540e\u624d\u80fd\u8fdb\u884c\u8bc4\u8bba", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The flag is set to 0 before the thread starts, so it is already 0 when the thread's result
	 * comes back.
	 */
	static void startLoadMore(CommentPanel panel) {
		panel.loadingState = 0;
		new CommentLoadThread(panel).start();
	}

	static void requestMoreComments(CommentPanel panel) {
		// Advances pageIndex before the request and steps it back on a non-"100" code, a null
		// response or an exception, so a failed page is asked for again next time. It posts 33 on
		// success and -33 otherwise.
		panel.pageIndex++;
		Message msg = new Message();
		AdRequestBuilder service = DownloadProviderFactory.createProvider(panel.activity);
		try {
			panel.moreResult = service.getCommentPage(panel.activity, panel.adInfo, "" + panel.pageIndex);
			if (panel.moreResult != null) {
				if (panel.moreResult.getCode().equals("100")) {
					msg.what = 33;
				} else {
					msg.what = -33;
					panel.pageIndex--;
				}
			} else {
				msg.what = -33;
				panel.pageIndex--;
			}
			panel.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			panel.pageIndex--;
			// The exception path replaces moreResult with a new response and sets its code, so
			// onLoadMoreResult can read getCode on the failure path.
			panel.moreResult = new ApiResponse();
			panel.moreResult.setCode("");
			panel.handler.sendEmptyMessage(-33);
		}
	}

	/**
	 * Drops pending handler messages first so queued results with these codes are not delivered
	 * after teardown. It then frees the views, the adapter, both responses and the store.
	 */
	public final void release() {
		handler.removeMessages(11);
		handler.removeMessages(-11);

		handler.removeMessages(33);
		handler.removeMessages(-33);

		handler.removeMessages(22);
		handler.removeMessages(-22);

		if (rootLayout != null) {
			rootLayout.removeAllViews();
		}

		if (commentAdapter != null) {
			commentAdapter.release();
		}

		if (moreResult != null) {
			moreResult.clear();
		}
		if (commentResult != null) {
			commentResult.clear();
		}

		if (commentStore != null) {
			commentStore.close();
		}

	}

	/**
	 * Must run before the other methods: it inflates the root and header layouts and looks up the
	 * star texts, bars and average rating that loadComments writes into.
	 */
	public final View createView() {
		rootLayout = (RelativeLayout) resourceUtil.inflateLayout(activity, "jzad_30_comment2");
		headerLayout = (LinearLayout) resourceUtil.inflateLayout(activity, "jzad_30_comment_header");
		oneStarText = (TextView) resourceUtil.findViewByName(activity, "jzad_30_one_textview", headerLayout);
		twoStarText = (TextView) resourceUtil.findViewByName(activity, "jzad_30_two_textview", headerLayout);
		threeStarText = (TextView) resourceUtil.findViewByName(activity, "jzad_30_three_textview", headerLayout);
		fourStarText = (TextView) resourceUtil.findViewByName(activity, "jzad_30_four_textview", headerLayout);
		fiveStarText = (TextView) resourceUtil.findViewByName(activity, "jzad_30_five_textview", headerLayout);
		averageText = (TextView) resourceUtil.findViewByName(activity, "jzad_30_average", headerLayout);
		dataSizeText = (TextView) resourceUtil.findViewByName(activity, "jzad_30_comment_datasize", headerLayout);

		oneStarBar = resourceUtil.findViewByName(activity, "jzad_30_one_view", headerLayout);
		twoStarBar = resourceUtil.findViewByName(activity, "jzad_30_two_view", headerLayout);
		threeStarBar = resourceUtil.findViewByName(activity, "jzad_30_three_view", headerLayout);
		fourStarBar = resourceUtil.findViewByName(activity, "jzad_30_four_view", headerLayout);
		fiveStarBar = resourceUtil.findViewByName(activity, "jzad_30_five_view", headerLayout);

		averageRating = (RatingBar) resourceUtil.findViewByName(activity, "jzad_30_comment_averstar", headerLayout);
		// Read-only five-star indicator in half-star steps.
		averageRating.setNumStars(5);
		averageRating.setStepSize(0.5f);
		averageRating.setIsIndicator(true);
		return rootLayout;
	}

	/**
	 * Wires the widgets, then renders any stored comments via fetchComments. When isNonNullString
	 * rejects the value saved for this ad, it also posts DelayedRefreshTask after 200 ms and
	 * writes an entry under the ad id.
	 */
	public final void show2() {
		loadComments("start");
		SharedPreferences shared = activity.getSharedPreferences("jzad_30_userComment", Context.MODE_PRIVATE);
		String submitTime = shared.getString(adInfo.getAdId(), "");
		if (StringUtils.isNonNullString(submitTime)) {
			fetchComments();
		} else {
			fetchComments();
			handler.postDelayed(new DelayedRefreshTask(this),200l);

			SharedPreferences.Editor editor = shared.edit();
			try {
				 editor.putString(adInfo.getAdId(),"");
			} catch (Exception e) {
				e.printStackTrace();
			}
			editor.commit();
		}
	}

	public final void refresh() {
		// The footer is detached first so it is not left attached from a previous load.
		if (commentList != null && loadMoreLayout != null) {
			commentList.removeFooterView(loadMoreLayout);
		}
		fetchComments();
	}

	/**
	 * Builds commentResult from the local store without touching the network. It posts 22 when the
	 * store has rows, and -22 when the store is empty or the read throws. The first stored row
	 * carries the aggregate figures: total count, average and per-star counts.
	 */
	private void fetchComments() {
		Message msg = new Message();
		commentResult = new ApiResponse();
		commentResult.setCode("100");
		commentResult.setMessage("成功");
		try {
			List<AdItem> appList = new ArrayList<AdItem>();
			appList = commentStore.loadComments(adInfo.getAdId());
			if (appList != null && appList.size() > 0) {
				commentResult.setItemList(appList);
				commentResult.setDataSize(appList.get(0).getCommentTotal());
				commentResult.setAverStar(appList.get(0).getAverageStar());
				commentResult.setFiveStarCount(appList.get(0).getFiveStarNum());
				commentResult.setFourStarCount(appList.get(0).getFourStarNum());
				commentResult.setThreeStarCount(appList.get(0).getThreeStarNum());
				commentResult.setTwoStarCount(appList.get(0).getTwoStarNum());
				commentResult.setOneStarCount(appList.get(0).getOneStarNum());
			} else {
				commentResult.setCode("101003");
				commentResult.setMessage("无评论列表数据记录");
			}
		} catch (Exception e) {
			commentResult.setCode("101001");
			commentResult.setMessage("广告评论数据-读取失败");
		}
		if (commentResult.getCode().equals("100")) {
			msg.what=22;
		} else {
			msg.what = -22;
		}
		handler.sendMessage(msg);

	}
}
