package com.quadalor.activity.recharge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.quadalor.activity.service.KcProvisionActivity;
import com.quadalor.activity.service.KcSearchBalanceActivity;
import com.quadalor.base.KcHttpTools;
import com.quadalor.base.KcUserConfig;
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
import org.robolectric.shadows.ShadowToast;

import stub.dialer.DialerServer;

@RunWith(RobolectricTestRunner.class)
public class KcRechargeAllTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private DialerServer server;
	private DialerServer.Account user;

	@Before
	public void login() throws Exception {
		server = DialerServer.start(app.getString(R.string.passwad_key));
		KcHttpTools.getInstance(app).setUri_prefix(server.host());
		KcHttpTools.getInstance(app).setUri_port(String.valueOf(server.port()));
		user = server.register("13800138000", "654321");
		KcUserConfig.setData(app, "PREFS_ID_OF_KC", user.uid);
		KcUserConfig.setData(app, "PREFS_PASSWORD_OF_KC", user.password);
	}

	@After
	public void stop() {
		server.stop();
	}

	/** the recharge tab's card button (after the terms are accepted) opens the card page */
	private KcRechargeAll openCardPage() {
		KcRechargeMain main = Robolectric.buildActivity(KcRechargeMain.class).setup().get();
		main.findViewById(R.id.recharge_card_btn).performClick();
		KcProvisionActivity terms = Robolectric.buildActivity(KcProvisionActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		terms.findViewById(R.id.provision_agree_btn).performClick();
		main.findViewById(R.id.recharge_card_btn).performClick();
		Intent card = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(KcRechargeAll.class, card).setup().get();
	}

	private String submit(KcRechargeAll page, String password) {
		Dialog before = ShadowDialog.getLatestDialog();
		((EditText) page.findViewById(R.id.InputPwdField)).setText(password);
		page.findViewById(R.id.DoChargeButton).performClick();
		Waits.until(() -> ShadowDialog.getLatestDialog() != before
				&& ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
	}

	@Test
	public void aCardCreditsTheBalanceOnceAndTheBalancePageShowsIt() {
		KcRechargeAll page = openCardPage();
		assertEquals(app.getString(R.string.charge_order_haveupdate), submit(page, "200000000000000002"));
		assertEquals(5000, user.balance);

		KcSearchBalanceActivity balance = Robolectric.buildActivity(KcSearchBalanceActivity.class).setup().get();
		Waits.until(() -> ((TextView) balance.findViewById(R.id.balance)).getText().toString().contains("51.00"));
	}

	@Test
	public void aShortPasswordIsRefusedHereAUsedOrWrongCardByTheServer() {
		KcRechargeAll page = openCardPage();
		((EditText) page.findViewById(R.id.InputPwdField)).setText("20000000000");
		page.findViewById(R.id.DoChargeButton).performClick();
		assertEquals(app.getString(R.string.charge_pwd_error), ShadowToast.getTextOfLatestToast());
		assertEquals(0, server.count("order/pay"));

		submit(page, "200000000000000001");
		assertEquals("该充值卡已使用", submit(page, "200000000000000001"));
		assertEquals("充值卡卡号或密码错误", submit(page, "299999999999999999"));
		assertEquals(3000, user.balance);
	}
}
