package com.quadalor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class KcUserConfigTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void unsetKeysGiveDefaultsAndTheServerAddressStaysUnset() {
		assertEquals("", KcUserConfig.getDataString(context, "PREFS_ID_OF_KC"));
		assertEquals("", KcUserConfig.getDataString(context, "DfineUriPrefixVice"));
		assertEquals("", KcUserConfig.getDataString(context, "DfineUriPrefixport"));
		assertEquals("1.0", KcUserConfig.getDataString(context, "DfineV"));
		assertEquals("0755", KcUserConfig.getDataString(context, "codesetting", "0755"));
		assertTrue(KcUserConfig.getDataBoolean(context, KcUserConfig.JKEY_SETTING_AUTO_ANSWER, true));
		assertEquals(0, KcUserConfig.getDataInt(context, "sign_an"));
		assertEquals(1, KcUserConfig.getDataInt(context, "spinitsucc", 1));
		assertFalse(KcUserConfig.checkHasAccount(context));
	}

	@Test
	public void storedValuesAreReadBackAndAnAccountNeedsIdAndPassword() {
		KcUserConfig.setData(context, "DfineUriPrefixVice", "127.0.0.1");
		KcUserConfig.setData(context, "DfineUriPrefixport", "8080");
		KcUserConfig.setData(context, "call_answer_switch", false);
		KcUserConfig.setData(context, "sign_an", 7);
		KcUserConfig.setData(context, "PREFS_ID_OF_KC", "10086");
		assertEquals("127.0.0.1", KcUserConfig.getDataString(context, "DfineUriPrefixVice"));
		assertEquals("8080", KcUserConfig.getDataString(context, "DfineUriPrefixport"));
		assertFalse(KcUserConfig.getDataBoolean(context, KcUserConfig.JKEY_SETTING_AUTO_ANSWER, true));
		assertEquals(7, KcUserConfig.getDataInt(context, "sign_an"));
		assertFalse(KcUserConfig.checkHasAccount(context));
		KcUserConfig.setData(context, "PREFS_PASSWORD_OF_KC", "123456");
		assertTrue(KcUserConfig.checkHasAccount(context));

		// ActionRequestTask writes the ad configuration straight into the same preferences file
		context.getSharedPreferences("PREFS_KC2011", 0).edit().putString("JKEY_AD_CONFIG_300001", "[]").commit();
		assertEquals("[]", KcUserConfig.getDataString(context, "JKEY_AD_CONFIG_300001"));
	}
}
