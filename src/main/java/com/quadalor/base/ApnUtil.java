/*
 * Reads and updates the device's APN table through the telephony content provider, and checks or
 * switches mobile data through ConnectivityManager. Each query method builds an ApnNode from the
 * same columns, parsing the id and port strings into ints and leaving them unset when parsing
 * fails. setAsCurrentApn writes the preferred APN and then reads it back through findCurrentApn to
 * confirm the change. The mobile-data getter and setter reach a hidden service object by
 * reflection. The nested receiver unregisters the instance's stored receiver once the mobile
 * network reports "cmwap" as its extra info.
 */
package com.quadalor.base;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ApnUtil {

	private final static String TAG = "ApnUtil";
	
	/**
	 * Whole APN table, queried by findCmwapApnNode and loadApnNodes.
	 */
	private final static Uri APN_TABLE_URI = Uri.parse("content://telephony/carriers");
	/**
	 * Preferred-APN row: read by findCurrentApn and written with an apn_id value by
	 * setAsCurrentApn.
	 */
	private final static Uri DEFAULT_APN_URI = Uri.parse("content://telephony/carriers/preferapn");

	/**
	 * Receiver that NetworkChangeReceiver unregisters and clears once "cmwap" is reported; null
	 * means there is nothing left to unregister.
	 */
	NetworkChangeReceiver mNChangeReceiver;
	int m_oldNetWorkType = -1;

	public static ApnNode findCmwapApnNode(Context context){
		ApnNode apnNode = null;
		if (context != null) {
			ContentResolver resolver = context.getContentResolver();
			// The provider filters on the exact strings, and each returned row is checked again
			// below after proxy and port are trimmed.
			Cursor cursor = resolver.query(APN_TABLE_URI, 
					null, 
					"proxy = ? and port =? and current =?",
					new String[]{"10.0.0.172","80","1"}, 
					null);
			if(cursor != null) {
				while (cursor != null && cursor.moveToNext()) {
					String id       = cursor.getString(cursor.getColumnIndex("_id"));
					String name     = cursor.getString(cursor.getColumnIndex("name"));
					// toLowerCase throws NullPointerException for a row whose apn column is null.
					String apn      = cursor.getString(cursor
							.getColumnIndex("apn")).toLowerCase();
					String proxy    = cursor.getString(cursor.getColumnIndex("proxy"));
					String port     = cursor.getString(cursor.getColumnIndex("port"));
					String mcc      = cursor.getString(cursor.getColumnIndex("mcc"));
					String mnc      = cursor.getString(cursor.getColumnIndex("mnc"));
					String numeric  = cursor.getString(cursor.getColumnIndex("numeric"));
					int current     = cursor.getInt(cursor
							.getColumnIndex("current"));
					if(proxy != null && port != null) {
						proxy = proxy.trim();
						port  = port.trim();
						// The trimmed values must equal these strings exactly; for example, a port
						// stored as "080" fails here even though it parses to 80.
						if(proxy.equals("10.0.0.172") && port.equals("80") && current ==1) {
							apnNode = new ApnNode();
							try {
								// A non-numeric id is swallowed and leaves the node's id unset.
								int nid = Integer.parseInt(id);
								apnNode.setId(nid);
							} catch(Exception e) {
							}
							try {
								int iport = Integer.parseInt(port);
								apnNode.setPort(iport);
							} catch(NumberFormatException cex) {

							}
							apnNode.setName(name);
							apnNode.setApn(apn);
							apnNode.setProxy(proxy);
							apnNode.setMcc(mcc);
							apnNode.setMnc(mnc);
							apnNode.setNumeric(numeric);
							apnNode.setCurrent(current);		
							// Returning on the first match means any later matching rows are
							// ignored.
							return apnNode;
						}
					}

				}
			}
		}
		// Still null at this point, because every match returns inside the loop.
		return apnNode;
	}

	/**
	 * Copies the first preferred-APN row into a new ApnNode, or returns null when the cursor is
	 * null or empty. The context must not be null, since it is used without a check.
	 */
	public static ApnNode findCurrentApn(Context context) {
		ApnNode apnNode = null;
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(DEFAULT_APN_URI, 
				null, 
				null, 
				null, 
				null);
		if(cursor != null) {
			// Only the first row is read; on a fresh cursor moveToNext moves to row 0.
			if (cursor != null && cursor.moveToNext()) {
				String id       = cursor.getString(cursor.getColumnIndex("_id"));
				String name     = cursor.getString(cursor.getColumnIndex("name"));
				String apn      = cursor.getString(cursor
						.getColumnIndex("apn")).toLowerCase();
				String proxy    = cursor.getString(cursor.getColumnIndex("proxy"));
				String port     = cursor.getString(cursor.getColumnIndex("port"));
				String mcc      = cursor.getString(cursor.getColumnIndex("mcc"));
				String mnc      = cursor.getString(cursor.getColumnIndex("mnc"));
				String numeric  = cursor.getString(cursor.getColumnIndex("numeric"));
				int current     = cursor.getInt(cursor
						.getColumnIndex("current"));

				apnNode = new ApnNode();
				try {
					int nid = Integer.parseInt(id);
					apnNode.setId(nid);
				} catch(Exception e) {
				}
				try {
					int iport = Integer.parseInt(port);
					apnNode.setPort(iport);
				} catch(NumberFormatException cex) {

				}
				apnNode.setName(name);
				apnNode.setApn(apn);
				apnNode.setProxy(proxy);
				apnNode.setMcc(mcc);
				apnNode.setMnc(mnc);
				apnNode.setNumeric(numeric);
				apnNode.setCurrent(current);
			}
		}
		return apnNode;
	}

	/**
	 * Queries the whole APN table and builds one ApnNode per row, using the same id and port
	 * parsing as the other readers.
	 */
	public void loadApnNodes(Context context) {
		if (context != null) {
			ContentResolver resolver = context.getContentResolver();
			Cursor cursor = resolver.query(APN_TABLE_URI, 
					null, 
					null, 
					null, 
					null);
			if(cursor != null) {
				while (cursor != null && cursor.moveToNext()) {
					String id       = cursor.getString(cursor.getColumnIndex("_id"));
					String name     = cursor.getString(cursor.getColumnIndex("name"));
					String apn      = cursor.getString(cursor
							.getColumnIndex("apn")).toLowerCase();
					String proxy    = cursor.getString(cursor.getColumnIndex("proxy"));
					String port     = cursor.getString(cursor.getColumnIndex("port"));
					String mcc      = cursor.getString(cursor.getColumnIndex("mcc"));
					String mnc      = cursor.getString(cursor.getColumnIndex("mnc"));
					String numeric  = cursor.getString(cursor.getColumnIndex("numeric"));
					String mmsport  = cursor.getString(cursor.getColumnIndex("mmsport"));
					String type     = cursor.getString(cursor.getColumnIndex("type"));
					int authtype    = cursor.getInt(cursor.getColumnIndex("authtype"));
					int current     = cursor.getInt(cursor
							.getColumnIndex("current"));

					ApnNode apnNode = new ApnNode();
					try {
						int nid = Integer.parseInt(id);
						apnNode.setId(nid);
					} catch(Exception e) {
					}
					try {
						int iport = Integer.parseInt(port);
						apnNode.setPort(iport);
					} catch(NumberFormatException cex) {

					}
					apnNode.setName(name);
					apnNode.setApn(apn);
					apnNode.setProxy(proxy);
					apnNode.setMcc(mcc);
					apnNode.setMnc(mnc);
					apnNode.setNumeric(numeric);
					apnNode.setCurrent(current);



				}
			}
		}
	}

	/**
	 * An apnId of -1 returns false without touching the provider. Otherwise the id is written, the
	 * preferred row is read back, and the result is true only when the update did not throw and
	 * the read-back id equals apnId. Example: after writing 5, a read-back id of 3 logs "as
	 * current false" and returns false.
	 */
	public static boolean setAsCurrentApn(Context context, int apnId) {
		boolean isOK = true;
		if(apnId == -1) {
			isOK = false;
		} else {
			
			try {
				ContentResolver cr = context.getContentResolver();  
				ContentValues values = new ContentValues(); 
				values.put("apn_id", apnId); 
				cr.update(DEFAULT_APN_URI, 
						values, 
						null, 
						null);
			} catch (Exception e) {
				e.printStackTrace();
				isOK = false;
			}
		
			// The read-back runs even after a failed update, so the log line reports the state
			// actually found.
			ApnNode info = findCurrentApn(context);
			if (info != null && info.getId() == apnId) {
				CustomLog.i("setAsCurrentApn", "end set apnId = "+apnId+" as current true");
			} else {
				CustomLog.i("setAsCurrentApn", "end set apnId = "+apnId+" as current false");
				isOK = false;
			}
		}
		return isOK;
	}

	/**
	 * 判断移动数据网络是否已连接或正在连接
	 */
	public static boolean hasGPRS(Context context) {
		// A missing mobile NetworkInfo leaves state null, which counts as not connected; only
		// CONNECTED and CONNECTING return true.
		Log.e("APN", "获取GPRS状态");
		ConnectivityManager manager=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobileInfo=manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo.State state=mobileInfo==null?null:mobileInfo.getState();
		System.out.println(state);
		if(NetworkInfo.State.CONNECTED==state||NetworkInfo.State.CONNECTING==state)
			return true;
		else
			return false;

	}

	/**
	 * Ends the whole process, not just an activity, by killing its own pid.
	 */
	public static void quit(){
		android.os.Process.killProcess(android.os.Process.myPid());  
	}

	/**
	 * Being an inner class, it reads and clears the enclosing instance's mNChangeReceiver.
	 */
	public class NetworkChangeReceiver extends BroadcastReceiver {

		public NetworkChangeReceiver() {

		}

		@Override
		public void onReceive(Context context, Intent intent) {
			System.out
			.println("....NetworkChangeReceiver  ." + intent.getAction());
			String action = intent.getAction();
			if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
				ConnectivityManager connectionmanager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo networkinfo = connectionmanager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				// The extra info is compared with "cmwap" exactly, so any difference in case does
				// not match.
				String apn = networkinfo == null ? null : networkinfo.getExtraInfo();
				System.out.println("receiver   apn==" + apn);
				if ("cmwap".equals(apn)) {
					// 网络切换成功
					if (mNChangeReceiver != null) {
						System.out.println("............success............");
						// Nulling the field after unregistering stops a later broadcast from
						// unregistering the same receiver again, which would throw
						// IllegalArgumentException.
						context.unregisterReceiver(mNChangeReceiver);
						mNChangeReceiver = null;
					}
				}
			}
		}
	}


	/**
	 * Reads ConnectivityManager's private mService field and calls its getMobileDataEnabled by
	 * reflection. Any failure, such as the field or method being absent on this platform level, is
	 * printed and yields false.
	 */
	public static boolean getMobileDataEnabled(Context context) {
		
		ConnectivityManager connectivityManager = (ConnectivityManager) context
		.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean enabled = false;
		try {
			Method method = null;
			// The runtime class is used because getDeclaredField only sees fields declared
			// directly on that class.
			Class cl = Class.forName(connectivityManager.getClass().getName());
			Field field = cl.getDeclaredField("mService"); 
			field.setAccessible(true); 
			Object mService = field.get(connectivityManager); 
			// The method is looked up on mService's own runtime class for the same reason.
			cl = Class.forName(mService.getClass().getName()); 
			method = cl.getDeclaredMethod("getMobileDataEnabled"); 
			method.setAccessible(true); 
			enabled = (Boolean)method.invoke(mService); 
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		return enabled;
	}


	/**
	 * Takes the same reflective path as getMobileDataEnabled, calling
	 * setMobileDataEnabled(boolean). Failures are printed and logged under TAG and are not
	 * reported to the caller.
	 */
	public static void setMobileDataEnabled(Context context, boolean enableFlag) {
		
		ConnectivityManager connectivityManager = (ConnectivityManager) context
		.getSystemService(Context.CONNECTIVITY_SERVICE);
		try {
			
			Method method = null;
			Class cl = Class.forName(connectivityManager.getClass().getName());
			Field field = cl.getDeclaredField("mService"); 
			field.setAccessible(true); 
			Object mService = field.get(connectivityManager); 
			cl = Class.forName(mService.getClass().getName()); 
			method = cl.getDeclaredMethod("setMobileDataEnabled", boolean.class); 
			method.setAccessible(true); 
			method.invoke(mService, enableFlag);

		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "setMobileDataEnabled ex [" + e.toString() + "]");
		}
	}
}
