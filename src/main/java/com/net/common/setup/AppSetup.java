/*
 * Sets up shared settings for the ad module. Each constructor loads AdManager and starts an
 * AppInitWorker. The four-argument constructor also copies username, appId and channelId into
 * AppConfig's static fields, sets mode "2" and saves them through writeConfig. writeConfig stores
 * the values in the "jzad_30_userLogin" preferences and, if storage permits, in a JSON file on
 * external storage. init starts another worker, may start a FirstViewDataLoader, and configures
 * the global ImageLoader. createShortcut removes or adds a launcher shortcut, depending on whether
 * an appid is stored.
 */
package com.net.common.setup;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.net.appshop.views.JZADTabActivity;
import com.net.ad.AppConfig;
import com.net.ad.AdManager;
import com.net.ad.AppInitWorker;
import com.net.ad.AdViewUtil;
import com.net.ad.FirstViewDataLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 应用配置
 * */
public final class AppSetup {

	/**
	 * 配置参数
	 * */
	private Context context;
	/**
	 * Only the four-argument constructor sets username and appId, and nothing in this class
	 * assigns packageName, versionName or appCode. With the other constructor, writeConfig stores
	 * null for these.
	 */
	private String username, appId;
	private String channelId = "0";
	public String packageName, versionName, appCode;
	
	/**
	 * 快捷方式
	 * */
	private static boolean shortcutEnabled = false;
	
	public AppSetup(Context context, String _username, String _appId, String _channelId) {
		this.context = context;
		// make sure the shared configuration instance exists
		AdManager.getInstance().load(context);
		startWorker(context);
		username = _username;
		AppConfig.username = username;
		appId = _appId;
		AppConfig.appId = appId;
		AppConfig.mode = "2";
		channelId = _channelId;
		AppConfig.channelId = channelId;
		writeConfig(context);
	}

	public AppSetup(Context context) {
		this.context = context;
		// make sure the shared configuration instance exists
		AdManager.getInstance().load(context);
		startWorker(context);
	}
	
	/**
	 * Static accessor for the private context; a null setup throws NullPointerException.
	 */
	public static Context getContext(AppSetup setup) {
		return setup.context;
	}
	
	/**
	 * Scans the providers of every installed package and returns the authority of the first
	 * provider whose read or write permission equals the given one. Read permission is checked
	 * before write permission. Returns null if the permission is null or nothing matches.
	 */
	private static String findProviderAuthority(Context context, String readWritePermission) {
		if (readWritePermission == null) {
			return null;
		}

		PackageManager packageManager = context.getPackageManager();
		List<PackageInfo> packs = packageManager
				.getInstalledPackages(PackageManager.GET_PROVIDERS);

		if (packs != null) {
			for (PackageInfo pack : packs) {
				ProviderInfo[] providers = pack.providers;
				if (providers != null) {
					for (ProviderInfo provider : providers) {
						if (readWritePermission.equals(provider.readPermission)) {
							return provider.authority;
						}
						if (readWritePermission.equals(provider.writePermission)) {
							return provider.authority;
						}
					}
				}
			}
		}

		return null;
	}

