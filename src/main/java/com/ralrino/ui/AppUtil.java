/*
 * Static helpers shared by the SDK's screens: name-based resource lookup, bitmap decoding and
 * rounding, screen scaling, count, size and date formatting, network and device identification,
 * and task submission and reporting through TaskRegistry, LocalDataStore and the data source from
 * AdProviderFactory. Every name-based resource lookup resolves names in the package returned by
 * getAppPackageName, which caches that name in the "userLogin" preferences on first use. The same
 * preferences also cache the SDK level, and a separate preferences file keeps the last day that
 * isNewDay saw. The instance from getInstance carries the exit dialog and the storage directory
 * paths; the other methods are static.
 */
package com.ralrino.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.ralrino.activity.UGDetailActivity;
import com.ralrino.view.UGScoreTextButton;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class AppUtil {
    private static AppUtil instance;
    private final float defaultRatio = 10.0f;
    private final String noNetworkType = "_NO_NETWORK";
    private final String connNetworkType = "_CONN_NETWORK";
    private final String threeGNetworkType = "_3G_NETWORK";
    private final String twoGNetworkType = "_2G_NETWORK";
    private final String wifiNetworkType = "_WIFI_NETWORK";
    private final String storeVersion = "gamestore_v3.0.0R20131230";
    /**
     * Relative paths, with leading and trailing separators, that getImageDirectory and
     * getDownloadDirectory append to the external storage root.
     */
    private final String downloadDir = File.separator + "ralrino" + File.separator + "ralrinoSDK" + File.separator + "downloads" + File.separator;
    private final String imageDir = File.separator + "ralrino" + File.separator + "ralrinoSDK" + File.separator + "images" + File.separator;
    /**
     * Same preferences name that getTid, getOsvSdk and getAppPackageName open by literal.
     */
    public final String openPrefsName = "userOpen";
    public final String loginPrefsName = "userLogin";
    /**
     * The literal "100" compared in sendShareLogs and RequestThread is this same success code.
     */
    private final String successCode = "100";

    /**
     * Converts a rating on a ten-times scale to one decimal, rounding half up (BigDecimal mode 4
     * is ROUND_HALF_UP): "87" gives 8.7 and "85" gives 8.5. Null, empty or unparsable input
     * returns 0.0.
     */
    public static float parseRating(String rating) {
    	float r = 0.0f;
    	try {
    		BigDecimal input = new BigDecimal(1);
    		if (StringUtils.isNotEmpty(rating)) {
				float onePoint = Float.parseFloat(rating) / 10.0f;
				// The float goes through BigDecimal and back through its string form, so the
				// result carries only the single rounded decimal.
				r = Float.parseFloat(String.valueOf(new BigDecimal(onePoint).setScale(1, 4)));
    		}
    	} catch(Exception e) {
    		e.printStackTrace();
    	}
		return r;
	}

	/**
	 * Shows the exit confirmation only while TaskRegistry still holds tasks; with none, it stops
	 * the registry and finishes the activity at once.
	 */
	public final void showExitDialog(Activity context) {
        if (TaskRegistry.getInstance().getTasks().size() > 0) {
            AlertDialog builder = new AlertDialog.Builder(context).create();
            // The custom layout is set on the dialog's window after show(), so it takes the place
            // of the dialog's default content.
            builder.show();
            Window window = builder.getWindow();
            View v = AppUtil.inflateLayout(context, "ux_game_exit_down");
            window.setContentView(v);
            CheckBox ckb = (CheckBox) AppUtil.findViewByName(context, "ux_game_checkbox", v);
            Button sure = (Button) AppUtil.findViewByName(context, "ux_game_sure", v);
            Button cancel = (Button) AppUtil.findViewByName(context, "ux_game_cancel", v);
            // The remembered flag is set by ExitDialogListener after a confirm without the tick,
            // so in that case the box starts unchecked.
            if (AccountHelper.isRemembered(context)) {
                ckb.setChecked(false);
            }
            // One listener serves both buttons and tells them apart by view id.
            ExitDialogListener listener = new ExitDialogListener(this, sure, ckb, context, builder, cancel);
            sure.setOnClickListener(listener);
            cancel.setOnClickListener(listener);
            return;
        }
        TaskRegistry.getInstance().stopAll(context);
        context.finish();
    }

    /**
     * Scales dp by densityDpi/160 and truncates: at 320 dpi, 10 dp gives 20 px.
     */
    public static int dpToPx(Context ctx, float dpValue) {
        return (int) ((((float) ctx.getResources().getDisplayMetrics().densityDpi) / 160.0f) * dpValue);
    }

    /**
     * Looks up a drawable by name in the cached package; getIdentifier returns 0 when no such
     * resource exists.
     */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", getAppPackageName(context));
    }

    /**
     * Copies the bitmap into an ARGB_4444 bitmap with corners rounded by the given radius in
     * pixels: a rounded rectangle is painted first, then the source is drawn with SRC_IN so only
     * pixels inside that shape remain. A null or recycled input, or any exception, yields the
     * bitmap of an empty BitmapDrawable instead.
     */
    public static Bitmap roundBitmap(Bitmap bp, int pixels) {
        Bitmap bitmap = null;
        try {
            if (bp == null || bp.isRecycled()) {
                bitmap = new BitmapDrawable().getBitmap();
            } else {
                bitmap = Bitmap.createBitmap(bp.getWidth(), bp.getHeight(), Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                Rect rect = new Rect(0, 0, bp.getWidth(), bp.getHeight());
                RectF rectf = new RectF(rect);
                paint.setAntiAlias(true);
                // Clears the new bitmap to fully transparent so the area outside the rounded shape
                // stays empty.
                canvas.drawARGB(0, 0, 0, 0);
                paint.setColor(-12434878);
                canvas.drawRoundRect(rectf, (float) pixels, (float) pixels, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bp, rect, rect, paint);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A partly built result is recycled before the fallback so its memory is released.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = new BitmapDrawable().getBitmap();
        }
        return bitmap;
    }

    /**
     * Decodes in two passes: first only the bounds, then the pixels at a power-of-two sample size.
     * The size doubles while both halved sides stay at least 250, so a 1200x900 image gets size 2
     * (the next halving, 300x225, falls below 250) and decodes near 600x450. A missing file, a
     * null decode or any exception returns null.
     */
    public static Bitmap decodeSampledBitmap(File file) {
        Bitmap bitmap = null;
        if (file.exists()) {
            try {
                BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
                bitmapFactoryOptions.inJustDecodeBounds = true;
                // Each pass opens its own stream because the bounds pass consumes the first; both
                // streams are closed in finally blocks.
                FileInputStream boundsIn = new FileInputStream(file);
                try {
                    BitmapFactory.decodeStream(boundsIn, null, bitmapFactoryOptions);
                } finally {
                    boundsIn.close();
                }
                int width = bitmapFactoryOptions.outWidth;
                int height = bitmapFactoryOptions.outHeight;
                int size = 1;
                while (width / 2 >= 250 && height / 2 >= 250) {
                    size *= 2;
                    width /= 2;
                    height /= 2;
                }
                BitmapFactory.Options bitmapFactoryOptions2 = new BitmapFactory.Options();
                bitmapFactoryOptions2.inSampleSize = size;
                FileInputStream decodeIn = new FileInputStream(file);
                try {
                    bitmap = BitmapFactory.decodeStream(decodeIn, null, bitmapFactoryOptions2);
                } finally {
                    decodeIn.close();
                }
                if (bitmap == null || bitmap.isRecycled()) {
                    bitmap = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Resolves an id name to its numeric id in the cached package and searches only below
     * parentView.
     */
    public static View findViewByName(Context context, String viewName, View parentView) {
        return parentView.findViewById(context.getResources().getIdentifier(viewName, "id", getAppPackageName(context)));
    }

    /**
     * Lazily creates one shared instance on the first call and returns that same one afterwards.
     */
    public static AppUtil getInstance() {
        if (instance == null) {
            instance = new AppUtil();
        }
        return instance;
    }

    /**
     * Built on the external storage root; the path ends with a separator, so a file name can be
     * appended directly.
     */
    public final String getImageDirectory() {
        return Environment.getExternalStorageDirectory() + imageDir;
    }

    public final String getDownloadDirectory() {
        return Environment.getExternalStorageDirectory() + downloadDir;
    }

    /**
     * Sends the codes through the factory's data source and parses the reply; on any exception the
     * fresh, empty SearchResult made first is returned.
     */
    public static SearchResult requestList(Context context, List codes) {
        SearchResult result = new SearchResult();
        AbstractDataSource provider = AdProviderFactory.createProvider(context);
        try {
            result = new DataParser().sendClickGift(provider.loadGiftCodes(context, codes));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Creates a download task from the game's id, package, version, code, link and size. A
     * non-numeric id or size, or any exception in createTask, leaves the task null and saves
     * nothing. State 204 sets the info's click status to 3 and state 205 sets it to 1, and both
     * write the info to LocalDataStore; other states only return the task.
     */
    public static DownloadTask submitItem(AppInfo info) {
        DownloadTask task = null;
        if (info != null) {
            try {
                task = TaskRegistry.getInstance().createTask(Long.parseLong(info.getGameId()), info.getPackageName(), info.getAppVersion(), (int) info.getAppCode(), info.getAppLink(), Long.parseLong(info.getAppSize()));
            } catch (Exception e) {
            }
            if (task != null && (task.state == 204 || task.state == 205)) {
                LocalDataStore dao = LocalDataStore.getInstance(SdkConfig.appContext);
                if (task.state == 204) {
                    info.setClickStatus(3);
                } else {
                    info.setClickStatus(1);
                }
                dao.saveDmData(info);
            }
        }
        return task;
    }

    /**
     * Formats in the default time zone with a pattern of Chinese year, month and day units,
     * leaving out the time of day.
     */
    public static String formatDate(long date) {
        return new SimpleDateFormat("yyyy年-MM月dd日").format(new Date(date));
    }

    /**
     * Classifies the active connection: none or not connected gives _NO_NETWORK, type name "wifi"
     * gives _WIFI_NETWORK, mobile with subtype 3, 5, 6, 8 or 10 gives _3G_NETWORK, any other
     * mobile subtype gives _2G_NETWORK, and any other connected type gives _CONN_NETWORK.
     * getNetworkCode compares against these exact strings.
     */
    public static String getNetworkType(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            return "_NO_NETWORK";
        }
        int networkSubType = networkInfo.getSubtype();
        if ("wifi".equalsIgnoreCase(networkInfo.getTypeName())) {
            return "_WIFI_NETWORK";
        }
        if ("mobile".equalsIgnoreCase(networkInfo.getTypeName()) && (networkSubType == 3 || networkSubType == 8 || networkSubType == 10 || networkSubType == 5 || networkSubType == 6)) {
            return "_3G_NETWORK";
        }
        if ("mobile".equalsIgnoreCase(networkInfo.getTypeName())) {
            return "_2G_NETWORK";
        }
        return "_CONN_NETWORK";
    }

    /**
     * Batch form of submitItem without its exception guard, so a non-numeric id or size throws out
     * of the loop. Every task, even null, is attached to its info and added, so the list has one
     * entry per input and null comes back only for an empty input list. States 204 and 205 update
     * the click status and save the info as submitItem does.
     */
    public static List submitItems(List infos) {
        List result = new ArrayList();
        for (int i = 0; i < infos.size(); i++) {
            AppInfo info = (AppInfo) infos.get(i);
            DownloadTask task = TaskRegistry.getInstance().createTask(Long.parseLong(info.getGameId()), info.getPackageName(), info.getAppVersion(), (int) info.getAppCode(), info.getAppLink(), Long.parseLong(info.getAppSize()));
            info.setDownloadTask(task);
            result.add(task);
            if (task != null && (task.state == 204 || task.state == 205)) {
                LocalDataStore dao = LocalDataStore.getInstance(SdkConfig.appContext);
                if (task.state == 204) {
                    info.setClickStatus(3);
                } else {
                    info.setClickStatus(1);
                }
                dao.saveDmData(info);
            }
        }
        if (result.size() == 0) {
            return null;
        }
        return result;
    }

    /**
     * Stores sessionId on the SdkConfig singleton before launching UGDetailActivity. Only "305"
     * and "315" add the isuxgridview flag; rptkey is added only when non-empty, and appName goes
     * under the detail id key (DetailItemClickListener passes a game id there).
     */
    public static void startDetailActivity(Context activity, String appName, String rptkey, String sessionId) {
        SdkConfig.getInstance().sessionId = sessionId;
        Intent intent = new Intent();
        if (sessionId != null && (sessionId.equals("305") || sessionId.equals("315"))) {
            intent.putExtra("isuxgridview", true);
        }
        intent.setClass(activity, UGDetailActivity.class);
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(rptkey)) {
            bundle.putString("appdital_rptkey", rptkey);
        }
        bundle.putString("appdital_id", appName);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Points every ImageView back at the default drawable before the bitmaps are recycled, because
     * drawing a recycled bitmap fails. Null or already recycled bitmaps are skipped, and both
     * lists end up empty.
     */
    public static void recycleImages(Context context, List imgvList, List bitmapList, String defaultIconName) {
        for (int i = 0; i < imgvList.size(); i++) {
            ((ImageView) imgvList.get(i)).setImageResource(getDrawableId(context, defaultIconName));
        }
        imgvList.clear();
        for (int j = 0; j < bitmapList.size(); j++) {
            Bitmap bitmap = (Bitmap) bitmapList.get(j);
            if (!(bitmap == null || bitmap.isRecycled())) {
                bitmap.recycle();
            }
        }
        bitmapList.clear();
    }

    /**
     * Changes the view's current LayoutParams object in place, with height at 45% of width,
     * truncated: 400 gives 180.
     */
    public static void setViewWidth(View view, int width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        lp.height = (int) (((float) lp.width) * 0.45f);
    }

    /**
     * Shows the score with style 0 when it is non-empty; otherwise hides the button without
     * keeping its space.
     */
    public static void bindButton(UGScoreTextButton btn, AppInfo appDetail) {
        if (StringUtils.isNotEmpty(appDetail.getScore())) {
            btn.setVisibility(View.VISIBLE);
            btn.setText(appDetail.getScore());
            btn.applyStyle(0);
            return;
        }
        btn.setVisibility(View.GONE);
    }

    /**
     * Scales a size designed for a 480-pixel-wide screen: on a 720-pixel-wide screen, 100 becomes
     * 150.
     */
    public static int scaleWidth(Context context, float width) {
        return (int) ((((float) context.getResources().getDisplayMetrics().widthPixels) * width) / 480.0f);
    }

    /**
     * Inflates the named layout from the cached package with no parent view, leaving the caller to
     * attach the result.
     */
    public static View inflateLayout(Context context, String layoutName) {
        Resources resource = context.getResources();
        return LayoutInflater.from(context).inflate(resource.getIdentifier(layoutName, "layout", getAppPackageName(context)), null);
    }

    /**
     * Uploads share records and returns the parsed reply. A null reply or any code other than
     * "100" stores every record locally with the current time; if the upload or parsing throws,
     * the outer catch returns the initial empty SearchResult and stores nothing.
     */
    public static SearchResult sendShareLogs(Context context, List data) {
        SearchResult result = new SearchResult();
        AbstractDataSource webService = AdProviderFactory.createProvider(context);
        LocalDataStore dataAccess = LocalDataStore.getInstance(context);
        try {
            result = new DataParser().sendShareAd(webService.loadShareAd(context, data));
            // keep the share log locally when the upload did not succeed
            if (result == null || !result.getCode().equals("100")) {
                SQLiteDatabase db = null;
                try {
                    db = dataAccess.dbHelper.getWritableDatabase();
                    // All rows go in one transaction: if any insert throws,
                    // setTransactionSuccessful is never reached and none of the rows are kept.
                    db.beginTransaction();
                    if (data != null && data.size() > 0) {
                        for (ConfigInfo info : (List<ConfigInfo>) data) {
                            db.execSQL("insert into jzad_30_send_share_log(reqid,adid,menuid,shareid,sharetype,createtime) values(?,?,?,?,?,?)", new Object[]{info.getReqId(), info.getAdId(), info.getMenuId(), info.getShareId(), info.getShareType(), TimeStamps.getCurrentTime()});
                        }
                    }
                    db.setTransactionSuccessful();
                    db.endTransaction();
                } catch (Exception e2) {
                    e2.printStackTrace();
                } finally {
                    // Ends a transaction left open by a failed insert, then closes the database on
                    // every path.
                    if (db != null && db.inTransaction())
                        db.endTransaction();
                    if (db != null) {
                        db.close();
                    }
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return result;
    }

    /**
     * Prefers the telephony device id and falls back to the Wi-Fi MAC address when that is empty;
     * when the model is "sdk" it returns "0000" whatever was found.
     */
    public static String getDeviceIdOrMac(Context context) {
        String deviceId = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
        if (tm != null) {
            deviceId = tm.getDeviceId();
        }
        if (!StringUtils.isNotEmpty(deviceId)) {
            WifiManager wm = (WifiManager) context.getSystemService("wifi");
            WifiInfo info = wm != null ? wm.getConnectionInfo() : null;
            if (wm != null) {
                deviceId = info.getMacAddress();
            }
        }
        String model = Build.MODEL;
        return StringUtils.isNotEmpty(model) && model.equalsIgnoreCase("sdk") ? "0000" : deviceId;
    }

    /**
     * Turns a byte count into text with two decimals, rounded half up. From 1048576 bytes MB is
     * used ("1572864" gives "1.50MB"); from 0.001 MB, which is 1048.576 bytes, KB is used ("2048"
     * gives "2.00KB"); anything smaller but above zero stays in bytes ("500" gives "500.00B").
     * Zero, negative, empty or unparsable input returns "0B".
     */
    public static String formatFileSize(String size) {
        String fileSize = "0B";
        try {
            if (StringUtils.isNotEmpty(size)) {
                double filesz = Double.parseDouble(size);
                double size2 = filesz / 1048576.0d;
                if (size2 >= 1.0d) {
                    fileSize = new BigDecimal(size2).setScale(2, 4) + "MB";
                } else if (size2 < 1.0d && size2 >= 0.001d) {
                    fileSize = new BigDecimal(filesz / 1024.0d).setScale(2, 4) + "KB";
                } else if (size2 < 0.001d && size2 > 0.0d) {
                    fileSize = new BigDecimal(filesz).setScale(2, 4) + "B";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileSize;
    }

    /**
     * Drops the time of day by formatting with the day pattern and parsing back in the default
     * time zone, giving midnight of that day; if parsing fails the original timestamp is returned.
     */
    public static Date normalizeDate(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年-MM月dd日");
        Date d = new Date(date);
        String dateString = sdf.format(d);
        try {
            d = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Scales a size designed for an 800-pixel-high screen: on a 1280-pixel-high screen, 100
     * becomes 160.
     */
    public static int scaleHeight(Context context, float height) {
        return (int) ((((float) context.getResources().getDisplayMetrics().heightPixels) * height) / 800.0f);
    }

    /**
     * Same name lookup as getDrawableId, for animation resources; 0 when not found.
     */
    public static int getAnimId(Context context, String name) {
        return context.getResources().getIdentifier(name, "anim", getAppPackageName(context));
    }

    /**
     * Zero-pads a random value below 100000000 to eight digits: 0.0123 times 1e8 gives "01230000".
     */
    public static String randomNumber() {
        String temp = "";
        try {
            temp = new DecimalFormat("00000000").format(Math.random() * 1.0E8d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * Reverse order of getDeviceIdOrMac: Wi-Fi MAC first, telephony device id when that is empty,
     * and "0000" when the model is "sdk".
     */
    public static String getMacOrDeviceId(Context context) {
        WifiInfo info = null;
        String macAddress = "";
        WifiManager wm = (WifiManager) context.getSystemService("wifi");
        if (wm != null) {
            info = wm.getConnectionInfo();
        }
        if (wm != null) {
            macAddress = info.getMacAddress();
        }
        if (!StringUtils.isNotEmpty(macAddress)) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
            if (tm != null) {
                macAddress = tm.getDeviceId();
            }
        }
        String model = Build.MODEL;
        if (!StringUtils.isNotEmpty(model) || !model.equalsIgnoreCase("sdk")) {
            return macAddress;
        }
        return "0000";
    }

    // Rounds large counts down to a bucket and shows them with 万/亿 units
    public static String formatCount(String count) {
        long maxValue;
        // Null or empty input, and input that fails to parse, return this default.
        String result = "100次";
        boolean flag = false;
        try {
            if (StringUtils.isNotEmpty(count)) {
                long counts = Long.parseLong(count);
                // Below 10000, and from 1000000000 up, the count is shown as given with 次
                // appended: "9999" gives "9999次".
                if (counts < 10000) {
                    result = count + "次";
                } else if (10000 <= counts && counts < 1000000000) {
                    int i = 0;
                    long unityNumber = 0;
                    // Each pass takes unityNumber as the power of ten 10^i and walks buckets
                    // 100*unity wide, from 100*unity to 1000*unity, stopping at the bucket holding
                    // the count. For 123456, i=3 gives unity 1000 and the bucket [100000, 200000),
                    // so "100000" becomes "10万" and the result "10万次"; 25000 matches [20000,
                    // 30000) at i=2 and gives "2万次".
                    while (unityNumber < 1000000000) {
                        unityNumber = Long.parseLong(Double.toString(Math.pow(10.0d, (double) i)).substring(0, Double.toString(Math.pow(10.0d, (double) i)).indexOf(".")));
                        for (maxValue = 100 * unityNumber; maxValue <= 100 * unityNumber * 10; maxValue += 100 * unityNumber) {
                            if (maxValue <= counts && counts < maxValue + (100 * unityNumber)) {
                                String temp = String.valueOf(maxValue);
                                // Four trailing digits are cut for 万 and eight for 亿, so the
                                // bucket's lower bound is shown in those units.
                                if (10000 <= maxValue && maxValue < 100000000) {
                                    temp = temp.substring(0, temp.length() - 4) + "万";
                                } else if (100000000 <= maxValue) {
                                    temp = temp.substring(0, temp.length() - 8) + "亿";
                                }
                                result = temp + "次";
                                flag = true;
                                break;
                            }
                        }
                        // flag carries the inner loop's break out of the outer while loop.
                        if (flag) {
                            break;
                        }
                        i++;
                    }
                } else {
                    result = count + "次";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same name lookup as getDrawableId, for style resources; 0 when not found.
     */
    public static int getStyleId(Context context, String name) {
        return context.getResources().getIdentifier(name, "style", getAppPackageName(context));
    }

    /**
     * Returns an empty string when no telephony service is available.
     */
    public static String getSimOperatorName(Context context) {
        String networkOperatorValue = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
        if (tm != null) {
            networkOperatorValue = tm.getSimOperatorName();
        }
        return networkOperatorValue;
    }

    /**
     * Maps getNetworkType's result to a digit string: wifi 4, 3G 3, 2G 2, other connection 1, no
     * network 0.
     */
    public static String getNetworkCode(Context ctx) {
        String value = "0";
        String netType = getNetworkType(ctx);
        if (netType.equals("_WIFI_NETWORK")) {
            value = "4";
        } else if (netType.equals("_3G_NETWORK")) {
            value = "3";
        } else if (netType.equals("_2G_NETWORK")) {
            value = "2";
        } else if (netType.equals("_CONN_NETWORK")) {
            value = "1";
        }
        return value;
    }

    /**
     * Reads "tid" from the userLogin preferences, or "0" when it was never stored.
     */
    public static String getTid(Context ctx) {
        return ctx.getSharedPreferences("userLogin", Context.MODE_PRIVATE).getString("tid", "0");
    }

    /**
     * Caches Build.VERSION.SDK in userLogin on the first call; later calls return the stored
     * value. commit() writes synchronously.
     */
    public static String getOsvSdk(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences("userLogin", Context.MODE_PRIVATE);
        String sdk = prefs.getString("osvsdk", "");
        if (StringUtils.isNotEmpty(sdk)) {
            return sdk;
        }
        String deviceSdk = Build.VERSION.SDK;
        SharedPreferences.Editor prefsEdit = prefs.edit();
        prefsEdit.putString("osvsdk", deviceSdk);
        prefsEdit.commit();
        return deviceSdk;
    }

    /**
     * Caches the context's package name in userLogin on the first call and serves that value
     * afterwards; every name-based resource lookup in this class goes through here.
     */
    public static String getAppPackageName(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("userLogin", Context.MODE_PRIVATE);
        String appPackageName = prefs.getString("thisAppPackageName", "");
        if (StringUtils.isNotEmpty(appPackageName)) {
            return appPackageName;
        }
        String thisAppPackageName = context.getPackageName();
        SharedPreferences.Editor prefsEdit = prefs.edit();
        prefsEdit.putString("thisAppPackageName", thisAppPackageName);
        prefsEdit.commit();
        return thisAppPackageName;
    }

    /**
     * Reads this app's own version name; empty when the package is not found.
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Same as getVersionName but returns the version code as a string, empty on failure.
     */
    public static String getVersionCode(Context context) {
        String versionCode = "";
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Tells whether today, cut to the day pattern, differs from the day last stored under "date".
     * The default "todayrecom" means nothing is stored yet, so today is saved and true returned.
     * Otherwise a gap of at least one whole day (integer division by 86400000 ms) saves today and
     * returns true; the same day, or a stored value that fails to parse, returns false. After a
     * true, later calls that day return false.
     */
    public static boolean isNewDay(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("todayrecom", 32768);
        String oldDate = prefs.getString("date", "todayrecom");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年-MM月dd日");
        Date d = new Date(System.currentTimeMillis());
        String dateString = sdf.format(d);
        try {
            d = sdf.parse(dateString);
        } catch (ParseException e2) {
            e2.printStackTrace();
        }
        Log.d("date", "@@@@@@@@@@@@@@@@@@=" + dateString);
        int flag;
        if (oldDate.equals("todayrecom")) {
            flag = 1;
            prefs.edit().putString("date", dateString).commit();
        } else {
            try {
                Date oldDates = sdf.parse(oldDate);
                Log.d("date", "@@@@@@@@@@@@@@@@@@ old=" + oldDate);
                // abs makes a stored date later than today count as a new day as well.
                if (Math.abs((d.getTime() - oldDates.getTime()) / 86400000) >= 1) {
                    prefs.edit().putString("date", dateString).commit();
                    flag = 1;
                } else {
                    flag = 0;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                flag = 0;
            }
        }
        return flag != 0;
    }
}
