package com.quadalor.activity.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProviderOperation;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quadalor.item.CallLogItem;
import com.quadalor.service.KcCoreService;
import com.ralrino.ui.Waits;
import com.youhuidianhua.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stub.contacts.ContactsStandIn;

@RunWith(RobolectricTestRunner.class)
public class KcContactsListActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** a contact as the phone's own contacts app would insert it */
	public static void addContact(Application app, String name, String... numbers) throws Exception {
		ArrayList<ContentProviderOperation> ops = new ArrayList<>();
		ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI).build());
		ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
				.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
				.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
				.withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name).build());
		for (String n : numbers) {
			ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
					.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
					.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
					.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, n).build());
		}
		app.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
	}

	@Before
	public void fillAddressBook() throws Exception {
		Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY);
		KcCoreService.CONTACTLIST.clear();
		KcCoreService.COMMON_CONTACTLIST.clear();
		KcCoreService.callLogs.clear();
		addContact(app, "Zhang San", "13800000001");
		addContact(app, "Li Si", "13900000002", "010-62345678");
		addContact(app, "Liu Bei", "13700000003");
	}

	private static String texts(View v) {
		StringBuilder sb = new StringBuilder();
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
			sb.append(((TextView) v).getText()).append('|');
		} else if (v instanceof android.view.ViewGroup && v.getVisibility() == View.VISIBLE) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				sb.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
			}
		}
		return sb.toString();
	}

	/** the rows of the list below its search header */
	private static String rows(ListView list) {
		StringBuilder sb = new StringBuilder();
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
			sb.append(texts(list.getAdapter().getView(i, null, list))).append('\n');
		}
		return sb.toString();
	}

	private KcContactsListActivity openTab() {
		// KC2011's contacts tab
		KcContactsListActivity tab = Robolectric.buildActivity(KcContactsListActivity.class,
				new Intent(app, KcContactsListActivity.class)).setup().get();
		// nothing read yet: the empty view offers to read the address book
		Waits.until(() -> tab.findViewById(R.id.contacts_empty_layout).getVisibility() == View.VISIBLE);
		tab.findViewById(R.id.contacts_empty_layout).performClick();
		ListView list = tab.findViewById(R.id.contactlistview);
		Waits.until(() -> list.getAdapter().getCount() == 4);
		return tab;
	}

	@Test
	public void theTabListsTheContactsUnderTheirLettersAndASearchNarrowsThem() throws Exception {
		KcContactsListActivity tab = openTab();
		ListView list = tab.findViewById(R.id.contactlistview);
		assertEquals("L|Li Si|lisi|13900000002,01062345678||\nLiu Bei|liubei|13700000003||\nZ|Zhang San|zhangsan|13800000001||\n",
				rows(list));
		assertEquals(View.GONE, tab.findViewById(R.id.contacts_empty_layout).getVisibility());

		// the letter bar: Z is marked and shown over the list
		View letters = tab.findViewById(R.id.aazz);
		View z = tab.findViewById(R.id.az27);
		letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, z.getLeft() + z.getWidth() / 2f,
				z.getTop() + z.getHeight() / 2f, 0));
		assertEquals("Z", tab.letterOverlay.getText().toString());
		assertEquals(tab.getResources().getColor(R.color.croci), ((TextView) z).getCurrentTextColor());

		// touching the search field brings up the keypad; 5 4 are the keys of "li"
		EditText search = tab.findViewById(R.id.cts_keyword);
		search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(View.VISIBLE, tab.findViewById(R.id.input_keyboard).getVisibility());
		tab.findViewById(R.id.DigitFiveButton).performClick();
		tab.findViewById(R.id.DigitFourButton).performClick();
		Waits.until(() -> list.getAdapter().getCount() == 3);
		assertEquals("54", search.getText().toString());
		assertEquals("L|Li Si|lisi|13900000002,01062345678||\nLiu Bei|liubei|13700000003||\n", rows(list));
		assertEquals(View.GONE, tab.findViewById(R.id.aazz).getVisibility());

		// no match: the list offers to make a contact of the number
		tab.findViewById(R.id.DigitZeroButton).performClick();
		Waits.until(() -> rows(list).equals("新建联系人|\n添加到已有联系人|\n"));

		// the keypad's delete empties the field and the whole list comes back
		for (int i = 0; i < 3; i++) {
			tab.findViewById(R.id.DigitDeleteButton).performClick();
		}
		Waits.until(() -> list.getAdapter().getCount() == 4);
		assertEquals(View.VISIBLE, tab.findViewById(R.id.aazz).getVisibility());

		// a part of a number finds its contact
		search.setText("0106");
		Waits.until(() -> list.getAdapter().getCount() == 2);
		assertEquals("L|Li Si|lisi|13900000002,01062345678||\n", rows(list));
	}

	@Test
	public void aContactsDetailsShowItsNumbersAndHistoryAndMakeItACommonContact() throws Exception {
		KcContactsListActivity tab = openTab();
		ListView list = tab.findViewById(R.id.contactlistview);
		// a call to Li Si's second number, as a call's end records it
		CallLogItem call = new CallLogItem();
		call.number = "01062345678";
		call.name = "Li Si";
		call.time = System.currentTimeMillis();
		KcCoreService.addCallLog(app, call);

		list.getAdapter().getView(1, null, list).performClick();
		Intent open = shadowOf(tab).getNextStartedActivity();
		assertEquals(KcContactDetailsActivity.class.getName(), open.getComponent().getClassName());
		KcContactDetailsActivity details = Robolectric.buildActivity(KcContactDetailsActivity.class, open).setup().get();
		assertEquals("Li Si|", texts(details.findViewById(R.id.detail_name)));
		assertEquals("13900000002||01062345678||", texts(details.findViewById(R.id.detail_numbers_layout)));
		assertEquals(View.GONE, details.secondTabContent.getVisibility());

		details.findViewById(R.id.detail_second_tab).performClick();
		assertEquals(View.VISIBLE, details.secondTabContent.getVisibility());
		assertEquals(View.GONE, details.firstTabContent.getVisibility());
		String history = texts(details.secondTabContent);
		assertTrue(history, history.startsWith("01062345678  "));
		assertFalse(history, history.contains("13900000002"));

		// 加入常用联系人: the tab lists Li Si first, under 常用联系人
		details.findViewById(R.id.detail_add_common).performClick();
		Waits.until(() -> "已加入常用联系人".equals(ShadowToast.getTextOfLatestToast()));
		Waits.until(() -> list.getAdapter().getCount() == 5);
		assertTrue(rows(list), rows(list).startsWith("常用联系人|Li Si|lisi|13900000002,01062345678||\nL|Li Si|"));
		// a second time: already there, listed once
		details.findViewById(R.id.detail_add_common).performClick();
		Waits.until(() -> "加入常用联系人失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, KcCoreService.COMMON_CONTACTLIST.size());
	}

	@Test
	public void aContactWithoutCallsHasNoHistory() {
		KcContactsListActivity tab = openTab();
		ListView list = tab.findViewById(R.id.contactlistview);
		list.getAdapter().getView(3, null, list).performClick();
		KcContactDetailsActivity details = Robolectric.buildActivity(KcContactDetailsActivity.class,
				shadowOf(tab).getNextStartedActivity()).setup().get();
		details.findViewById(R.id.detail_second_tab).performClick();
		assertEquals("暂无通话记录|", texts(details.secondTabContent));
	}
}
