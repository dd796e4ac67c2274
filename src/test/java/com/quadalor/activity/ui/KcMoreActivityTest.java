package com.quadalor.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.quadalor.activity.KcHtmlActivity;
import com.quadalor.activity.service.KcSigninFirstActivity;
import com.quadalor.base.KcHttpTools;
import com.quadalor.base.KcUserConfig;
import com.quadalor.util.KcUtil;
import com.ralrino.ui.Waits;
import com.youhuidianhua.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.dialer.DialerServer;

@RunWith(RobolectricTestRunner.class)
public class KcMoreActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private DialerServer server;

	@Before
	public void startServer() throws Exception {
		server = DialerServer.start(app.getString(R.string.passwad_key));
		KcHttpTools.getInstance(app).setUri_prefix(server.host());
		KcHttpTools.getInstance(app).setUri_port(String.valueOf(server.port()));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** the list's cell showing a name, once the list (refreshed as the app's loads finish) shows it */
	private static View cell(ListView list, String name) {
		View[] cell = new View[1];
		Waits.until(() -> {
			list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
			list.layout(0, 0, 480, 4000);
			for (int i = 0; i < list.getChildCount() && cell[0] == null; i++) {
				java.util.ArrayList<View> found = new java.util.ArrayList<>();
				list.getChildAt(i).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
				cell[0] = found.isEmpty() ? null : (View) found.get(0).getParent();
			}
			return cell[0] != null;
		});
		return cell[0];
	}

	/** clicks the cell showing a name, then waits for the reload that the click starts (KcMoreApp.updateMoreApp's
	 * broadcast), so that the next click's reload doesn't race it */
	private static void click(ListView list, String name) {
		ListAdapter shown = list.getAdapter();
		cell(list, name).performClick();
		Waits.until(() -> list.getAdapter() != shown);
	}

	@Test
	public void theTabListsTheServersAppsAndOpensALinkAPageAndADownload() {
		DialerServer.Account user = server.register("13800138000", "123456");
		KcUserConfig.setData(app, "PREFS_ID_OF_KC", user.uid);
		KcUserConfig.setData(app, "PREFS_PASSWORD_OF_KC", user.password);
		// the tab opens once the rows are stored and their broadcast is handled, so no reload races its first load
		boolean[] stored = new boolean[1];
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				stored[0] = true;
			}
		}, new IntentFilter("com.eliao.action.moreappinfo"));
		KcUtil.requestMoreAppConfig(app);
		Waits.until(() -> stored[0]);

		KcMoreActivity more = Robolectric.buildActivity(KcMoreActivity.class).setup().get();
		ListView list = more.findViewById(R.id.more_listview);
		Waits.until(() -> list.getAdapter() != null);

		// an in link: 3006 opens the check-in page
		click(list, "每日签到");
		assertEquals(KcSigninFirstActivity.class.getName(),
				shadowOf(more).getNextStartedActivity().getComponent().getClassName());

		// a wap item opens its page in the app's browser
		click(list, "资费说明");
		Intent page = shadowOf(more).getNextStartedActivity();
		assertEquals(KcHtmlActivity.class.getName(), page.getComponent().getClassName());
		KcHtmlActivity html = Robolectric.buildActivity(KcHtmlActivity.class, page).setup().get();
		WebView web = html.findViewById(R.id.webview);
		assertEquals("file:///android_asset/price.html", shadowOf(web).getLastLoadedUrl());
		// a download link in the page goes to the download screen
		shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1/apk/game.apk", "", "", "", 4096);
		assertEquals(KcDownloadActivity.class.getName(),
				shadowOf(more).getNextStartedActivity().getComponent().getClassName());

		// an app that is not installed is downloaded once the user agrees
		click(list, "优惠助手");
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		Waits.until(() -> shadowOf(more).peekNextStartedActivity() != null);
		Intent download = shadowOf(more).getNextStartedActivity();
		assertEquals(KcDownloadActivity.class.getName(), download.getComponent().getClassName());
		assertTrue(download.getStringExtra("apkUrl").endsWith("/apk/youhuihelper.apk"));
	}
}
