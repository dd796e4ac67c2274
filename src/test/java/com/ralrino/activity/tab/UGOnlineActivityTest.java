package com.ralrino.activity.tab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrino.activity.UGActInformationActivity;
import com.ralrino.activity.UGDetailActivity;
import com.ralrino.activity.UGNewAreasActivity;
import com.ralrino.activity.UGOnlineGiftActivity;
import com.ralrino.activity.UGPersonalGiftActivity;
import com.ralrino.activity.UGWapActivity;
import com.ralrino.ui.AppInfo;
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

import java.time.Duration;

import stub.game.GameStoreServer;

@RunWith(RobolectricTestRunner.class)
public class UGOnlineActivityTest {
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

	private static View view(Activity activity, String name) {
		return view(activity.getWindow().getDecorView(), name);
	}

	private static String text(View parent, String name) {
		return ((TextView) view(parent, name)).getText().toString();
	}

	private static ListView loaded(Activity activity, String name) {
		ListView list = (ListView) view(activity, name);
		// some pages start loading after a short delay
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Waits.until(() -> list.getAdapter() != null);
		return list;
	}

	/** The online tab with its games loaded. */
	private static UGOnlineActivity open() {
		UGOnlineActivity online = Robolectric.buildActivity(UGOnlineActivity.class).setup().get();
		loaded(online, "ux_game_listview");
		return online;
	}

	/** The screen that a tap on one of the online tab's header images opens. */
	private static <T extends Activity> T entry(UGOnlineActivity online, String image, Class<T> type) {
		view(online, image).performClick();
		Intent intent = shadowOf(online).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void theOnlineTabListsTheOnlineGames() {
		ListView list = (ListView) view(open(), "ux_game_listview");
		// the header images, then the four online games
		assertEquals(1 + 4, list.getAdapter().getCount());
		assertEquals("深海捕鱼", ((AppInfo) list.getAdapter().getItem(2)).getAppName());
		assertEquals("深海捕鱼", text(list.getAdapter().getView(2, null, list), "ux_game_appname"));
	}

	@Test
	public void theInformationEntryListsTheNewsAndANewsItemOpensItsPage() {
		UGActInformationActivity info = entry(open(), "ux_game_img_two", UGActInformationActivity.class);
		ListView list = loaded(info, "ux_game_tab_content_list_listview");
		assertEquals(3, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("糖果消除更新公告", text(row, "ux_game_title"));
		row.performClick();
		Intent page = shadowOf(info).getNextStartedActivity();
		assertEquals(UGWapActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(server.url + "/wap/info1", page.getStringExtra("waplink"));
	}

	@Test
	public void aGiftClaimedFromTheGiftsEntryLandsInMyGifts() {
		UGOnlineGiftActivity gifts = entry(open(), "ux_game_img_three", UGOnlineGiftActivity.class);
		ListView list = loaded(gifts, "ux_game_listview");
		assertEquals(4, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("深海捕鱼新手礼包", text(row, "ux_game_gift_name"));
		assertEquals("点击领取", text(row, "ux_game_getgift"));

		// a gift opens its game's page, where its code is claimed
		view(row, "ux_game_getgift").performClick();
		Intent intent = shadowOf(gifts).getNextStartedActivity();
		assertEquals("1004", intent.getStringExtra("appdital_id"));
		UGDetailActivity detail = Robolectric.buildActivity(UGDetailActivity.class, intent).setup().get();
		Waits.until(() -> view(detail, "ux_game_detail_content").getVisibility() == View.VISIBLE);
		view(detail, "ux_game_detail_tab_gift").performClick();
		view(((LinearLayout) view(detail, "ux_game_detail_giftlist")).getChildAt(0), "ux_game_getgift").performClick();
		Waits.until(() -> "已领取".equals(text(list.getAdapter().getView(1, null, list), "ux_game_getgift")));

		UGPersonalGiftActivity mine = Robolectric.buildActivity(UGPersonalGiftActivity.class, new Intent()).setup().get();
		ListView codes = loaded(mine, "ux_game_tab_content_list_listview");
		assertEquals(1, codes.getAdapter().getCount());
		assertEquals("活动卡号：GC2004-1", text(codes.getAdapter().getView(0, null, codes), "tv_code"));
	}

	@Test
	public void theNewServersEntryListsTheNewServers() {
		UGNewAreasActivity areas = entry(open(), "ux_game_img_four", UGNewAreasActivity.class);
		ListView list = loaded(areas, "ux_game_tab_content_list_listview");
		assertEquals(4, list.getAdapter().getCount());
		View row = list.getAdapter().getView(3, null, list);
		assertEquals("武侠江湖", text(row, "ux_game_area_name"));
		assertEquals("新服10区开启", text(row, "ux_game_area_content"));
	}
}
