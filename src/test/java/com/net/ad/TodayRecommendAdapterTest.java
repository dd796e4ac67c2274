package com.net.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TodayRecommendAdapterTest {

	/** 图片加载器已由 KcApplication.onCreate -> AppSetup.init 配置好 */
	@Test
	public void iconFromALocalFileIsShownWithRoundedCorners() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		File png = new File(activity.getCacheDir(), "icon-" + System.nanoTime() + ".png");
		Bitmap red = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		FileOutputStream out = new FileOutputStream(png);
		red.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		AdItem app = new AdItem();
		app.setAppIcon("file://" + png.getAbsolutePath());
		app.setAppName("\u5fae\u4fe1");
		List<AdItem> apps = new ArrayList<AdItem>();
		apps.add(app);
		View row = new TodayRecommendAdapter(activity, apps).getView(0, null, new LinearLayout(activity));
		ImageView icon = (ImageView) AdViewUtil.findViewByName(activity, "jzad_30_appicon", row);

		Bitmap shown = null;
		for (int i = 0; i < 800 && shown == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Drawable drawable = icon.getDrawable();
			if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getPixel(24, 24) == Color.RED) {
				shown = ((BitmapDrawable) drawable).getBitmap();
			} else {
				Thread.sleep(25);
			}
		}
		assertTrue("the icon never arrived", shown != null);
		assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
		assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
	}
}
