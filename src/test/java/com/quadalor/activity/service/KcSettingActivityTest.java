package com.quadalor.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.quadalor.activity.KcHtmlActivity;
import com.quadalor.base.KcUserConfig;
import com.youhuidianhua.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KcSettingActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private Intent click(KcSettingActivity page, int id) {
		page.findViewById(id).performClick();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void theEntriesOpenTheirPagesAndTheKeypadToneToggles() {
		KcSettingActivity page = Robolectric.buildActivity(KcSettingActivity.class).setup().get();
		assertEquals(KcAboutActivity.class.getName(), click(page, R.id.set_about_id).getComponent().getClassName());
		assertEquals(KcFeedBackActivity.class.getName(), click(page, R.id.set_feedback_id).getComponent().getClassName());
		// help and tariffs are the app's pages unless config/app named others
		Intent help = click(page, R.id.set_help_id);
		assertEquals(KcHtmlActivity.class.getName(), help.getComponent().getClassName());
		assertEquals("file:///android_asset/help.html", help.getStringExtra("url"));
		KcUserConfig.setData(app, KcUserConfig.JKEY_URL_TARIFF, "http://127.0.0.1/tariff.html");
		assertEquals("http://127.0.0.1/tariff.html", click(page, R.id.set_cost_info_id).getStringExtra("url"));

		boolean before = KcUserConfig.getDataBoolean(app, KcUserConfig.JKEY_SETTING_KEYPAD_TONE, false);
		page.findViewById(R.id.set_keypad_tone_img).performClick();
		assertEquals(!before, KcUserConfig.getDataBoolean(app, KcUserConfig.JKEY_SETTING_KEYPAD_TONE, false));
	}

	@Test
	public void theHelpPagerMovesItsDotWithThePage() {
		KcHelpActivity help = Robolectric.buildActivity(KcHelpActivity.class).setup().get();
		assertEquals(3, help.viewPager.getAdapter().getCount());
		help.viewPager.setCurrentItem(2);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(2, help.currentPage);
		assertEquals(R.drawable.indicatoron, shadowOf(help.findViewById(R.id.v_dot2).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.indicatoroff, shadowOf(help.findViewById(R.id.v_dot0).getBackground()).getCreatedFromResId());
	}

	@Test
	public void theAboutPageDialsTheServerHotlineAndOpensTheWebSite() {
		KcUserConfig.setData(app, "service_phone", "4008001234");
		KcAboutActivity about = Robolectric.buildActivity(KcAboutActivity.class).setup().get();
		assertEquals("4008001234", ((android.widget.TextView) about.findViewById(R.id.kf_mobile)).getText().toString());
		// not logged in: the phone's own dialler
		about.findViewById(R.id.kf_mobile_layout).performClick();
		Intent dial = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4008001234", dial.getDataString());
		about.findViewById(R.id.mobile_gw).performClick();
		Intent site = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertTrue(site.getDataString().startsWith(app.getString(R.string.WAPURI)));
	}
}
