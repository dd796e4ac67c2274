package com.net.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.net.appshop.views.JZAD30ViewActivity;
import com.net.appshop.views.JZADTabActivity;

import java.security.GeneralSecurityException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * 应用商店的公共方法：按名称取资源、格式化、网络与存储状态、已安装应用、上报
 */
public class AdViewUtil {

	public static void debug(String tag, String msg) {
		if (AdManager.getInstance().isTest) {
			Log.d(tag, msg);
		}
	}

	public static String getSdkVersion(Context context) {
		return String.valueOf(Build.VERSION.SDK_INT);
	}

	/**
	 * 按名称取字符串资源 id
	 */
	public static int getResId(Context context, String name) {
		return getResourceIdentifier(context, name, "string");
	}

	public static int getResourceIdentifier(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	/**
	 * 网络类型："_WIFI_NETWORK"、"_MOBILE_NETWORK" 或 "_NO_NETWORK"
	 */
	public static String getNetworkType(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return "_NO_NETWORK";
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? "_WIFI_NETWORK" : "_MOBILE_NETWORK";
	}

	/**
	 * 应用商店的存储目录，以 / 结尾
	 */
	public static String getAppStorageDir() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/jzmob/";
	}

	/**
	 * 存储目录的剩余空间 (MB)
	 */
	public static long getAvailableStorageMb(Context context) {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		return stat.getAvailableBytes() / (1024 * 1024);
	}

	/**
	 * 下载地址中的文件名
	 */
	public static String getFileName(String url) {
		String path = url.split("\\?")[0];
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/**
	 * 已安装应用的包名，格式 §包名§§包名§
	 */
	public static String buildInstalledPackageList(Context context) {
		StringBuilder packages = new StringBuilder();
		for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
			packages.append('\u00a7').append(info.packageName).append('\u00a7');
		}
		return packages.toString();
	}

	/**
	 * 记录已安装的应用 (jzad_30_userAPP)
	 */
	public static void saveInstalledApps(Context context) {
		context.getSharedPreferences("jzad_30_userAPP", Context.MODE_PRIVATE).edit()
				.putString("apps", buildInstalledPackageList(context)).putString("isHave", "1").commit();
	}

	/**
	 * 记录下的已安装应用
	 */
	public static String getInstalledPackages(Context context) {
		return context.getSharedPreferences("jzad_30_userAPP", Context.MODE_PRIVATE).getString("apps", "");
	}

	/**
	 * 点击上报，失败时存入 jzad_30_send_click_log 待重发
	 */
	public static ApiResponse fetchAdListAndSync(Context context, List reports) {
		ApiResponse result = null;
		try {
			result = new AdParser().reportAdClick(DownloadProviderFactory.createProvider(context).loadClickPayload(context, reports));
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
		}
		if (result == null || !"100".equals(result.getCode())) {
			DownloadTaskManager dao = new DownloadTaskManager(context);
			dao.saveClickLogs(reports);
			dao.close();
		}
		return result;
	}

	/**
	 * 展示上报，失败时存入 jzad_30_send_show_log 待重发
	 */
	public static ApiResponse fetchAdListAndRecord(Context context, List reports) {
		ApiResponse result = null;
		try {
			result = new AdParser().reportAdValidShow(DownloadProviderFactory.createProvider(context).loadShowPayload(context, reports));
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
		}
		if (result == null || !"100".equals(result.getCode())) {
			DownloadTaskManager dao = new DownloadTaskManager(context);
			dao.saveShowLogs(reports);
			dao.close();
		}
		return result;
	}

