package com.quadalor.activity.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.widget.ListView;
import android.widget.TextView;

import com.quadalor.activity.contacts.KcContactsListActivity;
import com.quadalor.activity.contacts.KcContactsListActivityTest;
import com.quadalor.base.db.provider.KcCommonContactHistory;
import com.quadalor.item.KcContactItem;
import com.quadalor.service.KcCoreService;
import com.ralrino.ui.Waits;
import com.youhuidianhua.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stub.contacts.ContactsStandIn;

@RunWith(RobolectricTestRunner.class)
public class KcContactsSelectActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private void addContact(String name, String... numbers) throws Exception {
		KcContactsListActivityTest.addContact(app, name, numbers);
	}

	/** the names in the address book */
	private String addressBook() {
		StringBuilder sb = new StringBuilder();
		try (Cursor c = app.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)) {
			while (c.moveToNext()) {
				sb.append(c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))).append(';');
			}
		}
		return sb.toString();
	}

	@Before
	public void readAddressBook() throws Exception {
		Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY);
		addContact("Zhang San", "13800000001");
		addContact("Li Si", "13900000002");
		addContact("Liu Bei", "13700000003");
		// the app reads the address book at start (KcCoreService's loadcalllog)
		KcCoreService.CONTACTLIST.clear();
		KcCoreService.COMMON_CONTACTLIST.clear();
		KcCoreService.loadContactsAndLocal(app);
		Waits.until(() -> KcCoreService.CONTACTLIST.size() == 3);
	}

	private KcContactsListActivity tab;
	private Intent request;

	/** the contacts tab's 编辑 lists the modes (批量删除, 收藏联系人, 邀请好友); the tab opens the screen in the one chosen */
	private KcContactsSelectActivity open(int mode) {
		tab = Robolectric.buildActivity(KcContactsListActivity.class).setup().get();
		tab.findViewById(R.id.btn_nav_right).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(mode);
		request = shadowOf(tab).getNextStartedActivityForResult().intent;
		KcContactsSelectActivity select = Robolectric.buildActivity(KcContactsSelectActivity.class, request).setup()
				.get();
		Waits.until(() -> select.contactsAdapter.getCount() == KcCoreService.CONTACTLIST.size());
		return select;
	}

	private static String title(KcContactsSelectActivity select) {
		return ((TextView) select.findViewById(R.id.sys_title_txt)).getText().toString();
	}

	/** taps the row of the contact (the list's first row is the search header) */
	private static void tap(KcContactsSelectActivity select, int index) {
		ListView list = select.contactListView;
		list.getAdapter().getView(index + 1, null, list).performClick();
		Waits.until(() -> true);
	}

	@Test
	public void selectedContactsAreDeletedFromTheAddressBook() throws Exception {
		KcContactsSelectActivity select = open(0);
		assertEquals("批量删除", title(select));
		tap(select, 0); // Li Si
		tap(select, 2); // Zhang San
		assertEquals("删除(2)", select.confirmButton.getText().toString());

		select.confirmButton.performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.positiveButton).performClick();
		Waits.until(() -> "批量删除联系人成功!".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(select.isFinishing());
		assertEquals("Liu Bei;", addressBook());
		// back on the tab, the address book is read again
		shadowOf(tab).receiveResult(request, Activity.RESULT_CANCELED, null);
		Waits.until(() -> KcCoreService.CONTACTLIST.size() == 1);
	}

	@Test
	public void selectedContactsBecomeCommonContacts() throws Exception {
		KcContactsSelectActivity select = open(1);
		assertEquals("收藏联系人", title(select));
		tap(select, 1); // Liu Bei
		select.confirmButton.performClick();
		Waits.until(() -> "收藏联系人成功!".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(select.isFinishing());

		// kept in the app's own provider: the next reading of the common contacts finds Liu Bei
		KcCoreService.COMMON_CONTACTLIST.clear();
		KcCommonContactHistory.selectContact(app);
		assertEquals(1, KcCoreService.COMMON_CONTACTLIST.size());
		assertEquals("Liu Bei", KcCoreService.COMMON_CONTACTLIST.get(0).name);
		assertEquals("13700000003", KcCoreService.COMMON_CONTACTLIST.get(0).numbers);
	}

	@Test
	public void friendsChosenForTheInviteGetTheInviteText() {
		KcContactsSelectActivity select = open(2);
		assertEquals("选择好友", title(select));
		// 全选 in the title bar, then Li Si is left out
		select.findViewById(R.id.btn_nav_right).performClick();
		assertEquals("不选", ((TextView) select.findViewById(R.id.btn_nav_right_tv)).getText().toString());
		tap(select, 0);
		select.confirmButton.performClick();
		assertTrue(select.isFinishing());
		ArrayList<KcContactItem> chosen = shadowOf(select).getResultIntent()
				.getParcelableArrayListExtra("SELECTCONTACTLIST");
		assertEquals(2, chosen.size());
		assertEquals("Liu Bei", chosen.get(0).name);
		assertEquals("Zhang San", chosen.get(1).name);
		// the tab texts the invite to them
		shadowOf(tab).receiveResult(request, 0, shadowOf(select).getResultIntent());
		Intent sms = shadowOf(tab).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:13700000003;13800000001", sms.getDataString());
		assertEquals(app.getString(R.string.InviteFriendInfo), sms.getStringExtra("sms_body"));
	}

	@Test
	public void anEmptySelectionDeletesAndCollectsNothing() {
		KcContactsSelectActivity remove = open(0);
		remove.confirmButton.performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(remove.isFinishing());

		KcContactsSelectActivity collect = open(1);
		collect.confirmButton.performClick();
		assertFalse(collect.isFinishing());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// 取消 leaves without collecting
		collect.selectAllButton.performClick();
		assertTrue(collect.isFinishing());
		assertEquals("Zhang San;Li Si;Liu Bei;", addressBook());
		assertEquals(0, KcCoreService.COMMON_CONTACTLIST.size());
	}

	@Test
	public void theLetterBarGoesToTheFirstContactOfALetter() throws Exception {
		// a name without letters is listed under # (first); enough names that the list scrolls
		addContact("10086", "13600000004");
		for (int i = 0; i < 20; i++) {
			addContact("Anna " + i, "1350000" + (1000 + i));
		}
		KcCoreService.loadContactsAndLocal(app);
		Waits.until(() -> KcCoreService.CONTACTLIST.size() == 24);
		KcContactsSelectActivity select = open(0);
		assertEquals("10086", ((KcContactItem) select.contactsAdapter.getItem(0)).name);

		touchLetter(select, R.id.az13); // L
		assertEquals("L", select.charHintView.getText().toString());
		// the list's first row is the search header
		Waits.until(() -> select.contactListView.getFirstVisiblePosition() == 22);
		touchLetter(select, R.id.az01); // #
		Waits.until(() -> select.contactListView.getFirstVisiblePosition() == 1);
	}

	private static void touchLetter(KcContactsSelectActivity select, int id) {
		android.view.View letter = select.findViewById(id);
		select.azView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN,
				letter.getLeft() + letter.getWidth() / 2f, letter.getTop() + letter.getHeight() / 2f, 0));
	}
}
