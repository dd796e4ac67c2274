/*
 * Runs on its own thread and, unless the isHave entry in the private jzad_30_userAPP preferences
 * holds a non-empty value, asks a new AdViewUtil to save the list of installed apps for the given
 * context.
 */
package com.net.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.net.common.setup.AppSetup;

public final class AppInitWorker extends Thread {

	final AppSetup setup;
	final Context context;
	
	public AppInitWorker(AppSetup appSetup,Context appContext){
		super();
		setup=appSetup;
		context=appContext;
	}
	
	@Override
	public final void run() {
		Context appContext=context; 
		SharedPreferences sharedPreferences=appContext.getSharedPreferences("jzad_30_userAPP", Context.MODE_PRIVATE);
		String isHave=sharedPreferences.getString("isHave","");

		if (!StringUtils.isNonNullString(isHave)){
			AdViewUtil utils=new AdViewUtil();
			utils.saveInstalledApps(context);
		}
	}

}
