/*
 * Caches ad, menu, comment, store, download and report data in SQLite tables reached through
 * AdDatabaseHelper, and rebuilds AdItem, AppRecord, MenuGroup, DownloadTask and ApiResponse
 * objects from them. Each method that touches the database opens a readable or writable handle
 * from dbHelper, runs raw SQL with bound arguments, and closes its cursors and the handle in a
 * finally block, so no connection or cursor outlives a call. Methods that replace a set of rows
 * delete the old rows and insert the new ones inside one transaction, so a failure part way leaves
 * the earlier rows in place. The item types "recom_banner", "recom_app" and "list" written by
 * saveMenuCache are the ones the menu loaders sort on, and download rows written by
 * insertDownloadThreads feed the download queries and are removed by deleteDownload and
 * completeDownload. Errors are caught and printed, so callers get default or partly filled results
 * rather than exceptions.
 */
package com.net.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Its only state is the database helper and the context; all cached data lives in the SQLite
 * tables, so two instances over the same database see the same rows.
 */
public final class DownloadTaskManager {
    /**
     * Public, and the source of every database handle used here; each method asks it for a handle
     * per call and closes that handle before returning.
     */
    public AdDatabaseHelper dbHelper;
    /**
     * Read only by loadFileDownMap, which passes it to AdViewUtil to list installed packages, and
     * by loadMenuItems, which reads shared preferences through it.
     */
    private Context context;

    /**
     * Releases the helper itself; the per-call methods already close every handle they open. The
     * null check matters because dbHelper is a public field that callers can overwrite.
     */
    public final void close() {
        if (this.dbHelper != null) {
            this.dbHelper.close();
        }
    }

    /**
     * Creates the helper from the given context and keeps the context for the installed-package
     * check and the shared-preference lookup.
     */
    public DownloadTaskManager(Context context) {
        this.dbHelper = new AdDatabaseHelper(context);
        this.context = context;
    }

