package com.ralrino.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrino.activity.tab.UGMainActivity;
import com.ralrino.activity.tab.UGPortalActivity;
import com.ralrino.sdk.SdkLauncher;
import com.ralrino.ui.AppInfo;
import com.ralrino.ui.LocalDataStore;
import com.ralrino.ui.ServerConfig;
import com.ralrino.ui.PersonalInfo;
import com.ralrino.ui.Waits;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stub.game.GameStoreServer;

/** The screens that show what the game center's home page fetched: the messages it polled, the search keywords it saved. */
@RunWith(RobolectricTestRunner.class)
public class HomeFetchedDataTest {
	private static GameStoreServer server;
	private ActivityController<UGMainActivity> controller;

	@BeforeClass
	public static void startServer() throws Exception {
		server = GameStoreServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	private static View view(View parent, String name) {
		return parent.findViewById(parent.getResources().getIdentifier(name, "id", parent.getContext().getPackageName()));
	}

	private static TextView text(View parent, String name) {
		return (TextView) view(parent, name);
	}

	/** The game center as the dialer starts it, its home tab shown: the home page polls the messages once loaded. */
	private UGMainActivity launch() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		SdkLauncher.getInstance().start(host, "游戏大厅", "300008");
		controller = Robolectric.buildActivity(UGMainActivity.class, shadowOf(host).getNextStartedActivity()).setup();
		UGMainActivity main = controller.get();
		Intent tab = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		ActivityController<UGPortalActivity> child = Robolectric.buildActivity(UGPortalActivity.class, tab);
		shadowOf(child.get()).setParent(main);
		child.setup();
		shadowOf((ActivityGroup) main).setCurrentActivity(child.get());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		return main;
	}

	private static UGPersonalMsgActivity openMessages(View root) {
		view(root, "lay_head_menu").performClick();
		view(root, "below_lay_msg_center").performClick();
		Intent intent;
		do {
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		} while (!intent.getComponent().getClassName().equals(UGPersonalMsgActivity.class.getName()));
		return Robolectric.buildActivity(UGPersonalMsgActivity.class, intent).setup().get();
	}

	@Before
	public void setUp() {
		ServerConfig.getInstance().host = server.url;
	}

	/** The message store outlives a test (and a poll of an earlier test may still land): count what it holds. */
	private static int unreadMessages() {
		List<?> infos = LocalDataStore.getInstance(RuntimeEnvironment.getApplication()).getPersonalInfos();
		int unread = 0;
		for (Object info : infos == null ? new ArrayList<Object>() : infos) {
			unread += "0".equals(((PersonalInfo) info).getType()) ? 1 : 0;
		}
		return unread;
	}

	@Test
	public void polledMessagesAreCountedListedAndStayReadOnceOpened() {
		int before = unreadMessages();
		View root = launch().getWindow().getDecorView();
		Waits.until(() -> view(root, "imv_head_new").getVisibility() == View.VISIBLE);
		// the side menu counts the unread ones when the game center comes back to the front
		TextView count = text(root, "below_tv_msg_center");
		Waits.until(() -> {
			controller.pause().resume();
			return count.getText().toString().equals(String.valueOf(unreadMessages()));
		});
		assertTrue(unreadMessages() >= before + 3);

		UGPersonalMsgActivity messages = openMessages(root);
		ListView list = (ListView) view(messages.getWindow().getDecorView(), "ux_game_tab_content_list_listview");
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("星空跑酷上架了", text(row, "ux_game_info_name").getText().toString());
		assertEquals("星空跑酷今天上架", text(row, "ux_game_info_content").getText().toString());
		assertEquals(-13421773, text(row, "ux_game_info_name").getCurrentTextColor());
		view(row, "ux_game_layout").performClick();
		Waits.until(() -> {
			synchronized (server) {
				return server.reports.toString().contains("pushMesgClickRpt");
			}
		});

		messages = openMessages(root);
		list = (ListView) view(messages.getWindow().getDecorView(), "ux_game_tab_content_list_listview");
		row = list.getAdapter().getView(0, null, list);
		assertEquals(-4737097, text(row, "ux_game_info_name").getCurrentTextColor());
		assertEquals("星空跑酷今天上架", text(row, "ux_game_info_content").getText().toString());
		// posted when the server started
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(row, "ux_game_info_date").getText().toString());
	}

	@Test
	public void theSavedKeywordsSuggestWhatIsTyped() {
		launch();
		Waits.until(() -> LocalDataStore.getInstance(RuntimeEnvironment.getApplication()).getSearchKeywords() != null);
		UGSearchActivity search = Robolectric.buildActivity(UGSearchActivity.class, new Intent()).setup().get();
		View root = search.getWindow().getDecorView();
		EditText edit = (EditText) view(root, "ux_game_search_edit");
		edit.requestFocus();
		ListView suggestions = (ListView) view(root, "ug_game_search_lv");
		// pinyin initials match by letters, other text by the name
		edit.setText("sg");
		assertEquals(View.VISIBLE, suggestions.getVisibility());
		assertEquals("三国名将", suggestions.getAdapter().getItem(0));
		edit.setText("足");
		assertEquals(1, suggestions.getAdapter().getCount());
		assertEquals("极速足球", suggestions.getAdapter().getItem(0));

		suggestions.performItemClick(null, 0, 0);
		ListView results = (ListView) view(root, "ux_game_result");
		Waits.until(() -> results.getVisibility() == View.VISIBLE);
		assertEquals("极速足球", ((AppInfo) results.getAdapter().getItem(0)).getAppName());
	}
}
