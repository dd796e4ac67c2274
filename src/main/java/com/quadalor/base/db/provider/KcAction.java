package com.quadalor.base.db.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.quadalor.json.me.JSONArray;
import com.quadalor.json.me.JSONObject;
import com.youhuidianhua.R;

/**
 * 用户动作统计：记入 action 表，由 statistic/act_upload 上传，上传成功后清空
 */
public class KcAction {

	/** 直接下单（支付类型 20）的服务器返回广播 */
	public static final String PAY_DIRECT = "com.kc.logic.rechargeonline";

	public static final String TABLE_NAME = "action";
	public static final String ACTION_TYPE = "action_type";
	public static final String ACTION_TAG = "action_tag";
	public static final String ACTION_TIME = "action_time";
	public static final String ACTION_VALUE = "action_value";

	private static Uri getUri(Context context) {
		return Uri.parse("content://" + context.getResources().getString(R.string.projectAUTHORITY) + "/"
				+ TABLE_NAME);
	}

	public static void insertAction(int type, String tag, String time, String value, Context context) {
		ContentValues values = new ContentValues();
		values.put(ACTION_TYPE, type);
		values.put(ACTION_TAG, tag);
		values.put(ACTION_TIME, time);
		values.put(ACTION_VALUE, value);
		context.getContentResolver().insert(getUri(context), values);
	}

	/**
	 * 所有未上传的动作，JSON 数组 [{"type":..,"tag":..,"time":..,"value":..}]；没有时返回 null
	 */
	public static String selectActionList(Context context) {
		Cursor c = context.getContentResolver().query(getUri(context), null, null, null, "_id");
		if (c == null) {
			return null;
		}
		JSONArray list = new JSONArray();
		try {
			while (c.moveToNext()) {
				JSONObject action = new JSONObject();
				action.put("type", c.getInt(c.getColumnIndex(ACTION_TYPE)));
				action.put("tag", c.getString(c.getColumnIndex(ACTION_TAG)));
				action.put("time", c.getString(c.getColumnIndex(ACTION_TIME)));
				action.put("value", c.getString(c.getColumnIndex(ACTION_VALUE)));
				list.put(action);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			c.close();
		}
		return list.length() == 0 ? null : list.toString();
	}

	public static void deleteActionInfo(Context context) {
		context.getContentResolver().delete(getUri(context), null, null);
	}
}
