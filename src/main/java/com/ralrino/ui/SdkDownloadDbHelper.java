/*
 * Defines and maintains the SQLite schema for a local database file of twelve tables holding
 * cached menus, list items, details, click and share logs, search keywords and personal entries.
 * The Android open-helper machinery calls onCreate for a new database file and onUpgrade when the
 * stored schema version is below the one passed to the constructor. onCreate builds each CREATE
 * statement in one reused buffer and runs them one at a time. onUpgrade discards every table and
 * rebuilds them through onCreate, so no cached row survives a version change.
 */
package com.ralrino.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class SdkDownloadDbHelper extends SQLiteOpenHelper
{
  /**
   * The null factory selects the default cursor factory, and 17 is the schema version. The file is
   * opened lazily, on the first getReadableDatabase or getWritableDatabase call. For example, a
   * device holding this database at version 16 gets onUpgrade(db, 16, 17) on that first open,
   * while a device with no file gets onCreate.
   */
  public SdkDownloadDbHelper(Context context)
  {
    super(context, "ux_game_SDKDownload.db", null, 17);
  }

  /**
   * Every statement uses IF NOT EXISTS, so the method only adds tables that are absent. That lets
   * onUpgrade call it right after its drops, and repeated calls leave existing tables and rows
   * untouched.
   */
  @Override
  public final void onCreate(SQLiteDatabase paramSQLiteDatabase)
  {
    // One buffer is reused for all twelve statements, and setLength(0) runs before each new one.
    // Without that reset, the next statement's text would follow the previous one's in the same
    // string passed to execSQL. The capacity of 1000 is only the starting size, and the buffer
    // grows for the longer statements.
    Object localObject = new StringBuffer(1000);
    ((StringBuffer)localObject).setLength(0);
    ((StringBuffer)localObject).append("CREATE TABLE IF NOT EXISTS jzad_30_cache_menu(id integer primary key autoincrement,");
    ((StringBuffer)localObject).append("reqid varchar(100),");
    ((StringBuffer)localObject).append("menuid varchar(50),menuicon varchar(200),menuicondown varchar(200),menuname varchar(50),");
    ((StringBuffer)localObject).append("menutype varchar(50),menuorderno INTEGER,menuparentid varchar(10),");
    ((StringBuffer)localObject).append("createtime varchar(20) )");
    // String.valueOf calls the buffer's toString, so execSQL receives exactly the text appended
    // since the last reset.
    paramSQLiteDatabase.execSQL(String.valueOf(localObject));
    ((StringBuffer)localObject).setLength(0);
    ((StringBuffer)localObject).append("CREATE TABLE IF NOT EXISTS jzad_30_cache_item( id integer primary key autoincrement,");
    ((StringBuffer)localObject).append("recomicon varchar(500),recomtime varchar(50),recomimagenum varchar(50),");
    ((StringBuffer)localObject).append("reqid varchar(100),adid varchar(100),admodtime varchar(30),appicon varchar(500),appname varchar(100),slogan varchar(100),applink varchar(500),appsize varchar(100),marktype varchar(50),appstar varchar(50),appdownloadnum varchar(100),apppackagename varchar(100),appversion varchar(50),appcode INTEGER,score varchar(20),menuid varchar(50),itemtype varchar(50),adclicktype varchar(50),setupstatus INGEGER,p_recomid varchar(50),keyid varchar(50),rptkey varchar(200),createtime varchar(20)");
    ((StringBuffer)localObject).append(" )");
    // The long column list from reqid through createtime is repeated verbatim in seven tables:
    // item, detail, update, downrequest, dm_data, secretary and gridview_item. Changing one of
    // those columns means editing every copy so the tables keep the same layout.
    paramSQLiteDatabase.execSQL(String.valueOf(localObject));
    ((StringBuffer)localObject).setLength(0);
    ((StringBuffer)localObject).append("CREATE TABLE IF NOT EXISTS jzad_30_cache_detail( id integer primary key autoincrement,");
    ((StringBuffer)localObject).append("content varchar(2000),imageurl varchar(2000),appdevelop varchar(100),");
    ((StringBuffer)localObject).append("appshare varchar(500),parentid varchar(50),");
    ((StringBuffer)localObject).append("tariff varchar(2000),activities varchar(2000),activitiescontent varchar(2000),");
    ((StringBuffer)localObject).append("onestar varchar(100),twostar varchar(100),threestar varchar(100),");
    ((StringBuffer)localObject).append("fourstar varchar(100),fivestar varchar(100),starscore varchar(100),starpeople varchar(100),");
    ((StringBuffer)localObject).append("reqid varchar(100),adid varchar(100),admodtime varchar(30),appicon varchar(500),appname varchar(100),slogan varchar(100),applink varchar(500),appsize varchar(100),marktype varchar(50),appstar varchar(50),appdownloadnum varchar(100),apppackagename varchar(100),appversion varchar(50),appcode INTEGER,score varchar(20),menuid varchar(50),itemtype varchar(50),adclicktype varchar(50),setupstatus INGEGER,p_recomid varchar(50),keyid varchar(50),rptkey varchar(200),createtime varchar(20)");
    ((StringBuffer)localObject).append(" )");
    // The detail table puts its description, rating-count and pricing columns before the shared
    // column list, so it holds one app's extended data alongside the common fields.
    paramSQLiteDatabase.execSQL(String.valueOf(localObject));
    ((StringBuffer)localObject).setLength(0);
    ((StringBuffer)localObject).append("CREATE TABLE IF NOT EXISTS jzad_30_send_click_log(id integer primary key autoincrement,");
    ((StringBuffer)localObject).append("reqid varchar(100),adid varchar(100),menuid varchar(50),clicktype varchar(10),clickstatus varchar(10),packagename varchar(100),sendtag INGEGER,rptkey varchar(10),");
    ((StringBuffer)localObject).append("p_recomid varchar(50),keyid varchar(50),");
    ((StringBuffer)localObject).append("createtime varchar(20) )");
    // The click log is the only table with a sendtag column. Its rptkey is declared varchar(10),
    // narrower than the varchar(200) used in the shared column list.
    paramSQLiteDatabase.execSQL(String.valueOf(localObject));
    ((StringBuffer)localObject).setLength(0);
    ((StringBuffer)localObject).append("CREATE TABLE IF NOT EXISTS jzad_30_send_share_log(id integer primary key autoincrement,");
    ((StringBuffer)localObject).append("reqid varchar(100),adid varchar(100),menuid varchar(50),shareid varchar(50),sharetype varchar(50),");
    ((StringBuffer)localObject).append("createtime varchar(20)  )");
    // The share log keeps its own short column set and does not reuse the shared list.
    paramSQLiteDatabase.execSQL(String.valueOf(localObject));
    ((StringBuffer)localObject).setLength(0);
    ((StringBuffer)localObject).append("CREATE TABLE IF NOT EXISTS jzad_30_cache_update( id integer primary key autoincrement,");
    ((StringBuffer)localObject).append("reqid varchar(100),adid varchar(100),admodtime varchar(30),appicon varchar(500),appname varchar(100),slogan varchar(100),applink varchar(500),appsize varchar(100),marktype varchar(50),appstar varchar(50),appdownloadnum varchar(100),apppackagename varchar(100),appversion varchar(50),appcode INTEGER,score varchar(20),menuid varchar(50),itemtype varchar(50),adclicktype varchar(50),setupstatus INGEGER,p_recomid varchar(50),keyid varchar(50),rptkey varchar(200),createtime varchar(20)");
    ((StringBuffer)localObject).append(" )");
    paramSQLiteDatabase.execSQL(String.valueOf(localObject));
    ((StringBuffer)localObject).setLength(0);
    ((StringBuffer)localObject).append("CREATE TABLE IF NOT EXISTS jzad_30_cache_downrequest( id integer primary key autoincrement,");
    ((StringBuffer)localObject).append("clicktype varchar(50),fromview varchar(50), ");
    ((StringBuffer)localObject).append("reqid varchar(100),adid varchar(100),admodtime varchar(30),appicon varchar(500),appname varchar(100),slogan varchar(100),applink varchar(500),appsize varchar(100),marktype varchar(50),appstar varchar(50),appdownloadnum varchar(100),apppackagename varchar(100),appversion varchar(50),appcode INTEGER,score varchar(20),menuid varchar(50),itemtype varchar(50),adclicktype varchar(50),setupstatus INGEGER,p_recomid varchar(50),keyid varchar(50),rptkey varchar(200),createtime varchar(20)");
    ((StringBuffer)localObject).append(" )");
    // The downrequest table places clicktype and fromview ahead of the shared columns. Inserts
    // that name their columns are unaffected by this order.
    paramSQLiteDatabase.execSQL(String.valueOf(localObject));
    ((StringBuffer)localObject).setLength(0);
    ((StringBuffer)localObject).append("CREATE TABLE IF NOT EXISTS ux_game_dm_data( id integer primary key autoincrement,");
    ((StringBuffer)localObject).append("reqid varchar(100),adid varchar(100),admodtime varchar(30),appicon varchar(500),appname varchar(100),slogan varchar(100),applink varchar(500),appsize varchar(100),marktype varchar(50),appstar varchar(50),appdownloadnum varchar(100),apppackagename varchar(100),appversion varchar(50),appcode INTEGER,score varchar(20),menuid varchar(50),itemtype varchar(50),adclicktype varchar(50),setupstatus INGEGER,p_recomid varchar(50),keyid varchar(50),rptkey varchar(200),createtime varchar(20)");
    ((StringBuffer)localObject).append(" )");
    paramSQLiteDatabase.execSQL(String.valueOf(localObject));
    ((StringBuffer)localObject).setLength(0);
    ((StringBuffer)localObject).append("CREATE TABLE IF NOT EXISTS ux_game_secretary( id integer primary key autoincrement,");
    ((StringBuffer)localObject).append("reqid varchar(100),adid varchar(100),admodtime varchar(30),appicon varchar(500),appname varchar(100),slogan varchar(100),applink varchar(500),appsize varchar(100),marktype varchar(50),appstar varchar(50),appdownloadnum varchar(100),apppackagename varchar(100),appversion varchar(50),appcode INTEGER,score varchar(20),menuid varchar(50),itemtype varchar(50),adclicktype varchar(50),setupstatus INGEGER,p_recomid varchar(50),keyid varchar(50),rptkey varchar(200),createtime varchar(20)");
    ((StringBuffer)localObject).append(" ,autodown integer,secretarydate varchar(20))");
    // The final append starts with a comma, so autodown and secretarydate become extra columns
    // inside the same parenthesised list, after createtime.
    paramSQLiteDatabase.execSQL(String.valueOf(localObject));
    ((StringBuffer)localObject).setLength(0);
    ((StringBuffer)localObject).append("CREATE TABLE IF NOT EXISTS ux_game_searchkeyword( id integer primary key autoincrement,");
    ((StringBuffer)localObject).append("keyword varchar(100),py varchar(100),keytype varchar(10)");
    ((StringBuffer)localObject).append(")");
    // The search keyword table stores keyword, py and keytype with no link to the ad tables.
    paramSQLiteDatabase.execSQL(String.valueOf(localObject));
    ((StringBuffer)localObject).setLength(0);
    ((StringBuffer)localObject).append("CREATE TABLE IF NOT EXISTS ux_game_personalinfo( _id integer primary key autoincrement,id integer,");
    ((StringBuffer)localObject).append("name varchar(100),content varchar(100),time varchar(30),type integer,marktype integer,wap_link varchar(100)");
    ((StringBuffer)localObject).append(")");
    // Here the autoincrement key is _id, and id is an ordinary integer column. An id value
    // supplied by the caller is stored as data and can repeat, while _id stays unique per row.
    paramSQLiteDatabase.execSQL(String.valueOf(localObject));
    ((StringBuffer)localObject).setLength(0);
    ((StringBuffer)localObject).append("CREATE TABLE IF NOT EXISTS jzad_30_cache_gridview_item(id integer primary key autoincrement,");
    ((StringBuffer)localObject).append("reqid varchar(100),adid varchar(100),admodtime varchar(30),appicon varchar(500),appname varchar(100),slogan varchar(100),applink varchar(500),appsize varchar(100),marktype varchar(50),appstar varchar(50),appdownloadnum varchar(100),apppackagename varchar(100),appversion varchar(50),appcode INTEGER,score varchar(20),menuid varchar(50),itemtype varchar(50),adclicktype varchar(50),setupstatus INGEGER,p_recomid varchar(50),keyid varchar(50),rptkey varchar(200),createtime varchar(20)");
    ((StringBuffer)localObject).append(" )");
    paramSQLiteDatabase.execSQL(String.valueOf(localObject));
  }

  /**
   * Both version arguments are ignored, so every upgrade path is handled the same way. For
   * example, 16 to 17 drops all twelve tables and recreates them empty.
   */
  @Override
  public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2)
  {
    // No foreign keys are declared, so the order of these drops does not matter, and IF EXISTS
    // keeps a drop from failing when a table was never created.
    paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS jzad_30_cache_menu");
    paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS jzad_30_cache_item");
    paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS jzad_30_cache_detail");
    paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS jzad_30_send_click_log");
    paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS jzad_30_send_share_log");
    paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS jzad_30_cache_update");
    paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS jzad_30_cache_downrequest");
    paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS ux_game_dm_data");
    paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS ux_game_secretary");
    paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS ux_game_searchkeyword");
    paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS ux_game_personalinfo");
    paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS jzad_30_cache_gridview_item");
    // Rebuilding through onCreate is what restores the schema. Once onUpgrade returns, the stored
    // version becomes 17 and onCreate is not called again on its own, so leaving this call out
    // would leave the database with no tables.
    onCreate(paramSQLiteDatabase);
  }
}
