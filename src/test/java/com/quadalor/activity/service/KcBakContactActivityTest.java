package com.quadalor.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.TextView;

import com.quadalor.activity.contacts.KcContactsListActivityTest;
import com.quadalor.base.KcHttpTools;
import com.quadalor.base.KcUserConfig;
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
import org.robolectric.shadows.ShadowToast;

import stub.contacts.ContactsStandIn;
import stub.dialer.DialerServer;

@RunWith(RobolectricTestRunner.class)
public class KcBakContactActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private DialerServer server;
	private DialerServer.Account account;

	private void addContact(String name, String... numbers) throws Exception {
		KcContactsListActivityTest.addContact(app, name, numbers);
	}

	/** name:numbers of every contact in the address book */
	private String addressBook() {
		StringBuilder sb = new StringBuilder();
		try (Cursor c = app.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null,
				null, null)) {
			while (c.moveToNext()) {
				sb.append(c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))).append(':')
						.append(c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))).append(';');
			}
		}
		return sb.toString();
	}

	private void emptyAddressBook() {
		try (Cursor c = app.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)) {
			while (c.moveToNext()) {
				app.getContentResolver().delete(ContactsContract.RawContacts.CONTENT_URI,
						ContactsContract.RawContacts.CONTACT_ID + "=?", new String[] { c.getString(0) });
			}
		}
	}

	@Before
	public void startServer() throws Exception {
		server = DialerServer.start(app.getString(R.string.passwad_key));
		// DfineUriPrefixVice / DfineUriPrefixport; KcHttpTools keeps them in a singleton that outlives the test
		KcHttpTools.getInstance(app).setUri_prefix(server.host());
		KcHttpTools.getInstance(app).setUri_port(String.valueOf(server.port()));
		Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY);
		account = server.register("13512345678", "123456");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private void logIn() {
		KcUserConfig.setData(app, "PREFS_ID_OF_KC", account.uid);
		KcUserConfig.setData(app, "PREFS_PASSWORD_OF_KC", account.password);
	}

	/** the settings' 通讯录备份 entry */
	private KcBakContactActivity open() {
		return Robolectric.buildActivity(KcBakContactActivity.class, new Intent(app, KcBakContactActivity.class))
				.setup().get();
	}

	private static void confirm() {
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.positiveButton).performClick();
	}

	private static String text(KcBakContactActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void theBackupGoesToTheServerAndTheRestoreRefillsAnEmptiedAddressBook() throws Exception {
		logIn();
		addContact("Zhang San", "13800000001");
		addContact("Li Si", "13900000002", "01062345678");
		KcBakContactActivity screen = open();
		assertEquals("本机联系人：2 个", text(screen, R.id.bak_local_count));
		assertEquals("还没有备份过", text(screen, R.id.bak_last_time));

		screen.findViewById(R.id.bak_backup_btn).performClick();
		confirm();
		Waits.until(() -> "通讯录备份成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, account.contactCount);
		assertTrue(account.contacts, account.contacts.contains("FN:Li Si\r\nTEL;TYPE=CELL:"));
		assertTrue(text(screen, R.id.bak_last_time), text(screen, R.id.bak_last_time).startsWith("上次备份："));

		emptyAddressBook();
		screen.findViewById(R.id.bak_renew_btn).performClick();
		confirm();
		Waits.until(() -> "通讯录恢复成功，新增 2 个联系人".equals(ShadowToast.getTextOfLatestToast()));
		String restored = addressBook();
		assertTrue(restored, restored.startsWith("Zhang San:13800000001;Li Si:"));
		assertTrue(restored, restored.contains("Li Si:13900000002;") && restored.contains("Li Si:01062345678;"));
		assertEquals("本机联系人：2 个", text(screen, R.id.bak_local_count));

		// restored again: the contacts already there are not added twice
		screen.findViewById(R.id.bak_renew_btn).performClick();
		confirm();
		Waits.until(() -> "通讯录恢复成功，新增 0 个联系人".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(restored, addressBook());
	}

	@Test
	public void theBackupNeedsALoginAndContacts() throws Exception {
		KcBakContactActivity screen = open();
		screen.findViewById(R.id.bak_backup_btn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString()
				.contains("登录"));

		logIn();
		screen.findViewById(R.id.bak_backup_btn).performClick();
		confirm();
		Waits.until(() -> "本机通讯录为空，无需备份".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, server.count("contacts/backup"));
	}

	@Test
	public void theScreenShowsTheServersLastBackupAfterALogin() {
		account.lastBackup = "2026-01-02 03:04:05";
		logIn();
		// after a login CredentialBackupTask asks for the backup's state
		KcCoreService.requstServiceMethod(app, "contacts/info", null, "com.kc.logic.check_contacts", "uid");
		Waits.until(() -> KcUserConfig.getDataString(app, "ContactBakTime").length() > 0);
		assertEquals("上次备份：2026年01月02日 ", text(open(), R.id.bak_last_time));
	}
}
