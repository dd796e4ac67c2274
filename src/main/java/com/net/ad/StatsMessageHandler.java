/*
 * Handles message 0 for a StatsReporter that shows the today-recommend list. If the reply holds a
 * non-empty item list, it rewrites the cached recommend table in one transaction; otherwise it
 * loads that cache instead. It then drops items found in the download map's "00", "10" or "11"
 * lists and reports the remaining ad ids as one show record on a RecordAdThread. Last, it asks the
 * reporter to refresh its list. Other message codes are ignored.
 */
package com.net.ad;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

final class StatsMessageHandler extends Handler {
	final StatsReporter owner;
 
	StatsMessageHandler(StatsReporter mainActivity){
		super();
		owner=mainActivity;
	} 

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 0){
			List reportList;
			owner.adList = owner.apiResult.getItemList();
			if (owner.adList != null && owner.adList.size() > 0) {
				// replace the cached today-recommend rows with the current list
				DownloadTaskManager cacheDao = owner.cacheDao;
				ApiResponse response = owner.apiResult;
				String menuId = owner.recommendId;
				SQLiteDatabase database = null;
				List cacheList = response.getItemList();
				try {
					// The delete and the inserts share one transaction: if any insert throws,
					// setTransactionSuccessful is skipped and endTransaction rolls everything
					// back, keeping the old rows.
					database = cacheDao.dbHelper.getWritableDatabase();
					database.beginTransaction();
					database.execSQL("delete from jzad_30_cache_today_recommend_item ", new Object[0]);
					if (cacheList != null && cacheList.size() > 0) {
						Iterator cacheIt = cacheList.iterator();
						while (cacheIt.hasNext()) {
							AdItem ad = (AdItem) cacheIt.next();
							// Values follow the 26 columns of the insert below; menuId is the
							// reporter's recommendId, and every row gets item type "list" and the
							// current time.
							Object[] values = new Object[] { ad.getReqId(), ad.getAdId(), ad.getAdModTime(),
									ad.getAppIcon(), ad.getAppName(), ad.getSlogan(), ad.getAppLink(),
									ad.getAppSize(), ad.getBigPicture(), ad.getAppStar(), ad.getAppDownloadNum(),
									ad.getShareNum(), ad.getCommentNum(), ad.getFavNum(), ad.getAppPackageName(),
									ad.getAppVersion(), ad.getAppCode(), ad.getScore(), menuId, "list",
									ad.getAdClickType(), ad.getSetupStatus(), ad.getParentRecomId(), ad.getKeyId(),
									ad.getInId(), DateFormatUtil.currentDateTime() };
							database.execSQL("insert into jzad_30_cache_today_recommend_item(reqid,adid,admodtime,appicon,appname,slogan,applink,appsize,bigpictrue,appstar,appdownloadnum,sharenum,comnum,favnum,apppackagename,appversion,appcode,score,menuid,itemtype,adclicktype,setupstatus,p_recomid,keyid,inid,createtime) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
									values);
						}
					}
					database.setTransactionSuccessful();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// The database is closed after each rewrite, so the next write opens it again
					// through dbHelper.
					if (database != null) {
						database.endTransaction();
						database.close();
					}
				}
			}else{
				// Falls back to the cached rows; if that cache is empty too, handling ends with no
				// report and no refresh.
				owner.apiResult = owner.cacheDao.loadTodayRecommend();
				owner.adList = owner.apiResult.getItemList();
				if (owner.adList == null || owner.adList.size() <= 0)
					return;	
			}
			// Maps ad id to item for every entry in the download map's "00", "10" and "11" lists;
			// a missing list is skipped.
			HashMap filterMap=new HashMap();
			HashMap downloadMap=owner.cacheDao.loadFileDownMap();
			
	        if(downloadMap.get("00")!=null){
	        	    List waitList=(List)downloadMap.get("00");
	    			Iterator it=waitList.iterator();
	    			while(it.hasNext()){
	    				AdItem ad=(AdItem)it.next();
	    				filterMap.put(ad.getAdId(), ad);
	    			}     	
	        }
			
	        if(downloadMap.get("10")!=null){
	        	    List downingList=(List)downloadMap.get("10");
	    			Iterator it=downingList.iterator();
	    			while(it.hasNext()){
	    				AdItem ad=(AdItem)it.next();
	    				filterMap.put(ad.getAdId(), ad);
	    			}      	
	        }
        	if(downloadMap.get("11")!=null){
	        	    List successList=(List)downloadMap.get("11");
	    			Iterator it=successList.iterator();
	    			while(it.hasNext()){
	    				AdItem ad=(AdItem)it.next();
	    				filterMap.put(ad.getAdId(), ad);
	    			}       	
	        }	
	        
	        // Items whose ad id appears in filterMap are dropped. For example, items A, B, C with
	        // B in the "10" list leave A, C.
	        List tempList=new ArrayList();
	        Iterator it=owner.adList.iterator();	
			while(it.hasNext()){
				AdItem item=(AdItem)it.next();
				if(!filterMap.containsKey(item.getAdId()))
					tempList.add(item);
			}
			// The old list is emptied before it is replaced; because adList came from apiResult's
			// item list, this also empties the list inside apiResult.
			owner.adList.clear();
			owner.adList=tempList;
			if (owner.adList != null && owner.adList.size() > 0) {
				reportList = new ArrayList();
				if(owner.adList != null && owner.adList.size() > 0){	
					int i=0;
					// Ad ids are joined with ";" and no trailing separator, so ids 7, 9, 12 give
					// "7;9;12".
					StringBuffer apps=new StringBuffer(100);
					Iterator iterator = owner.adList.iterator();
					while (iterator.hasNext()){
						AdItem adItem = (AdItem) iterator.next();
						if(i==0){
							apps.append(adItem.getAdId());
						}else{
							apps.append(";"+adItem.getAdId());
						}
						i++;
					}
					// A single record covers the whole list: show type "8000", status "1", the
					// reply's request id and the recommend menu id.
					AppRecord appRecord = new AppRecord();
					appRecord.setShowType("8000");
					appRecord.setShowStatus("1");
					appRecord.setRequestId(owner.apiResult.getRequestId());
					appRecord.setAdId(String.valueOf(apps));
					appRecord.setMenuId(owner.recommendId);
					reportList.add(appRecord);	
					// Reporting runs off the handler's thread; RecordAdThread clears reportList
					// once it has sent it.
					new RecordAdThread(this,reportList).start();
				}
				// The refresh happens only when at least one item survives the filter.
				StatsReporter.refreshAdList(owner);
			}
		}
	}
}
