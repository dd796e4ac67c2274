/*
 * Stand-in for the device's contacts provider (authority com.android.contacts), which Robolectric doesn't have.
 * An in-memory ContentProvider that tests and the start command register with
 * Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY). It keeps the raw contacts
 * that are inserted (raw_contacts, then data rows with a StructuredName and Phone numbers, as applyBatch sends them),
 * answers the queries the app makes (contacts: _id, display_name, has_phone_number; data/phones: contact_id,
 * display_name, number) and deletes raw contacts by contact_id.
 */
package stub.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContactsStandIn extends ContentProvider {
	private static final class Contact {
		String name;
		final List<String> numbers = new ArrayList<>();
	}

	private final Map<Long, Contact> contacts = new LinkedHashMap<>();
	private long nextId = 1;

	@Override
	public boolean onCreate() {
		return true;
	}

	private static String table(Uri uri) {
		return String.join("/", uri.getPathSegments());
	}

	@Override
	public synchronized Uri insert(Uri uri, ContentValues values) {
		switch (table(uri)) {
		case "raw_contacts": {
			long id = nextId++;
			contacts.put(id, new Contact());
			return ContentUris.withAppendedId(uri, id);
		}
		case "data": {
			Contact c = contacts.get(values.getAsLong(ContactsContract.Data.RAW_CONTACT_ID));
			if (c == null) {
				return null;
			}
			String mime = values.getAsString(ContactsContract.Data.MIMETYPE);
			if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mime)) {
				c.name = values.getAsString(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME);
			} else if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mime)) {
				c.numbers.add(values.getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER));
			}
			return uri;
		}
		default:
			return null;
		}
	}

	@Override
	public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		String name = selection != null && selection.replace(" ", "").startsWith(ContactsContract.Contacts.DISPLAY_NAME + "=?")
				? args[0] : null;
		switch (table(uri)) {
		case "contacts": {
			MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[] {
					ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
					ContactsContract.Contacts.HAS_PHONE_NUMBER });
			for (Map.Entry<Long, Contact> e : contacts.entrySet()) {
				if (name == null || name.equals(e.getValue().name)) {
					add(cursor, e.getKey(), e.getValue(), null);
				}
			}
			return cursor;
		}
		case "data/phones": {
			MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[] {
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.Contacts.DISPLAY_NAME,
					ContactsContract.CommonDataKinds.Phone.NUMBER });
			for (Map.Entry<Long, Contact> e : contacts.entrySet()) {
				if (name == null || name.equals(e.getValue().name)) {
					for (String number : e.getValue().numbers) {
						add(cursor, e.getKey(), e.getValue(), number);
					}
				}
			}
			return cursor;
		}
		default:
			return null;
		}
	}

	private static void add(MatrixCursor cursor, long id, Contact c, String number) {
		MatrixCursor.RowBuilder row = cursor.newRow();
		for (String column : Arrays.asList(cursor.getColumnNames())) {
			if (column.equals(ContactsContract.Contacts._ID) || column.equals(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)) {
				row.add(id);
			} else if (column.equals(ContactsContract.Contacts.DISPLAY_NAME)) {
				row.add(c.name);
			} else if (column.equals(ContactsContract.Contacts.HAS_PHONE_NUMBER)) {
				row.add(c.numbers.isEmpty() ? 0 : 1);
			} else if (column.equals(ContactsContract.CommonDataKinds.Phone.NUMBER)) {
				row.add(number);
			} else {
				row.add(null);
			}
		}
	}

	@Override
	public synchronized int delete(Uri uri, String selection, String[] args) {
		if (!table(uri).equals("raw_contacts") || args == null || args.length == 0) {
			return 0;
		}
		return contacts.remove(Long.valueOf(args[0])) != null ? 1 : 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
