/*
 * Offers one static check that tells whether an installed package carries the system-app flag.
 */
package com.net.ad;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 报名安在验证的帮助类
 */
public final class PackageUtils {

	/**
	 * 判断某个包名是否为系统应用 true为系统应用，false为非系统应用 
	 * @param mPackageManager	 PackageManager
	 * @param pkgName		包名	 
	 * @return				是否为系统记应用
	 */
	public static boolean isSystemApp(final PackageManager mPackageManager, final String pkgName) {
		boolean isSystemApp = false;
		// Returns false for a null manager, an empty name or a package that is not installed,
		// since NameNotFoundException is caught and printed. Otherwise it tests FLAG_SYSTEM in the
		// application flags.
		if(mPackageManager != null && !TextUtils.isEmpty(pkgName)){
			ApplicationInfo ai = null;
			try {
				ai = mPackageManager.getApplicationInfo(pkgName, 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			if(ai != null && (ai.flags & ApplicationInfo.FLAG_SYSTEM) > 0)
				isSystemApp = true;
		}
		
		return isSystemApp;
	}

}