    /**
     * Builds the detail screen data for one ad from four queries: the ad's own detail row, the
     * rows stored under it as "recom" and as "concern", and its newest comments. The queries run
     * in that order and fill the result as they go, so an exception in a later query leaves the
     * earlier parts set and the later lists unset.
     */
    public final ApiResponse loadDetail(AdItem adItem) {
        // Counts every comment row read, even those beyond the five that are kept.
        int commentCount = 0;
        ApiResponse detailResult = new ApiResponse();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        Cursor cursor2 = null;
        Cursor cursor3 = null;
        Cursor cursor4 = null;
        try {
            db = this.dbHelper.getReadableDatabase();
            // The ad's own row is the one with parentid "0" and itemtype "0"; if several match,
            // only the first is read, and if none match the selected ad is never set.
            cursor = db.rawQuery("select content,imageurl,appdevelop,appshare,reqid,adid,admodtime,appicon,appname,slogan,applink,appsize,appstar,appdownloadnum,sharenum,comnum,favnum,score,apppackagename,appversion,appcode,menuid,adclicktype,setupstatus from jzad_30_cache_detail where parentid=? and adid=? and itemtype=? ", new String[]{"0", adItem.getAdId(), "0"});
            if (cursor.moveToNext()) {
                AdItem detail = new AdItem();
                detail.setContent(cursor.getString(0));
                detail.setImageUrl(cursor.getString(1));
                detail.setDeveloper(cursor.getString(2));
                detail.setAppShare(cursor.getString(3));
                detail.setReqId(cursor.getString(4));
                detail.setAdId(cursor.getString(5));
                detail.setAdModTime(cursor.getString(6));
                detail.setAppIcon(cursor.getString(7));
                detail.setAppName(cursor.getString(8));
                detail.setSlogan(cursor.getString(9));
                detail.setAppLink(cursor.getString(10));
                detail.setAppSize(cursor.getString(11));
                detail.setAppStar(cursor.getString(12));
                detail.setAppDownloadNum(cursor.getString(13));
                detail.setShareNum(cursor.getString(14));
                detail.setCommentNum(cursor.getString(15));
                detail.setFavNum(cursor.getString(16));
                detail.setScore(cursor.getString(17));
                detail.setAppPackageName(cursor.getString(18));
                detail.setAppVersion(cursor.getString(19));
                detail.setAppCode(cursor.getLong(20));
                detail.setMenuId(cursor.getString(21));
                detail.setAdClickType(cursor.getString(22));
                detail.setSetupStatus(cursor.getInt(23));
                // Replaces the menu id just read from column 21 with the caller's menu id, so the
                // detail is tied to the menu it was opened from rather than the cached one.
                detail.setMenuId(adItem.getMenuId());
                detailResult.setSelectedAd(detail);
            }
            // Child rows point to the ad through parentid, and the itemtype "recom" separates
            // recommended apps from "concern" rows read next; all matching rows are kept, with no
            // limit and no ordering.
            cursor2 = db.rawQuery("select content,imageurl,appdevelop,appshare,reqid,adid,admodtime,appicon,appname,slogan,applink,appsize,appstar,appdownloadnum,sharenum,comnum,favnum,score,apppackagename,appversion,appcode,menuid,adclicktype,setupstatus from jzad_30_cache_detail where parentid=? and itemtype=? ", new String[]{adItem.getAdId(), "recom"});
            List<AdItem> recomList = new ArrayList<>();
            while (cursor2.moveToNext()) {
                AdItem recomItem = new AdItem();
                recomItem.setContent(cursor2.getString(0));
                recomItem.setImageUrl(cursor2.getString(1));
                recomItem.setDeveloper(cursor2.getString(2));
                recomItem.setAppShare(cursor2.getString(3));
                recomItem.setReqId(cursor2.getString(4));
                recomItem.setAdId(cursor2.getString(5));
                recomItem.setAdModTime(cursor2.getString(6));
                recomItem.setAppIcon(cursor2.getString(7));
                recomItem.setAppName(cursor2.getString(8));
                recomItem.setSlogan(cursor2.getString(9));
                recomItem.setAppLink(cursor2.getString(10));
                recomItem.setAppSize(cursor2.getString(11));
                recomItem.setAppStar(cursor2.getString(12));
                recomItem.setAppDownloadNum(cursor2.getString(13));
                recomItem.setShareNum(cursor2.getString(14));
                recomItem.setCommentNum(cursor2.getString(15));
                recomItem.setFavNum(cursor2.getString(16));
                recomItem.setScore(cursor2.getString(17));
                recomItem.setAppPackageName(cursor2.getString(18));
                recomItem.setAppVersion(cursor2.getString(19));
                recomItem.setAppCode(cursor2.getLong(20));
                recomItem.setMenuId(cursor2.getString(21));
                recomItem.setAdClickType(cursor2.getString(22));
                recomItem.setSetupStatus(cursor2.getInt(23));
                recomList.add(recomItem);
            }
            detailResult.setRecommendList(recomList);
            // Same column list and mapping as the recommendation query, but for rows stored with
            // itemtype "concern" under this ad.
            cursor3 = db.rawQuery("select content,imageurl,appdevelop,appshare,reqid,adid,admodtime,appicon,appname,slogan,applink,appsize,appstar,appdownloadnum,sharenum,comnum,favnum,score,apppackagename,appversion,appcode,menuid,adclicktype,setupstatus from jzad_30_cache_detail where parentid=? and itemtype=? ", new String[]{adItem.getAdId(), "concern"});
            List<AdItem> concernList = new ArrayList<>();
            while (cursor3.moveToNext()) {
                AdItem concernItem = new AdItem();
                concernItem.setContent(cursor3.getString(0));
                concernItem.setImageUrl(cursor3.getString(1));
                concernItem.setDeveloper(cursor3.getString(2));
                concernItem.setAppShare(cursor3.getString(3));
                concernItem.setReqId(cursor3.getString(4));
                concernItem.setAdId(cursor3.getString(5));
                concernItem.setAdModTime(cursor3.getString(6));
                concernItem.setAppIcon(cursor3.getString(7));
                concernItem.setAppName(cursor3.getString(8));
                concernItem.setSlogan(cursor3.getString(9));
                concernItem.setAppLink(cursor3.getString(10));
                concernItem.setAppSize(cursor3.getString(11));
                concernItem.setAppStar(cursor3.getString(12));
                concernItem.setAppDownloadNum(cursor3.getString(13));
                concernItem.setShareNum(cursor3.getString(14));
                concernItem.setCommentNum(cursor3.getString(15));
                concernItem.setFavNum(cursor3.getString(16));
                concernItem.setScore(cursor3.getString(17));
                concernItem.setAppPackageName(cursor3.getString(18));
                concernItem.setAppVersion(cursor3.getString(19));
                concernItem.setAppCode(cursor3.getLong(20));
                concernItem.setMenuId(cursor3.getString(21));
                concernItem.setAdClickType(cursor3.getString(22));
                concernItem.setSetupStatus(cursor3.getInt(23));
                concernList.add(concernItem);
            }
            detailResult.setConcernList(concernList);
            // The rows are ordered by time, newest first, so the cap below keeps the five most
            // recent; for example eight stored comments give a list of five and leave commentCount
            // at 8.
            cursor4 = db.rawQuery("select name,time,star,content,averstar,datasize,adid from jzad_30_cache_comment where adid=? order by time desc", new String[]{adItem.getAdId()});
            List<AdItem> commentList = new ArrayList<>();
            while (cursor4.moveToNext()) {
                AdItem comment = new AdItem();
                comment.setName(cursor4.getString(0));
                comment.setCommentTime(cursor4.getString(1));
                comment.setStar(cursor4.getString(2));
                // Comment text is stored URL-encoded and decoded here with the session encoding; a
                // decoding error or a null content throws, which skips the item list for the whole
                // result.
                comment.setContent(URLDecoder.decode(cursor4.getString(3), AppSession.getInstance().encoding));
                comment.setAverageStar(cursor4.getString(4));
                comment.setCommentTotal(cursor4.getString(5));
                comment.setAdId(cursor4.getString(6));
                // only the five newest comments are kept
                if (commentCount < 5) {
                    commentList.add(comment);
                }
                commentCount++;
            }
            detailResult.setItemList(commentList);
        } catch (Exception e) {
            // Any failure is only printed; the returned object still carries whatever the earlier
            // queries managed to set.
            e.printStackTrace();
        } finally {
            // Each close sits in its own finally layer, so a failure closing one cursor still lets
            // the remaining cursors and the database be closed.
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } finally {
                try {
                    if (cursor2 != null) {
                        cursor2.close();
                    }
                } finally {
                    try {
                        if (cursor3 != null) {
                            cursor3.close();
                        }
                    } finally {
                        try {
                            if (cursor4 != null) {
                                cursor4.close();
                            }
                        } finally {
                            if (db != null) {
                                db.close();
                            }
                        }
                    }
                }
            }
        }
        return detailResult;
    }

    /**
     * Returns the click type stored with the download row for this ad and path, or "5" when no row
     * matches or the query fails.
     */
    public final String getClickType(String adId, String downPath) {
        String clickType = "5";
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getReadableDatabase();
            cursor = db.rawQuery("select clicktype from jzad_30_filedown where adid=? and downpath=? ", new String[]{adId, downPath});
            // A download has one row per thread, all with the same click type, so the loop ends
            // with the value of the last row returned.
            while (cursor.moveToNext()) {
                clickType = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
        return clickType;
    }

    /**
     * Records the install status for a finished download of the given package, inside a
     * transaction that commits only when the update succeeds.
     */
    public final void updateSetupStatus(String packageName, int setupStatus) {
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getWritableDatabase();
            db.beginTransaction();
            // Only the row with thread 0 at position 0 whose downloaded size equals the file size
            // is updated; rows of other threads and unfinished downloads keep their old status.
            db.execSQL("update jzad_30_filedown set setupstatus=? where apppackagename=? and downloadsize=filesize and threadid=0 and position=0 ", new Object[]{Integer.valueOf(setupStatus), packageName});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Returns the request and tracking fields of the download row for a package as strings keyed
     * by column name, or an empty map when no such row exists or the query fails.
     */
    public final HashMap<String, String> getDownloadInfo(String packageName) {
        HashMap<String, String> data = new HashMap<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getReadableDatabase();
            // The filter on thread 0 and position 0 picks one bookkeeping row per download instead
            // of one row per thread.
            cursor = db.rawQuery("select reqid,adid,apppackagename,appversion,appcode,menuid,clicktype,downpath,p_recomid,keyid,inid from jzad_30_filedown where apppackagename=? and threadid=0 and position=0 ", new String[]{packageName});
            // Only the first matching row is read; if the same package was downloaded from several
            // paths, the others are ignored.
            if (cursor.moveToNext()) {
                data.put("reqid", cursor.getString(0));
                data.put("adid", cursor.getString(1));
                data.put("apppackagename", cursor.getString(2));
                data.put("appversion", cursor.getString(3));
                // appcode is read as a string so every value fits in the same String map, unlike
                // the loaders that read it with getLong.
                data.put("appcode", cursor.getString(4));
                data.put("menuid", cursor.getString(5));
                data.put("clicktype", cursor.getString(6));
                data.put("downpath", cursor.getString(7));
                data.put("p_recomid", cursor.getString(8));
                data.put("keyid", cursor.getString(9));
                data.put("inid", cursor.getString(10));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
        return data;
    }

    /**
     * Replaces the keyword list stored for one item type and menu: old rows are deleted and the
     * new ones inserted in one transaction.
     */
    public final void saveDfKeys(List<AdItem> keyItems, String itemType, String menuId) {
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getWritableDatabase();
            db.beginTransaction();
            // The delete runs first and inside the transaction, so if an insert fails the rollback
            // restores the previous keywords.
            db.execSQL("delete from jzad_30_cache_dfkeys where itemtype=? and menuid=? ", new Object[]{itemType, menuId});
            // A null or empty list still commits the delete, which leaves no keywords for this
            // item type and menu.
            if (keyItems != null && keyItems.size() > 0) {
                for (AdItem adItem : keyItems) {
                    db.execSQL("insert into jzad_30_cache_dfkeys(keyid,key,appicon,slogan,itemtype,menuid,createtime) values(?,?,?,?,?,?,?)", new Object[]{adItem.getKeyId(), adItem.getKeyword(), adItem.getAppIcon(), adItem.getSlogan(), itemType, menuId, DateFormatUtil.currentDateTime()});
                }
            }
            // Marking success only after the last insert means the finally block's endTransaction
            // commits all statements together or none of them.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                // endTransaction commits when setTransactionSuccessful was reached and rolls back
                // otherwise, so it must run before the handle is closed.
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Returns the cached update list, newest first, as AdItems; the list is empty when the table
     * is empty or the query fails.
     */
    public final List<AdItem> getUpdateList() {
        List<AdItem> data = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getReadableDatabase();
            // Ordering by createtime descending puts items refreshed by saveUpdates at the head,
            // since that method rewrites createtime for every item it saves.
            cursor = db.rawQuery("select reqid,adid,admodtime,appicon,appname,slogan,applink,appsize,appstar,appdownloadnum,sharenum,comnum,favnum,apppackagename,appversion,appcode,score,menuid,adclicktype,setupstatus  from jzad_30_cache_update order by createtime desc", new String[0]);
            while (cursor.moveToNext()) {
                AdItem adItem = new AdItem();
                adItem.setReqId(cursor.getString(0));
                adItem.setAdId(cursor.getString(1));
                adItem.setAdModTime(cursor.getString(2));
                adItem.setAppIcon(cursor.getString(3));
                adItem.setAppName(cursor.getString(4));
                adItem.setSlogan(cursor.getString(5));
                adItem.setAppLink(cursor.getString(6));
                adItem.setAppSize(cursor.getString(7));
                adItem.setAppStar(cursor.getString(8));
                adItem.setAppDownloadNum(cursor.getString(9));
                adItem.setShareNum(cursor.getString(10));
                adItem.setCommentNum(cursor.getString(11));
                adItem.setFavNum(cursor.getString(12));
                adItem.setAppPackageName(cursor.getString(13));
                adItem.setAppVersion(cursor.getString(14));
                // appcode is a numeric column and is read with getLong to keep large version codes
                // intact.
                adItem.setAppCode(cursor.getLong(15));
                adItem.setScore(cursor.getString(16));
                adItem.setMenuId(cursor.getString(17));
                adItem.setAdClickType(cursor.getString(18));
                adItem.setSetupStatus(cursor.getInt(19));
                data.add(adItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
        return data;
    }

    /**
     * Replaces all cached comments of one ad with the given list, inside one transaction.
     */
    public final void saveComments(String adId, List<AdItem> commentList) {
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getWritableDatabase();
            db.beginTransaction();
            // Every earlier comment of this ad is removed, so a null or empty list leaves the ad
            // with no cached comments.
            db.execSQL("delete from jzad_30_cache_comment where adid=? ", new Object[]{adId});
            if (commentList != null && commentList.size() > 0) {
                // Each row is stored under the adId argument rather than the item's own ad id, so
                // all comments in the list attach to the same ad.
                for (AdItem adItem : commentList) {
                    db.execSQL("insert into jzad_30_cache_comment(adid,averstar,fivestarnum,fourstarnum,threestarnum,twostarnum,onestarnum,datasize,name,time,star,content,createtime) values(?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{adId, adItem.getAverageStar(), adItem.getFiveStarNum(), adItem.getFourStarNum(), adItem.getThreeStarNum(), adItem.getTwoStarNum(), adItem.getOneStarNum(), adItem.getCommentTotal(), adItem.getName(), adItem.getCommentTime(), adItem.getStar(), adItem.getContent(), DateFormatUtil.currentDateTime()});
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Rebuilds the whole interest table from the given groups; groups are flattened into rows and
     * regrouped by parent id in loadInterests.
     */
    public final void saveInterests(List<MenuGroup> menuGroups) {
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getWritableDatabase();
            db.beginTransaction();
            // The delete has no filter, so each call replaces every interest row, not just those
            // of the groups passed in.
            db.execSQL("delete from jzad_30_cache_interest ", new Object[0]);
            if (menuGroups != null && menuGroups.size() > 0) {
                for (MenuGroup menuGroup : menuGroups) {
                    // Null groups and groups with no items add nothing, while their earlier rows
                    // are still deleted above.
                    if (menuGroup != null && menuGroup.getItems() != null && menuGroup.getItems().size() > 0) {
                        for (AdItem adItem : menuGroup.getItems()) {
                            // The group itself is not stored; each row keeps only its parent id,
                            // which loadInterests uses to rebuild the grouping.
                            db.execSQL("insert into jzad_30_cache_interest(menuid,menuname,menuurl,menuicon,menuparentid,menuorderno,createtime) values(?,?,?,?,?,?,?)", new Object[]{adItem.getMenuId(), adItem.getName(), adItem.getMenuUrl(), adItem.getMenuIcon(), adItem.getMenuParentId(), Integer.valueOf(adItem.getMenuOrderNo()), DateFormatUtil.currentDateTime()});
                        }
                    }
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Replaces the menu rows of one entry id, inside one transaction; loadIndexMenus reads them
     * back by the same id.
     */
    public final void saveMenus(List<AdItem> menuItems, String inId) {
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getWritableDatabase();
            db.beginTransaction();
            // Only menus of this entry id are removed, so menus of other entries stay cached.
            db.execSQL("delete from jzad_30_cache_menu where inid=? ", new Object[]{inId});
            if (menuItems != null && menuItems.size() > 0) {
                for (AdItem adItem : menuItems) {
                    db.execSQL("insert into jzad_30_cache_menu(reqid,menuid,menuicon,menuicondown,menuname,menuurl,menutype,menuorderno,menuparentid,inid,createtime) values(?,?,?,?,?,?,?,?,?,?,?)", new Object[]{adItem.getReqId(), adItem.getMenuId(), adItem.getMenuIcon(), adItem.getMenuIconDown(), adItem.getName(), adItem.getMenuUrl(), adItem.getMenuType(), Integer.valueOf(adItem.getMenuOrderNo()), adItem.getMenuParentId(), inId, DateFormatUtil.currentDateTime()});
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Replaces the cached items of one menu and one item type, leaving the menu's items of other
     * types in place.
     */
    public final void saveCacheItems(List<AdItem> menuItems, String menuId, String itemType) {
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getWritableDatabase();
            db.beginTransaction();
            // Deleting by both menu id and item type differs from saveMenuCache, which clears
            // every type of the menu at once.
            db.execSQL("delete from jzad_30_cache_item where menuid=? and itemtype=? ", new Object[]{menuId, itemType});
            if (menuItems != null && menuItems.size() > 0) {
                for (AdItem adItem : menuItems) {
                    db.execSQL("insert into jzad_30_cache_item(reqid,adid,admodtime,appicon,appname,slogan,applink,appsize,appstar,appdownloadnum,sharenum,comnum,favnum,apppackagename,appversion,appcode,score,menuid,itemtype,adclicktype,setupstatus,recomicon,recomtime,recomimagenum,p_recomid,keyid,inid,createtime) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{adItem.getReqId(), adItem.getAdId(), adItem.getAdModTime(), adItem.getAppIcon(), adItem.getAppName(), adItem.getSlogan(), adItem.getAppLink(), adItem.getAppSize(), adItem.getAppStar(), adItem.getAppDownloadNum(), adItem.getShareNum(), adItem.getCommentNum(), adItem.getFavNum(), adItem.getAppPackageName(), adItem.getAppVersion(), Long.valueOf(adItem.getAppCode()), adItem.getScore(), menuId, itemType, adItem.getAdClickType(), Integer.valueOf(adItem.getSetupStatus()), adItem.getRecomIcon(), adItem.getRecomTime(), adItem.getRecomImageNum(), adItem.getParentRecomId(), adItem.getKeyId(), adItem.getInId(), DateFormatUtil.currentDateTime()});
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Adds the item to the store table unless an entry with the same ad id and link exists.
     * Returns the number of matching entries found before inserting.
     */
    public final int addToStore(AdItem dfAdItem) {
        int i = 0;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getReadableDatabase();
            // Counts existing store rows with the same ad id and app link; the same ad with
            // another link counts as a different entry.
            cursor = db.rawQuery("select count(adid) from jzad_30_cache_store where adid=? and applink=? ", new String[]{dfAdItem.getAdId(), dfAdItem.getAppLink()});
            // A count query returns exactly one row, so the loop sets i once.
            while (cursor.moveToNext()) {
                i = cursor.getInt(0);
            }
            // Inserts only when no match was found; the returned value is 0 both when a row was
            // inserted and when the insert failed.
            if (i <= 0) {
                // The handle is switched to a writable one before inserting; the finally block
                // closes whichever handle db refers to last.
                db = this.dbHelper.getWritableDatabase();
                db.beginTransaction();
                // parentid and itemtype are both stored as "0", the same values loadDetail uses to
                // find an ad's own row.
                db.execSQL("insert into jzad_30_cache_store(content,imageurl,appdevelop,appshare,parentid,reqid,adid,admodtime,appicon,appname,slogan,applink,appsize,appstar,appdownloadnum,sharenum,comnum,favnum,apppackagename,appversion,appcode,score,menuid,itemtype,adclicktype,setupstatus,createtime ) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{dfAdItem.getContent(), dfAdItem.getImageUrl(), dfAdItem.getDeveloper(), dfAdItem.getAppShare(), "0", dfAdItem.getReqId(), dfAdItem.getAdId(), dfAdItem.getAdModTime(), dfAdItem.getAppIcon(), dfAdItem.getAppName(), dfAdItem.getSlogan(), dfAdItem.getAppLink(), dfAdItem.getAppSize(), dfAdItem.getAppStar(), dfAdItem.getAppDownloadNum(), dfAdItem.getShareNum(), dfAdItem.getCommentNum(), dfAdItem.getFavNum(), dfAdItem.getAppPackageName(), dfAdItem.getAppVersion(), Long.valueOf(dfAdItem.getAppCode()), dfAdItem.getScore(), dfAdItem.getMenuId(), "0", dfAdItem.getAdClickType(), Integer.valueOf(dfAdItem.getSetupStatus()), DateFormatUtil.currentDateTime()});
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // If an exception is thrown between beginTransaction and endTransaction, the
            // transaction is still open here and is ended, which rolls it back, before the handle
            // is closed.
            if (db != null) {
                if (db.inTransaction()) {
                    db.endTransaction();
                }
                db.close();
            }
        }
        return i;
    }

    /**
     * Returns every stored item, newest first by createtime, or an empty list when nothing is
     * stored or the query fails.
     */
    public final List<AdItem> getStoreList() {
        List<AdItem> data = new ArrayList<>();
        new AdItem();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getReadableDatabase();
            cursor = db.rawQuery("select content,imageurl,appdevelop,appshare,reqid,adid,admodtime,appicon,appname,slogan,applink,appsize,appstar,appdownloadnum,sharenum,comnum,favnum,apppackagename,appversion,appcode,score,menuid,adclicktype,setupstatus from jzad_30_cache_store order by createtime desc ", new String[0]);
            while (cursor.moveToNext()) {
                AdItem adItem = new AdItem();
                adItem.setContent(cursor.getString(0));
                adItem.setImageUrl(cursor.getString(1));
                adItem.setDeveloper(cursor.getString(2));
                adItem.setAppShare(cursor.getString(3));
                adItem.setReqId(cursor.getString(4));
                adItem.setAdId(cursor.getString(5));
                adItem.setAdModTime(cursor.getString(6));
                adItem.setAppIcon(cursor.getString(7));
                adItem.setAppName(cursor.getString(8));
                adItem.setSlogan(cursor.getString(9));
                adItem.setAppLink(cursor.getString(10));
                adItem.setAppSize(cursor.getString(11));
                adItem.setAppStar(cursor.getString(12));
                adItem.setAppDownloadNum(cursor.getString(13));
                adItem.setShareNum(cursor.getString(14));
                adItem.setCommentNum(cursor.getString(15));
                adItem.setFavNum(cursor.getString(16));
                adItem.setAppPackageName(cursor.getString(17));
                adItem.setAppVersion(cursor.getString(18));
                adItem.setAppCode(cursor.getLong(19));
                adItem.setScore(cursor.getString(20));
                adItem.setMenuId(cursor.getString(21));
                adItem.setAdClickType(cursor.getString(22));
                adItem.setSetupStatus(cursor.getInt(23));
                data.add(adItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
        return data;
    }

    /**
     * Appends all given items to the store table in one transaction; unlike addToStore it does not
     * check for an existing ad id and link, so repeated items are stored again.
     */
    public final void saveStoreItems(List<AdItem> storeItems) {
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getWritableDatabase();
            db.beginTransaction();
            if (storeItems != null && storeItems.size() > 0) {
                for (AdItem adItem : storeItems) {
                    // parentid and itemtype are written as "0", as in addToStore.
                    db.execSQL("insert into jzad_30_cache_store(content,imageurl,appdevelop,appshare,parentid,reqid,adid,admodtime,appicon,appname,slogan,applink,appsize,appstar,appdownloadnum,sharenum,comnum,favnum,apppackagename,appversion,appcode,score,menuid,itemtype,adclicktype,setupstatus,createtime ) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{adItem.getContent(), adItem.getImageUrl(), adItem.getDeveloper(), adItem.getAppShare(), "0", adItem.getReqId(), adItem.getAdId(), adItem.getAdModTime(), adItem.getAppIcon(), adItem.getAppName(), adItem.getSlogan(), adItem.getAppLink(), adItem.getAppSize(), adItem.getAppStar(), adItem.getAppDownloadNum(), adItem.getShareNum(), adItem.getCommentNum(), adItem.getFavNum(), adItem.getAppPackageName(), adItem.getAppVersion(), Long.valueOf(adItem.getAppCode()), adItem.getScore(), adItem.getMenuId(), "0", adItem.getAdClickType(), Integer.valueOf(adItem.getSetupStatus()), DateFormatUtil.currentDateTime()});
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Removes every store row with this ad id, whatever its link; a single statement, so no
     * transaction is opened.
     */
    public final void deleteStore(String adId) {
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getWritableDatabase();
            db.execSQL("delete from jzad_30_cache_store where adid=?", new Object[]{adId});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Returns the keywords saved by saveDfKeys for this item type and menu, oldest first.
     */
    public final List<AdItem> getDfKeys(String itemType, String menuId) {
        List<AdItem> data = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getReadableDatabase();
            // Ordering by createtime keeps insertion order only when the timestamps differ; rows
            // written in one batch can share a createtime and then have no defined order.
            cursor = db.rawQuery("select keyid,key,appicon,slogan from jzad_30_cache_dfkeys where itemtype=? and menuid=? order by createtime asc ", new String[]{itemType, menuId});
            while (cursor.moveToNext()) {
                AdItem adItem = new AdItem();
                adItem.setKeyId(cursor.getString(0));
                adItem.setKeyword(cursor.getString(1));
                adItem.setAppIcon(cursor.getString(2));
                adItem.setSlogan(cursor.getString(3));
                data.add(adItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
        return data;
    }

    /**
     * Removes all cached push rows of this ad; a single statement, so no transaction is opened.
     */
    public final void deletePush(String adId) {
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getWritableDatabase();
            db.execSQL("delete from jzad_30_cache_push where adid=? ", new Object[]{adId});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Returns all cached comments of one ad, newest first, including the star distribution columns
     * that loadDetail does not read.
     */
    public final List<AdItem> loadComments(String adId) {
        List<AdItem> data = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getReadableDatabase();
            cursor = db.rawQuery("select name,time,star,content,averstar,fivestarnum,fourstarnum,threestarnum,twostarnum,onestarnum,datasize,adid from jzad_30_cache_comment where adid=? order by time desc", new String[]{adId});
            while (cursor.moveToNext()) {
                AdItem adItem = new AdItem();
                adItem.setName(cursor.getString(0));
                adItem.setCommentTime(cursor.getString(1));
                adItem.setStar(cursor.getString(2));
                // Content is URL-decoded with the session encoding; a decoding failure ends the
                // loop, and the list returned holds only the comments read before it.
                adItem.setContent(URLDecoder.decode(cursor.getString(3), AppSession.getInstance().encoding));
                adItem.setAverageStar(cursor.getString(4));
                adItem.setFiveStarNum(cursor.getString(5));
                adItem.setFourStarNum(cursor.getString(6));
                adItem.setThreeStarNum(cursor.getString(7));
                adItem.setTwoStarNum(cursor.getString(8));
                adItem.setOneStarNum(cursor.getString(9));
                adItem.setCommentTotal(cursor.getString(10));
                adItem.setAdId(cursor.getString(11));
                data.add(adItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
        return data;
    }

    /**
     * Stores one comment written for an ad in its own table, which loadSendLogs reads back into
     * the result's item list.
     */
    public final void saveRecommendComment(AdItem commentItem) {
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getWritableDatabase();
            db.beginTransaction();
            // The star column is filled from the item's app star, and loadSendLogs puts it back
            // through setStar.
            db.execSQL("insert into jzad_30_cache_recomment(adid,star,content,createtime) values(?,?,?,?)", new Object[]{commentItem.getAdId(), commentItem.getAppStar(), commentItem.getContent(), DateFormatUtil.currentDateTime()});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Appends comments without deleting earlier ones, in one transaction; unlike saveComments,
     * each row uses the item's own ad id, so one call can add comments for several ads.
     */
    public final void saveCommentList(List<AdItem> commentList) {
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getWritableDatabase();
            db.beginTransaction();
            if (commentList != null && commentList.size() > 0) {
                for (AdItem adItem : commentList) {
                    db.execSQL("insert into jzad_30_cache_comment(adid,averstar,fivestarnum,fourstarnum,threestarnum,twostarnum,onestarnum,datasize,name,time,star,content,createtime) values(?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{adItem.getAdId(), adItem.getAverageStar(), adItem.getFiveStarNum(), adItem.getFourStarNum(), adItem.getThreeStarNum(), adItem.getTwoStarNum(), adItem.getOneStarNum(), adItem.getCommentTotal(), adItem.getName(), adItem.getCommentTime(), adItem.getStar(), adItem.getContent(), DateFormatUtil.currentDateTime()});
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Replaces everything cached for one menu with the banner, recommendation and list items of an
     * API result, tagging each group with the item type the menu loaders sort by.
     */
    public final void saveMenuCache(ApiResponse apiResult, String menuId) {
        SQLiteDatabase db = null;
        // The three lists are read before the transaction begins; a null apiResult throws here,
        // outside the try, and reaches the caller.
        List<AdItem> topItems = apiResult.getBannerList();
        List<AdItem> recomItems = apiResult.getRecommendList();
        List<AdItem> normalItems = apiResult.getItemList();
        try {
            db = this.dbHelper.getWritableDatabase();
            db.beginTransaction();
            // The delete has no item type filter, so rows of every type under this menu are
            // removed, including types this method does not write back.
            db.execSQL("delete from jzad_30_cache_item where menuid=?", new Object[]{menuId});
            if (topItems != null && topItems.size() > 0) {
                for (AdItem adItem : topItems) {
                    // Banner rows are tagged "recom_banner" and are the only ones here that carry
                    // the recommendation icon, time and image count, parent recommendation id, key
                    // id and entry id.
                    db.execSQL("insert into jzad_30_cache_item(reqid,adid,admodtime,appicon,appname,slogan,applink,appsize,appstar,appdownloadnum,sharenum,comnum,favnum,apppackagename,appversion,appcode,score,menuid,itemtype,adclicktype,setupstatus,recomicon,recomtime,recomimagenum,p_recomid,keyid,inid,createtime) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{adItem.getReqId(), adItem.getAdId(), adItem.getAdModTime(), adItem.getAppIcon(), adItem.getAppName(), adItem.getSlogan(), adItem.getAppLink(), adItem.getAppSize(), adItem.getAppStar(), adItem.getAppDownloadNum(), adItem.getShareNum(), adItem.getCommentNum(), adItem.getFavNum(), adItem.getAppPackageName(), adItem.getAppVersion(), Long.valueOf(adItem.getAppCode()), adItem.getScore(), menuId, "recom_banner", adItem.getAdClickType(), Integer.valueOf(adItem.getSetupStatus()), adItem.getRecomIcon(), adItem.getRecomTime(), adItem.getRecomImageNum(), adItem.getParentRecomId(), adItem.getKeyId(), adItem.getInId(), DateFormatUtil.currentDateTime()});
                }
            }
            if (recomItems != null && recomItems.size() > 0) {
                for (AdItem adItem2 : recomItems) {
                    // Recommendation rows are tagged "recom_app" and leave the recommendation, key
                    // and entry id columns unset.
                    db.execSQL("insert into jzad_30_cache_item(reqid,adid,admodtime,appicon,appname,slogan,applink,appsize,appstar,appdownloadnum,sharenum,comnum,favnum,apppackagename,appversion,appcode,score,menuid,itemtype,adclicktype,setupstatus,createtime) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{adItem2.getReqId(), adItem2.getAdId(), adItem2.getAdModTime(), adItem2.getAppIcon(), adItem2.getAppName(), adItem2.getSlogan(), adItem2.getAppLink(), adItem2.getAppSize(), adItem2.getAppStar(), adItem2.getAppDownloadNum(), adItem2.getShareNum(), adItem2.getCommentNum(), adItem2.getFavNum(), adItem2.getAppPackageName(), adItem2.getAppVersion(), Long.valueOf(adItem2.getAppCode()), adItem2.getScore(), menuId, "recom_app", adItem2.getAdClickType(), Integer.valueOf(adItem2.getSetupStatus()), DateFormatUtil.currentDateTime()});
                }
            }
            if (normalItems != null && normalItems.size() > 0) {
                for (AdItem adItem3 : normalItems) {
                    // List rows are tagged "list" and keep the entry id, but not the
                    // recommendation or key columns.
                    db.execSQL("insert into jzad_30_cache_item(reqid,adid,admodtime,appicon,appname,slogan,applink,appsize,appstar,appdownloadnum,sharenum,comnum,favnum,apppackagename,appversion,appcode,score,menuid,itemtype,adclicktype,setupstatus,inid,createtime) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{adItem3.getReqId(), adItem3.getAdId(), adItem3.getAdModTime(), adItem3.getAppIcon(), adItem3.getAppName(), adItem3.getSlogan(), adItem3.getAppLink(), adItem3.getAppSize(), adItem3.getAppStar(), adItem3.getAppDownloadNum(), adItem3.getShareNum(), adItem3.getCommentNum(), adItem3.getFavNum(), adItem3.getAppPackageName(), adItem3.getAppVersion(), Long.valueOf(adItem3.getAppCode()), adItem3.getScore(), menuId, "list", adItem3.getAdClickType(), Integer.valueOf(adItem3.getSetupStatus()), adItem3.getInId(), DateFormatUtil.currentDateTime()});
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Queues click reports in the click log table in one transaction; loadSendLogs reads them back
     * oldest first and clearSendLogs empties the table.
     */
    public final void saveClickLogs(List<AppRecord> reports) {
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getWritableDatabase();
            db.beginTransaction();
            if (reports != null && reports.size() > 0) {
                for (AppRecord adReport : reports) {
                    // sendtag is stored as an integer and read back with getInt by loadSendLogs.
                    db.execSQL("insert into jzad_30_send_click_log(reqid,adid,menuid,clicktype,clickstatus,sendtag,p_recomid,keyid,inid,createtime) values(?,?,?,?,?,?,?,?,?,?)", new Object[]{adReport.getRequestId(), adReport.getAdId(), adReport.getMenuId(), adReport.getClickType(), adReport.getClickStatus(), Integer.valueOf(adReport.getSendTag()), adReport.getParentRecomId(), adReport.getKeyId(), adReport.getInId(), DateFormatUtil.currentDateTime()});
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Queues show reports the same way as saveClickLogs, but with show type and show status
     * instead of click type and status.
     */
    public final void saveShowLogs(List<AppRecord> reports) {
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getWritableDatabase();
            db.beginTransaction();
            if (reports != null && reports.size() > 0) {
                for (AppRecord adReport : reports) {
                    db.execSQL("insert into jzad_30_send_show_log(reqid,adid,menuid,showtype,showstatus,sendtag,p_recomid,keyid,inid,createtime) values(?,?,?,?,?,?,?,?,?,?)", new Object[]{adReport.getRequestId(), adReport.getAdId(), adReport.getMenuId(), adReport.getShowType(), adReport.getShowStatus(), Integer.valueOf(adReport.getSendTag()), adReport.getParentRecomId(), adReport.getKeyId(), adReport.getInId(), DateFormatUtil.currentDateTime()});
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Appends items to a menu's cache under the given item type without deleting earlier rows, so
     * calling it twice with the same items stores them twice.
     */
    public final void saveItemList(List<AdItem> itemList, String menuId, String type) {
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getWritableDatabase();
            db.beginTransaction();
            if (itemList != null && itemList.size() > 0) {
                for (AdItem adItem : itemList) {
                    db.execSQL("insert into jzad_30_cache_item(reqid,adid,admodtime,appicon,appname,slogan,applink,appsize,appstar,appdownloadnum,sharenum,comnum,favnum,apppackagename,appversion,appcode,score,menuid,itemtype,adclicktype,setupstatus,createtime ) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{adItem.getReqId(), adItem.getAdId(), adItem.getAdModTime(), adItem.getAppIcon(), adItem.getAppName(), adItem.getSlogan(), adItem.getAppLink(), adItem.getAppSize(), adItem.getAppStar(), adItem.getAppDownloadNum(), adItem.getShareNum(), adItem.getCommentNum(), adItem.getFavNum(), adItem.getAppPackageName(), adItem.getAppVersion(), Long.valueOf(adItem.getAppCode()), adItem.getScore(), menuId, type, adItem.getAdClickType(), Integer.valueOf(adItem.getSetupStatus()), DateFormatUtil.currentDateTime()});
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Saves update items one by one as replacements: each item's earlier row with the same ad id
     * and link is deleted and a fresh row inserted, all in one transaction.
     */
    public final void saveUpdates(List<AdItem> updateItems, String menuId, String type) {
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getWritableDatabase();
            db.beginTransaction();
            if (updateItems != null && updateItems.size() > 0) {
                for (AdItem adItem : updateItems) {
                    // Deleting right before the insert keeps at most one row per ad id and link
                    // and gives it a new createtime, which moves it to the front of getUpdateList.
                    db.execSQL("delete from jzad_30_cache_update where adid=? and applink=? ", new Object[]{adItem.getAdId(), adItem.getAppLink()});
                    db.execSQL("insert into jzad_30_cache_update(reqid,adid,admodtime,appicon,appname,slogan,applink,appsize,appstar,appdownloadnum,sharenum,comnum,favnum,apppackagename,appversion,appcode,score,menuid,itemtype,adclicktype,setupstatus,createtime) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{adItem.getReqId(), adItem.getAdId(), adItem.getAdModTime(), adItem.getAppIcon(), adItem.getAppName(), adItem.getSlogan(), adItem.getAppLink(), adItem.getAppSize(), adItem.getAppStar(), adItem.getAppDownloadNum(), adItem.getShareNum(), adItem.getCommentNum(), adItem.getFavNum(), adItem.getAppPackageName(), adItem.getAppVersion(), Long.valueOf(adItem.getAppCode()), adItem.getScore(), menuId, type, adItem.getAdClickType(), Integer.valueOf(adItem.getSetupStatus()), DateFormatUtil.currentDateTime()});
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Gathers everything waiting to be reported: click logs, show logs, share logs, user operation
     * logs and locally written comments, each from its own table, into one result. The queries run
     * in that order, so an exception in a later one leaves the earlier lists set.
     */
    public final ApiResponse loadSendLogs() {
        ApiResponse mResult = new ApiResponse();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        Cursor cursor2 = null;
        Cursor cursor3 = null;
        Cursor cursor4 = null;
        Cursor cursor5 = null;
        List<AppRecord> clickLogs = new ArrayList<>();
        List<AppRecord> userOperClickLogs = new ArrayList<>();
        List<AppRecord> failedClickLogs = new ArrayList<>();
        List<AppRecord> showLogs = new ArrayList<>();
        List<AppRecord> userOperShowLogs = new ArrayList<>();
        List<AppRecord> failedShowLogs = new ArrayList<>();
        List<AppRecord> shareLogs = new ArrayList<>();
        List<AppRecord> userOperLogs = new ArrayList<>();
        List<AdItem> recomments = new ArrayList<>();
        try {
            db = this.dbHelper.getReadableDatabase();
            // Oldest first, and within the same createtime by click status, so reports go out in
            // the order they were recorded.
            cursor = db.rawQuery("select reqid,adid,menuid,clicktype,clickstatus,sendtag,p_recomid,keyid,inid from jzad_30_send_click_log order by createtime ASC,clickstatus ASC ", new String[0]);
            while (cursor.moveToNext()) {
                AppRecord clickLog = new AppRecord();
                clickLog.setRequestId(cursor.getString(0));
                clickLog.setAdId(cursor.getString(1));
                clickLog.setMenuId(cursor.getString(2));
                clickLog.setClickType(cursor.getString(3));
                clickLog.setClickStatus(cursor.getString(4));
                clickLog.setSendTag(cursor.getInt(5));
                clickLog.setParentRecomId(cursor.getString(6));
                clickLog.setKeyId(cursor.getString(7));
                clickLog.setInId(cursor.getString(8));
                // Click logs are split three ways by click type: "4001" goes to the user-operation
                // list, any other type starting with "2" to the failed list, and everything else,
                // including a null type, to the plain list. For example "4001", "201" and "101"
                // end up in the three lists in that order.
                if ("4001".equals(clickLog.getClickType())) {
                    userOperClickLogs.add(clickLog);
                } else if (clickLog.getClickType() != null && clickLog.getClickType().startsWith("2")) {
                    // collected but not handed on
                    failedClickLogs.add(clickLog);
                } else {
                    clickLogs.add(clickLog);
                }
            }
            // The three click lists are set even when empty, so after a successful query none of
            // them is left unset.
            mResult.setClickLogs(clickLogs);
            mResult.setUserOperClickLogs(userOperClickLogs);
            mResult.setFailedClickLogs(failedClickLogs);
            cursor2 = db.rawQuery("select reqid,adid,menuid,showtype,showstatus,sendtag,p_recomid,keyid,inid from jzad_30_send_show_log order by createtime ASC,showstatus ASC ", new String[0]);
            while (cursor2.moveToNext()) {
                AppRecord showLog = new AppRecord();
                showLog.setRequestId(cursor2.getString(0));
                showLog.setAdId(cursor2.getString(1));
                showLog.setMenuId(cursor2.getString(2));
                showLog.setShowType(cursor2.getString(3));
                showLog.setShowStatus(cursor2.getString(4));
                showLog.setSendTag(cursor2.getInt(5));
                showLog.setParentRecomId(cursor2.getString(6));
                showLog.setKeyId(cursor2.getString(7));
                showLog.setInId(cursor2.getString(8));
                // Show logs use the same split, except that both "4001" and "4002" count as
                // user-operation shows.
                if ("4001".equals(showLog.getShowType()) || "4002".equals(showLog.getShowType())) {
                    userOperShowLogs.add(showLog);
                } else if (showLog.getShowType() != null && showLog.getShowType().startsWith("2")) {
                    // collected but not handed on
                    failedShowLogs.add(showLog);
                } else {
                    showLogs.add(showLog);
                }
            }
            mResult.setShowLogs(showLogs);
            mResult.setUserOperShowLogs(userOperShowLogs);
            mResult.setFailedShowLogs(failedShowLogs);
            // Share logs are passed on as they are, oldest first, without any split by type.
            cursor3 = db.rawQuery("select reqid,adid,menuid,shareid,sharetype,p_recomid,keyid,inid from jzad_30_send_share_log order by createtime ASC ", new String[0]);
            while (cursor3.moveToNext()) {
                AppRecord shareLog = new AppRecord();
                shareLog.setRequestId(cursor3.getString(0));
                shareLog.setAdId(cursor3.getString(1));
                shareLog.setMenuId(cursor3.getString(2));
                shareLog.setShareId(cursor3.getString(3));
                shareLog.setShareType(cursor3.getString(4));
                shareLog.setParentRecomId(cursor3.getString(5));
                shareLog.setKeyId(cursor3.getString(6));
                shareLog.setInId(cursor3.getString(7));
                shareLogs.add(shareLog);
            }
            mResult.setShareList(shareLogs);
            // User operation logs carry only the operation type and the operated app's package,
            // name, version and code; no ad or request ids are read for them.
            cursor4 = db.rawQuery("select opertype,operapppackagename,operappname,operappversion,operappcode from jzad_30_send_useroper_log order by createtime ASC ", new String[0]);
            while (cursor4.moveToNext()) {
                AppRecord operLog = new AppRecord();
                operLog.setOperType(cursor4.getString(0));
                operLog.setOperPackageName(cursor4.getString(1));
                operLog.setOperAppName(cursor4.getString(2));
                operLog.setOperAppVersion(cursor4.getString(3));
                operLog.setOperAppCode(cursor4.getString(4));
                userOperLogs.add(operLog);
            }
            mResult.setUserOperLogs(userOperLogs);
            // Comments written through saveRecommendComment are read newest first and passed on as
            // the result's item list.
            cursor5 = db.rawQuery("select adid,star,content from jzad_30_cache_recomment order by createtime desc ", new String[0]);
            while (cursor5.moveToNext()) {
                AdItem adItem = new AdItem();
                adItem.setAdId(cursor5.getString(0));
                adItem.setStar(cursor5.getString(1));
                adItem.setContent(cursor5.getString(2));
                recomments.add(adItem);
            }
            mResult.setItemList(recomments);
        } catch (Exception e) {
            // A failure here is only printed, and the result keeps the lists filled before it.
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } finally {
                try {
                    if (cursor2 != null) {
                        cursor2.close();
                    }
                } finally {
                    try {
                        if (cursor3 != null) {
                            cursor3.close();
                        }
                    } finally {
                        try {
                            if (cursor4 != null) {
                                cursor4.close();
                            }
                        } finally {
                            try {
                                if (cursor5 != null) {
                                    cursor5.close();
                                }
                            } finally {
                                if (db != null) {
                                    db.close();
                                }
                            }
                        }
                    }
                }
            }
        }
        return mResult;
    }

    /**
     * Removes every thread row of a download path and every download request whose app link equals
     * that path, so the download disappears from both loadFileDownItems and loadFileDownMap.
     */
    public final void deleteDownload(String downPath) {
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getWritableDatabase();
            // The two deletes run without a transaction; if the second fails, the first stays
            // committed.
            db.execSQL("delete from jzad_30_filedown where downpath=? ", new Object[]{downPath});
            db.execSQL("delete from jzad_30_cache_downrequest where applink=? ", new Object[]{downPath});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Returns at most one entry, thread 0 mapped to position 0, when the download path has its
     * bookkeeping row; otherwise the map is empty. Callers can use its size as a yes or no answer.
     */
    public final HashMap<Integer, Integer> getFileDownPositions(String downPath) {
        HashMap<Integer, Integer> data = new HashMap<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getReadableDatabase();
            // Both columns are fixed by the filter, so each matching row yields the same pair 0 to
            // 0 and the map never grows past one entry.
            cursor = db.rawQuery("select threadid,position from jzad_30_filedown where downpath=? and threadid=0 and position=0 ", new String[]{downPath});
            while (cursor.moveToNext()) {
                data.put(Integer.valueOf(cursor.getInt(0)), Integer.valueOf(cursor.getInt(1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
        return data;
    }

    /**
     * Maps each thread id of a download path to its saved position; an empty map means nothing is
     * saved for the path.
     */
    public final HashMap<Integer, Integer> getPositionsByPath(String downPath) {
        HashMap<Integer, Integer> data = new HashMap<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getReadableDatabase();
            cursor = db.rawQuery("select threadid,position from jzad_30_filedown where downpath=? ", new String[]{downPath});
            while (cursor.moveToNext()) {
                // If a thread id appears in several rows, the last row read wins, because put
                // replaces the earlier value.
                data.put(Integer.valueOf(cursor.getInt(0)), Integer.valueOf(cursor.getInt(1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
        return data;
    }

    /**
     * Saves one row per thread of a download, pairing each thread id with its position and
     * repeating the overall sizes, file name, click type and the ad's fields in every row. It does
     * not delete earlier rows of the same path, so each call adds rows.
     */
    public final void insertDownloadThreads(int downloadSize, int fileSize, String fileName, ConcurrentHashMap<Integer, Integer> maps, DownloadTask downloadInfo) {
        // only downloads that are still registered as running are recorded
        if (AppConfig.activeDownloads != null && AppConfig.activeDownloads.containsKey(downloadInfo.getDownPath())) {
            SQLiteDatabase db = null;
            try {
                db = this.dbHelper.getWritableDatabase();
                db.beginTransaction();
                AdItem adItem = downloadInfo.getAdItem();
                // The thread map is concurrent, so other threads may change it while it is
                // iterated; each row records the position seen at that moment.
                for (Map.Entry<Integer, Integer> entry : maps.entrySet()) {
                    // itemtype is stored as an empty string and setupstatus as 1 for every thread
                    // row; the status is changed later by updateSetupStatus.
                    db.execSQL("insert into jzad_30_filedown(downpath,threadid,position,downloadsize,filesize,filename,clicktype,reqid,adid,admodtime,appicon,appname,slogan,applink,appsize,appstar,appdownloadnum,sharenum,comnum,favnum,apppackagename,appversion,appcode,score,menuid,itemtype,adclicktype,setupstatus,p_recomid,keyid,inid,createtime) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{downloadInfo.getDownPath(), entry.getKey(), entry.getValue(), Integer.valueOf(downloadSize), Integer.valueOf(fileSize), fileName, downloadInfo.getClickType(), adItem.getReqId(), adItem.getAdId(), adItem.getAdModTime(), adItem.getAppIcon(), adItem.getAppName(), adItem.getSlogan(), adItem.getAppLink(), adItem.getAppSize(), adItem.getAppStar(), adItem.getAppDownloadNum(), adItem.getShareNum(), adItem.getCommentNum(), adItem.getFavNum(), adItem.getAppPackageName(), adItem.getAppVersion(), Long.valueOf(adItem.getAppCode()), adItem.getScore(), adItem.getMenuId(), "", adItem.getAdClickType(), Integer.valueOf(1), adItem.getParentRecomId(), adItem.getKeyId(), adItem.getInId(), DateFormatUtil.currentDateTime()});
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
            }
        }
    }

    /**
     * Loads all download rows keyed by download path. Finished rows (thread 0) get status "10"
     * when the setup status is 1 or 4 and "11" otherwise; running rows get "00".
     */
    public final HashMap<String, AdItem> loadFileDownItems() {
        SQLiteDatabase db = null;
        HashMap<String, AdItem> allmap = new HashMap<>();
        new AdItem();
        Cursor cursor = null;
        try {
            db = this.dbHelper.getReadableDatabase();
            // No ordering is given, so the row of a path that is seen first, and therefore kept,
            // is whichever row SQLite returns first.
            cursor = db.rawQuery("select threadid,downpath,downloadsize,filesize,filename,setupstatus,reqid,adid,admodtime,appicon,appname,slogan,appsize,appstar,appdownloadnum,sharenum,comnum,favnum,apppackagename,appversion,appcode,score,menuid,adclicktype from jzad_30_filedown ", new String[0]);
            while (cursor.moveToNext()) {
                AdItem adItem = new AdItem();
                // Thread 0 marks the bookkeeping row; any other thread id means the download is
                // still recorded per thread.
                if (cursor.getInt(0) == 0) {
                    // For example a thread-0 row with setup status 4 becomes "10", and one with
                    // status 2 becomes "11".
                    if (cursor.getInt(5) == 1 || cursor.getInt(5) == 4) {
                        adItem.setDownloadStatus("10");
                    } else {
                        adItem.setDownloadStatus("11");
                    }
                    adItem.setAppLink(cursor.getString(1));
                    adItem.setDownloadSize(cursor.getInt(2));
                    adItem.setFileSize(cursor.getInt(3));
                    // The file size column is first copied into the app size as text, then
                    // overwritten a few lines later by the appsize column, so the final app size
                    // always comes from appsize.
                    adItem.setAppSize(cursor.getString(3));
                    adItem.setFileName(cursor.getString(4));
                    adItem.setSetupStatus(cursor.getInt(5));
                    adItem.setReqId(cursor.getString(6));
                    adItem.setAdId(cursor.getString(7));
                    adItem.setAdModTime(cursor.getString(8));
                    adItem.setAppIcon(cursor.getString(9));
                    adItem.setAppName(cursor.getString(10));
                    adItem.setSlogan(cursor.getString(11));
                    adItem.setAppSize(cursor.getString(12));
                    adItem.setAppStar(cursor.getString(13));
                    adItem.setAppDownloadNum(cursor.getString(14));
                    adItem.setShareNum(cursor.getString(15));
                    adItem.setCommentNum(cursor.getString(16));
                    adItem.setFavNum(cursor.getString(17));
                    adItem.setAppPackageName(cursor.getString(18));
                    adItem.setAppVersion(cursor.getString(19));
                    adItem.setAppCode(cursor.getLong(20));
                    adItem.setScore(cursor.getString(21));
                    adItem.setMenuId(cursor.getString(22));
                    adItem.setAdClickType(cursor.getString(23));
                    // Only the first row per download path is kept; if a thread row of a path
                    // comes before its thread-0 row, the path is reported as "00".
                    if (!allmap.containsKey(cursor.getString(1))) {
                        allmap.put(cursor.getString(1), adItem);
                    }
                } else {
                    adItem.setDownloadStatus("00");
                    adItem.setAppLink(cursor.getString(1));
                    adItem.setDownloadSize(cursor.getInt(2));
                    adItem.setFileSize(cursor.getInt(3));
                    adItem.setAppSize(cursor.getString(3));
                    adItem.setFileName(cursor.getString(4));
                    adItem.setSetupStatus(cursor.getInt(5));
                    adItem.setReqId(cursor.getString(6));
                    adItem.setAdId(cursor.getString(7));
                    adItem.setAdModTime(cursor.getString(8));
                    adItem.setAppIcon(cursor.getString(9));
                    adItem.setAppName(cursor.getString(10));
                    adItem.setSlogan(cursor.getString(11));
                    adItem.setAppSize(cursor.getString(12));
                    adItem.setAppStar(cursor.getString(13));
                    adItem.setAppDownloadNum(cursor.getString(14));
                    adItem.setShareNum(cursor.getString(15));
                    adItem.setCommentNum(cursor.getString(16));
                    adItem.setFavNum(cursor.getString(17));
                    adItem.setAppPackageName(cursor.getString(18));
                    adItem.setAppVersion(cursor.getString(19));
                    adItem.setAppCode(cursor.getLong(20));
                    adItem.setScore(cursor.getString(21));
                    adItem.setMenuId(cursor.getString(22));
                    adItem.setAdClickType(cursor.getString(23));
                    if (!allmap.containsKey(cursor.getString(1))) {
                        allmap.put(cursor.getString(1), adItem);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
        return allmap;
    }

    /**
     * Groups downloads outside menu "4000": "10" finished but not installed, "11" installed,
     * "00" still running or only requested.
     */
    public final HashMap<String, List<AdItem>> loadFileDownMap() {
        SQLiteDatabase db = null;
        HashMap<String, List<AdItem>> allmap = new HashMap<>();
        List<AdItem> downIngList = new ArrayList<>();
        List<AdItem> notInstalledList = new ArrayList<>();
        List<AdItem> installedList = new ArrayList<>();
        new AdItem();
        Cursor cursor = null;
        Cursor cursor2 = null;
        try {
            db = this.dbHelper.getReadableDatabase();
            // Grouping by download path yields one row per download, newest first, and rows under
            // menu "4000" are left out; the threadid of the row SQLite reports for the group
            // decides which branch below handles it.
            cursor = db.rawQuery("select threadid,downpath,downloadsize,filesize,filename,setupstatus,reqid,adid,admodtime,appicon,appname,slogan,appsize,appstar,appdownloadnum,sharenum,comnum,favnum,apppackagename,appversion,appcode,score,clicktype,p_recomid,keyid,inid,menuid,adclicktype from jzad_30_filedown where menuid<>? group by downpath order by createtime desc ", new String[]{"4000"});
            new AdViewUtil();
            // Built once before the loop and then searched for each finished download.
            String installed = AdViewUtil.buildInstalledPackageList(this.context);
            while (cursor.moveToNext()) {
                AdItem adItem = new AdItem();
                // Rows from thread 0 are split into the installed and not installed lists; the
                // remaining rows count as still running.
                if (cursor.getInt(0) == 0) {
                    adItem.setAppLink(cursor.getString(1));
                    adItem.setDownloadSize(cursor.getInt(2));
                    adItem.setFileSize(cursor.getInt(3));
                    adItem.setAppSize(cursor.getString(3));
                    adItem.setFileName(cursor.getString(4));
                    adItem.setSetupStatus(cursor.getInt(5));
                    adItem.setReqId(cursor.getString(6));
                    adItem.setAdId(cursor.getString(7));
                    adItem.setAdModTime(cursor.getString(8));
                    adItem.setAppIcon(cursor.getString(9));
                    adItem.setAppName(cursor.getString(10));
                    adItem.setSlogan(cursor.getString(11));
                    adItem.setAppSize(cursor.getString(12));
                    adItem.setAppStar(cursor.getString(13));
                    adItem.setAppDownloadNum(cursor.getString(14));
                    adItem.setShareNum(cursor.getString(15));
                    adItem.setCommentNum(cursor.getString(16));
                    adItem.setFavNum(cursor.getString(17));
                    adItem.setAppPackageName(cursor.getString(18));
                    adItem.setAppVersion(cursor.getString(19));
                    adItem.setAppCode(cursor.getLong(20));
                    adItem.setScore(cursor.getString(21));
                    adItem.setClickType(cursor.getString(22));
                    adItem.setParentRecomId(cursor.getString(23));
                    adItem.setKeyId(cursor.getString(24));
                    adItem.setInId(cursor.getString(25));
                    adItem.setMenuId(cursor.getString(26));
                    adItem.setAdClickType(cursor.getString(27));
                    // The package name is matched with the separator on both sides, so a name such
                    // as com.a does not match inside §com.ab§.
                    if (!installed.contains("§" + adItem.getAppPackageName() + "§")) {
                        adItem.setDownloadStatus("10");
                        notInstalledList.add(adItem);
                        // The list is put under its key each time an item is added; a key appears
                        // in the map only when at least one item has that status.
                        allmap.put("10", notInstalledList);
                    } else {
                        adItem.setDownloadStatus("11");
                        installedList.add(adItem);
                        allmap.put("11", installedList);
                    }
                } else {
                    adItem.setAppLink(cursor.getString(1));
                    adItem.setDownloadSize(cursor.getInt(2));
                    adItem.setFileSize(cursor.getInt(3));
                    adItem.setAppSize(cursor.getString(3));
                    adItem.setFileName(cursor.getString(4));
                    adItem.setSetupStatus(cursor.getInt(5));
                    adItem.setReqId(cursor.getString(6));
                    adItem.setAdId(cursor.getString(7));
                    adItem.setAdModTime(cursor.getString(8));
                    adItem.setAppIcon(cursor.getString(9));
                    adItem.setAppName(cursor.getString(10));
                    adItem.setSlogan(cursor.getString(11));
                    adItem.setAppSize(cursor.getString(12));
                    adItem.setAppStar(cursor.getString(13));
                    adItem.setAppDownloadNum(cursor.getString(14));
                    adItem.setShareNum(cursor.getString(15));
                    adItem.setCommentNum(cursor.getString(16));
                    adItem.setFavNum(cursor.getString(17));
                    adItem.setAppPackageName(cursor.getString(18));
                    adItem.setAppVersion(cursor.getString(19));
                    adItem.setAppCode(cursor.getLong(20));
                    adItem.setScore(cursor.getString(21));
                    adItem.setClickType(cursor.getString(22));
                    adItem.setParentRecomId(cursor.getString(23));
                    adItem.setKeyId(cursor.getString(24));
                    adItem.setInId(cursor.getString(25));
                    adItem.setMenuId(cursor.getString(26));
                    adItem.setAdClickType(cursor.getString(27));
                    adItem.setDownloadStatus("00");
                    downIngList.add(adItem);
                    allmap.put("00", downIngList);
                }
            }
            // Adds requested downloads that have no thread rows yet, one per app link, newest
            // first; requests with setup status -1 and those under menu "4000" are skipped.
            cursor2 = db.rawQuery("select reqid,adid,admodtime,appicon,appname,slogan,applink,appsize,appstar,appdownloadnum,sharenum,comnum,favnum,apppackagename,appversion,appcode,score,clicktype,p_recomid,keyid,inid,menuid,adclicktype from jzad_30_cache_downrequest where adid||applink not in (select adid||applink from jzad_30_filedown) and setupstatus<>-1 and menuid<>? group by applink order by createtime desc ", new String[]{"4000"});
            while (cursor2.moveToNext()) {
                AdItem adItem = new AdItem();
                adItem.setReqId(cursor2.getString(0));
                adItem.setAdId(cursor2.getString(1));
                adItem.setAdModTime(cursor2.getString(2));
                adItem.setAppIcon(cursor2.getString(3));
                adItem.setAppName(cursor2.getString(4));
                adItem.setSlogan(cursor2.getString(5));
                adItem.setAppLink(cursor2.getString(6));
                adItem.setAppSize(cursor2.getString(7));
                adItem.setAppStar(cursor2.getString(8));
                adItem.setAppDownloadNum(cursor2.getString(9));
                adItem.setShareNum(cursor2.getString(10));
                adItem.setCommentNum(cursor2.getString(11));
                adItem.setFavNum(cursor2.getString(12));
                adItem.setAppPackageName(cursor2.getString(13));
                adItem.setAppVersion(cursor2.getString(14));
                adItem.setAppCode(cursor2.getLong(15));
                adItem.setScore(cursor2.getString(16));
                adItem.setClickType(cursor2.getString(17));
                adItem.setParentRecomId(cursor2.getString(18));
                adItem.setKeyId(cursor2.getString(19));
                adItem.setInId(cursor2.getString(20));
                adItem.setMenuId(cursor2.getString(21));
                adItem.setAdClickType(cursor2.getString(22));
                // These requests have no progress yet, so sizes are zero, the setup status is 1
                // and they join the same "00" list as running downloads.
                adItem.setDownloadSize(0);
                adItem.setFileSize(0);
                adItem.setSetupStatus(1);
                adItem.setDownloadStatus("00");
                downIngList.add(adItem);
                allmap.put("00", downIngList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } finally {
                try {
                    if (cursor2 != null) {
                        cursor2.close();
                    }
                } finally {
                    if (db != null) {
                        db.close();
                    }
                }
            }
        }
        return allmap;
    }

    /**
     * Loads the menus of the given entry and the cached items of the first submenu of its first menu.
     */
    public final ApiResponse loadIndexMenus(String inId) {
        int midx = 0;
        ApiResponse indexApiResult = new ApiResponse();
        List<AdItem> menuList = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        Cursor cursor2 = null;
        Cursor cursor3 = null;
        try {
            db = this.dbHelper.getReadableDatabase();
            // The menus of this entry come back in menu order; the first one becomes the menu
            // whose child items are loaded below.
            cursor2 = db.rawQuery("select reqid,menuid,menuicon,menuicondown,menuname,menuurl,menutype,menuparentid,menuorderno from jzad_30_cache_menu where inid=? order by menuorderno asc ", new String[]{inId});
            String indexMenuId = "";
            while (cursor2.moveToNext()) {
                AdItem adItem = new AdItem();
                adItem.setReqId(cursor2.getString(0));
                String menuId = cursor2.getString(1);
                // With no menus for the entry, indexMenuId stays "", and the child lookup below
                // then searches for menus whose parent id is "".
                if (midx == 0) {
                    indexMenuId = menuId;
                }
                midx++;
                adItem.setMenuId(menuId);
                adItem.setMenuIcon(cursor2.getString(2));
                adItem.setMenuIconDown(cursor2.getString(3));
                adItem.setName(cursor2.getString(4));
                adItem.setMenuUrl(cursor2.getString(5));
                adItem.setMenuType(cursor2.getString(6));
                adItem.setMenuParentId(cursor2.getString(7));
                adItem.setMenuOrderNo(cursor2.getInt(8));
                menuList.add(adItem);
            }
            indexApiResult.setMenuList(menuList);
            // Child menus of the first menu, in order; only the first child is used.
            cursor3 = db.rawQuery("select menuid from jzad_30_cache_menu where menuparentid=? order by menuorderno asc ", new String[]{indexMenuId});
            // With no child menu, the item query runs with an empty menu id, which yields items
            // only if some were cached under "".
            cursor = db.rawQuery("select reqid,adid,admodtime,appicon,appname,slogan,applink,appsize,appstar,appdownloadnum,sharenum,comnum,favnum,apppackagename,appversion,appcode,score,menuid,adclicktype,setupstatus,itemtype from jzad_30_cache_item where menuid=? ", new String[]{cursor3.moveToNext() ? cursor3.getString(0) : ""});
            List<AdItem> bannerList = new ArrayList<>();
            List<AdItem> recomList = new ArrayList<>();
            List<AdItem> normalList = new ArrayList<>();
            while (cursor.moveToNext()) {
                AdItem adItem = new AdItem();
                adItem.setReqId(cursor.getString(0));
                adItem.setAdId(cursor.getString(1));
                adItem.setAdModTime(cursor.getString(2));
                adItem.setAppIcon(cursor.getString(3));
                adItem.setAppName(cursor.getString(4));
                adItem.setSlogan(cursor.getString(5));
                adItem.setAppLink(cursor.getString(6));
                adItem.setAppSize(cursor.getString(7));
                adItem.setAppStar(cursor.getString(8));
                adItem.setAppDownloadNum(cursor.getString(9));
                adItem.setShareNum(cursor.getString(10));
                adItem.setCommentNum(cursor.getString(11));
                adItem.setFavNum(cursor.getString(12));
                adItem.setAppPackageName(cursor.getString(13));
                adItem.setAppVersion(cursor.getString(14));
                adItem.setAppCode(cursor.getLong(15));
                adItem.setScore(cursor.getString(16));
                adItem.setMenuId(cursor.getString(17));
                adItem.setAdClickType(cursor.getString(18));
                adItem.setSetupStatus(cursor.getInt(19));
                // A null itemtype makes equals throw, which skips setting the three lists; rows
                // with any other type are dropped.
                if (cursor.getString(20).equals("recom_banner")) {
                    bannerList.add(adItem);
                } else if (cursor.getString(20).equals("recom_app")) {
                    recomList.add(adItem);
                } else if (cursor.getString(20).equals("list")) {
                    normalList.add(adItem);
                }
            }
            indexApiResult.setBannerList(bannerList);
            indexApiResult.setRecommendList(recomList);
            indexApiResult.setItemList(normalList);
        } catch (Exception e) {
            // Only printed; the menu list set above is kept in the result even if loading the
            // items fails.
            e.printStackTrace();
        } finally {
            try {
                if (cursor2 != null) {
                    cursor2.close();
                }
            } finally {
                try {
                    if (cursor != null) {
                        cursor.close();
                    }
                } finally {
                    try {
                        if (cursor3 != null) {
                            cursor3.close();
                        }
                    } finally {
                        if (db != null) {
                            db.close();
                        }
                    }
                }
            }
        }
        return indexApiResult;
    }

    /**
     * Loads the child menus of the given parent and the cached items of the first one.
     * Returns null when reading fails.
     */
    public final ApiResponse loadDownloadMap(String parentMenuId) {
        int midx = 0;
        ApiResponse mResult = new ApiResponse();
        List<AdItem> menuList = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        Cursor cursor2 = null;
        try {
            db = this.dbHelper.getReadableDatabase();
            // Child menus of the given parent in menu order; the first child's id is the one whose
            // items are loaded.
            cursor2 = db.rawQuery("select reqid,menuid,menuicon,menuicondown,menuname,menuurl,menutype,menuparentid,menuorderno from jzad_30_cache_menu where menuparentid=? order by menuorderno asc ", new String[]{parentMenuId});
            String indexMenuId = "";
            while (cursor2.moveToNext()) {
                AdItem adItem = new AdItem();
                adItem.setReqId(cursor2.getString(0));
                String menuId = cursor2.getString(1);
                if (midx == 0) {
                    indexMenuId = menuId;
                }
                midx++;
                adItem.setMenuId(menuId);
                adItem.setMenuIcon(cursor2.getString(2));
                adItem.setMenuIconDown(cursor2.getString(3));
                adItem.setName(cursor2.getString(4));
                adItem.setMenuUrl(cursor2.getString(5));
                adItem.setMenuType(cursor2.getString(6));
                adItem.setMenuParentId(cursor2.getString(7));
                adItem.setMenuOrderNo(cursor2.getInt(8));
                menuList.add(adItem);
            }
            mResult.setMenuList(menuList);
            // With no child menus, indexMenuId is "" and only items cached under "" are returned.
            cursor = db.rawQuery("select reqid,adid,admodtime,appicon,appname,slogan,applink,appsize,appstar,appdownloadnum,sharenum,comnum,favnum,apppackagename,appversion,appcode,score,menuid,adclicktype,setupstatus,itemtype from jzad_30_cache_item where menuid=? ", new String[]{indexMenuId});
            List<AdItem> bannerList = new ArrayList<>();
            List<AdItem> recomList = new ArrayList<>();
            List<AdItem> normalList = new ArrayList<>();
            while (cursor.moveToNext()) {
                AdItem adItem2 = new AdItem();
                adItem2.setReqId(cursor.getString(0));
                adItem2.setAdId(cursor.getString(1));
                adItem2.setAdModTime(cursor.getString(2));
                adItem2.setAppIcon(cursor.getString(3));
                adItem2.setAppName(cursor.getString(4));
                adItem2.setSlogan(cursor.getString(5));
                adItem2.setAppLink(cursor.getString(6));
                adItem2.setAppSize(cursor.getString(7));
                adItem2.setAppStar(cursor.getString(8));
                adItem2.setAppDownloadNum(cursor.getString(9));
                adItem2.setShareNum(cursor.getString(10));
                adItem2.setCommentNum(cursor.getString(11));
                adItem2.setFavNum(cursor.getString(12));
                adItem2.setAppPackageName(cursor.getString(13));
                adItem2.setAppVersion(cursor.getString(14));
                adItem2.setAppCode(cursor.getLong(15));
                adItem2.setScore(cursor.getString(16));
                adItem2.setMenuId(cursor.getString(17));
                adItem2.setAdClickType(cursor.getString(18));
                adItem2.setSetupStatus(cursor.getInt(19));
                if (cursor.getString(20).equals("recom_banner")) {
                    bannerList.add(adItem2);
                } else if (cursor.getString(20).equals("recom_app")) {
                    recomList.add(adItem2);
                } else if (cursor.getString(20).equals("list")) {
                    normalList.add(adItem2);
                }
            }
            mResult.setBannerList(bannerList);
            mResult.setRecommendList(recomList);
            mResult.setItemList(normalList);
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the other loaders, a failure returns null instead of a partial result; the
            // finally block still closes everything before returning.
            return null;
        } finally {
            try {
                if (cursor2 != null) {
                    cursor2.close();
                }
            } finally {
                try {
                    if (cursor != null) {
                        cursor.close();
                    }
                } finally {
                    if (db != null) {
                        db.close();
                    }
                }
            }
        }
        return mResult;
    }

    /**
     * Removes the thread rows of a finished download and marks its request with setup status 1,
     * which keeps the request in the results of getDownloadRequests and of the request query in
     * loadFileDownMap.
     */
    public final void completeDownload(String downPath) {
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getWritableDatabase();
            db.execSQL("delete from jzad_30_filedown where downpath=? ", new Object[]{downPath});
            // No transaction spans both statements, so the delete stays committed even if the
            // update fails.
            db.execSQL("update jzad_30_cache_downrequest set setupstatus=1 where applink=? ", new Object[]{downPath});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Returns every cached today-recommendation row in the order SQLite returns them, with the big
     * picture and tracking ids that the other item loaders do not read.
     */
    public final ApiResponse loadTodayRecommend() {
        ApiResponse mResult = new ApiResponse();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getReadableDatabase();
            // The column bigpictrue is read into the item's big picture field by position 8.
            cursor = db.rawQuery("select reqid,adid,admodtime,appicon,appname,slogan,applink,appsize,bigpictrue,appstar,appdownloadnum,sharenum,comnum,favnum,score,apppackagename,appversion,appcode,menuid,adclicktype,setupstatus, p_recomid,keyid,inid from jzad_30_cache_today_recommend_item", new String[0]);
            List<AdItem> data = new ArrayList<>();
            while (cursor.moveToNext()) {
                AdItem adItem = new AdItem();
                adItem.setReqId(cursor.getString(0));
                adItem.setAdId(cursor.getString(1));
                adItem.setAdModTime(cursor.getString(2));
                adItem.setAppIcon(cursor.getString(3));
                adItem.setAppName(cursor.getString(4));
                adItem.setSlogan(cursor.getString(5));
                adItem.setAppLink(cursor.getString(6));
                adItem.setAppSize(cursor.getString(7));
                adItem.setBigPicture(cursor.getString(8));
                adItem.setAppStar(cursor.getString(9));
                adItem.setAppDownloadNum(cursor.getString(10));
                adItem.setShareNum(cursor.getString(11));
                adItem.setCommentNum(cursor.getString(12));
                adItem.setFavNum(cursor.getString(13));
                adItem.setScore(cursor.getString(14));
                adItem.setAppPackageName(cursor.getString(15));
                adItem.setAppVersion(cursor.getString(16));
                adItem.setAppCode(cursor.getLong(17));
                adItem.setMenuId(cursor.getString(18));
                adItem.setAdClickType(cursor.getString(19));
                adItem.setSetupStatus(cursor.getInt(20));
                adItem.setParentRecomId(cursor.getString(21));
                adItem.setKeyId(cursor.getString(22));
                adItem.setInId(cursor.getString(23));
                data.add(adItem);
            }
            mResult.setItemList(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
        return mResult;
    }

    /**
     * Rebuilds the queue of requested downloads, one task per app link, oldest first, so the
     * downloads can be started again in the order they were requested.
     */
    public final ArrayList getDownloadRequests() {
        ArrayList<DownloadTask> data = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getReadableDatabase();
            // Requests under menu "4000" and those with setup status -1 are left out.
            cursor = db.rawQuery("select clicktype,fromview,reqid,adid,admodtime,appicon,appname,slogan,applink,appsize,appstar,appdownloadnum,sharenum,comnum,favnum,apppackagename,appversion,appcode,score,p_recomid,keyid,inid,menuid,adclicktype,setupstatus from jzad_30_cache_downrequest where menuid<>? and setupstatus<>-1 group by applink order by createtime asc ", new String[]{"4000"});
            while (cursor.moveToNext()) {
                AdItem adItem = new AdItem();
                String clicktype = cursor.getString(0);
                String fromView = cursor.getString(1);
                adItem.setReqId(cursor.getString(2));
                adItem.setAdId(cursor.getString(3));
                adItem.setAdModTime(cursor.getString(4));
                adItem.setAppIcon(cursor.getString(5));
                adItem.setAppName(cursor.getString(6));
                adItem.setSlogan(cursor.getString(7));
                adItem.setAppLink(cursor.getString(8));
                adItem.setAppSize(cursor.getString(9));
                adItem.setAppStar(cursor.getString(10));
                adItem.setAppDownloadNum(cursor.getString(11));
                adItem.setShareNum(cursor.getString(12));
                adItem.setCommentNum(cursor.getString(13));
                adItem.setFavNum(cursor.getString(14));
                adItem.setAppPackageName(cursor.getString(15));
                adItem.setAppVersion(cursor.getString(16));
                adItem.setAppCode(cursor.getLong(17));
                adItem.setScore(cursor.getString(18));
                adItem.setParentRecomId(cursor.getString(19));
                adItem.setKeyId(cursor.getString(20));
                adItem.setInId(cursor.getString(21));
                adItem.setMenuId(cursor.getString(22));
                adItem.setAdClickType(cursor.getString(23));
                adItem.setSetupStatus(cursor.getInt(24));
                // The app link doubles as the download path, and the stored view name and click
                // type are passed to the task; the first argument is null for every rebuilt task.
                DownloadTask downInfo = new DownloadTask(null, adItem.getAppLink(), adItem, fromView, clicktype);
                data.add(downInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
        return data;
    }

    /**
     * Loads the cached items of one menu into banner, recommendation and list groups, capping the
     * list group at the stored first-page size.
     */
    public final ApiResponse loadMenuItems(String str) {
        SQLiteDatabase db = null;
        ApiResponse indexApiResult = new ApiResponse();
        List<AdItem> bannerList = new ArrayList<>();
        List<AdItem> recomList = new ArrayList<>();
        List<AdItem> normalList = new ArrayList<>();
        Cursor cursor = null;
        try {
            db = this.dbHelper.getReadableDatabase();
            // Unlike the menu loaders above, this query also reads the recommendation and tracking
            // columns that saveMenuCache stores for banner items.
            cursor = db.rawQuery("select reqid,adid,admodtime,appicon,appname,slogan,applink,appsize,appstar,appdownloadnum,sharenum,comnum,favnum,apppackagename,appversion,appcode,score,menuid,adclicktype,setupstatus,recomicon,recomtime,recomimagenum,p_recomid,keyid,inid,itemtype from jzad_30_cache_item where menuid=? ", new String[]{str});
            while (cursor.moveToNext()) {
                AdItem adItem = new AdItem();
                adItem.setReqId(cursor.getString(0));
                adItem.setAdId(cursor.getString(1));
                adItem.setAdModTime(cursor.getString(2));
                adItem.setAppIcon(cursor.getString(3));
                adItem.setAppName(cursor.getString(4));
                adItem.setSlogan(cursor.getString(5));
                adItem.setAppLink(cursor.getString(6));
                adItem.setAppSize(cursor.getString(7));
                adItem.setAppStar(cursor.getString(8));
                adItem.setAppDownloadNum(cursor.getString(9));
                adItem.setShareNum(cursor.getString(10));
                adItem.setCommentNum(cursor.getString(11));
                adItem.setFavNum(cursor.getString(12));
                adItem.setAppPackageName(cursor.getString(13));
                adItem.setAppVersion(cursor.getString(14));
                adItem.setAppCode(cursor.getLong(15));
                adItem.setScore(cursor.getString(16));
                adItem.setMenuId(cursor.getString(17));
                adItem.setAdClickType(cursor.getString(18));
                adItem.setSetupStatus(cursor.getInt(19));
                adItem.setRecomIcon(cursor.getString(20));
                adItem.setRecomTime(cursor.getString(21));
                adItem.setRecomImageNum(cursor.getString(22));
                adItem.setParentRecomId(cursor.getString(23));
                adItem.setKeyId(cursor.getString(24));
                adItem.setInId(cursor.getString(25));
                // A null itemtype throws on equals, and the three lists are then not set on the
                // result; items of unknown types are dropped.
                if (cursor.getString(26).equals("recom_banner")) {
                    bannerList.add(adItem);
                } else if (cursor.getString(26).equals("recom_app")) {
                    recomList.add(adItem);
                } else if (cursor.getString(26).equals("list")) {
                    // the first page holds at least ten list items
                    SharedPreferences sharedPreferences = this.context.getSharedPreferences("jzad_30_userLogin", Context.MODE_PRIVATE);
                    // The preference is read again for every list row; a stored 6 becomes 10,
                    // while a stored 25 allows up to 25 list items.
                    int pagesize = sharedPreferences.getInt("firstview_pagesize", 10);
                    if (pagesize < 10) {
                        pagesize = 10;
                    }
                    // Once the cap is reached, later list rows are skipped; banner and
                    // recommendation rows are never capped.
                    if (normalList.size() < pagesize) {
                        normalList.add(adItem);
                    }
                }
            }
            indexApiResult.setBannerList(bannerList);
            indexApiResult.setRecommendList(recomList);
            indexApiResult.setItemList(normalList);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
        return indexApiResult;
    }

    /**
     * Rebuilds the interest groups saved by saveInterests, one MenuGroup per distinct parent id,
     * holding only its child items.
     */
    public final ArrayList loadInterests() {
        ArrayList<MenuGroup> lgroups = new ArrayList<>();
        // A TreeMap orders the groups by parent id as text, so "10" comes before "9"; the SQL
        // ordering only decides the order of items within a group.
        Map<String, ArrayList<AdItem>> groupsmap = new TreeMap<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getReadableDatabase();
            cursor = db.rawQuery("select menuid,menuname,menuurl, menuicon,menuparentid,menuorderno from jzad_30_cache_interest order by menuparentid asc,menuorderno asc ", new String[0]);
            while (cursor.moveToNext()) {
                AdItem adItem = new AdItem();
                adItem.setMenuId(cursor.getString(0));
                adItem.setName(cursor.getString(1));
                adItem.setMenuUrl(cursor.getString(2));
                adItem.setMenuIcon(cursor.getString(3));
                adItem.setMenuParentId(cursor.getString(4));
                adItem.setMenuOrderNo(cursor.getInt(5));
                // Items with the same parent id are appended to that parent's list in the order
                // the cursor returns them, that is by menu order number.
                if (groupsmap.containsKey(adItem.getMenuParentId())) {
                    ArrayList<AdItem> lchilds = new ArrayList<>();
                    lchilds = groupsmap.get(adItem.getMenuParentId());
                    lchilds.add(adItem);
                    groupsmap.put(adItem.getMenuParentId(), lchilds);
                } else {
                    ArrayList<AdItem> lchilds2 = new ArrayList<>();
                    lchilds2.add(adItem);
                    groupsmap.put(adItem.getMenuParentId(), lchilds2);
                }
            }
            if (!groupsmap.isEmpty()) {
                // Each group gets only its items; the parent id survives only in the items' own
                // fields.
                for (Map.Entry<String, ArrayList<AdItem>> m : groupsmap.entrySet()) {
                    MenuGroup myGroup = new MenuGroup();
                    myGroup.setItems(m.getValue());
                    lgroups.add(myGroup);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
        return lgroups;
    }

    /**
     * 清空待重发的点击与展示上报
     */
    public final void clearSendLogs() {
        // Both tables are emptied without a transaction; if the second delete fails, the click
        // logs are already gone while the show logs remain.
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getWritableDatabase();
            db.execSQL("delete from jzad_30_send_click_log ", new Object[0]);
            db.execSQL("delete from jzad_30_send_show_log ", new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }
}
