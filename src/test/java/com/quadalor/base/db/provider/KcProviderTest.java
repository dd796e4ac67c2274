package com.quadalor.base.db.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.youhuidianhua.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KcProviderTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final ContentResolver resolver = context.getContentResolver();
	/** as KcUtil builds it */
	private final Uri notices = Uri.parse("content://" + context.getResources().getString(R.string.projectAUTHORITY)
			+ "/notice");

	private String addNotice(String title) {
		ContentValues values = new ContentValues();
		values.put("messageid", "m-" + title);
		values.put("messagebody", "正文 " + title);
		values.put("messagetype", "0");
		values.put("messagetitle", title);
		values.put("messagetime", "2013-05-01 10:00:00");
		values.put("messagelink", "408");
		values.put("messagebuttontext", "查看");
		values.put("messagelinktype", "in");
		resolver.insert(notices, values);
		Cursor c = resolver.query(notices, null, null, null, "_id desc limit 1");
		c.moveToFirst();
		String id = c.getString(c.getColumnIndex("_id"));
		c.close();
		return id;
	}

	@Test
	public void noticesAreStoredMarkedReadAndDeletedById() {
		String first = addNotice("充值到账");
		String second = addNotice("系统升级");

		ContentValues read = new ContentValues();
		read.put("messagetype", "1");
		assertEquals(1, resolver.update(notices, read, "_id=?", new String[] { first }));
		Cursor c = resolver.query(Uri.withAppendedPath(notices, first), null, null, null, null);
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals("充值到账", c.getString(c.getColumnIndex("messagetitle")));
		assertEquals("1", c.getString(c.getColumnIndex("messagetype")));
		assertEquals("in", c.getString(c.getColumnIndex("messagelinktype")));
		c.close();

		assertEquals(1, resolver.delete(notices, "_id=?", new String[] { second }));
		c = resolver.query(notices, null, null, null, "_id desc");
		assertEquals(1, c.getCount());
		c.close();

		resolver.delete(notices, null, null);
		c = resolver.query(notices, null, null, null, null);
		assertEquals(0, c.getCount());
		c.close();
	}

	@Test
	public void actionsAreListedForUploadThenCleared() throws Exception {
		assertNull(KcAction.selectActionList(context));
		KcAction.insertAction(3000, "003", "1367373600", "0", context);
		KcAction.insertAction(2063, "", "1367373601", "850", context);
		assertEquals("[{\"type\":3000,\"tag\":\"003\",\"time\":\"1367373600\",\"value\":\"0\"},"
				+ "{\"type\":2063,\"tag\":\"\",\"time\":\"1367373601\",\"value\":\"850\"}]", KcAction.selectActionList(context));
		KcAction.deleteActionInfo(context);
		assertNull(KcAction.selectActionList(context));
	}
}
