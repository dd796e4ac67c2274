package com.quadalor.activity.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quadalor.base.KcHttpTools;
import com.quadalor.service.KcCoreService;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.dialer.DialerServer;

@RunWith(RobolectricTestRunner.class)
public class KcRechargeOthersActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private DialerServer server;

	@Before
	public void start() throws Exception {
		server = DialerServer.start(app.getString(R.string.passwad_key));
		KcHttpTools.getInstance(app).setUri_prefix(server.host());
		KcHttpTools.getInstance(app).setUri_port(String.valueOf(server.port()));
		// the start's config/app brings the pay types
		KcCoreService.GetReportConfig(app);
	}

	@After
	public void stop() {
		server.stop();
	}

	private static void clickRow(Activity page, int i) {
		ListView list = (ListView) page.findViewById(R.id.charge_package_listview);
		list.getAdapter().getView(i, null, list).findViewById(R.id.charge_package_layout).performClick();
	}

	@Test
	public void aCardPaysIntoAnotherAccountWithoutLoggingIn() {
		DialerServer.Account friend = server.register("13900139000", "111111");
		KcRechargeMain main = Robolectric.buildActivity(KcRechargeMain.class).setup().get();
		main.findViewById(R.id.recharge_others_btn).performClick();
		Activity select = Robolectric.buildActivity(KcRechargeSelectPackageActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		clickRow(select, 0);
		ShadowLooper.idleMainLooper();
		assertTrue(select.isFinishing());

		KcRechargeOthersActivity others = Robolectric.buildActivity(KcRechargeOthersActivity.class,
				shadowOf(select).getNextStartedActivity()).setup().get();
		((EditText) others.findViewById(R.id.charge_others_account)).setText("10");
		others.findViewById(R.id.charge_others_confirm).performClick();
		assertEquals(app.getString(R.string.accounts_input_error), ShadowToast.getTextOfLatestToast());
		((EditText) others.findViewById(R.id.charge_others_account)).setText(friend.uid);
		((EditText) others.findViewById(R.id.charge_others_account_confirm)).setText(friend.uid + "9");
		others.findViewById(R.id.charge_others_confirm).performClick();
		assertEquals(app.getString(R.string.accounts_affirm_error), ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(others).getNextStartedActivity());
		((EditText) others.findViewById(R.id.charge_others_account_confirm)).setText(friend.uid);
		others.findViewById(R.id.charge_others_confirm).performClick();

		Intent payTypes = shadowOf(others).getNextStartedActivity();
		assertTrue(payTypes.getBooleanExtra("isDrCz", false));
		KcRechargePayTypes pay = Robolectric.buildActivity(KcRechargePayTypes.class, payTypes).setup().get();
		clickRow(pay, 0);
		KcRechargeAll card = Robolectric.buildActivity(KcRechargeAll.class, shadowOf(pay).getNextStartedActivity())
				.setup().get();
		((EditText) card.findViewById(R.id.InputPwdField)).setText("200000000000000003");
		card.findViewById(R.id.DoChargeButton).performClick();
		Waits.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
		assertEquals(app.getString(R.string.charge_order_haveupdate),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
		assertEquals(10000, friend.balance);
	}
}