	/**
	 * 收藏操作上报
	 */
	public static ApiResponse requestAdList(Context context, List reports) {
		try {
			return new AdParser().reportFavorite(DownloadProviderFactory.createProvider(context).loadStorePayload(context, reports));
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 意见反馈上报
	 */
	public static ApiResponse requestAdStatus(Context context, List reports) {
		try {
			return new AdParser().reportFeedback(DownloadProviderFactory.createProvider(context).loadFeedbackPayload(context, reports));
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 重发存下的点击与展示上报；仍失败的重新存下
	 */
	public static void resendStoredReports(Context context) {
		DownloadTaskManager dao = new DownloadTaskManager(context);
		ApiResponse logs = dao.loadSendLogs();
		dao.clearSendLogs();
		dao.close();
		List[] clicks = { logs.getClickLogs(), logs.getUserOperClickLogs(), logs.getFailedClickLogs() };
		for (List reports : clicks) {
			if (reports != null && !reports.isEmpty()) {
				fetchAdListAndSync(context, reports);
			}
		}
		List[] shows = { logs.getShowLogs(), logs.getUserOperShowLogs(), logs.getFailedShowLogs() };
		for (List reports : shows) {
			if (reports != null && !reports.isEmpty()) {
				fetchAdListAndRecord(context, reports);
			}
		}
	}

	/**
	 * 存储状态：2 可写，1 只读，0 不可用
	 */
	public static int getStorageState(Context context) {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return 2;
		}
		return Environment.MEDIA_MOUNTED_READ_ONLY.equals(state) ? 1 : 0;
	}

	/**
	 * 图片缓存目录
	 */
	public static String getCachePath(Context context) {
		if (getStorageState(context) > 1) {
			return getAppStorageDir() + "cache/";
		}
		return context.getCacheDir().getAbsolutePath() + "/";
	}

	public static String getAppVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static int getDrawableId(Context context, String name) {
		return getResourceIdentifier(context, name, "drawable");
	}

	public static int getLayoutId(Context context, String name) {
		return getResourceIdentifier(context, name, "layout");
	}

	public static int getStyleId(Context context, String name) {
		return getResourceIdentifier(context, name, "style");
	}

	public static int getAnimId(Context context, String name) {
		return getResourceIdentifier(context, name, "anim");
	}

	/**
	 * 按名称加载布局
	 */
	public static View inflateLayout(Context context, String name) {
		return LayoutInflater.from(context).inflate(getLayoutId(context, name), null);
	}

	/**
	 * 按名称在布局中找控件
	 */
	public static View findViewByName(Context context, String name, View layout) {
		return layout.findViewById(getResourceIdentifier(context, name, "id"));
	}

	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 按 480x800 的设计稿换算成屏幕像素
	 */
	public static int scaleWidth(Context context, float width) {
		return (int) (width * context.getResources().getDisplayMetrics().widthPixels / 480f);
	}

	public static int scaleHeight(Context context, float height) {
		return (int) (height * context.getResources().getDisplayMetrics().heightPixels / 800f);
	}

	/**
	 * 文件大小 (字节) 显示为 K 或 M
	 */
	public static String formatFileSize(long size) {
		if (size < 1024 * 1024) {
			return (size + 1023) / 1024 + "K";
		}
		return new DecimalFormat("0.00").format(size / (1024f * 1024f)) + "M";
	}

	public static String formatFileSize(String size) {
		return StringUtils.isNonNullString(size) ? formatFileSize(Long.parseLong(size.trim())) : "";
	}

	/**
	 * 次数，一万以上以"万"为单位
	 */
	public static String formatCount(String count) {
		if (!StringUtils.isNonNullString(count)) {
			return "0";
		}
		long value = Long.parseLong(count.trim());
		return value < 10000 ? String.valueOf(value) : new DecimalFormat("0.#").format(value / 10000f) + "万";
	}

	/**
	 * 评分 (十分制，如 45) 换算为星级 (4.5)
	 */
	public static float parseScoreRating(String score) {
		return StringUtils.isNonNullString(score) ? Float.parseFloat(score.trim()) / 10f : 0f;
	}

	/**
	 * 图标加圆角
	 */
	public static Bitmap toRoundedCorners(Bitmap bitmap) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		float radius = bitmap.getWidth() / 8f;
		canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return output;
	}

	public static boolean hasSdCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 应用商店自己的图片缓存目录
	 */
	public static String getImageCachePath(Context context) {
		return getCachePath(context) + "image/";
	}

	/**
	 * 选中、按下、获得焦点时显示第二张图
	 */
	public static StateListDrawable createSelectorDrawable(Drawable normal, Drawable pressed) {
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { android.R.attr.state_selected }, pressed);
		drawable.addState(new int[] { android.R.attr.state_pressed }, pressed);
		drawable.addState(new int[] { android.R.attr.state_focused }, pressed);
		drawable.addState(new int[0], normal);
		return drawable;
	}

	public static StateListDrawable createSelectorDrawableByRes(Context context, int normalRes, int pressedRes) {
		return createSelectorDrawable(context.getResources().getDrawable(normalRes), context.getResources().getDrawable(pressedRes));
	}

	/**
	 * 按已安装应用与下载记录标出每个应用的状态：0 未下载，1 已下载未安装 (带下载进度)，2 已安装，3 可升级
	 */
	public static List applyAdStatusToList(Context context, List items, String menuId) {
		if (items == null) {
			return null;
		}
		DownloadTaskManager dao = new DownloadTaskManager(context);
		HashMap<String, AdItem> downloads = dao.loadFileDownItems();
		for (Object item : items) {
			applyAdStatus(context, (AdItem) item, downloads);
			if (!StringUtils.isNonNullString(((AdItem) item).getMenuId())) {
				((AdItem) item).setMenuId(menuId);
			}
		}
		return items;
	}

	public static AdItem applyAdStatus(Context context, AdItem item) {
		return item == null ? null : applyAdStatus(context, item, new DownloadTaskManager(context).loadFileDownItems());
	}

	private static AdItem applyAdStatus(Context context, AdItem item, HashMap<String, AdItem> downloads) {
		int status = 0;
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(item.getAppPackageName(), 0);
			status = info.versionCode < item.getAppCode() ? 3 : 2;
		} catch (Exception e) {
			AdItem download = item.getAppLink() == null ? null : downloads.get(item.getAppLink());
			if (download != null) {
				status = download.getSetupStatus() == 4 ? 4 : 1;
				item.setDownloadSize(download.getDownloadSize());
				item.setFileSize(download.getFileSize());
			}
		}
		item.setSetupStatus(status);
		return item;
	}