	public static void createShortcut(Context context) {
		// Does nothing unless shortcutEnabled is set or while AdManager is already initialized.
		if (shortcutEnabled == false) {
			return ;
		}
		if (AdManager.getInstance().initialized) {
			return ;
		}
		//创建快捷方式
		SharedPreferences sp = context.getSharedPreferences("jzad_30_userLogin", Context.MODE_PRIVATE);
		boolean hasInstall = false;
		// A missing or empty stored appid sends an uninstall broadcast. hasInstall is then set
		// true so the install step below is skipped.
		if (sp.getString("appid", "").length() == 0)
		{
			//删除快捷
			Intent shortcut = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, "\u793a\u4f8b\u5e94\u7528");
			Intent shortcutIntent = new Intent(context, JZADTabActivity.class);
			shortcutIntent.setAction(Intent.ACTION_MAIN);
			shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			shortcutIntent.putExtra("fromShortcut", true);
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
			context.sendBroadcast(shortcut);
			hasInstall = true;
		} else {
			AdViewUtil utils = new AdViewUtil();
			// Falls back by SDK level when no provider declares the launcher READ_SETTINGS
			// permission: below 8 it uses the older launcher authority, otherwise launcher2.
			String authority = findProviderAuthority(context, "com.android.launcher.permission.READ_SETTINGS");
			if (authority == null || authority.length() == 0) {
				if (Build.VERSION.SDK_INT < 8) {
					authority = "com.android.launcher.settings";
				} else {
					authority = "com.android.launcher2.settings";
				}
			}
			//验证快捷方式是否已经在桌面
			Uri CONTENT_URI = Uri.parse("content://" + authority + "/" + "favorites?notify=true");
			ContentResolver cr = context.getContentResolver();
			// Any favorites row with the shortcut title counts as already installed. A null cursor
			// counts as not found.
			Cursor c = cr.query(CONTENT_URI, new String[]{ "title", "iconResource" }, "title=?",
					new String[]{ "\u793a\u4f8b\u5e94\u7528" }, null);
			if (c != null) {
				int count = c.getCount();
				c.close();	
				if (count > 0) {
					hasInstall = true;
				}
			}
			// Installs at most once per app version. For example, stored "1.0" and current "1.1"
			// stores "1.1" and installs; a second call with "1.1" skips.
			if (!hasInstall) {
				sp = context.getSharedPreferences("jzad_30_userLogin", Context.MODE_PRIVATE);
				SharedPreferences.Editor ed = sp.edit();
				utils = new AdViewUtil();
				String version = utils.getAppVersion(context);
				String oldVersion = sp.getString("shortcut_version", "");
				if (!oldVersion.equals(version)) {
					ed.putString("shortcut_version", version).commit();
					hasInstall = false;
				} else {
					hasInstall = true;
				}
			}
		}
		if (!hasInstall) {
			Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, "\u793a\u4f8b\u5e94\u7528");
			// The "duplicate" false extra asks the launcher not to add a second copy.
			shortcut.putExtra("duplicate", false);
			Intent shortcutIntent = new Intent(context, JZADTabActivity.class);
			shortcutIntent.setAction(Intent.ACTION_MAIN);
			shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			shortcutIntent.putExtra("fromShortcut", true);
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
			AdViewUtil utils = new AdViewUtil();
			// The icon resource id is resolved by name from the drawable "jzad_30_logo".
			Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(context, 
					utils.getDrawableId(context, "jzad_30_logo"));
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
			context.sendBroadcast(shortcut);
		}
	}
	
	/**
	 * 启动工作线程
	 * */
	private void startWorker(Context context) {
		new AppInitWorker(this, context).start();
	}
	
	/**
	 * 加载初始数据
	 * */
	public final void init(Context context) {
		// Starts another AppInitWorker, in addition to the one each constructor starts.
		startWorker(context);
		boolean startTab = false;
		AdViewUtil utils = new AdViewUtil();
		SharedPreferences sp = this.context.getSharedPreferences("jzad_30_userLogin", Context.MODE_PRIVATE);
		// First-view data is fetched on WiFi. On other networks it is fetched only while no
		// positive "firstview_datasize" has been stored.
		if ("_WIFI_NETWORK".equals(AdViewUtil.getNetworkType(this.context))) {
			startTab = true;
		} else if (sp.getInt("firstview_datasize", 0) == 0) {
			startTab = true;
		}
		if (startTab) {
			new FirstViewDataLoader(this, sp).start();
		}
		
		// Images are decoded as RGB_565, scaled exactly, cached in memory and on disk, and shown
		// with a zero-length fade.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.cacheOnDisk(true)
		.displayer(new FadeInBitmapDisplayer(0))
		.bitmapConfig(Bitmap.Config.RGB_565)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.build();

		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context)
		.memoryCache(new LruMemoryCache(10485760))
		.denyCacheImageMultipleSizesInMemory()
		.memoryCache(new WeakMemoryCache())
		.writeDebugLogs()
		.defaultDisplayImageOptions(options);
		utils = new AdViewUtil();
		String dischPath = utils.getCachePath(context);
		File cacheDir = new File(dischPath);
		// The disk cache lives in the directory from getCachePath. ImageLoader must be initialized
		// this way before it displays any image.
		config = config.diskCache(new UnlimitedDiskCache(cacheDir));
		ImageLoaderConfiguration configuration = config.build();
		ImageLoader.getInstance().init(configuration);
	}
	
	/**
	 * 将配置写入文件
	 * */
	public final void writeConfig(Context context) {
		// Preferences are committed synchronously before the file copy, so they are saved even if
		// the file step fails.
		SharedPreferences.Editor editor = context.getSharedPreferences("jzad_30_userLogin", Context.MODE_PRIVATE).edit();
		editor.putString("username", username);
		editor.putString("m", AppConfig.mode);
		editor.putString("channelid", channelId);
		editor.putString("appid", appId);
		editor.putString("thisAppPackageName", packageName);
		editor.putString("thisAppVersion", versionName);
		editor.putString("thisAppCode", appCode);
		editor.commit();
		//写入文件
		AdViewUtil utils = new AdViewUtil();
		final String toUsername = username;
		final String toMode = AppConfig.mode;
		final String toChannelid = channelId;
		final String toAppid = appId;
		utils = new AdViewUtil();
		// The file copy is made only when getStorageState returns more than 1. It goes to
		// Android/data/<package>/jzmob/config/config on external storage.
		if (utils.getStorageState(context) > 1) {
			FileOutputStream fos = null;
			try {
				//在sdcard中保存配置
				File sdCardDir = Environment.getExternalStorageDirectory();
				File jzmobDir = new File(sdCardDir.getAbsolutePath() + File.separator +
						"Android" + File.separator +
						"data" + File.separator +
						context.getPackageName() + File.separator +
						"jzmob" + File.separator +
						"config" + File.separator);
				if (!jzmobDir.exists()) {
					jzmobDir.mkdirs();
				}
				File config = new File(jzmobDir, "config");
				if (!config.exists()) {
					config.createNewFile();
				}
				// Returns without writing if the file cannot be written. The finally block still
				// runs, with fos null.
				if (!config.canWrite()) {
					return ;
				}
				// JSON is built by concatenation without escaping. A null field becomes the bare
				// text null inside quotes.
				String data = "{\"username\":\"" + toUsername + "\",\"m\":\"" + toMode
				+ "\",\"channelid\":\"" + toChannelid + "\",\"appid\":\"" + toAppid + "\"}";
				// Opening without append replaces any earlier content. Any exception is printed,
				// and the stream is closed in finally.
				fos = new FileOutputStream(config);
				fos.write(data.getBytes());
				fos.flush();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (fos != null) {
						fos.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}	
		}
	}
	
}
