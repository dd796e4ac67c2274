package com.ralrino.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrino.activity.base.UGNavBaseActivity;
import com.ralrino.ui.AppInfo;
import com.ralrino.ui.AppUtil;
import com.ralrino.ui.BaseTab;
import com.ralrino.ui.DownloadTask;
import com.ralrino.ui.ServerConfig;
import com.ralrino.ui.TaskRegistry;
import com.ralrino.ui.Waits;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.game.GameStoreServer;

/** The game center's search, special topic, feedback, my gifts, messages and download manager screens. */
@RunWith(RobolectricTestRunner.class)
public class UGPersonalScreensTest {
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
		dropTasks();
	}

	@After
	public void tearDown() {
		server.apkDelay = 0;
		dropTasks();
	}

	/** The registry keeps each game's task for the run (other tests list the same games): an uninstall drops it. */
	private void dropTasks() {
		for (int i = 1; i <= 12; i++) {
			context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game" + i)));
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@SuppressWarnings("unchecked")
	private static <T extends View> T view(View root, String name) {
		return (T) root.findViewById(root.getResources().getIdentifier(name, "id", root.getContext().getPackageName()));
	}

	private static <T extends View> T view(Activity activity, String name) {
		return view(activity.getWindow().getDecorView(), name);
	}

	private static String text(View root, String name) {
		return ((TextView) view(root, name)).getText().toString();
	}

	private static String label(ListView list, int position) {
		return ((AppInfo) list.getAdapter().getItem(position)).getAppName();
	}

	private static boolean reported(String gameId, String status) {
		synchronized (server) {
			for (JSONObject report : server.reports) {
				JSONObject data = report.optJSONArray("datas") == null ? null : report.optJSONArray("datas").optJSONObject(0);
				if (data != null && gameId.equals(data.optString("gameid")) && status.equals(data.optString("clickstatus"))) {
					return true;
				}
			}
			return false;
		}
	}

	private static String reported(String path) {
		synchronized (server) {
			for (JSONObject report : server.reports) {
				if (report.optString("path").equals(path)) {
					return report.toString();
				}
			}
			return null;
		}
	}

	private UGSearchActivity openSearch() {
		UGSearchActivity activity = Robolectric.buildActivity(UGSearchActivity.class, new Intent()).setup().get();
		GridView hotWords = view(activity, "ug_game_billboard_list");
		Waits.until(() -> hotWords.getAdapter() != null);
		assertEquals("热门搜索", text(activity.getWindow().getDecorView(), "ug_game_billboard_name"));
		return activity;
	}

	@Test
	public void aHotWordSearchesItsGames() {
		UGSearchActivity activity = openSearch();
		GridView hotWords = view(activity, "ug_game_billboard_list");
		assertEquals(12, hotWords.getAdapter().getCount());
		hotWords.performItemClick(null, 1, 1);
		ListView results = view(activity, "ux_game_result");
		Waits.until(() -> results.getVisibility() == View.VISIBLE);
		assertEquals(1, results.getAdapter().getCount());
		assertEquals("糖果消除", label(results, 0));
		assertEquals(View.GONE, view(activity, "ug_game_billboard").getVisibility());
	}

	@Test
	public void typedTextIsSearchedPagedAndKeptInTheHistory() {
		UGSearchActivity activity = openSearch();
		EditText edit = view(activity, "ux_game_search_edit");
		View search = view(activity, "ux_game_search_search");
		search.performClick();
		assertEquals("亲，请给个关键字吧~", ShadowToast.getTextOfLatestToast());

		edit.setText("快来玩");
		search.performClick();
		ListView results = view(activity, "ux_game_result");
		Waits.until(() -> results.getVisibility() == View.VISIBLE);
		assertEquals(10 + 1, results.getAdapter().getCount());
		assertEquals("星空跑酷", label(results, 0));
		assertEquals("快来玩,", context.getSharedPreferences("searchhistory", 0).getString("historystr", ""));

		view(results, "ux_game_loadmore_button").performClick();
		Waits.until(() -> results.getFooterViewsCount() == 0);
		assertEquals(12, results.getAdapter().getCount());
		assertEquals("极速足球", label(results, 11));

		edit.setText("没有的游戏");
		search.performClick();
		Waits.until(() -> view(activity, "ux_game_searchnull").getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, view(activity, "ux_game_result_show").getVisibility());
		GridView suggestions = view(activity, "ux_game_default_keyword");
		assertEquals("星空跑酷", suggestions.getAdapter().getItem(0));
		assertEquals("没有的游戏,快来玩,", context.getSharedPreferences("searchhistory", 0).getString("historystr", ""));
	}

	@Test
	public void aSpecialTopicListsItsGamesAndRecordsOneVote() {
		Intent intent = new Intent().putExtra("keyid", "302").putExtra("p_recomid", "").putExtra("clicktype", "305");
		UGSpeicalActivity activity = Robolectric.buildActivity(UGSpeicalActivity.class, intent).setup().get();
		ListView list = view(activity, "ux_game_tab_content_list_listview");
		Waits.until(() -> list.getAdapter() != null);
		assertEquals("专题2", text(activity.getWindow().getDecorView(), "tv_title"));
		assertEquals(1 + 4, list.getAdapter().getCount());
		assertEquals("雷霆战机", label(list, 1));
		TextView like = view(activity, "ux_game_text_like");
		assertEquals("喜欢30", like.getText().toString());

		like.performClick();
		Waits.until(() -> like.isSelected());
		assertEquals("喜欢31", like.getText().toString());
		assertTrue(reported("/rpt/chooseSubjectRpt.do").contains("\"subjectid\":\"302\""));
		assertTrue(reported("/rpt/chooseSubjectRpt.do").contains("\"result\":\"1\""));

		view(activity, "ux_game_text_dislike").performClick();
		assertEquals("您已经评价过了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFeedbackReachesTheServerWithItsContactType() throws Exception {
		UGFeedbackActivity activity = Robolectric.buildActivity(UGFeedbackActivity.class).setup().get();
		View root = activity.getWindow().getDecorView();
		Waits.until(() -> "客服QQ：10000".equals(text(root, "ux_game_tv_service")));
		view(activity, "ux_game_tv_contact").performClick();
		Dialog contacts = ShadowDialog.getLatestDialog();
		view(contacts.getWindow().getDecorView(), "lay_mobile").performClick();
		assertEquals("手机号码", text(root, "ux_game_tv_contact"));
		view(activity, "ux_game_tv_sort").performClick();
		view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "lay5").performClick();

		((EditText) view(activity, "ux_game_edit_et1")).setText("下载太慢");
		((EditText) view(activity, "ux_game_edit_et2")).setText("13800000000");
		view(activity, "ux_game_btn_submit").performClick();
		Waits.until(activity::isFinishing);
		assertEquals("感谢您的反馈，我们会及时处理！", ShadowToast.getTextOfLatestToast());
		JSONObject sent = server.feedback.get(server.feedback.size() - 1);
		assertEquals("下载太慢", sent.getString("content"));
		assertEquals("5", sent.getString("contenttype"));
		assertEquals("2", sent.getString("contacttype"));
		assertEquals("13800000000", sent.getString("contact"));
	}

	@Test
	public void myGiftsListTheCodesClaimed() {
		Activity list = Robolectric.buildActivity(Activity.class).setup().get();
		AppUtil.startDetailActivity(list, "1004", "rk1004", "301");
		UGDetailActivity detail = Robolectric.buildActivity(UGDetailActivity.class, shadowOf(list).getNextStartedActivity())
				.setup().get();
		Waits.until(() -> view(detail, "ux_game_detail_content").getVisibility() == View.VISIBLE);
		view(detail, "ux_game_detail_tab_gift").performClick();
		LinearLayout gifts = view(detail, "ux_game_detail_giftlist");
		view(gifts.getChildAt(0), "ux_game_getgift").performClick();
		Waits.until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));

		UGPersonalGiftActivity mine = Robolectric.buildActivity(UGPersonalGiftActivity.class, new Intent()).setup().get();
		ListView codes = view(mine, "ux_game_tab_content_list_listview");
		Waits.until(() -> codes.getAdapter() != null);
		assertEquals("我的礼包", text(mine.getWindow().getDecorView(), "tv_title"));
		assertEquals(1, codes.getAdapter().getCount());
		View row = codes.getAdapter().getView(0, null, codes);
		assertEquals("深海捕鱼新手礼包", text(row, "tv_name"));
		assertEquals("活动卡号：GC2004-1", text(row, "tv_code"));
	}

	@Test
	public void theDownloadManagerListsARunningDownloadAndTheUpdatesAndUpdatesOne() throws Exception {
		PackageInfo old = new PackageInfo();
		old.packageName = "com.example.game8";
		old.versionCode = 1;
		shadowOf(context.getPackageManager()).installPackage(old);
		// the games as a search lists them, each with its task; one of them is downloaded
		UGSearchActivity search = openSearch();
		((EditText) view(search, "ux_game_search_edit")).setText("快来玩");
		view(search, "ux_game_search_search").performClick();
		ListView results = view(search, "ux_game_result");
		Waits.until(() -> results.getVisibility() == View.VISIBLE);
		DownloadTask update = ((AppInfo) results.getAdapter().getItem(7)).getDownloadTask();
		assertEquals(204, update.state);
		server.apkDelay = 300;
		view(results.getAdapter().getView(9, null, results), "ux_game_down").performClick();

		UGDownManagActivity activity = Robolectric.buildActivity(UGDownManagActivity.class).setup().get();
		List<BaseTab> tabs = UGNavBaseActivity.getTabList(activity);
		ListView updates = view(tabs.get(0).getView(), "listView");
		Waits.until(() -> updates.getVisibility() == View.VISIBLE);
		assertEquals(1, updates.getAdapter().getCount());
		View row = updates.getAdapter().getView(0, null, updates);
		assertEquals("疯狂赛车", text(row, "down_item_tv_title"));

		activity.setTabSelected(1);
		ListView history = view(tabs.get(1).getView(), "listView");
		Waits.until(() -> history.getVisibility() == View.VISIBLE);
		assertEquals("下载任务(1)", text(history.getAdapter().getView(0, null, history), "down_item_group_tv_title"));
		View running = history.getAdapter().getView(1, null, history);
		assertEquals("武侠江湖", text(running, "down_item_tv_title"));
		assertEquals("暂停", text(running, "down_item_tv_button"));
		server.apkDelay = 0;

		view(row, "down_item_tv_button").performClick();
		Waits.until(() -> update.state == 205);
		assertEquals(0, updates.getAdapter().getCount());
		// both packages are in: their reports reach this test's server
		Waits.until(() -> reported("1010", "1") && reported("1008", "1"));
	}
}
