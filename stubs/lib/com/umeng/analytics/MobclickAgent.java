/*
 * Stand-in for Umeng's analytics SDK (com.umeng.analytics.MobclickAgent), an outside analytics service that is not
 * rebuilt here: onEvent only logs the event id; nothing is sent anywhere.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

	public static void onEvent(Context context, String eventId) {
		Log.d("MobclickAgent", "event " + eventId);
	}
}