	/**
	 * 详情页里从相关应用再打开详情时，沿用进入详情的来源
	 */
	public static String computeBannerType(String type, String channelId) {
		return StringUtils.isNonNullString(channelId) && channelId.startsWith("2") ? channelId : type;
	}

	/**
	 * 分享编号的随机部分
	 */
	public static String sessionSuffix() {
		return String.valueOf(1000 + new Random().nextInt(9000));
	}

	/**
	 * 打开应用商店的页面 (JZAD30ViewActivity，按 fromView 选页面)
	 */
	public static void startPage(Activity activity, String fromView) {
		Intent intent = new Intent(activity, JZAD30ViewActivity.class);
		intent.putExtra("fromView", fromView);
		activity.startActivity(intent);
	}

	/**
	 * 打开应用详情；channelCode 是来源，详情页上报时用
	 */
	public static void openAdDetail(Activity activity, AdItem item, String channelCode) {
		AppSession.getInstance().currentAd = item;
		AppSession.getInstance().channelCode = channelCode;
		startPage(activity, "detail");
	}

	/**
	 * 全屏看大图
	 */
	public static void openBigImage(Activity activity, int position, List items) {
		AppSession.getInstance().galleryItems = items;
		AppSession.getInstance().galleryPosition = position;
		startPage(activity, "bigImage");
	}

	/**
	 * 回到应用商店首页
	 */
	public static void openTabActivity(Activity activity) {
		Intent intent = new Intent(activity, JZADTabActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}

	/**
	 * 退出应用商店：清掉内存中的缓存并关闭首页
	 */
	public static void clearAdCaches(Activity activity) {
		AppConfig.menuCache = null;
		AppConfig.itemCache = null;
		AppConfig.detailCache = null;
		AppConfig.commentCache = null;
		AppConfig.storeCache = null;
		AppConfig.dfKeysCache = null;
		AppConfig.interestCache = null;
		AppConfig.updateCache = null;
		if (JZADTabActivity.instance != null) {
			JZADTabActivity.instance.finish();
		}
	}
}
