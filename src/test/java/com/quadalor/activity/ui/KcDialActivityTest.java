package com.quadalor.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.ToneGenerator;
import android.net.Uri;
import android.provider.ContactsContract;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.quadalor.activity.KcHtmlActivity;
import com.quadalor.activity.phone.KcCallScreenActivity;
import com.quadalor.activity.service.KcSettingActivity;
import com.quadalor.activity.sildingscreen.KcWelcomeNewLoginActivity;
import com.quadalor.base.KcHttpTools;
import com.quadalor.base.KcUserConfig;
import com.quadalor.item.CallLogItem;
import com.quadalor.item.KcContactItem;
import com.quadalor.service.KcCoreService;
import com.quadalor.util.KcUtil;
import com.ralrino.ui.Waits;
import com.youhuidianhua.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

import stub.contacts.ContactsStandIn;
import stub.dialer.DialerServer;

@RunWith(RobolectricTestRunner.class)
public class KcDialActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private DialerServer server;
	private KcDialActivity dial;

	@Before
	public void setUp() throws Exception {
		server = DialerServer.start(app.getString(R.string.passwad_key));
		KcHttpTools.getInstance(app).setUri_prefix(server.host());
		KcHttpTools.getInstance(app).setUri_port(String.valueOf(server.port()));
		Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY);
		DialerServer.Account account = server.register("13800000000", "123456");
		KcUserConfig.setData(app, "PREFS_ID_OF_KC", account.uid);
		KcUserConfig.setData(app, "PREFS_PASSWORD_OF_KC", "123456");
		KcUserConfig.setData(app, "PREFS_PHONE_NUMBER", "13800000000");
		KcUserConfig.setData(app, "FirstCallState", false);
		KcCoreService.CONTACTLIST.clear();
		KcCoreService.delAllCallLog(app);
		contact("张三", "13912345678");
		contact("Li Si", "13800001111");
		dial = Robolectric.buildActivity(KcDialActivity.class).setup().get();
		// the tab asks the core service to read the contacts and the call log
		AtomicBoolean logRead = new AtomicBoolean();
		app.registerReceiver(new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				logRead.set(true);
			}
		}, new IntentFilter("com.youhuidianhua.show.calllog"));
		Intent load = shadowOf(app).getNextStartedService();
		Robolectric.buildService(KcCoreService.class, load).create().startCommand(0, 1);
		Waits.until(() -> KcCoreService.CONTACTLIST.size() == 2 && logRead.get());
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private void contact(String name, String number) {
		Uri raw = app.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues());
		long id = Long.parseLong(raw.getLastPathSegment());
		ContentValues values = new ContentValues();
		values.put(ContactsContract.Data.RAW_CONTACT_ID, id);
		values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
		values.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);
		app.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
		values = new ContentValues();
		values.put(ContactsContract.Data.RAW_CONTACT_ID, id);
		values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
		values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
		app.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
	}

	private static final int[] DIGITS = { R.id.DigitZeroButton, R.id.DigitOneButton, R.id.DigitTwoButton,
			R.id.DigitThreeButton, R.id.DigitFourButton, R.id.DigitFiveButton, R.id.DigitSixButton,
			R.id.DigitSevenButton, R.id.DigitEightButton, R.id.DigitNineButton };

	private void type(String digits) {
		for (char c : digits.toCharArray()) {
			dial.findViewById(DIGITS[c - '0']).performClick();
		}
	}

	/** KC2011's call button */
	private void callButton() {
		app.sendBroadcast(new Intent("com.youhuidianhua.dial.call"));
		Waits.until(() -> true);
	}

	private String firstResult() {
		Waits.until(() -> dial.resultList.getAdapter().getCount() > 0);
		return ((KcContactItem) dial.resultList.getAdapter().getItem(0)).name;
	}

	@Test
	public void typingDigitsListsTheMatchingContacts() {
		type("97"); // 张三: zhang san, Z S on the keypad
		Waits.until(() -> dial.resultList.getAdapter().getCount() == 1);
		assertEquals("张三", firstResult());
		dial.dialInput.getText().clear();
		type("0000111");
		Waits.until(() -> dial.resultList.getAdapter().getCount() == 1 && "Li Si".equals(firstResult()));
	}

	/** opens a call setting from the settings tab */
	private Activity setting(int item) throws Exception {
		Robolectric.buildActivity(KcSettingActivity.class).setup().get().findViewById(item).performClick();
		Intent screen = shadowOf(app).getNextStartedActivity();
		return Robolectric.buildActivity(Class.forName(screen.getComponent().getClassName()).asSubclass(Activity.class),
				screen).setup().get();
	}

	@Test
	public void theAreaCodeOfTheSettingsIsAddedToShortNumbersAndTooShortOnesAreRefused() throws Exception {
		callButton(); // nothing typed: nothing happens
		assertNull(ShadowToast.getLatestToast());
		type("12");
		callButton();
		assertEquals(app.getString(R.string.invalide_phone), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
		dial.dialInput.getText().clear();

		Activity code = setting(R.id.set_code_id);
		((EditText) code.findViewById(R.id.Inputcode)).setText("05");
		code.findViewById(R.id.DocodeButton).performClick();
		assertEquals("您输入有误请重新输入", ShadowToast.getTextOfLatestToast());
		((EditText) code.findViewById(R.id.Inputcode)).setText("0571");
		code.findViewById(R.id.DocodeButton).performClick();
		assertTrue(code.isFinishing());

		type("87654321");
		callButton();
		assertEquals("057187654321", shadowOf(app).getNextStartedActivity().getStringExtra("called_num"));
		assertEquals(0, dial.dialInput.length());
	}

	@Test
	public void callingNeedsAnAccountAndTheFirstCallIsConfirmed() {
		KcUserConfig.setData(app, "PREFS_PASSWORD_OF_KC", "");
		type("13912345678");
		callButton();
		assertEquals(app.getString(R.string.dial_layout_login_prompt), message(ShadowDialog.getLatestDialog()));
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		assertEquals(KcWelcomeNewLoginActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		KcUserConfig.setData(app, "PREFS_PASSWORD_OF_KC", "123456");
		KcUserConfig.setData(app, "FirstCallState", true);
		Waits.until(() -> dial.resultList.getAdapter().getCount() == 1 && "张三".equals(firstResult()));
		callButton();
		assertTrue(message(ShadowDialog.getLatestDialog()).startsWith("话费从"));
		assertNull(shadowOf(app).getNextStartedActivity());
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		Intent call = shadowOf(app).getNextStartedActivity();
		assertEquals(KcCallScreenActivity.class.getName(), call.getComponent().getClassName());
		assertEquals("张三", call.getStringExtra("called_name"));
	}

	private static String message(Dialog dialog) {
		return ((TextView) dialog.findViewById(R.id.message)).getText().toString();
	}

	@Test
	public void theKeypadToneOfTheSettingsSoundsOnTheDialPad() {
		type("5");
		Robolectric.buildActivity(KcSettingActivity.class).setup().get().findViewById(R.id.set_keypad_tone_img)
				.performClick();
		type("0");
		Waits.until(() -> ShadowToneGenerator.getPlayedTones().size() > 0);
		assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
		assertEquals(ToneGenerator.TONE_DTMF_0, ShadowToneGenerator.getPlayedTones().get(0).type());
	}

	@Test
	public void deletingAllTheCallLogEmptiesIt() {
		CallLogItem item = new CallLogItem();
		item.number = "13912345678";
		item.time = System.currentTimeMillis();
		KcCoreService.addCallLog(app, item);
		Waits.until(() -> dial.callLogView.getAdapter().getCount() == 1);

		dial.findViewById(R.id.dial_delete_all_calllog).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		Waits.until(() -> dial.callLogView.getAdapter().getCount() == 0);
		assertTrue(KcCoreService.callLogs.isEmpty());
	}

	@Test
	public void theCallBillsPageListsTheAccountsCalls() throws Exception {
		KcUtil.syncAfterLogin(app); // config/tpl names the bills page
		Waits.until(() -> KcUserConfig.getDataString(app, "call_log").startsWith("http"));
		// (a call screen that an earlier test's dial left waiting for may ask once more: only the numbers count)
		for (String number : new String[] { "13912345678", "13800001111" }) {
			type(number);
			callButton();
			ActivityController<KcCallScreenActivity> screen = Robolectric.buildActivity(KcCallScreenActivity.class,
					shadowOf(app).getNextStartedActivity()).setup();
			Waits.until(() -> {
				synchronized (server) {
					return server.account("13800000000").calls.stream().anyMatch(call -> call[0].equals(number));
				}
			});
			screen.pause().stop().destroy();
		}

		// 查询话单 in the option panel opens the page that config/tpl named
		dial.findViewById(R.id.dial_call_bills).performClick();
		Intent bills = shadowOf(app).getNextStartedActivity();
		assertEquals(KcHtmlActivity.class.getName(), bills.getComponent().getClassName());
		KcHtmlActivity page = Robolectric.buildActivity(KcHtmlActivity.class, bills).setup().get();
		String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
		try (InputStream in = new URL(url).openStream()) {
			String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(html, html.contains("13912345678") && html.contains("13800001111"));
		}
	}

	@Test
	public void dialling521125OpensTheServiceInfo() {
		type("521125");
		Intent info = shadowOf(app).getNextStartedActivity();
		assertEquals(KcServiceInfoActivity.class.getName(), info.getComponent().getClassName());
		KcServiceInfoActivity screen = Robolectric.buildActivity(KcServiceInfoActivity.class, info).setup().get();
		assertTrue(screen.infoText.getText().toString().contains("当前服务器地址:127.0.0.1"));
	}
}
