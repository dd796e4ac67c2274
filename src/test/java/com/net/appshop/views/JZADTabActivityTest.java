package com.net.appshop.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.net.ad.AdItem;
import com.net.ad.AdManager;
import com.net.ad.ApiResponse;
import com.net.ad.AppSession;
import com.net.ad.DownloadProviderFactory;
import com.net.common.component.JZADProgressBar;
import com.net.common.service.JZADClockBC;
import com.quadalor.KcApplication;
import com.youhuidianhua.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowTabHost;

import stub.shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class JZADTabActivityTest {
	private final KcApplication app = (KcApplication) RuntimeEnvironment.getApplication();
	private ShopServer server;

	@After
	public void stopTheStandIn() {
		server.stop();
	}

	private static List<String> texts(View view, List<String> out) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			if (((TextView) view).getText().length() > 0) {
				out.add(String.valueOf(((TextView) view).getText()));
			}
		} else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
		return out;
	}

	private static void runFor(int millis) throws InterruptedException {
		for (int i = 0; i < millis / 50; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	@Test
	public void shopOpensWithAMenuPerTabAndTheFirstMenusApps() throws Exception {
		server = ShopServer.start();
		app.getSharedPreferences(AdManager.PREFERENCE_CONFIG_KEY, 0).edit().putString("server_url", server.url()).commit();
		AdManager.getInstance().load(app);
		ActivityController<JZADTabActivity> home = Robolectric.buildActivity(JZADTabActivity.class).setup();
		runFor(3000);

		ShadowTabHost tabs = shadowOf((TabHost) home.get().findViewById(android.R.id.tabhost));
		List<String> labels = new ArrayList<String>();
		for (String tag : new String[] { "0", "1", "3", "4" }) {
			labels.addAll(texts(shadowOf(tabs.getSpecByTag(tag)).getIndicatorAsView(), new ArrayList<String>()));
		}
		assertEquals("[精品, 游戏, 兴趣组, 管理]", labels.toString());
		assertEquals(JZADInterestActivity.class.getName(), shadowOf(tabs.getSpecByTag("3")).getContentAsIntent().getComponent().getClassName());
		// 定时重发统计的闹钟指向 JZADClockBC
		Intent clock = shadowOf(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation).getSavedIntent();
		assertEquals(JZADClockBC.class.getName(), clock.getComponent().getClassName());

		// Robolectric 的 TabHost 不启动标签页的 Activity：按第一个标签的 Intent 启动它
		ActivityController<JZADTabAppFragActivity> first = Robolectric.buildActivity(JZADTabAppFragActivity.class,
				shadowOf(tabs.getSpecByTag("0")).getContentAsIntent()).setup();
		runFor(1500);
		List<String> shown = texts(first.get().getWindow().getDecorView(), new ArrayList<String>());
		assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("推荐", "排行", "微信", "QQ", "酷狗音乐")));
		// 回复的 tid 记下了；列表下方的“查看更多”取来第二页
		assertTrue(app.getSharedPreferences("jzad_30_userLogin", 0).getString("tid", "").matches("t[0-9]+"));
		ListView apps = first(first.get(), ListView.class);
		first.get().findViewById(R.id.jzad_30_loadmore_button).performClick();
		runUntil(() -> {
			apps.setSelection(apps.getCount() - 1);
			return shown(first.get()).contains("手电筒");
		});
		assertTrue(shown(first.get()).toString(), shown(first.get()).contains("手电筒"));
		first.pause().stop().destroy();
		home.pause().stop().destroy();
	}

	/** 打开商店首页，再按第一个标签的 Intent 打开第一个菜单页 */
	private ActivityController<JZADTabAppFragActivity> openFirstMenu() throws Exception {
		server = ShopServer.start();
		app.getSharedPreferences(AdManager.PREFERENCE_CONFIG_KEY, 0).edit().putString("server_url", server.url()).commit();
		app.onCreate();
		this.home = Robolectric.buildActivity(JZADTabActivity.class).setup().get();
		runUntil(() -> tabs().getSpecByTag("4") != null);
		ActivityController<JZADTabAppFragActivity> first = Robolectric.buildActivity(JZADTabAppFragActivity.class,
				shadowOf(tabs().getSpecByTag("0")).getContentAsIntent()).setup();
		runUntil(() -> shown(first.get()).contains("微信"));
		// 详情页打开时会恢复点击 (AdFooterView)；这里不经过详情页
		AppSession.getInstance().clickEnabled = true;
		return first;
	}

	private JZADTabActivity home;

	/** 让主线程的消息循环运行，直到条件成立 (最多 20 秒) */
	private static void runUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 400 && !condition.call(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	private static List<String> dialogTexts() {
		List<String> out = new ArrayList<String>();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			texts(dialog.getWindow().getDecorView(), out);
		}
		return out;
	}

	private ShadowTabHost tabs() {
		return shadowOf((TabHost) home.findViewById(android.R.id.tabhost));
	}

	private static List<View> views(View view, List<View> out) {
		out.add(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				views(((ViewGroup) view).getChildAt(i), out);
			}
		}
		return out;
	}

	private static <T extends View> T first(Activity activity, Class<T> type) {
		for (View view : views(activity.getWindow().getDecorView(), new ArrayList<View>())) {
			if (type.isInstance(view) && view.isShown()) {
				return type.cast(view);
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	private static List<String> shown(Activity activity) {
		return texts(activity.getWindow().getDecorView(), new ArrayList<String>());
	}

	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void homeShowsTodaysRecommendationAndTheSelfUpdateThatInstallsItsPackage() throws Exception {
		openFirstMenu();
		// 商店提供比应用自己的 1.0 新的版本
		List<String> expected = Arrays.asList("今日主推", "QQ", "开心消消乐", "应用更新", "1.1");
		runUntil(() -> dialogTexts().containsAll(expected));
		assertTrue(dialogTexts().toString(), dialogTexts().containsAll(expected));
		// 今日主推 (8001) 的展示上报带着回复的 reqid
		Callable<JSONObject> recommended = () -> {
			synchronized (server) {
				for (JSONObject show : server.reports.getOrDefault("show", new ArrayList<JSONObject>())) {
					if ("8001".equals(show.getString("menuid"))) {
						return show;
					}
				}
			}
			return null;
		};
		runUntil(() -> recommended.call() != null);
		JSONObject shown = recommended.call();
		assertEquals("102;110", shown.getString("adid"));
		assertTrue(shown.toString(), shown.getString("reqid").matches("r[0-9]+"));

		// 立即更新 (有 SD 卡)：下载更新包，下载完启动安装
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.findViewById(R.id.ok) != null) {
				dialog.findViewById(R.id.ok).performClick();
			}
		}
		runUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent install = nextStarted();
		assertEquals(Intent.ACTION_VIEW + " application/vnd.android.package-archive", install.getAction() + " " + install.getType());
		assertTrue(install.getData().getPath(), new File(install.getData().getPath()).length() > 0);
	}

	@Test
	public void rowsShowTheirScoreAsBadgeAndARowClickReportsTheAppsIds() throws Exception {
		ActivityController<JZADTabAppFragActivity> first = openFirstMenu();
		List<String> shown = shown(first.get());
		assertEquals("45", shown.get(shown.indexOf("微信") + 2));
		first.get().findViewById(R.id.jzad_30_2_layout_2).performClick();
		assertEquals("detail", nextStarted().getStringExtra("fromView"));
		runUntil(() -> server.count("click") > 0);
		JSONObject click = server.reports.get("click").get(0);
		assertEquals("102 11 5", click.getString("adid") + " " + click.getString("menuid") + " " + click.getString("clicktype"));
		assertTrue(click.toString(), click.getString("reqid").matches("r[0-9]+"));
	}

	/** 从页面标题栏的搜索按钮搜 key，等到结果里出现 found */
	private static ActivityController<JZADSearchActivity> search(Activity from, String key, String found) throws Exception {
		from.findViewById(R.id.jzad_30_TitleSearchButtonLayout).performClick();
		ActivityController<JZADSearchActivity> search = Robolectric.buildActivity(JZADSearchActivity.class, nextStarted()).setup();
		TextView input = (TextView) search.get().findViewById(R.id.jzad_30_2_SearchKeywords);
		shadowOf(search.get()).setCurrentFocus(input);
		input.setText(key);
		search.get().findViewById(R.id.jzad_30_2_SearchKeyButton).performClick();
		runUntil(() -> shown(search.get()).contains(found));
		return search;
	}

	@Test
	public void searchIsReachedFromTheMenuPageAndShowsTheAppsFound() throws Exception {
		ActivityController<JZADSearchActivity> search = search(openFirstMenu().get(), "聊天", "QQ");
		assertTrue(shown(search.get()).toString(), shown(search.get()).containsAll(Arrays.asList("微信", "QQ")));
	}

	@Test
	public void categoryKeywordOpensItsFilledList() throws Exception {
		ActivityController<JZADTabAppFragActivity> first = openFirstMenu();
		first.get().findViewById(R.id.jzad_30_TitleDownButtonLayout).performClick();
		ActivityController<JZADCateFragActivity> categories = Robolectric.buildActivity(JZADCateFragActivity.class, nextStarted()).setup();
		runUntil(() -> shown(categories.get()).contains("聊天"));
		// 第二个分类 (影音) 列出它自己的关键词
		for (View view : views(categories.get().getWindow().getDecorView(), new ArrayList<View>())) {
			if (view instanceof TextView && "影音".contentEquals(((TextView) view).getText())) {
				view.performClick();
			}
		}
		runUntil(() -> shown(categories.get()).contains("音乐"));
		List<AbsListView> pages = new ArrayList<AbsListView>();
		List<String> lists = new ArrayList<String>();
		for (View view : views(categories.get().getWindow().getDecorView(), new ArrayList<View>())) {
			if (view instanceof AbsListView && view.isShown() && ((AbsListView) view).getCount() > 0) {
				pages.add((AbsListView) view);
				lists.add(texts(view, new ArrayList<String>()).toString());
			}
		}
		assertEquals("[[聊天, 社交, 交友], [音乐, 视频, 听歌]]", lists.toString());
		AbsListView keywords = pages.get(1);
		keywords.performItemClick(keywords.getChildAt(0), 0, 0);
		ActivityController<JZAD30ViewActivity> list = Robolectric.buildActivity(JZAD30ViewActivity.class, nextStarted()).setup();
		runUntil(() -> shown(list.get()).contains("QQ音乐"));
		assertTrue(shown(list.get()).toString(), shown(list.get()).contains("QQ音乐"));
	}

	@Test
	public void bannerOpensItsTarget() throws Exception {
		ActivityController<JZADTabAppFragActivity> first = openFirstMenu();
		Gallery banners = first(first.get(), Gallery.class);
		banners.performItemClick(banners.getSelectedView(), 0, 0);
		Intent detail = nextStarted();
		assertEquals("detail", detail.getStringExtra("fromView"));
	}

	@Test
	public void interestTabOpensTheFirstGroupWithItsCategoriesAndApps() throws Exception {
		openFirstMenu();
		ActivityController<JZADInterestActivity> interest = Robolectric.buildActivity(JZADInterestActivity.class,
				shadowOf(tabs().getSpecByTag("3")).getContentAsIntent()).setup();
		List<String> expected = Arrays.asList("社交达人", "社交", "影音", "微信", "QQ");
		runUntil(() -> shown(interest.get()).containsAll(expected));
		assertTrue(shown(interest.get()).toString(), shown(interest.get()).containsAll(expected));
	}

	private void installWeChat() throws Exception {
		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		shadowOf(app.getPackageManager()).installPackage(wechat);
		ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
		IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
		main.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);
	}

	/** 服务器上收藏的应用 (商店的收藏列表请求) */
	private List<String> storedIds() throws Exception {
		List<String> ids = new ArrayList<String>();
		List stored = DownloadProviderFactory.createProvider(app).fetchStoreList(app, "1").getItemList();
		for (Object item : stored == null ? new ArrayList<Object>() : stored) {
			ids.add(((AdItem) item).getAdId());
		}
		return ids;
	}

	/** 首页第一个菜单页上点第一行 (微信)，打开它的详情页 */
	private ActivityController<JZAD30ViewActivity> openFirstRowsDetail() throws Exception {
		ActivityController<JZADTabAppFragActivity> first = openFirstMenu();
		first.get().findViewById(R.id.jzad_30_2_layout).performClick();
		ActivityController<JZAD30ViewActivity> detail = Robolectric.buildActivity(JZAD30ViewActivity.class, nextStarted()).setup();
		runUntil(() -> detail.get().findViewById(R.id.jzad_30_loadmore_button) != null);
		return detail;
	}

	@Test
	public void favouriteFromTheDetailIsKeptByTheServer() throws Exception {
		ActivityController<JZAD30ViewActivity> detail = openFirstRowsDetail();
		detail.get().findViewById(R.id.jzad_30_2_StoreButtonLayout).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		runUntil(() -> storedIds().contains("101"));
		assertEquals("[101]", storedIds().toString());
	}

	@Test
	public void commentIsKeptByTheServerAndShownInTheCommentList() throws Exception {
		ActivityController<JZAD30ViewActivity> detail = openFirstRowsDetail();
		installWeChat();
		detail.get().findViewById(R.id.jzad_30_loadmore_button).performClick();
		ActivityController<JZAD30ViewActivity> write = Robolectric.buildActivity(JZAD30ViewActivity.class, nextStarted()).setup();
		((RatingBar) write.get().findViewById(R.id.jzad_30_recomment_star)).setRating(4);
		((TextView) write.get().findViewById(R.id.jzad_30_recomment_content)).setText("很好用");
		write.get().findViewById(R.id.jzad_30_recomment_submit).performClick();
		runUntil(() -> write.get().isFinishing());
		ApiResponse comments = DownloadProviderFactory.createProvider(app).getCommentPage(app, AppSession.getInstance().currentAd, "1");
		assertEquals("40", ((AdItem) comments.getItemList().get(0)).getStar());

		// 从详情页搜到微信，再打开它的详情页：显示新的评论数，评论下方的“查看更多评论”打开评论列表
		ListView found = search(detail.get(), "微信", "聊天就用微信").get().resultList;
		found.performItemClick(found.getChildAt(0), 0, 0);
		ActivityController<JZAD30ViewActivity> again = Robolectric.buildActivity(JZAD30ViewActivity.class, nextStarted()).setup();
		runUntil(() -> shown(again.get()).contains("(已有1评论)"));
		assertTrue(shown(again.get()).toString(), shown(again.get()).contains("(已有1评论)"));
		again.get().findViewById(R.id.jzad_30_loadmore_button).performClick();
		ActivityController<JZAD30ViewActivity> page = Robolectric.buildActivity(JZAD30ViewActivity.class, nextStarted()).setup();
		runUntil(() -> shown(page.get()).contains("很好用"));
		assertTrue(shown(page.get()).toString(), shown(page.get()).contains("很好用"));
	}

	/** 在第一行 (微信) 的详情页下载它，等到下载条显示“安装” */
	private void downloadTheFirstRow() throws Exception {
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
		ActivityController<JZAD30ViewActivity> detail = openFirstRowsDetail();
		JZADProgressBar download = (JZADProgressBar) detail.get().findViewById(R.id.jzad_30_mBar);
		download.performClick();
		runUntil(() -> "安装".equals(download.getLabel()));
		assertEquals("安装", download.getLabel());
	}

	/** 管理标签 -> 下载管理 */
	private ActivityController<JZAD30ViewActivity> startDownloadManager() {
		ActivityController<JZAD30ViewActivity> manage = Robolectric.buildActivity(JZAD30ViewActivity.class,
				shadowOf(tabs().getSpecByTag("4")).getContentAsIntent()).setup();
		GridView grid = (GridView) manage.get().findViewById(R.id.jzad_30_2_ManageList);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		return Robolectric.buildActivity(JZAD30ViewActivity.class, nextStarted()).setup();
	}

	/** 下载管理，等到列出微信 */
	private ActivityController<JZAD30ViewActivity> openDownloadManager() throws Exception {
		ActivityController<JZAD30ViewActivity> manager = startDownloadManager();
		runUntil(() -> shown(manager.get()).contains("微信"));
		assertTrue(shown(manager.get()).toString(), shown(manager.get()).contains("微信"));
		return manager;
	}

	@Test
	public void downloadFromTheDetailIsListedByNameAndOpeningItIsReported() throws Exception {
		downloadTheFirstRow();
		installWeChat();
		ActivityController<JZAD30ViewActivity> manager = openDownloadManager();
		int before = server.count("click");
		manager.get().findViewById(R.id.jzad_30_2_ButtonOpen).performClick();
		runUntil(() -> server.count("click") > before);
		JSONObject opened = server.reports.get("click").get(server.count("click") - 1);
		assertEquals("101 55 3", opened.getString("adid") + " " + opened.getString("clicktype") + " " + opened.getString("clickstatus"));
	}

	@Test
	public void deletingADownloadedAppNamesItAndRemovesItFromTheDownloadManager() throws Exception {
		downloadTheFirstRow();
		ActivityController<JZAD30ViewActivity> manager = openDownloadManager();
		manager.get().findViewById(R.id.jzad_30_2_ButtonDel).performClick();
		AlertDialog delete = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("是否删除\"微信\"?", String.valueOf(shadowOf(delete).getMessage()));
		delete.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		runUntil(() -> !shown(manager.get()).contains("微信"));
		assertTrue(shown(manager.get()).toString(), !shown(manager.get()).contains("微信"));
	}

	@Test
	public void anEmptyDownloadManagerStillShowsItsEmptyPageWhenTheUserComesBack() throws Exception {
		openFirstMenu();
		ActivityController<JZAD30ViewActivity> manager = startDownloadManager();
		manager.pause().resume();
		assertEquals(View.VISIBLE, manager.get().findViewById(R.id.jzad_30_no_download).getVisibility());
	}
}
