package com.ralrino.activity.tab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrino.activity.UGListActivity;
import com.ralrino.activity.base.UGNavBaseActivity;
import com.ralrino.ui.AppInfo;
import com.ralrino.ui.BaseTab;
import com.ralrino.ui.ServerConfig;
import com.ralrino.ui.TaskRegistry;
import com.ralrino.ui.Waits;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.time.Duration;

import stub.game.GameStoreServer;

@RunWith(RobolectricTestRunner.class)
public class UGTopListActivityTest {
	private static GameStoreServer server;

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
		// as the main screen does before its tabs start
		TaskRegistry.getInstance().init(RuntimeEnvironment.getApplication());
	}

	private static View view(View parent, String name) {
		return parent.findViewById(parent.getResources().getIdentifier(name, "id", parent.getContext().getPackageName()));
	}

	private static String text(View parent, String name) {
		return ((TextView) view(parent, name)).getText().toString();
	}

	/** The top-lists tab as the main screen starts it, on the sub-tab at index (a tap on its title). */
	private static ListView open(int index) {
		UGTopListActivity activity = Robolectric.buildActivity(UGTopListActivity.class).setup().get();
		((ViewGroup) view(activity.getWindow().getDecorView(), "ux_game_nav_tabs")).getChildAt(index).performClick();
		BaseTab page = (BaseTab) UGNavBaseActivity.getTabList(activity).get(index);
		ListView list = (ListView) view(page.getView(), "ux_game_listview");
		// the experts page starts loading after a short delay
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Waits.until(() -> list.getAdapter() != null);
		return list;
	}

	private static Intent next(View v) {
		return shadowOf((android.app.Application) v.getContext().getApplicationContext()).getNextStartedActivity();
	}

	/** The ranking list that a top list opens, loaded. */
	private static ListView ranking(Intent intent) {
		UGListActivity activity = Robolectric.buildActivity(UGListActivity.class, intent).setup().get();
		ListView list = (ListView) view(activity.getWindow().getDecorView(), "ux_game_tab_content_list_listview");
		Waits.until(() -> list.getAdapter() != null);
		return list;
	}

	@Test
	public void theNewestListShowsItsGamesAndItsMarkOpensItsRankingPageByPage() {
		ListView list = open(0);
		// header row, the category's title, six games, its "more" row
		assertEquals(1 + 1 + 6 + 1, list.getAdapter().getCount());
		assertEquals("最新上架", text(list.getAdapter().getView(1, null, list), "ux_game_chart_title"));
		assertEquals("极速足球", ((AppInfo) list.getAdapter().getItem(2)).getAppName());

		View left = view(list, "ux_game_text_left");
		assertEquals("新游", ((TextView) left).getText().toString());
		left.performClick();
		Intent intent = next(list);
		assertEquals(UGListActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("3", intent.getStringExtra("listid"));

		ListView ranking = ranking(intent);
		assertEquals(10 + 1, ranking.getAdapter().getCount());
		view(ranking, "ux_game_loadmore_button").performClick();
		Waits.until(() -> ranking.getFooterViewsCount() == 0);
		assertEquals(12, ranking.getAdapter().getCount());
	}

	@Test
	public void thePopularListShowsItsChartsAndTheirMoreRowOpensTheRanking() {
		ListView list = open(1);
		// header row, then two charts of five games, each with its title and "more" rows
		assertEquals(1 + 2 * 7, list.getAdapter().getCount());
		view(list, "ux_game_chart_tv3").performClick();
		assertEquals("最新上架", next(list).getStringExtra("listtitle"));
		assertEquals("好评榜", text(list.getAdapter().getView(8, null, list), "ux_game_chart_title"));
		assertEquals("糖果消除", ((AppInfo) list.getAdapter().getItem(3)).getAppName());

		View more = view(list.getAdapter().getView(14, null, list), "ux_game_chart_more");
		assertEquals("更多内容>", ((TextView) more).getText().toString());
		more.performClick();
		Intent intent = next(list);
		assertEquals("好评榜", intent.getStringExtra("listtitle"));
		assertEquals("2", intent.getStringExtra("listid"));
		assertEquals(10 + 1, ranking(intent).getAdapter().getCount());
	}

	@Test
	public void theExpertsListShowsEachExpertWithTheirGames() {
		ListView list = open(2);
		assertEquals(3, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("达人2", text(row, "ux_game_user"));
		assertEquals("勇者之路", text(view(row, "ux_game_layout3"), "ux_game_appname"));
	}

	/** Points the game center at a port where nothing answers. */
	private static void serverDown() throws Exception {
		try (ServerSocket closed = new ServerSocket(0)) {
			ServerConfig.getInstance().host = "http://127.0.0.1:" + closed.getLocalPort();
		}
	}

	@Test
	public void aTopListThatFailedToLoadLoadsOnRetry() throws Exception {
		serverDown();
		UGTopListActivity activity = Robolectric.buildActivity(UGTopListActivity.class).setup().get();
		View page = ((BaseTab) UGNavBaseActivity.getTabList(activity).get(1)).getView();
		Waits.until(() -> text(page, "tv_gauge_info").endsWith("点击屏幕尝试重新获取数据"));

		ServerConfig.getInstance().host = server.url;
		view(page, "tv_gauge_info").performClick();
		ListView list = (ListView) view(page, "ux_game_listview");
		Waits.until(() -> list.getAdapter() != null);
		assertEquals(2 * 7, list.getAdapter().getCount() - list.getHeaderViewsCount());
	}

	@Test
	public void theNewestListThatFailedToLoadKeepsOneHeaderOnRetry() throws Exception {
		serverDown();
		UGTopListActivity activity = Robolectric.buildActivity(UGTopListActivity.class).setup().get();
		((ViewGroup) view(activity.getWindow().getDecorView(), "ux_game_nav_tabs")).getChildAt(0).performClick();
		View page = ((BaseTab) UGNavBaseActivity.getTabList(activity).get(0)).getView();
		Waits.until(() -> text(page, "tv_gauge_info").endsWith("点击屏幕尝试重新获取数据"));

		ServerConfig.getInstance().host = server.url;
		view(page, "tv_gauge_info").performClick();
		ListView list = (ListView) view(page, "ux_game_listview");
		Waits.until(() -> list.getAdapter() != null);
		assertEquals(1, list.getHeaderViewsCount());
	}

	@Test
	public void aRankingThatFailedToLoadLoadsOnRetry() throws Exception {
		serverDown();
		UGListActivity activity = Robolectric.buildActivity(UGListActivity.class,
				new Intent().putExtra("listtitle", "新游").putExtra("listid", "3")).setup().get();
		View root = activity.getWindow().getDecorView();
		Waits.until(() -> text(root, "tv_gauge_info").endsWith("点击屏幕尝试重新获取数据"));

		ServerConfig.getInstance().host = server.url;
		view(root, "tv_gauge_info").performClick();
		ListView list = (ListView) view(root, "ux_game_tab_content_list_listview");
		Waits.until(() -> list.getAdapter() != null);
		assertEquals(10 + 1, list.getAdapter().getCount());
		assertEquals(View.GONE, view(root, "tv_gauge_info").getVisibility());
	}
}
