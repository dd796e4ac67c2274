package com.net.ad;

import android.content.SharedPreferences;

import com.net.common.setup.AppSetup;

import java.util.Iterator;

public final class FirstViewDataLoader extends Thread {

	final AppSetup setup;
    final SharedPreferences preferences;

	
	public FirstViewDataLoader(AppSetup appSetup,SharedPreferences sharedPreferences){
		super();
		setup=appSetup;
		preferences=sharedPreferences;
	}
	
	@Override
	public final void run() {
			CacheDao cacheDao = new CacheDao(AppSetup.getContext(setup));
			AppConfig.loadState = 2;
			AdRequestBuilder requstBuilder = DownloadProviderFactory.createProvider(AppSetup.getContext(setup));
			try {

				ApiResponse adResponse = requstBuilder.fetchMenu(AppSetup.getContext(setup), "1");
				if (adResponse != null){
					AppConfig2.getInstance().getClass();
					if(adResponse.getCode().equals("100") || adResponse.getCode().equals("200") || adResponse.getCode().equals("300")){
						AppConfig2.getInstance().getClass();
						cacheDao.saveMenus(adResponse.getMenuList(), "0");
						if(StringUtils.isNonNullString(adResponse.getDataSize())){
							SharedPreferences.Editor editor=preferences.edit(); 
							if(StringUtils.isNonNullString(adResponse.getDataSize())){
								AppConfig2.getInstance().getClass();
								editor.putInt("firstview_datasize", Integer.parseInt(adResponse.getDataSize())).commit();
							}
							if(StringUtils.isNonNullString(adResponse.getPageSize())){
								AppConfig2.getInstance().getClass();
								editor.putInt("firstview_pagesize", Integer.parseInt(adResponse.getPageSize())).commit();
							}
							
							editor =preferences.edit(); 
							AppConfig2.getInstance().getClass();
							editor.putString("spf_lastTime",DateUtils2.currentDateTime()).commit();
						}

					}

					if (adResponse.getMenuList() != null
							&& adResponse.getMenuList().size() > 0) {
						String firstMenuKey = "";

						for (Iterator it = adResponse.getMenuList().iterator(); it.hasNext();) {
							AdItem adItem = (AdItem) it.next();
							if (adItem.getAdFlag() == 0
									&& !adItem.getAdType().equals("0")) {
								firstMenuKey = adItem.getAdKey();
								break;
							}
						}
						cacheDao.saveMenuCache(adResponse, firstMenuKey);
					}


				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	
}
