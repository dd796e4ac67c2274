/*
 * Keeps app records, search keywords, click logs and personal-info entries in SQLite through one
 * shared helper, reached via a lazily created single instance. Each public method opens a database
 * from the helper, does its work (mostly inside a transaction), and closes the database in its
 * finally block, so no connection is held between calls. Exceptions are caught and printed, not
 * thrown, so callers see a failure only as a null, empty or unchanged result. All data methods are
 * synchronized on the one instance, so calls made through it run one at a time.
 */
package com.ralrino.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LocalDataStore {
    /**
     * Created on the first getInstance call and reused after that; the Context given on later
     * calls is ignored.
     */
    private static LocalDataStore instance;
    /**
     * Source of every database handle in this class; each method opens a handle from it and closes
     * that handle before returning.
     */
    public SdkDownloadDbHelper dbHelper;

    private LocalDataStore(Context context) {
        dbHelper = new SdkDownloadDbHelper(context);
    }

    /**
     * The check-then-create runs without synchronization, so it relies on the first call finishing
     * before any concurrent call.
     */
    public static LocalDataStore getInstance(Context context) {
        if (instance == null) {
            instance = new LocalDataStore(context);
        }
        return instance;
    }

    /**
     * Returns null when no row has this package name or when the query fails. If several rows
     * match, each one overwrites the previous object, so the last row read wins.
     */
    public final synchronized AppInfo getDmDataByPackage(String packagename) {
        SQLiteDatabase database;
        android.database.Cursor cursor = null;
        AppInfo gameinfo = null;
        database = null;
        try
        {
            database = dbHelper.getWritableDatabase();
            // A transaction wraps this read only; no data is changed here.
            database.beginTransaction();
            cursor = database.query("ux_game_dm_data", null, "apppackagename = ?", new String[] {
                packagename
            }, null, null, null);
            // Columns are looked up by name, so the table's column order does not matter here, but
            // a missing column makes getColumnIndex return -1 and the read throws.
            while (cursor.moveToNext()) 
            {
                gameinfo = new AppInfo();
                gameinfo.setClickStatus(cursor.getInt(cursor.getColumnIndex("setupstatus")));
                gameinfo.setGameId(cursor.getString(cursor.getColumnIndex("adid")));
                gameinfo.setAdClickType(cursor.getString(cursor.getColumnIndex("adclicktype")));
                gameinfo.setAppName(cursor.getString(cursor.getColumnIndex("appname")));
                gameinfo.setPackageName(cursor.getString(cursor.getColumnIndex("apppackagename")));
                gameinfo.setAppIcon(cursor.getString(cursor.getColumnIndex("appicon")));
                gameinfo.setAppLink(cursor.getString(cursor.getColumnIndex("applink")));
                gameinfo.setAppSize(cursor.getString(cursor.getColumnIndex("appsize")));
                gameinfo.setScore(cursor.getString(cursor.getColumnIndex("score")));
                gameinfo.setMarkType(cursor.getString(cursor.getColumnIndex("marktype")));
                gameinfo.setRptKey(cursor.getString(cursor.getColumnIndex("rptkey")));
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        }catch(Exception exception)
        {
            exception.printStackTrace();
        }finally{
            if(cursor != null)
                cursor.close();
            // If an exception skipped the endTransaction above, the transaction is still open and
            // is ended here without being marked successful.
            if(database != null && database.inTransaction())
                database.endTransaction();
            if(database != null)
                database.close();
        }
        return gameinfo;
    }

    /**
     * Never returns null: on any failure the list holds whatever rows were read before the error,
     * possibly none.
     */
    public final synchronized List getAllClickLogs()
    {
    	List list;
        SQLiteDatabase sqlitedatabase = null;
        android.database.Cursor cursor = null;
        new SearchResult();
        list = new ArrayList();
        try
        {
            sqlitedatabase = dbHelper.getReadableDatabase();
            // The getters below read by position, so this select list and the indexes 0 to 9 must
            // stay in the same order. Rows come oldest createtime first, ties broken by
            // clickstatus.
            cursor = sqlitedatabase.rawQuery("select reqid,adid,menuid,clicktype,clickstatus,packagename,sendtag,p_recomid,keyid,rptkey from jzad_30_send_click_log order by createtime ASC,clickstatus ASC ", new String[0]);
            // One ConfigInfo is built per row; with no rows the returned list is empty.
            while(cursor.moveToNext()) 
            {
            	ConfigInfo configinfo;
                configinfo = new ConfigInfo();
                configinfo.setReqId(cursor.getString(0));
                configinfo.setAdId(cursor.getString(1));
                configinfo.setMenuId(cursor.getString(2));
                configinfo.setClickType(cursor.getString(3));
                configinfo.setClickStatus(cursor.getString(4));
                configinfo.setPackageName(cursor.getString(5));
                configinfo.setSendTag(cursor.getInt(6));
                configinfo.setRecomId(cursor.getString(7));
                configinfo.setKeyId(cursor.getString(8));
                configinfo.setRptKey(cursor.getString(9));
                
                // every click type ends up in the list
                if(!"305".equals(configinfo.getClickType()))
                {
                	if(!"315".equals(configinfo.getClickType()))
                    {
                        list.add(configinfo);
                        continue;
                    }
                }
                list.add(configinfo);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        finally
        {
            if(cursor != null)
                cursor.close();
            if(sqlitedatabase != null)
                sqlitedatabase.close();
        }
        return list;
    }

    /**
     * Works without a transaction: the lookup and the write are separate statements, held together
     * only by this method being synchronized.
     */
    public final synchronized void saveDmData(AppInfo gameinfo)
    {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        AppInfo localDMData = null;

        try
        {
            database = dbHelper.getWritableDatabase();
            // Only whether a row was found matters below; the fields copied into localDMData are
            // not used for the write.
            cursor = database.query("ux_game_dm_data", null, "apppackagename = ?", new String[] {
                gameinfo.getPackageName()
            }, null, null, null);

            while(cursor.moveToNext()) 
            {
            	localDMData = new AppInfo();
            	localDMData.setClickStatus(cursor.getInt(cursor.getColumnIndex("setupstatus")));
            	localDMData.setGameId(cursor.getString(cursor.getColumnIndex("adid")));
            	localDMData.setAdClickType(cursor.getString(cursor.getColumnIndex("adclicktype")));
            	localDMData.setAppName(cursor.getString(cursor.getColumnIndex("appname")));
            	localDMData.setPackageName(cursor.getString(cursor.getColumnIndex("apppackagename")));
            	localDMData.setAppIcon(cursor.getString(cursor.getColumnIndex("appicon")));
            	localDMData.setAppLink(cursor.getString(cursor.getColumnIndex("applink")));
            	localDMData.setAppSize(cursor.getString(cursor.getColumnIndex("appsize")));
            	localDMData.setScore(cursor.getString(cursor.getColumnIndex("score")));
            	localDMData.setMarkType(cursor.getString(cursor.getColumnIndex("marktype")));
            	localDMData.setRptKey(cursor.getString(cursor.getColumnIndex("rptkey")));
            } 
        }
        catch(Exception ex)
        {
            // a failed lookup is treated as a missing row and written below
        }

        try
        {
            // an existing row only gets its setup status updated, otherwise the whole record is inserted
            if(localDMData != null)
            {
                ContentValues contentvalues = new ContentValues();
                contentvalues.put("setupstatus", Integer.valueOf(gameinfo.getClickStatus()));
                // Any other field of the passed record is dropped when the row already exists,
                // e.g. a changed app name is not stored.
                database.update("ux_game_dm_data", contentvalues, "apppackagename = ?", new String[] {
                    gameinfo.getPackageName()
                });
            } else
            {
                ContentValues contentvalues1 = new ContentValues();
                contentvalues1.put("setupstatus", Integer.valueOf(gameinfo.getClickStatus()));
                contentvalues1.put("adclicktype", gameinfo.getAdClickType());
                contentvalues1.put("adid", gameinfo.getGameId());
                contentvalues1.put("appname", gameinfo.getAppName());
                contentvalues1.put("apppackagename", gameinfo.getPackageName());
                contentvalues1.put("appicon", gameinfo.getAppIcon());
                contentvalues1.put("applink", gameinfo.getAppLink());
                contentvalues1.put("appsize", gameinfo.getAppSize());
                contentvalues1.put("score", gameinfo.getScore());
                contentvalues1.put("marktype", gameinfo.getMarkType());
                contentvalues1.put("rptkey", gameinfo.getRptKey());
                database.insert("ux_game_dm_data", null, contentvalues1);
            }
        }
        catch(Exception ex)
        {
        }
        finally
        {
            if(cursor != null)
                cursor.close();
            // The lookup cursor stays open until here, across the write, and is closed just before
            // the database.
            if(database != null)
                database.close();
        }
    }

    /**
     * Replaces the stored keyword set: map keys go to the keyword column and map values to py,
     * each row tagged with keytype "keywords".
     */
    public final synchronized void saveSearchKeywords(HashMap keywords)
    {
        SQLiteDatabase sqlitedatabase = null;
        try
        {
            sqlitedatabase = dbHelper.getWritableDatabase();
            sqlitedatabase.beginTransaction();
            // Deletes only rows tagged "keywords", so rows with any other keytype survive; delete
            // and inserts share one transaction, so a failure part way leaves the old set in
            // place.
            sqlitedatabase.delete("ux_game_searchkeyword", "keytype = ?", new String[] {
                "keywords"
            });
            
            // A null map throws here, the transaction is rolled back and the deleted rows are
            // restored.
            for(Iterator iterator = keywords.entrySet().iterator(); iterator.hasNext();) 
            {
                Map.Entry entry = (Map.Entry)iterator.next();
                ContentValues contentvalues = new ContentValues();
                contentvalues.put("keyword", (String)entry.getKey());
                contentvalues.put("py", (String)entry.getValue());
                contentvalues.put("keytype", "keywords");
                sqlitedatabase.insert("ux_game_searchkeyword", null, contentvalues);
            }
            // Marking success before endTransaction commits both the delete and all inserts at
            // once.
            sqlitedatabase.setTransactionSuccessful();
            sqlitedatabase.endTransaction();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        finally
        {
            if(sqlitedatabase != null && sqlitedatabase.inTransaction())
                sqlitedatabase.endTransaction();
            if(sqlitedatabase != null)
                sqlitedatabase.close();
        }
    }

    /**
     * Appends every entry as a new row stamped with the value from TimeStamps.getCurrentTime();
     * nothing is updated or removed here.
     */
    public final synchronized void saveClickLogs(List list)
    {
        SQLiteDatabase sqlitedatabase = null;
        try
        {
            sqlitedatabase = dbHelper.getWritableDatabase();
            sqlitedatabase.beginTransaction();
            // A null or empty list still commits an empty transaction, so nothing changes.
            if(list != null && list.size() > 0)
            {
                for(Iterator iterator = list.iterator(); iterator.hasNext();)
                {
                    ConfigInfo log = (ConfigInfo)iterator.next();
                    // The p_recomid and keyid columns are not written, so getAllClickLogs reads
                    // whatever the table holds for them. A failing insert aborts the whole batch
                    // because setTransactionSuccessful is never reached.
                    sqlitedatabase.execSQL("insert into jzad_30_send_click_log(reqid,adid,menuid,clicktype,clickstatus,packagename,sendtag,createtime,rptkey) values(?,?,?,?,?,?,?,?,?)", new Object[] {
                        log.getReqId(), log.getAdId(), log.getMenuId(), log.getClickType(), log.getClickStatus(), log.getPackageName(), Integer.valueOf(log.getSendTag()), TimeStamps.getCurrentTime(), log.getRptKey()
                    });
                }

            }
            sqlitedatabase.setTransactionSuccessful();
            sqlitedatabase.endTransaction();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        finally
        {
            // Ending a transaction that was not marked successful rolls back the inserts already
            // made in this call.
            if(sqlitedatabase != null && sqlitedatabase.inTransaction())
                sqlitedatabase.endTransaction();
            if(sqlitedatabase != null)
                sqlitedatabase.close();
        }
    }

    /**
     * Reads every row of the keyword table whatever its keytype; a key seen twice keeps the value
     * of the later row.
     */
    public final synchronized HashMap getSearchKeywords()
    {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        HashMap localHashMap = null;

        try
        {
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            cursor = db.rawQuery("select * from ux_game_searchkeyword", null);
            // This tests the number of columns, not rows, so an empty table still yields an empty
            // map; null is returned only if something fails before this line.
            if(cursor.getColumnCount() != 0)
                localHashMap = new HashMap();
            else
                localHashMap = null;

            while(cursor.moveToNext())
            {
                String key = cursor.getString(cursor.getColumnIndex("keyword"));
                String value = cursor.getString(cursor.getColumnIndex("py"));
                // The key comes from the keyword column and the value from py, mirroring how
                // saveSearchKeywords stores map entries.
                localHashMap.put(key, value);
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        }catch(Exception e)
        {
            e.printStackTrace();
        }finally{
            if(cursor != null)
                cursor.close();
            if(db != null && db.inTransaction())
                db.endTransaction();
            if(db != null)
                db.close();
        }
        return localHashMap;
    }

    /**
     * Looks up each package name in order and collects at most one record per name; names with no
     * row are skipped. Duplicate names in the input produce duplicate records.
     */
    public final synchronized List getDmDataList(List packageNames)
    {
        Cursor localCursor =null;
        SQLiteDatabase db=null;
        List localList = new ArrayList();

        try
        {
            Log.d("@dmdata", "getPacknameDMData--openHelper=" + (dbHelper == null));
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();

            Iterator localIterator = packageNames.iterator();
            localCursor = null;
            while(localIterator.hasNext())
            {
                // Each name gets its own query, so the previous cursor is closed first; the last
                // one is closed in finally.
                if(localCursor != null)
                    localCursor.close();
                localCursor = db.query("ux_game_dm_data", null, "apppackagename = ?", new String[]{
                    (String)localIterator.next()
                }, null, null, null);
                // Only the first matching row is used, even when several rows share this package
                // name.
                if(localCursor.moveToFirst())
                {
                    AppInfo localDMData = new AppInfo();
                    localDMData.setClickStatus(localCursor.getInt(localCursor.getColumnIndex("setupstatus")));
                    localDMData.setGameId(localCursor.getString(localCursor.getColumnIndex("adid")));
                    localDMData.setAdClickType(localCursor.getString(localCursor.getColumnIndex("adclicktype")));
                    localDMData.setAppName(localCursor.getString(localCursor.getColumnIndex("appname")));
                    localDMData.setPackageName(localCursor.getString(localCursor.getColumnIndex("apppackagename")));
                    localDMData.setAppIcon(localCursor.getString(localCursor.getColumnIndex("appicon")));
                    localDMData.setAppLink(localCursor.getString(localCursor.getColumnIndex("applink")));
                    localDMData.setAppSize(localCursor.getString(localCursor.getColumnIndex("appsize")));
                    localDMData.setScore(localCursor.getString(localCursor.getColumnIndex("score")));
                    localDMData.setMarkType(localCursor.getString(localCursor.getColumnIndex("marktype")));
                    localDMData.setRptKey(localCursor.getString(localCursor.getColumnIndex("rptkey")));
                    localList.add(localDMData);
                }
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        }catch(Exception e)
        {
        	e.printStackTrace();
        }
        finally{
        	if(localCursor != null)
        		localCursor.close();
        	if(db != null && db.inTransaction())
        		db.endTransaction();
        	if(db != null)
        		db.close();
        }
        // An empty result is returned as null, not an empty list, e.g. when none of the names is
        // stored or when packageNames is null and the loop never runs.
        return localList.size() > 0 ? localList : null;
        
    }

    /**
     * Removes every row with this package name; with no match nothing changes and no error is
     * raised.
     */
    public final synchronized void deleteDmData(String packageName)
    {
    	SQLiteDatabase db = null;
    	String where = "apppackagename = ?";
   	
    	try
    	{
    		db = dbHelper.getWritableDatabase();
    		db.beginTransaction();
    		db.delete("ux_game_dm_data", where, new String[]{ packageName });
    		db.setTransactionSuccessful();
    		db.endTransaction();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}finally
    	{
    		if(db != null && db.inTransaction())
    			db.endTransaction();
    		if(db != null )
    			db.close();
    	}
    }

    /**
     * Returns null, not an empty list, when the table has no rows, since the list is only created
     * once a first row is read.
     */
    public final synchronized List getPersonalInfos()
    {
    	Object localObject = null;
        SQLiteDatabase sqlitedatabase = null;
        android.database.Cursor cursor = null;
        try
        {
            sqlitedatabase = dbHelper.getReadableDatabase();
            sqlitedatabase.beginTransaction();
            // Rows come highest _id first, which pairs with the reverse insert order in
            // savePersonalInfos.
            cursor = sqlitedatabase.rawQuery("select * from ux_game_personalinfo order by _id desc", null);
            localObject = null;
            
            while(cursor.moveToNext()) 
            {
                if(localObject == null)
                    localObject = new ArrayList();
                PersonalInfo profile;
                profile = new PersonalInfo();
                // id, type and marktype are read as integers and turned back into strings, so a
                // stored 0 comes back as "0", never as an empty string.
                profile.setId(String.valueOf(cursor.getInt(cursor.getColumnIndex("id"))));
                profile.setName(cursor.getString(cursor.getColumnIndex("name")));
                profile.setContent(cursor.getString(cursor.getColumnIndex("content")));
                profile.setTime(cursor.getString(cursor.getColumnIndex("time")));
                profile.setType(String.valueOf(cursor.getInt(cursor.getColumnIndex("type"))));
                profile.setMarkType(String.valueOf(cursor.getInt(cursor.getColumnIndex("marktype"))));
                profile.setWapLink(cursor.getString(cursor.getColumnIndex("wap_link")));
                ((List) (localObject)).add(profile);
            }
            sqlitedatabase.setTransactionSuccessful();
            sqlitedatabase.endTransaction();
        }catch(Exception exception)
        {
            exception.printStackTrace();
        }
        finally
        {
            if(cursor != null)
                cursor.close();
            if(sqlitedatabase != null && sqlitedatabase.inTransaction())
                sqlitedatabase.endTransaction();
            if(sqlitedatabase != null)
                sqlitedatabase.close();
        }
        return ((List) (localObject));
    }

    /**
     * Inserts every entry as a new row in one transaction; a null list or any entry whose id or
     * type is not a valid integer throws, and the whole batch is rolled back.
     */
    public final synchronized void savePersonalInfos(List list)
    {
        SQLiteDatabase sqlitedatabase = null;

        try
        {
            sqlitedatabase = dbHelper.getWritableDatabase();
            sqlitedatabase.beginTransaction();
            // Walking from the end means element 0 is inserted last. If _id grows with each
            // insert, getPersonalInfos, which sorts by _id descending, returns element 0 first.
            for(int i = list.size() - 1; i >= 0; i--)
            {
            	PersonalInfo personalInfo = (PersonalInfo)list.get(i);
            	// An empty or null marktype is stored as 0; a non-empty value that does not parse
            	// as an integer throws and aborts the batch.
            	sqlitedatabase.execSQL("insert into ux_game_personalinfo(id,name,content,time,type,marktype,wap_link) values (?,?,?,?,?,?,?)", new Object[] {
            			Integer.valueOf(Integer.parseInt(personalInfo.getId())), personalInfo.getName(), personalInfo.getContent(), personalInfo.getTime(), Integer.valueOf(Integer.parseInt(personalInfo.getType())), Integer.valueOf(TextUtils.isEmpty(personalInfo.getMarkType()) ? 0 : Integer.parseInt(personalInfo.getMarkType())), personalInfo.getWapLink()
            	});
            }

            sqlitedatabase.setTransactionSuccessful();
            sqlitedatabase.endTransaction();
        }catch(Exception exception)
        {
            exception.printStackTrace();
        }
        finally
        {
            // Reached with an open transaction only after an exception, which rolls back all rows
            // inserted by this call.
            if(sqlitedatabase != null && sqlitedatabase.inTransaction())
                sqlitedatabase.endTransaction();
            if(sqlitedatabase != null)
                sqlitedatabase.close();
        }
    }
}
