package com.ralrino.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrino.ui.AppInfo;
import com.ralrino.ui.AppUtil;
import com.ralrino.ui.DetailScrollListener;
import com.ralrino.ui.GiftInfo;
import com.ralrino.ui.ExtendedInfo;
import com.ralrino.ui.ServerConfig;
import com.ralrino.ui.TaskRegistry;
import com.ralrino.ui.Waits;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.List;

import stub.game.GameStoreServer;

@RunWith(RobolectricTestRunner.class)
public class UGDetailActivityTest {
	/** One server for the class: the task registry keeps each game's task, with its package's address. */
	private static GameStoreServer server;
	private final Context context = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void startServer() throws Exception {
		server = GameStoreServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void setUp() {
		ServerConfig.getInstance().host = server.url;
		TaskRegistry.getInstance().init(context);
	}

	/** The detail page as a list item opens it (AppUtil.startDetailActivity), shown once its reply is read. */
	private UGDetailActivity open(String gameId, boolean waitForDetail) {
		Activity list = Robolectric.buildActivity(Activity.class).setup().get();
		AppUtil.startDetailActivity(list, gameId, "rk" + gameId, "301");
		Intent intent = shadowOf(list).getNextStartedActivity();
		UGDetailActivity activity = Robolectric.buildActivity(UGDetailActivity.class, intent).setup().get();
		if (waitForDetail) {
			Waits.until(() -> view(activity, "ux_game_detail_content").getVisibility() == View.VISIBLE);
		}
		return activity;
	}

	@SuppressWarnings("unchecked")
	private static <T extends View> T view(Activity activity, String name) {
		return (T) activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
	}

	private static String text(Activity activity, String name) {
		return ((TextView) view(activity, name)).getText().toString();
	}

	@Test
	public void aGamesDetailShowsItsEntry() {
		UGDetailActivity activity = open("1011", true);
		assertEquals("魔法塔防", text(activity, "ux_game_detail_name"));
		assertEquals("魔法塔防的介绍", UGDetailActivity.getContentText1(activity).getText().toString());
		ExtendedInfo review = (ExtendedInfo) UGDetailActivity.getReviewListView(activity).getAdapter().getItem(0);
		assertEquals("玩家11", review.getUserName());
		assertEquals("很好玩", review.getContent());
	}

	@Test
	public void allReviewsArePagedFromTheServer() {
		UGDetailActivity activity = open("1012", true);
		view(activity, "ux_game_detail_tab_review").performClick();
		assertEquals(2, UGDetailActivity.getViewPager(activity).getCurrentItem());
		ListView list = UGDetailActivity.getReviewListView(activity);
		assertEquals(3, list.getAdapter().getCount());

		view(activity, "ux_game_detail_allreview").performClick();
		Waits.until(() -> list.getFooterViewsCount() == 1);
		assertEquals(10, list.getAdapter().getCount() - 1);
		assertEquals("评论11", ((ExtendedInfo) list.getAdapter().getItem(0)).getContent());

		UGDetailActivity.getLoadMoreButton(activity).performClick();
		Waits.until(() -> list.getFooterViewsCount() == 0);
		assertEquals(12, list.getAdapter().getCount());
		assertEquals("很好玩", ((ExtendedInfo) list.getAdapter().getItem(11)).getContent());
	}

	@Test
	public void reviewsScrolledToTheEndLoadTheirNextPage() {
		UGDetailActivity activity = open("1012", true);
		view(activity, "ux_game_detail_tab_review").performClick();
		view(activity, "ux_game_detail_allreview").performClick();
		ListView list = UGDetailActivity.getReviewListView(activity);
		Waits.until(() -> list.getFooterViewsCount() == 1);

		// every row shows, the footer last
		DetailScrollListener scroll = new DetailScrollListener(activity, list);
		scroll.onScroll(list, 0, list.getCount(), list.getCount());
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		Waits.until(() -> list.getFooterViewsCount() == 0);
		assertEquals(12, list.getAdapter().getCount());
	}

	@Test
	public void aSharedGameIsReported() {
		UGDetailActivity activity = open("1011", true);
		view(activity, "ux_game_detail_share").performClick();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
		Waits.until(() -> {
			synchronized (server) {
				for (JSONObject report : server.reports) {
					if (report.optString("path").equals("/share/addShare.do")) {
						return "1011".equals(report.optJSONArray("sh").optJSONObject(0).optString("adid"));
					}
				}
				return false;
			}
		});
	}

	@Test
	public void aClaimedGiftsCodeGoesToTheGiftList() {
		UGDetailActivity activity = open("1011", true);
		view(activity, "ux_game_detail_tab_gift").performClick();
		LinearLayout gifts = view(activity, "ux_game_detail_giftlist");
		gifts.getChildAt(0).findViewById(activity.getResources().getIdentifier("ux_game_getgift", "id",
				activity.getPackageName())).performClick();
		Waits.until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
		List<Intent> sent = shadowOf((Application) context).getBroadcastIntents();
		Intent broadcast = sent.get(sent.size() - 1);
		assertEquals("com.ralrino.gameSDK.action.gift", broadcast.getAction());
		assertEquals("GC2011-1", ((GiftInfo) broadcast.getSerializableExtra("giftcode")).getActivationCode());
	}

	@Test
	public void onlyAnInstalledGameCanBeReviewedAndTheNewReviewComesFirst() {
		UGDetailActivity activity = open("1012", true);
		view(activity, "ux_game_detail_tab_review").performClick();
		View write = view(activity, "ux_game_detail_writereview");
		write.performClick();
		assertEquals("亲！下载安装后才能评论哦～", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());

		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.game12";
		shadowOf(context.getPackageManager()).installPackage(installed);
		write.performClick();
		Intent review = shadowOf(activity).getNextStartedActivity();
		assertEquals(UGUserReviewActivity.class.getName(), review.getComponent().getClassName());
		assertEquals("1012", review.getStringExtra("adid"));
		assertEquals("说说你的看法", review.getStringExtra("reviewcue"));

		AppInfo stars = new AppInfo();
		stars.setStarScore("4.5");
		stars.setStarPeopleCount("2");
		Intent result = new Intent().putExtra("review", stars).putExtra("reviewstar", 5).putExtra("reviewcontent", "越玩越好玩");
		shadowOf(activity).receiveResult(review, Activity.RESULT_OK, result);
		assertEquals("越玩越好玩", ((ExtendedInfo) UGDetailActivity.getReviewListView(activity).getAdapter().getItem(0)).getContent());
		assertTrue(text(activity, "ux_game_detail_score").startsWith("评分：4.5（2人）"));
	}

	@Test
	public void screenshotsOpenInTheBigImageViewer() {
		UGDetailActivity activity = open("1011", true);
		view(activity, "ux_game_detail_imgtext").performClick();
		GridView grid = UGDetailActivity.getImageGrid(activity);
		assertEquals(3, grid.getAdapter().getCount());
		grid.performItemClick(null, 1, 1);
		Intent big = shadowOf(activity).getNextStartedActivity();
		assertEquals(UGBigImageActivity.class.getName(), big.getComponent().getClassName());
		UGBigImageActivity viewer = Robolectric.buildActivity(UGBigImageActivity.class, big).setup().get();
		Gallery gallery = view(viewer, "ux_game_tab_content_recom_GuidePages");
		assertEquals(3, gallery.getAdapter().getCount());
		assertEquals(1, gallery.getSelectedItemPosition());
		assertEquals(server.url + "/shot/1011-2.jpg", ((AppInfo) gallery.getSelectedItem()).getBigImageUrl());
	}

	@Test
	public void theForumTabOpensTheGamesForumPage() {
		UGDetailActivity activity = open("1011", true);
		view(activity, "ux_game_detail_tab_forum").performClick();
		Intent forum = shadowOf(activity).getNextStartedActivity();
		UGWapActivity page = Robolectric.buildActivity(UGWapActivity.class, forum).setup().get();
		assertEquals("论坛", text(page, "tv_title"));
		assertEquals("http://bbs.gamehub.example/home/edition.do?gameid=1011",
				shadowOf(UGWapActivity.getWebView(page)).getLastLoadedUrl());
	}

	@Test
	public void aFailedLoadOffersARetryThatShowsTheGame() throws Exception {
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		ServerConfig.getInstance().host = "http://127.0.0.1:" + closed.getLocalPort();
		UGDetailActivity activity = open("1011", false);
		TextView status = view(activity, "tv_gauge_info");
		Waits.until(() -> status.getText().toString().contains("点击屏幕尝试重新获取数据"));
		assertEquals(View.GONE, view(activity, "ux_game_detail_content").getVisibility());

		ServerConfig.getInstance().host = server.url;
		status.performClick();
		Waits.until(() -> view(activity, "ux_game_detail_content").getVisibility() == View.VISIBLE);
		assertEquals("魔法塔防", text(activity, "ux_game_detail_name"));
	}
}
