package com.ralrino.activity.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrino.activity.UGDetailActivity;
import com.ralrino.activity.UGDownManagActivity;
import com.ralrino.activity.UGFeedbackActivity;
import com.ralrino.activity.UGPersonalGiftActivity;
import com.ralrino.activity.UGPersonalMsgActivity;
import com.ralrino.activity.UGSearchActivity;
import com.ralrino.activity.UGSpeicalActivity;
import com.ralrino.activity.UGTodayRecomActivity;
import com.ralrino.activity.UGWapActivity;
import com.ralrino.activity.base.UGNavBaseActivity;
import com.ralrino.sdk.SdkLauncher;
import com.ralrino.ui.AppInfo;
import com.ralrino.ui.BaseTab;
import com.ralrino.ui.DownloadTask;
import com.ralrino.ui.ServerConfig;
import com.ralrino.ui.TaskRegistry;
import com.ralrino.ui.WapJsInterface;
import com.ralrino.ui.Waits;
import com.ralrino.view.UGSlidingMenu;
import com.ralrino.view.UGViewFlow;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.game.GameStoreServer;

@RunWith(RobolectricTestRunner.class)
public class UGMainActivityTest {
	private static GameStoreServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = GameStoreServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
		// the pages made a task for each game listed, with this server's address: later tests get their own
		TaskRegistry.getInstance().getTaskMap().clear();
	}

	@Before
	public void setUp() {
		ServerConfig.getInstance().host = server.url;
	}

	/**
	 * The dialer's way in: SdkLauncher from an activity, which starts the game center. Robolectric's TabHost
	 * keeps the tabs' intents without starting them: the test starts the current tab's activity inside it.
	 */
	private UGMainActivity launch() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		SdkLauncher.getInstance().start(host, "游戏大厅", "300008");
		Intent intent = shadowOf(host).getNextStartedActivity();
		UGMainActivity main = Robolectric.buildActivity(UGMainActivity.class, intent).setup().get();
		Intent tab = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		ActivityController<? extends Activity> child = Robolectric.buildActivity(UGPortalActivity.class, tab);
		shadowOf(child.get()).setParent(main);
		child.setup();
		shadowOf((ActivityGroup) main).setCurrentActivity(child.get());
		return main;
	}

	private static BaseTab page(UGMainActivity main, int index) {
		return (BaseTab) UGNavBaseActivity.getTabList((UGNavBaseActivity) main.getCurrentActivity()).get(index);
	}

	private static View view(View parent, String name) {
		return parent.findViewById(parent.getResources().getIdentifier(name, "id", parent.getContext().getPackageName()));
	}

	private static ListView list(BaseTab page) {
		return (ListView) view(page.getView(), "ux_game_listview");
	}

	/** The next started activity of that class (others started meanwhile are skipped). */
	private static Intent started(Class<?> type) {
		Intent intent;
		do {
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		} while (intent != null && !intent.getComponent().getClassName().equals(type.getName()));
		return intent;
	}

	private static boolean reported(String path) {
		return reported(path, "");
	}

	/** a report to that path whose content holds that text */
	private static boolean reported(String path, String text) {
		synchronized (server) {
			for (JSONObject report : server.reports) {
				if (path.equals(report.optString("path")) && report.toString().contains(text)) {
					return true;
				}
			}
			return false;
		}
	}

	/** The home page starts loading 10 ms after it is shown. */
	private static ListView homeList(UGMainActivity main) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		ListView list = list(page(main, 1));
		Waits.until(() -> list.getAdapter() != null);
		return list;
	}

	@Test
	public void theGameCenterOpensOnTheHomeTabWithBannersAndHotGames() {
		UGMainActivity main = launch();
		assertEquals("ug_tab_portal", main.getTabHost().getCurrentTabTag());
		assertEquals(UGPortalActivity.class.getName(), shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec())
				.getContentAsIntent().getComponent().getClassName());
		ListView list = homeList(main);
		// the first page of the hot games, a "more" button for the rest
		assertEquals(1 + 10 + 1, list.getAdapter().getCount());
		assertEquals("星空跑酷", ((TextView) view(list.getAdapter().getView(1, null, list), "ux_game_appname")).getText().toString());
		UGViewFlow flow = (UGViewFlow) view(list, "ux_game_tab_content_recom_page_flow");
		assertEquals(2, flow.getChildCount());
		assertEquals(View.GONE, view(main.getWindow().getDecorView(), "ux_game_lodingimg").getVisibility());

		view(list, "ux_game_loadmore_button").performClick();
		Waits.until(() -> list.getFooterViewsCount() == 0);
		assertEquals(1 + 12, list.getAdapter().getCount());
	}

	@Test
	public void todaysRecommendationOpensOncePerDayAndDownloadsItsGamesInOneGo() {
		homeList(launch());
		UGTodayRecomActivity recom = Robolectric.buildActivity(UGTodayRecomActivity.class,
				started(UGTodayRecomActivity.class)).setup().get();
		View root = recom.getWindow().getDecorView();
		assertEquals(3, ((ListView) view(root, "listview")).getAdapter().getCount());
		view(root, "ux_game_bt_right").performClick();
		assertTrue(recom.isFinishing());
		for (Object task : UGTodayRecomActivity.getAdStatusList(recom)) {
			Waits.until(() -> ((DownloadTask) task).state == 205);
		}
		Waits.until(() -> reported("/rpt/chooseDownRpt.do"));

		homeList(launch());
		assertNull(started(UGTodayRecomActivity.class));
	}

	@Test
	public void aBannerAndAGameOpenTheirDetail() {
		ListView list = homeList(launch());
		((UGViewFlow) view(list, "ux_game_tab_content_recom_page_flow")).getChildAt(1).performClick();
		assertEquals("1002", started(UGDetailActivity.class).getStringExtra("appdital_id"));

		view(list.getAdapter().getView(3, null, list), "ux_game_layout").performClick();
		assertEquals("1003", started(UGDetailActivity.class).getStringExtra("appdital_id"));
	}

	@Test
	public void theTopicsAndActivitiesPagesListTheServersEntries() {
		UGMainActivity main = launch();
		UGPortalActivity portal = (UGPortalActivity) main.getCurrentActivity();
		portal.setTabSelected(0);
		ListView topics = list(page(main, 0));
		Waits.until(() -> topics.getAdapter() != null);
		assertEquals(3, topics.getAdapter().getCount());
		View topic = topics.getAdapter().getView(1, null, topics);
		assertEquals("专题2", ((TextView) view(topic, "ux_game_title")).getText().toString());
		topics.performItemClick(topic, 1, 1);
		assertEquals("302", started(UGSpeicalActivity.class).getStringExtra("keyid"));

		portal.setTabSelected(2);
		ListView acts = list(page(main, 2));
		Waits.until(() -> acts.getAdapter() != null);
		// two activities going on above the list of the past ones
		assertEquals(1 + 2, acts.getAdapter().getCount());
		View past = acts.getAdapter().getView(1, null, acts);
		assertEquals("三国名将活动", ((TextView) view(past, "ux_game_title")).getText().toString());
		view(past, "ux_game_lay").performClick();
		assertEquals(server.url + "/wap/act2", started(UGWapActivity.class).getStringExtra("waplink"));
	}

	@Test
	public void anActivitysPageOpensItsGameAndItsTopic() throws Exception {
		UGMainActivity main = launch();
		((UGPortalActivity) main.getCurrentActivity()).setTabSelected(2);
		ListView acts = list(page(main, 2));
		Waits.until(() -> acts.getAdapter() != null);
		view(acts.getAdapter().getView(1, null, acts), "ux_game_lay").performClick();
		UGWapActivity wap = Robolectric.buildActivity(UGWapActivity.class, started(UGWapActivity.class)).setup().get();
		String html;
		try (InputStream in = new URL(shadowOf(UGWapActivity.getWebView(wap)).getLastLoadedUrl()).openStream()) {
			html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// Robolectric's WebView runs no script: the page's links are followed by calling the object the activity gave
		// the page, off the main thread as a script runs
		WapJsInterface ugame = (WapJsInterface) shadowOf(UGWapActivity.getWebView(wap)).getJavascriptInterface("ugame");
		Matcher game = Pattern.compile("ugame\\.openGame\\((\\d+),'(\\w+)'\\)").matcher(html);
		assertTrue(html, game.find());
		Thread link = new Thread(() -> ugame.openGame(Integer.parseInt(game.group(1)), game.group(2)));
		link.start();
		link.join();
		shadowOf(Looper.getMainLooper()).idle();
		UGDetailActivity detail = Robolectric.buildActivity(UGDetailActivity.class, started(UGDetailActivity.class))
				.setup().get();
		Waits.until(() -> view(detail.getWindow().getDecorView(), "ux_game_detail_content").getVisibility() == View.VISIBLE);
		assertEquals("三国名将", ((TextView) view(detail.getWindow().getDecorView(), "ux_game_detail_name")).getText().toString());
		Waits.until(() -> reported("/rpt/gameDataRpt.do", "\"gameid\":\"1003\""));

		Matcher topic = Pattern.compile("ugame\\.openSpecial\\((\\d+)\\)").matcher(html);
		assertTrue(html, topic.find());
		link = new Thread(() -> ugame.openSpecial(Integer.parseInt(topic.group(1))));
		link.start();
		link.join();
		shadowOf(Looper.getMainLooper()).idle();
		UGSpeicalActivity special = Robolectric.buildActivity(UGSpeicalActivity.class, started(UGSpeicalActivity.class))
				.setup().get();
		ListView games = (ListView) view(special.getWindow().getDecorView(), "ux_game_tab_content_list_listview");
		Waits.until(() -> games.getAdapter() != null);
		assertEquals(1 + 4, games.getAdapter().getCount());
		assertEquals("三国名将", ((AppInfo) games.getAdapter().getItem(3)).getAppName());
		Waits.until(() -> reported("/rpt/subjectClickRpt.do", "\"id\":\"301\""));
	}

	@Test
	public void theSideMenuOpensItsScreens() {
		UGMainActivity main = launch();
		View root = main.getWindow().getDecorView();
		view(root, "lay_head_menu").performClick();
		assertTrue(((UGSlidingMenu) view(root, "ux_game_main_slider_menu")).isOpened());
		Waits.until(() -> reported("/rpt/userCenterClickRpt.do"));

		view(root, "below_lay_gift_center").performClick();
		assertTrue(started(UGPersonalGiftActivity.class) != null);
		view(root, "below_lay_msg_center").performClick();
		assertTrue(started(UGPersonalMsgActivity.class) != null);
		view(root, "below_lay_download_center").performClick();
		assertTrue(started(UGDownManagActivity.class) != null);
		view(root, "below_lay_feedback_msg").performClick();
		assertTrue(started(UGFeedbackActivity.class) != null);

		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(((UGSlidingMenu) view(root, "ux_game_main_slider_menu")).isOpened());
	}

	@Test
	public void theSearchBarRotatesTheServersHotWordsAndSearchesTheShownOne() {
		UGMainActivity main = launch();
		View root = main.getWindow().getDecorView();
		TextView search = (TextView) view(root, "tv_head_search_content");
		homeList(main);
		Waits.until(() -> search.getText().toString().equals("大家都在搜“星空跑酷”"));
		view(root, "lay_head_search_submit").performClick();
		assertEquals("星空跑酷", started(UGSearchActivity.class).getStringExtra("searchdata"));
	}

	@Test
	public void aHomePageWhoseRequestFailsShowsItsRetryViewAndLoadsOnRetry() throws Exception {
		GameStoreServer down = GameStoreServer.start();
		down.stop();
		ServerConfig.getInstance().host = down.url;
		UGMainActivity main = launch();
		TextView status = (TextView) view(page(main, 1).getView(), "tv_gauge_info");
		Waits.until(() -> status.getText().toString().contains("点击屏幕尝试重新获取数据"));
		// the game center gives up with a toast
		assertTrue(main.isFinishing());

		ServerConfig.getInstance().host = server.url;
		status.performClick();
		assertEquals(1 + 10 + 1, homeList(main).getAdapter().getCount());
	}
}
