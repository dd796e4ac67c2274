/*
 * Application subclass that puts itself and its application context in static fields during
 * onCreate, records the device brand and model, and runs AppSetup. It also keeps a list of
 * activities that exit finishes together.
 */
package com.quadalor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.net.common.setup.AppSetup;

import java.util.LinkedList;
import java.util.List;

public class KcApplication extends Application {
	public static Context mContext;
	private static KcApplication instance;
	private List activityList = new LinkedList();

	public static Context getContext() {
		return mContext;
	}

	public static KcApplication getInstance() {
		if (null == instance) {
			instance = new KcApplication();
		}
		return instance;
	}

	// 添加Activity
	public void addActivity(Activity activity) {
		if (null == activityList) {
			activityList = new LinkedList();
		}
		activityList.add(activity);
	}

	// 关闭每一个Activity
	public void exit() {
		if (null != activityList) {
			// finish所有的Activity
			for (Object o : activityList) {
				if (null == o) {
					continue;
				}
				((Activity) o).finish();
			}
			// 删除缓存数据
			activityList.clear();
			// exit sets the list to null. A later addActivity creates a new list, and until then
			// getActivitySize reports 0.
			activityList = null;
		}
	}

	public int getActivitySize() {
		return null == activityList ? 0 : activityList.size();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		mContext = getApplicationContext();
	
		DeviceInfoManager.getInstance().setDeviceInfo(Build.BRAND+":"+Build.MODEL);
		new AppSetup(mContext).init(mContext);
	}
}
