package com.quadalor.activity.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.widget.ListView;
import android.widget.TextView;

import com.ant.liao.GifView;
import com.quadalor.base.KcHttpTools;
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
import org.robolectric.annotation.GraphicsMode;

import stub.dialer.DialerServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KcRechargeMainTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private DialerServer server;

	@Before
	public void start() throws Exception {
		server = DialerServer.start(app.getString(R.string.passwad_key));
		KcHttpTools.getInstance(app).setUri_prefix(server.host());
		KcHttpTools.getInstance(app).setUri_port(String.valueOf(server.port()));
	}

	@After
	public void stop() {
		server.stop();
	}

	private static String row(ListView list, int i) {
		return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.charge_package_name)).getText()
				.toString();
	}

	@Test
	public void theTabShowsTheDefaultPackagesThenTheServersGoodsWhenTheyArrive() {
		KcRechargeMain main = Robolectric.buildActivity(KcRechargeMain.class).setup().get();
		ListView list = (ListView) main.findViewById(R.id.charge_package_listview);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("30元套餐\n充30元送30元", row(list, 0));

		// the start's config load fetches config/goods; its broadcast refreshes the open tab
		KcUtil.startConfigLoad(app);
		Waits.until(() -> list.getAdapter().getCount() == 4);
		// by sort_id, highest first
		assertEquals("200元套餐\n充200元送320元", row(list, 0));
		assertEquals("30元套餐\n充30元送30元", row(list, 3));

		// the banner of config/goods is downloaded; a second opening of the tab shows it from the image cache
		GifView banner = (GifView) main.findViewById(R.id.recharge_banner_img);
		Waits.until(() -> banner.getDrawable() != null);
		KcRechargeMain again = Robolectric.buildActivity(KcRechargeMain.class).setup().get();
		assertEquals(4, ((ListView) again.findViewById(R.id.charge_package_listview)).getAdapter().getCount());
		assertNotNull(((GifView) again.findViewById(R.id.recharge_banner_img)).getDrawable());
	}
}
