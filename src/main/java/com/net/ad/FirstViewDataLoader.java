/*
 * Background thread that fetches the first-screen menu data once and caches it. run() sets
 * AppConfig.loadState to 2 and requests the menus with type "1". On a success code it saves the
 * menus, turns on AdManager's download control and stores data size, page size and a last-fetch
 * time in the given preferences. For any non-null reply it then caches the response under a chosen
 * submenu key and saves the interest groups. Any exception is printed and ends the run.
 */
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
			DownloadTaskManager cacheDao = new DownloadTaskManager(AppSetup.getContext(setup));
			AppConfig.loadState = 2;
			AdRequestBuilder requstBuilder = DownloadProviderFactory.createProvider(AppSetup.getContext(setup));
			try {

				ApiResponse adResponse = requstBuilder.fetchMenu(AppSetup.getContext(setup), "1");
				if (adResponse != null){
					if(adResponse.getCode().equals("100") || adResponse.getCode().equals("200") || adResponse.getCode().equals("300")){
						cacheDao.saveMenus(adResponse.getMenuList(), "0");
						AdManager.getInstance().downloadControl = true;
						// The sizes and the timestamp are written only when the reply carries a
						// data size; a page size alone is not stored.
						if(StringUtils.isNonNullString(adResponse.getDataSize())){
							SharedPreferences.Editor editor=preferences.edit(); 
							if(StringUtils.isNonNullString(adResponse.getDataSize())){
								// A non-numeric size makes parseInt throw, which skips the rest of
								// run(), including the menu cache and the interest groups.
								editor.putInt("firstview_datasize", Integer.parseInt(adResponse.getDataSize())).commit();
							}
							if(StringUtils.isNonNullString(adResponse.getPageSize())){
								editor.putInt("firstview_pagesize", Integer.parseInt(adResponse.getPageSize())).commit();
							}
							
							editor =preferences.edit(); 
							editor.putString("spf_lastTime",DateFormatUtil.currentDateTime()).commit();
						}

					}

					// This block runs for any reply code, not only for the success codes above.
					if (adResponse.getMenuList() != null
							&& adResponse.getMenuList().size() > 0) {
						String firstMenuKey = "";

						for (Iterator it = adResponse.getMenuList().iterator(); it.hasNext();) {
							AdItem adItem = (AdItem) it.next();
							// The first menu with order number 0 whose parent id is not "0" gives
							// the key. For menus (order 0, parent "0") then (order 0, parent "5",
							// id "12") the key is "12"; with no match the key stays empty.
							if (adItem.getMenuOrderNo() == 0
									&& !adItem.getMenuParentId().equals("0")) {
								firstMenuKey = adItem.getMenuId();
								break;
							}
						}
						cacheDao.saveMenuCache(adResponse, firstMenuKey);
					}
					// 兴趣组列表随首屏数据一起缓存，首页的兴趣组标签打开第一个兴趣组
					cacheDao.saveInterests(new AdParser().getInterestGroups(AppSetup.getContext(setup), requstBuilder.loadInterest(AppSetup.getContext(setup))).getMenuList());


				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	
}
