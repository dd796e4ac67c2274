/*
 * Coordinates reports and queries around a lazily created singleton. Click and exposure reports
 * each start a worker thread, and queryAsync starts a QueryThread that dispatches to one of seven
 * static query methods; each loads a response through the provider, parses it with DataParser and
 * yields null on any exception. resendPendingLogs reads all click logs, clears the log table and
 * posts them again, and reportAllApps sends an exposure report per app that LocalDataStore
 * returns.
 */
package com.ralrino.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ReportManager {

	private static ReportManager instance;
	/**
	 * Set by getPrefs and written by ReplacementCallback; stays null until getPrefs is first
	 * called.
	 */
	SharedPreferences prefs;
	/**
	 * Query type codes 1 to 7 for queryAsync; QueryThread switches on the same numbers.
	 */
	public final int queryTypeKey;
	public final int queryTypeCode;
	public final int queryTypeToken;
	public final int queryTypeParams;
	public final int queryTypePath;
	public final int queryTypeUrl;
	public final int queryTypeAll;
	private String prefsName;

	public static ReportManager getInstance() {
		if (instance == null) {
			instance = new ReportManager();
		}

		return instance;
	}

	public ReportManager() {
		queryTypeKey = 1;
		queryTypeCode = 2;
		queryTypeToken = 3;
		queryTypeParams = 4;
		queryTypePath = 5;
		queryTypeUrl = 6;
		queryTypeAll = 7;
		prefsName = "ralrino_sf_pre";

	}

	/**
	 * Caches the first SharedPreferences it opens, so later calls ignore their context argument.
	 */
	public final SharedPreferences getPrefs(Context context) {
		if (prefs == null)
			prefs = context.getSharedPreferences(prefsName, 32768);
		return prefs;
	}

	/**
	 * Filters the given list through getDmDataList and starts one exposure thread per returned
	 * app; a null or empty result sends nothing. Each callback holds this manager, so its prefs
	 * receive the package-name flags.
	 */
	public final void reportAllApps(final Context context, List apps) {
		final LocalDataStore hlpr = LocalDataStore.getInstance(context);
		List apps2 = hlpr.getDmDataList(apps);
		if (apps2 != null && apps2.size() != 0) {
			for (final Iterator iter = apps2.iterator(); iter.hasNext();) {
				final AppInfo app = (AppInfo) iter.next();
				getInstance().sendExposureReport(new ReplacementCallback(this, app), context, app);
			}

		}
	}

	/**
	 * Runs on the caller's thread, network request included.
	 */
	public static void resendPendingLogs(Context context) {
		final LocalDataStore hlpr = LocalDataStore.getInstance(context);
		SQLiteDatabase db = null;
		// The logs are read into memory before the table is cleared, so they survive the delete
		// below.
		List pending = hlpr.getAllClickLogs();
		try {
			db = hlpr.dbHelper.getWritableDatabase();
			// Clearing happens before the send, so records re-saved below on failure are not wiped
			// by this delete.
			db.execSQL("delete from jzad_30_send_click_log ", new Object[0]);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
		// With nothing stored, no request is made.
		if (pending != null && (pending.size() > 0)) {
			AbstractDataSource dataSource = AdProviderFactory.createProvider(context);
			LocalDataStore dbHelper = LocalDataStore.getInstance(context);

			SearchResult gameClickResponse;
			try {

				try {
					gameClickResponse = dataSource.fetchListResponse(context, pending);
				} catch (Exception e) {
					e.printStackTrace();
					gameClickResponse = null;
				}
				// A "100" code clears the list; a null or other response re-saves every record
				// with send tag 2.
				if (gameClickResponse != null) {
					if ("100".equals(gameClickResponse.getCode())) {
						pending = null;
					}
				}

				if (pending != null) {
					ArrayList filteredList = new ArrayList();
					for (final Iterator iter = pending.iterator(); iter.hasNext();) {
						ConfigInfo config = (ConfigInfo) iter.next();
						config.setSendTag(2);
						filteredList.add(config);
					}
					dbHelper.saveClickLogs(filteredList);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The callback runs on the new QueryThread, not on the caller's thread.
	 */
	public final void queryAsync(ResultCallback callback, Context context, int queryType, String param1, String param2) {
		(new QueryThread(this, queryType, context, param1, param2, callback)).start();
	}

	/**
	 * Loads the badge response for param and parses it with parseUploadResult; any exception from
	 * loading or parsing yields null. The query methods below follow the same pattern with their
	 * own load and parse calls.
	 */
	static ApiResult queryByKey(Context context, String param) {
		AbstractDataSource dataSource = AdProviderFactory.createProvider(context);
		ApiResult apiResult = null;

		try {
			DataParser dataParser = new DataParser();
			String responseData = dataSource.loadBadge(context, param);
			apiResult = dataParser.parseUploadResult(responseData);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return apiResult;
	}

	static ApiResult queryByCode(Context context, String param) {
		AbstractDataSource dataSource = AdProviderFactory.createProvider(context);
		ApiResult apiResult = null;

		try {
			DataParser dataParser = new DataParser();
			String responseData = dataSource.loadLevel(context, param);
			apiResult = dataParser.parseReportResult(responseData);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return apiResult;
	}

	static ApiResult queryByToken(Context context, String param) {
		AbstractDataSource dataSource = AdProviderFactory.createProvider(context);
		ApiResult apiResult = null;

		try {
			DataParser dataParser = new DataParser();
			String responseData = dataSource.loadReward(context, param);
			apiResult = dataParser.parseAdResult(responseData);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return apiResult;
	}

	static ApiResult queryWithParams(Context context, String param1, String param2) {
		AbstractDataSource dataSource = AdProviderFactory.createProvider(context);
		ApiResult apiResult = null;

		try {
			DataParser dataParser = new DataParser();
			String responseData = dataSource.loadFooterFor(context, param1, param2);
			apiResult = dataParser.parseOnlineResult(responseData);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return apiResult;
	}

	static ApiResult queryByPath(Context context, String param) {
		AbstractDataSource dataSource = AdProviderFactory.createProvider(context);
		ApiResult apiResult = null;

		try {
			DataParser dataParser = new DataParser();
			String responseData = dataSource.loadNotice(context, param);
			apiResult = dataParser.clickOnlineAct(responseData);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return apiResult;
	}

	static ApiResult queryByUrl(Context context, String param) {
		AbstractDataSource dataSource = AdProviderFactory.createProvider(context);
		ApiResult apiResult = null;

		try {
			DataParser dataParser = new DataParser();
			String responseData = dataSource.loadHint(context, param);
			apiResult = dataParser.parseQuitResult(responseData);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return apiResult;
	}

	static ApiResult queryAll(Context context) {
		AbstractDataSource dataSource = AdProviderFactory.createProvider(context);
		ApiResult apiResult = null;

		try {
			DataParser dataParser = new DataParser();
			String responseData = dataSource.loadFooter(context);
			apiResult = dataParser.parseChooseResult(responseData);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return apiResult;
	}

	/**
	 * Sends the item's click status as it stands; reportClick sends status 0 instead.
	 */
	public final void sendClickReport(final ResultCallback callback, final Context context, final AppInfo item) {
		Log.d("UGAppReportApp", "gameClick: --");
		(new GameClickReportThread(this, item, context, callback)).start();
	}

	/**
	 * Changes the passed item before sending, so the caller's AppInfo keeps click status 0
	 * afterwards.
	 */
	public final void reportClick(final ResultCallback callback, final Context context, final AppInfo item) {
		item.setClickStatus(0);
		this.sendClickReport(callback, context, item);
	}

	/**
	 * Starts an AppReportThread, which reports click status "3".
	 */
	public final void sendExposureReport(ResultCallback callback, Context context, AppInfo item) {
		(new AppReportThread(this, item, context, callback)).start();
	}
}
