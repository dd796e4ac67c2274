package com.quadalor.activity.sildingscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.quadalor.KC2011;
import com.quadalor.base.KcUserConfig;
import com.youhuidianhua.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KcWelcomeNewMainActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private static String next(KcWelcomeNewMainActivity welcome) {
		return shadowOf(welcome).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void aNewUserChoosesToRegisterOrLogInOrGoesBackToTheMainTabs() {
		KcUserConfig.setData(app, "PREFS_ID_OF_KC", "");
		KcWelcomeNewMainActivity welcome = Robolectric.buildActivity(KcWelcomeNewMainActivity.class).setup().get();
		// config.properties register_welcome=yes shows the register button
		View register = welcome.findViewById(R.id.welcome_main_register_btn);
		assertEquals(View.VISIBLE, register.getVisibility());

		register.performClick();
		Intent page = shadowOf(welcome).getNextStartedActivity();
		assertEquals(KcWelcomeNewRegisterActivity.class.getName(), page.getComponent().getClassName());
		assertTrue(page.getBooleanExtra("mtRegister", false));
		welcome.findViewById(R.id.welcome_login_ll).performClick();
		assertEquals(KcWelcomeNewLoginActivity.class.getName(), next(welcome));
		welcome.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(KC2011.class.getName(), next(welcome));

		// someone with an account who taps register goes straight to the main tabs
		KcUserConfig.setData(app, "PREFS_ID_OF_KC", "10000001");
		KcUserConfig.setData(app, "PREFS_PASSWORD_OF_KC", "123456");
		register.performClick();
		assertEquals(KC2011.class.getName(), next(welcome));
	}
}
