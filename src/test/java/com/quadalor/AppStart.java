/*
 * The app's start command (README "Run the app"): mvn -B -o test -Dtest=AppStart
 * Runs the app in Robolectric, its host here: starts the dialer, push, shop and game stand-ins on 127.0.0.1, points
 * the app's settings at them, creates the Application, launches the manifest's launcher, lets the main looper run,
 * prints the texts on screen and saves target/app-start.png. Not in the normal suite (its name is no *Test).
 */
package com.quadalor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.net.ad.AdManager;
import com.quadalor.base.KcHttpTools;
import com.quadalor.base.KcUserConfig;
import com.ralrino.ui.ServerConfig;
import com.youhuidianhua.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;

import stub.contacts.ContactsStandIn;
import stub.dialer.DialerServer;
import stub.game.GameStoreServer;
import stub.push.PushServer;
import stub.shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void run() throws Exception {
		KcApplication app = (KcApplication) RuntimeEnvironment.getApplication();
		DialerServer dialer = DialerServer.start(app.getString(R.string.passwad_key));
		PushServer push = PushServer.start(app.getString(R.string.Tcp_key));
		ShopServer shop = ShopServer.start();
		GameStoreServer game = GameStoreServer.start();
		dialer.setPushServer("127.0.0.1", push.port());
		KcUserConfig.setData(app, "DfineUriPrefixVice", dialer.host());
		KcUserConfig.setData(app, "DfineUriPrefixport", String.valueOf(dialer.port()));
		KcHttpTools.getInstance(app).setUri_prefix(dialer.host());
		KcHttpTools.getInstance(app).setUri_port(String.valueOf(dialer.port()));
		app.getSharedPreferences(AdManager.PREFERENCE_CONFIG_KEY, 0).edit().putString("server_url", shop.url()).commit();
		System.setProperty("ralrino.server", game.url);
		ServerConfig.getInstance().host = game.url;
		Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY);
		// Robolectric made the Application before the settings existed: its start runs again with them
		app.onCreate();

		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity main = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		// Robolectric's TabHost keeps the tab specs without starting their activities: the current tab's is started here
		Intent tab = shadowOf(shadowOf(((KC2011) main).getTabHost()).getSpecByTag("dial")).getContentAsIntent();
		Activity dial = Robolectric.buildActivity(
				Class.forName(tab.getComponent().getClassName()).asSubclass(Activity.class), tab).setup().get();
		for (int i = 0; i < 400 && (dialer.count("config/app") == 0 || ShadowDialog.getShownDialogs().isEmpty()); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();

		List<String> shown = texts(main.getWindow().getDecorView(), new ArrayList<String>());
		texts(dial.getWindow().getDecorView(), shown);
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing()) {
				texts(d.getWindow().getDecorView(), shown);
			}
		}
		System.out.println("On screen: " + shown);

		View screen = main.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 320), Math.max(screen.getHeight(), 480),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		screen.draw(canvas);
		View content = main.findViewById(android.R.id.tabcontent);
		View page = ((ViewGroup) dial.findViewById(android.R.id.content)).getChildAt(0);
		int[] at = new int[2];
		content.getLocationInWindow(at);
		// nor does it put the tabs' indicators into the TabWidget: they are drawn in a row under the page
		ShadowTabHost host = shadowOf(((KC2011) main).getTabHost());
		String[] tags = { "dial", "contact", "recharge", "more", "setting" };
		int tabWidth = content.getWidth() / tags.length;
		int tabHeight = (int) (56 * main.getResources().getDisplayMetrics().density);
		int pageHeight = content.getHeight() - tabHeight;
		page.measure(View.MeasureSpec.makeMeasureSpec(content.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(pageHeight, View.MeasureSpec.EXACTLY));
		page.layout(0, 0, content.getWidth(), pageHeight);
		canvas.save();
		canvas.translate(at[0], at[1]);
		page.draw(canvas);
		canvas.translate(0, pageHeight);
		for (int i = 0; i < tags.length; i++) {
			View indicator = shadowOf(host.getSpecByTag(tags[i])).getIndicatorAsView();
			indicator.setBackgroundResource(R.drawable.kc_tab_bg);
			indicator.setSelected(i == 0);
			indicator.measure(View.MeasureSpec.makeMeasureSpec(tabWidth, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(tabHeight, View.MeasureSpec.EXACTLY));
			indicator.layout(0, 0, tabWidth, tabHeight);
			indicator.draw(canvas);
			canvas.translate(tabWidth, 0);
		}
		canvas.restore();
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing()) {
				View window = d.getWindow().getDecorView();
				window.measure(View.MeasureSpec.makeMeasureSpec(bitmap.getWidth(), View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(bitmap.getHeight(), View.MeasureSpec.AT_MOST));
				window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
				window.draw(canvas);
			}
		}
		File png = new File("target/app-start.png");
		try (OutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved: " + png.getAbsolutePath());

		dialer.stop();
		push.stop();
		shop.stop();
		game.stop();
		assertTrue(shown.toString(), shown.size() > 0);
	}

	private static List<String> texts(View view, List<String> out) {
		if (view.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(String.valueOf(((TextView) view).getText()));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
		return out;
	}
}
