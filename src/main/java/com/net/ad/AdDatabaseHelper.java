/*
 * Defines and rebuilds the SQLite schema that stores ad and app records: nineteen tables covering
 * downloads, cached menus and items, details, comments, pushed messages, and queued click, show,
 * share and user-operation logs. The constructor binds the helper to a fixed file name and schema
 * version. SQLiteOpenHelper calls onCreate when that file has no schema yet, and calls onUpgrade
 * when the stored version is lower. onUpgrade drops every table that onCreate makes and then calls
 * onCreate again, so an upgrade discards all stored rows instead of migrating them. Each table is
 * built as text in one reused buffer and executed before the buffer is cleared for the next table.
 */
package com.net.ad;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库辅助操作类
 * 
 */
public final class AdDatabaseHelper extends SQLiteOpenHelper {
	/**
	 * File name inside the app's database directory. Every instance of this helper opens the same
	 * file, so all the tables below live together in it.
	 */
	private static final String DATA_BASE_NAME = "jzad_30_SDKDB.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, which wipes
	 * and recreates every table. Any schema change below needs a raise, because CREATE TABLE IF
	 * NOT EXISTS leaves an existing older table as it is.
	 */
	private static final int DATA_BASE_VERSION = 9;

	/**
	 * Opening is lazy: no file is touched until a caller asks for a readable or writable database,
	 * and that is when onCreate or onUpgrade runs. The null argument selects the default cursor
	 * factory.
	 */
	public AdDatabaseHelper(Context context) {
		super(context, DATA_BASE_NAME, null, DATA_BASE_VERSION);
	}

	/**
	 * Each block builds one CREATE TABLE statement, runs it with execSQL and clears the buffer
	 * with setLength(0), so the next block starts from empty. Without that reset, two statements
	 * would be glued together and execSQL would fail. IF NOT EXISTS makes the statements skip
	 * tables that already exist.
	 */
	public final void onCreate(SQLiteDatabase db) {
		// 1000 is only the starting capacity. The buffer grows when a longer statement exceeds it,
		// and it is reused for all nineteen statements.
		StringBuffer stringBuffer = new StringBuffer(1000);

		// Every table opens with an autoincrement integer id that SQLite assigns on insert, so
		// inserts need not supply it.
		stringBuffer.append("CREATE TABLE IF NOT EXISTS jzad_30_filedown(").append(" id").append(" integer ")
				.append("primary key autoincrement,");

		// Download columns for the path, thread, position, downloaded size, file size and file
		// name, followed by the ad fields of the item. SQLite gives varchar(n) columns text
		// affinity and does not enforce n, so the lengths here neither truncate nor reject longer
		// values.
		stringBuffer.append("downpath").append(" varchar(500),").append("threadid").append(" INTEGER,").append("position")
				.append(" INGEGER,").append("downloadsize").append(" INGEGER,").append("filesize").append(" INGEGER,")
				.append("filename").append(" varchar(100),");

		stringBuffer.append("clicktype").append(" varchar(50),");
		
		// This run of ad columns, from reqid through recomimagenum and then p_recomid, keyid, inid
		// and createtime, is repeated in the same order in the item, detail, store, update,
		// downrequest, push, uxbanner, uxsecretary and today recommend tables. Adding or renaming
		// an ad field therefore means editing every copy and raising the version.
		stringBuffer.append("reqid").append(" varchar(100),").append("adid").append(" varchar(100),")
				.append("admodtime").append(" varchar(30),").append("appicon").append(" varchar(500),")
				.append("appname").append(" varchar(100),").append("slogan").append(" varchar(100),")
				.append("applink").append(" varchar(500),").append("appsize").append(" varchar(100),")
				.append("bigpictrue").append(" varchar(500),").append("appstar").append(" varchar(50),")
				.append("appdownloadnum").append(" varchar(100),").append("sharenum").append(" varchar(30),")
				.append("comnum").append(" varchar(30),").append("favnum").append(" varchar(30),")
				.append("apppackagename").append(" varchar(100),").append("appversion").append(" varchar(50),")
				.append("appcode").append(" INTEGER,").append("score").append(" varchar(20),").append("menuid")
				.append(" varchar(50),").append("itemtype").append(" varchar(50),").append("adclicktype")
				.append(" varchar(50),").append("setupstatus").append(" INGEGER").append(",").append("recomicon")
				.append(" varchar(500),").append("recomtime").append(" varchar(50),").append("recomimagenum")
				.append(" varchar(50),");
		stringBuffer.append("p_recomid").append(" varchar(50),").append("keyid").append(" varchar(50),").append("inid")
				.append(" varchar(50),");
		
		// createtime is the last column and is appended without a trailing comma, so the closing
		// parenthesis follows it directly. A new column must go before createtime, or bring its
		// own leading comma.
		stringBuffer.append("createtime").append(" varchar(20)");
		stringBuffer.append(" )");
		// execSQL runs a single statement and throws SQLException on a syntax error.
		// SQLiteOpenHelper runs onCreate inside a transaction, so a failure here keeps none of the
		// tables and records no version.
		db.execSQL(stringBuffer.toString());
		stringBuffer.setLength(0);

		// Menu cache: one row per menu entry, holding its icons, name, URL, type, order number and
		// parent id, tagged with reqid and inid. It does not carry the shared ad columns.
		stringBuffer.append("CREATE TABLE IF NOT EXISTS jzad_30_cache_menu").append("(").append("id").append(
				" integer ").append("primary key autoincrement,");

		stringBuffer.append("reqid").append(" varchar(100),");

		stringBuffer.append("menuid").append(" varchar(50),").append("menuicon").append(" varchar(200),").append(
				"menuicondown").append(" varchar(200),").append("menuname").append(" varchar(50),").append("menuurl")
				.append(" varchar(200),");
		// menuorderno is INTEGER, so ORDER BY on it puts 2 before 10. A text column such as
		// menuparentid would sort '10' before '2'.
		stringBuffer.append("menutype").append(" varchar(50),").append("menuorderno").append(" INTEGER,").append(
				"menuparentid").append(" varchar(10),").append("inid").append(" varchar(50),");
		stringBuffer.append("createtime").append(" varchar(20)");
		stringBuffer.append(" )");

		db.execSQL(stringBuffer.toString());
		stringBuffer.setLength(0);

		// Item list cache. Apart from id, it holds only the shared ad columns.
		stringBuffer.append("CREATE TABLE IF NOT EXISTS jzad_30_cache_item").append("(").append(" id").append(" integer ").append(
				"primary key autoincrement,");
		
		stringBuffer.append("reqid").append(" varchar(100),").append("adid").append(" varchar(100),").append(
				"admodtime").append(" varchar(30),").append("appicon").append(" varchar(500),").append("appname")
				.append(" varchar(100),").append("slogan").append(" varchar(100),").append("applink").append(
						" varchar(500),").append("appsize").append(" varchar(100),").append("bigpictrue").append(
						" varchar(500),").append("appstar").append(" varchar(50),").append("appdownloadnum").append(
						" varchar(100),").append("sharenum").append(" varchar(30),").append("comnum").append(
						" varchar(30),").append("favnum").append(" varchar(30)");
		// The previous chain ends favnum without a comma because this chain begins with one. Keep
		// that pairing when inserting columns between the two chains; the same split recurs in
		// every copy of the ad columns.
		stringBuffer.append(",").append("apppackagename").append(" varchar(100),").append("appversion").append(
				" varchar(50),").append("appcode").append(" INTEGER,").append("score").append(" varchar(20),").append(
				"menuid").append(" varchar(50),").append("itemtype").append(" varchar(50),").append("adclicktype")
				.append(" varchar(50),").append("setupstatus").append(" INGEGER").append(",").append("recomicon")
				.append(" varchar(500),").append("recomtime").append(" varchar(50),").append("recomimagenum").append(
						" varchar(50),");
		stringBuffer.append("p_recomid").append(" varchar(50),").append("keyid").append(" varchar(50),").append("inid")
				.append(" varchar(50),");
		
		stringBuffer.append("createtime").append(" varchar(20)");

		stringBuffer.append(" )");
		db.execSQL(stringBuffer.toString());
		stringBuffer.setLength(0);

		// Detail cache: long content and image fields, the developer, share text and a parentid
		// column come before the shared ad columns.
		stringBuffer.append("CREATE TABLE IF NOT EXISTS jzad_30_cache_detail").append("(").append(" id").append(
				" integer ").append("primary key autoincrement,");
		
		stringBuffer.append("content").append(" varchar(2000),").append("imageurl").append(" varchar(2000),").append("appdevelop").append(" varchar(100),");
		stringBuffer.append("appshare").append(" varchar(500),");
		
		stringBuffer.append("parentid").append(" varchar(50),");

		stringBuffer.append("reqid").append(" varchar(100),").append("adid").append(" varchar(100),").append(
				"admodtime").append(" varchar(30),").append("appicon").append(" varchar(500),").append("appname")
				.append(" varchar(100),").append("slogan").append(" varchar(100),").append("applink").append(
						" varchar(500),").append("appsize").append(" varchar(100),").append("bigpictrue").append(
						" varchar(500),").append("appstar").append(" varchar(50),").append("appdownloadnum").append(
						" varchar(100),").append("sharenum").append(" varchar(30),").append("comnum").append(
						" varchar(30),").append("favnum").append(" varchar(30)");
		stringBuffer.append(",").append("apppackagename").append(" varchar(100),").append("appversion").append(
				" varchar(50),").append("appcode").append(" INTEGER,").append("score").append(" varchar(20),").append(
				"menuid").append(" varchar(50),").append("itemtype").append(" varchar(50),").append("adclicktype")
				.append(" varchar(50),").append("setupstatus").append(" INGEGER").append(",").append("recomicon")
				.append(" varchar(500),").append("recomtime").append(" varchar(50),").append("recomimagenum").append(
						" varchar(50),");
		stringBuffer.append("p_recomid").append(" varchar(50),").append("keyid").append(" varchar(50),").append("inid")
				.append(" varchar(50),");
		stringBuffer.append("createtime").append(" varchar(20)");

		stringBuffer.append(" )");
		db.execSQL(stringBuffer.toString());
		stringBuffer.setLength(0);

		// Comment cache keyed by adid. Each row holds a star summary (average, per-star counts and
		// datasize) next to one comment's name, time, star and content. All of these columns are
		// text, so a numeric sort on a count needs a CAST; as text, '9' sorts after '12'.
		stringBuffer.append("CREATE TABLE IF NOT EXISTS jzad_30_cache_comment").append("(").append("id").append(
				" integer ").append("primary key autoincrement,");
		
		stringBuffer.append("adid").append(" varchar(100),");

		stringBuffer.append("averstar").append(" varchar(100),").append("fivestarnum").append(" varchar(100),").append(
				"fourstarnum").append(" varchar(100),").append("threestarnum").append(" varchar(100),").append(
				"twostarnum").append(" varchar(100),").append("onestarnum").append(" varchar(100),").append("datasize")
				.append(" varchar(100),");
		stringBuffer.append("name").append(" varchar(100),").append("time").append(" varchar(100),").append("star")
				.append(" varchar(100),").append("content").append(" varchar(500),");
		stringBuffer.append("createtime").append(" varchar(20)");

		stringBuffer.append("  )");
		db.execSQL(stringBuffer.toString());
		stringBuffer.setLength(0);

		// Smallest cache table: adid, star, content and createtime only.
		stringBuffer.append("CREATE TABLE IF NOT EXISTS jzad_30_cache_recomment").append("(").append("id").append(
				" integer ").append("primary key autoincrement,");
		
		stringBuffer.append("adid").append(" varchar(100),");
		stringBuffer.append("star").append(" varchar(100),").append("content").append(" varchar(500),");
		stringBuffer.append("createtime").append(" varchar(20)");

		stringBuffer.append("  )");
		db.execSQL(stringBuffer.toString());
		stringBuffer.setLength(0);

		// Click log: request, ad and menu identifiers, click type and status, and a sendtag
		// column. The show log below has the same layout, with showtype and showstatus in place of
		// the click columns.
		stringBuffer.append("CREATE TABLE IF NOT EXISTS jzad_30_send_click_log").append("(").append("id").append(
				" integer ").append("primary key autoincrement,");
		
		stringBuffer.append("reqid").append(" varchar(100),");

		stringBuffer.append("adid").append(" varchar(100),").append("menuid").append(" varchar(50),");
		stringBuffer.append("clicktype").append(" varchar(10),").append("clickstatus").append(" varchar(10),").append(
				"sendtag").append(" INGEGER,");
		stringBuffer.append("p_recomid").append(" varchar(50),").append("keyid").append(" varchar(50),").append("inid")
				.append(" varchar(50),");
		stringBuffer.append("createtime").append(" varchar(20)");

		stringBuffer.append("  )");
		db.execSQL(stringBuffer.toString());
		stringBuffer.setLength(0);

		// Show log, laid out column for column like the click log.
		stringBuffer.append("CREATE TABLE IF NOT EXISTS jzad_30_send_show_log").append("(").append("id").append(
				" integer ").append("primary key autoincrement,");
		
		stringBuffer.append("reqid").append(" varchar(100),");

		stringBuffer.append("adid").append(" varchar(100),").append("menuid").append(" varchar(50),");
		stringBuffer.append("showtype").append(" varchar(10),").append("showstatus").append(" varchar(10),").append(
				"sendtag").append(" INGEGER,");
		stringBuffer.append("p_recomid").append(" varchar(50),").append("keyid").append(" varchar(50),").append("inid")
				.append(" varchar(50),");
		stringBuffer.append("createtime").append(" varchar(20)");

		stringBuffer.append("  )");
		db.execSQL(stringBuffer.toString());
		stringBuffer.setLength(0);

		// Share log: share id and type plus the request identifiers. It has no status or sendtag
		// column.
		stringBuffer.append("CREATE TABLE IF NOT EXISTS jzad_30_send_share_log").append("(").append("id").append(
				" integer ").append("primary key autoincrement,");
		stringBuffer.append("reqid").append(" varchar(100),");

		stringBuffer.append("adid").append(" varchar(100),");
		stringBuffer.append("menuid").append(" varchar(50),");
		stringBuffer.append("shareid").append(" varchar(50),");
		stringBuffer.append("sharetype").append(" varchar(50),");
		stringBuffer.append("p_recomid").append(" varchar(50),").append("keyid").append(" varchar(50),").append("inid")
				.append(" varchar(50),");
		stringBuffer.append("createtime").append(" varchar(20)");
		stringBuffer.append("  )");
		db.execSQL(stringBuffer.toString());
		stringBuffer.setLength(0);

		// User operation log: the operation type and the package, name, version and code of the
		// app involved. It has no reqid, adid or menuid. operappcode is text here, while appcode
		// in the ad columns is INTEGER.
		stringBuffer.append("CREATE TABLE IF NOT EXISTS jzad_30_send_useroper_log").append("(").append("id").append(
				" integer ").append("primary key autoincrement,");
		stringBuffer.append("opertype").append(" varchar(10),");

		stringBuffer.append("operapppackagename").append(" varchar(50),");

		stringBuffer.append("operappname").append(" varchar(50),");
		stringBuffer.append("operappversion").append(" varchar(50),");
		stringBuffer.append("operappcode").append(" varchar(50),");
		stringBuffer.append("createtime").append(" varchar(20)");
		stringBuffer.append("  )");

		db.execSQL(stringBuffer.toString());
		stringBuffer.setLength(0);
		

//		稍后再装
		stringBuffer.append("CREATE TABLE IF NOT EXISTS jzad_30_cache_store").append("(").append(" id").append(
				" integer ").append("primary key autoincrement,");

		// Same columns in the same order as the detail table.
		stringBuffer.append("content").append(" varchar(2000),").append("imageurl").append(" varchar(2000),")
				.append("appdevelop").append(" varchar(100),");
		stringBuffer.append("appshare").append(" varchar(500),");

		stringBuffer.append("parentid").append(" varchar(50),");

		stringBuffer.append("reqid").append(" varchar(100),").append("adid").append(" varchar(100),").append(
				"admodtime").append(" varchar(30),").append("appicon").append(" varchar(500),").append("appname")
				.append(" varchar(100),").append("slogan").append(" varchar(100),").append("applink").append(
						" varchar(500),").append("appsize").append(" varchar(100),").append("bigpictrue").append(
						" varchar(500),").append("appstar").append(" varchar(50),").append("appdownloadnum").append(
						" varchar(100),").append("sharenum").append(" varchar(30),").append("comnum").append(
						" varchar(30),").append("favnum").append(" varchar(30)");
		stringBuffer.append(",").append("apppackagename").append(" varchar(100),").append("appversion").append(
				" varchar(50),").append("appcode").append(" INTEGER,").append("score").append(" varchar(20),").append(
				"menuid").append(" varchar(50),").append("itemtype").append(" varchar(50),").append("adclicktype")
				.append(" varchar(50),").append("setupstatus").append(" INGEGER").append(",").append("recomicon")
				.append(" varchar(500),").append("recomtime").append(" varchar(50),").append("recomimagenum").append(
						" varchar(50),");
		stringBuffer.append("p_recomid").append(" varchar(50),").append("keyid").append(" varchar(50),").append("inid")
				.append(" varchar(50),");
		stringBuffer.append("createtime").append(" varchar(20)");

		stringBuffer.append(" )");
		db.execSQL(stringBuffer.toString());
		stringBuffer.setLength(0);

		// Key list: keyid, key text, icon, slogan, item type and menu id. It has no reqid or inid.
		stringBuffer.append("CREATE TABLE IF NOT EXISTS jzad_30_cache_dfkeys").append("(")
				.append("id").append(" integer ").append("primary key autoincrement,");

		stringBuffer.append("keyid").append(" varchar(200),");
		stringBuffer.append("key").append(" varchar(200),");
		stringBuffer.append("appicon").append(" varchar(500),");
		stringBuffer.append("slogan").append(" varchar(100),");
		stringBuffer.append("itemtype").append(" varchar(50),");
		stringBuffer.append("menuid").append(" varchar(50), ");
		stringBuffer.append("createtime").append(" varchar(20)");
		stringBuffer.append("  )");

		db.execSQL(stringBuffer.toString());
		stringBuffer.setLength(0);
		
//		应用更新
		stringBuffer.append("CREATE TABLE IF NOT EXISTS jzad_30_cache_update").append("(").append(" id").append(
				" integer ").append("primary key autoincrement,");
		
		// Update cache: only the shared ad columns.
		stringBuffer.append("reqid").append(" varchar(100),");

		stringBuffer.append("adid").append(" varchar(100),").append(
				"admodtime").append(" varchar(30),").append("appicon").append(" varchar(500),").append("appname")
				.append(" varchar(100),").append("slogan").append(" varchar(100),").append("applink").append(
						" varchar(500),").append("appsize").append(" varchar(100),").append("bigpictrue").append(
						" varchar(500),").append("appstar").append(" varchar(50),").append("appdownloadnum").append(
						" varchar(100),").append("sharenum").append(" varchar(30),").append("comnum").append(
						" varchar(30),").append("favnum").append(" varchar(30)");
		stringBuffer.append(",").append("apppackagename").append(" varchar(100),").append("appversion").append(
				" varchar(50),").append("appcode").append(" INTEGER,").append("score").append(" varchar(20),").append(
				"menuid").append(" varchar(50),").append("itemtype").append(" varchar(50),").append("adclicktype")
				.append(" varchar(50),").append("setupstatus").append(" INGEGER").append(",").append("recomicon")
				.append(" varchar(500),").append("recomtime").append(" varchar(50),").append("recomimagenum").append(
						" varchar(50),");		
		stringBuffer.append("p_recomid").append(" varchar(50),").append("keyid").append(" varchar(50),").append("inid")
				.append(" varchar(50),");
		stringBuffer.append("createtime").append(" varchar(20)");

		stringBuffer.append(" )");
		db.execSQL(stringBuffer.toString());
		stringBuffer.setLength(0);
		
		
		//       先进行中的下载请求;
		stringBuffer.append("CREATE TABLE IF NOT EXISTS jzad_30_cache_downrequest").append("(")
				.append(" id").append(" integer ").append("primary key autoincrement,");

		// Pending download requests. They share clicktype and the ad columns with
		// jzad_30_filedown, but have fromview in place of its path and progress columns.
		stringBuffer.append("clicktype").append(" varchar(50),");
		stringBuffer.append("fromview").append(" varchar(50), ");

		stringBuffer.append("reqid").append(" varchar(100),").append("adid").append(" varchar(100),").append(
				"admodtime").append(" varchar(30),").append("appicon").append(" varchar(500),").append("appname")
				.append(" varchar(100),").append("slogan").append(" varchar(100),").append("applink").append(
						" varchar(500),").append("appsize").append(" varchar(100),").append("bigpictrue").append(
						" varchar(500),").append("appstar").append(" varchar(50),").append("appdownloadnum").append(
						" varchar(100),").append("sharenum").append(" varchar(30),").append("comnum").append(
						" varchar(30),").append("favnum").append(" varchar(30)");
		stringBuffer.append(",").append("apppackagename").append(" varchar(100),").append("appversion").append(
				" varchar(50),").append("appcode").append(" INTEGER,").append("score").append(" varchar(20),").append(
				"menuid").append(" varchar(50),").append("itemtype").append(" varchar(50),").append("adclicktype")
				.append(" varchar(50),").append("setupstatus").append(" INGEGER").append(",").append("recomicon")
				.append(" varchar(500),").append("recomtime").append(" varchar(50),").append("recomimagenum").append(
						" varchar(50),");		
		stringBuffer.append("p_recomid").append(" varchar(50),").append("keyid").append(" varchar(50),").append("inid")
				.append(" varchar(50),");
		stringBuffer.append("createtime").append(" varchar(20)");

		stringBuffer.append(" )");
		db.execSQL(stringBuffer.toString());
		stringBuffer.setLength(0);
		
		
		//兴趣推荐表
		stringBuffer.append("CREATE TABLE IF NOT EXISTS jzad_30_cache_interest").append("(")
		.append(" id").append(" integer ").append(
		"primary key autoincrement,");
		
		// Interest table with the menu fields id, name, URL, icon, parent id and order number.
		// menuid and menuparentid are wider than in the menu table, and there is no reqid,
		// menutype, menuicondown or inid.
		stringBuffer.append("menuid").append(" varchar(200),");
		stringBuffer.append("menuname").append(" varchar(200),");
		stringBuffer.append("menuurl").append(" varchar(200),");
		stringBuffer.append("menuicon").append(" varchar(500),");
		stringBuffer.append("menuparentid").append(" varchar(100),");
		stringBuffer.append("menuorderno").append(" INTEGER, ");
		
		stringBuffer.append("createtime").append(" varchar(20)");
		
		stringBuffer.append("  )");
		db.execSQL(stringBuffer.toString());
		stringBuffer.setLength(0);
		
		//消息推送
		stringBuffer.append("CREATE TABLE IF NOT EXISTS jzad_30_cache_push").append("(")
				.append(" id").append(" INTEGER ").append("primary key autoincrement,");

		// Push messages: content and link fields, then integer flag columns, a gap value and
		// servicetime, then the shared ad columns.
		stringBuffer.append("content").append(" varchar(2000),").append("appdevelop").append(" varchar(100),").append("imageurl").append(" varchar(2000),").append("contenturl").append(" varchar(2000),");
		stringBuffer.append("bigicon").append(" varchar(500),");
		stringBuffer.append("biglink").append(" varchar(1000),");
		
		stringBuffer.append("appicontype").append(" varchar(10),");

		//消息推送标识
		stringBuffer.append("clearflag").append(" INTEGER,");
		// These flag columns have integer affinity, so a value such as '1' written as text is
		// stored as the integer 1.
		stringBuffer.append("clickflag").append(" INTEGER,");
		stringBuffer.append("voiceflag").append(" INTEGER,");

		stringBuffer.append("autowifidownflag").append(" INTEGER,");
		stringBuffer.append("autodownflag").append(" INTEGER,");
		stringBuffer.append("autodownbackground2g").append(" INTEGER,");
		stringBuffer.append("autodowndetail2g").append(" INTEGER,");
		stringBuffer.append("downcontrol2g").append(" INTEGER,");
		// A declared type containing none of INT, CHAR, CLOB, TEXT, BLOB, REAL, FLOA or DOUB gets
		// numeric affinity. LONG therefore still stores whole numbers as 64-bit integers.
		stringBuffer.append("gaping").append(" LONG,");
		
		stringBuffer.append("servicetime").append(" varchar(20),");
		
		stringBuffer.append("reqid").append(" varchar(100),").append("adid").append(" varchar(100),").append(
				"admodtime").append(" varchar(30),").append("appicon").append(" varchar(500),").append("appname")
				.append(" varchar(100),").append("slogan").append(" varchar(100),").append("applink").append(
						" varchar(500),").append("appsize").append(" varchar(100),").append("bigpictrue").append(
						" varchar(500),").append("appstar").append(" varchar(50),").append("appdownloadnum").append(
						" varchar(100),").append("sharenum").append(" varchar(30),").append("comnum").append(
						" varchar(30),").append("favnum").append(" varchar(30)");
		stringBuffer.append(",").append("apppackagename").append(" varchar(100),").append("appversion").append(
				" varchar(50),").append("appcode").append(" INTEGER,").append("score").append(" varchar(20),").append(
				"menuid").append(" varchar(50),").append("itemtype").append(" varchar(50),").append("adclicktype")
				.append(" varchar(50),").append("setupstatus").append(" INGEGER").append(",").append("recomicon")
				.append(" varchar(500),").append("recomtime").append(" varchar(50),").append("recomimagenum").append(
						" varchar(50),");		
		stringBuffer.append("p_recomid").append(" varchar(50),").append("keyid").append(" varchar(50),").append("inid")
				.append(" varchar(50),");
		stringBuffer.append("createtime").append(" varchar(20)");

		stringBuffer.append(" )");
		db.execSQL(stringBuffer.toString());
		stringBuffer.setLength(0);
		
		//手机助手banner广告
		stringBuffer.append("CREATE TABLE IF NOT EXISTS jzad_30_cache_uxbanner_item").append("(").append("id")
				.append(" integer ").append("primary key autoincrement,");

		// Banner item cache: only the shared ad columns.
		stringBuffer.append("reqid").append(" varchar(100),").append("adid").append(" varchar(100),").append(
				"admodtime").append(" varchar(30),").append("appicon").append(" varchar(500),").append("appname")
				.append(" varchar(100),").append("slogan").append(" varchar(100),").append("applink").append(
						" varchar(500),").append("appsize").append(" varchar(100),").append("bigpictrue").append(
						" varchar(500),").append("appstar").append(" varchar(50),").append("appdownloadnum").append(
						" varchar(100),").append("sharenum").append(" varchar(30),").append("comnum").append(
						" varchar(30),").append("favnum").append(" varchar(30)");
		stringBuffer.append(",").append("apppackagename").append(" varchar(100),").append("appversion").append(
				" varchar(50),").append("appcode").append(" INTEGER,").append("score").append(" varchar(20),").append(
				"menuid").append(" varchar(50),").append("itemtype").append(" varchar(50),").append("adclicktype")
				.append(" varchar(50),").append("setupstatus").append(" INGEGER").append(",").append("recomicon")
				.append(" varchar(500),").append("recomtime").append(" varchar(50),").append("recomimagenum").append(
						" varchar(50),");		
		stringBuffer.append("p_recomid").append(" varchar(50),").append("keyid").append(" varchar(50),").append("inid")
				.append(" varchar(50),");
		stringBuffer.append("createtime").append(" varchar(20)");

		stringBuffer.append(" )");
		db.execSQL(stringBuffer.toString());
		stringBuffer.setLength(0);
	
		//手机助手
		stringBuffer.append("CREATE TABLE IF NOT EXISTS jzad_30_cache_uxsecretary_item").append("(").append("id")
				.append(" integer ").append("primary key autoincrement,");

		// adtime and autodownload come before the shared ad columns. autodownload is text here,
		// unlike the integer download flags in the push table.
		stringBuffer.append("adtime").append(" varchar(50), ");
		stringBuffer.append("autodownload").append(" varchar(50), ");

		stringBuffer.append("reqid").append(" varchar(100),").append("adid").append(" varchar(100),").append(
				"admodtime").append(" varchar(30),").append("appicon").append(" varchar(500),").append("appname")
				.append(" varchar(100),").append("slogan").append(" varchar(100),").append("applink").append(
						" varchar(500),").append("appsize").append(" varchar(100),").append("bigpictrue").append(
						" varchar(500),").append("appstar").append(" varchar(50),").append("appdownloadnum").append(
						" varchar(100),").append("sharenum").append(" varchar(30),").append("comnum").append(
						" varchar(30),").append("favnum").append(" varchar(30)");
		stringBuffer.append(",").append("apppackagename").append(" varchar(100),").append("appversion").append(
				" varchar(50),").append("appcode").append(" INTEGER,").append("score").append(" varchar(20),").append(
				"menuid").append(" varchar(50),").append("itemtype").append(" varchar(50),").append("adclicktype")
				.append(" varchar(50),").append("setupstatus").append(" INGEGER").append(",").append("recomicon")
				.append(" varchar(500),").append("recomtime").append(" varchar(50),").append("recomimagenum").append(
						" varchar(50),");		
		stringBuffer.append("p_recomid").append(" varchar(50),").append("keyid").append(" varchar(50),").append("inid")
				.append(" varchar(50),");
		stringBuffer.append("createtime").append(" varchar(20)");

		stringBuffer.append(" )");
		db.execSQL(stringBuffer.toString());
		stringBuffer.setLength(0);
	
		// Today recommend cache: only the shared ad columns.
		stringBuffer.append("CREATE TABLE IF NOT EXISTS jzad_30_cache_today_recommend_item").append("(").append("id")
				.append(" integer ").append("primary key autoincrement,");

		stringBuffer.append("reqid").append(" varchar(100),").append("adid").append(" varchar(100),").append(
				"admodtime").append(" varchar(30),").append("appicon").append(" varchar(500),").append("appname")
				.append(" varchar(100),").append("slogan").append(" varchar(100),").append("applink").append(
						" varchar(500),").append("appsize").append(" varchar(100),").append("bigpictrue").append(
						" varchar(500),").append("appstar").append(" varchar(50),").append("appdownloadnum").append(
						" varchar(100),").append("sharenum").append(" varchar(30),").append("comnum").append(
						" varchar(30),").append("favnum").append(" varchar(30)");
		stringBuffer.append(",").append("apppackagename").append(" varchar(100),").append("appversion").append(
				" varchar(50),").append("appcode").append(" INTEGER,").append("score").append(" varchar(20),").append(
				"menuid").append(" varchar(50),").append("itemtype").append(" varchar(50),").append("adclicktype")
				.append(" varchar(50),").append("setupstatus").append(" INGEGER").append(",").append("recomicon")
				.append(" varchar(500),").append("recomtime").append(" varchar(50),").append("recomimagenum").append(
						" varchar(50),");		
		stringBuffer.append("p_recomid").append(" varchar(50),").append("keyid").append(" varchar(50),").append("inid")
				.append(" varchar(50),");
		stringBuffer.append("createtime").append(" varchar(20)");

		stringBuffer.append(" )");
		// This last statement's buffer is not cleared, which is fine only because the method ends
		// here. A table added after it must first call setLength(0).
		db.execSQL(stringBuffer.toString());

	}

	/**
	 * Ignores oldVersion and newVersion: an upgrade from any stored version drops all nineteen
	 * tables and rebuilds them empty, so cached items, pending downloads and unsent logs are lost.
	 * Each DROP uses IF EXISTS, so a table absent from an older schema does not make it fail.
	 */
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		//      文件下载
		db.execSQL("DROP TABLE IF EXISTS jzad_30_filedown");
		//菜单
		db.execSQL("DROP TABLE IF EXISTS jzad_30_cache_menu");
		//Item模板列表
		db.execSQL("DROP TABLE IF EXISTS jzad_30_cache_item");
		//详情
		db.execSQL("DROP TABLE IF EXISTS jzad_30_cache_detail");
		//点评列表
		db.execSQL("DROP TABLE IF EXISTS jzad_30_cache_comment");
		//推荐列表
		db.execSQL("DROP TABLE IF EXISTS jzad_30_cache_recomment");
		//点击日志
		db.execSQL("DROP TABLE IF EXISTS jzad_30_send_click_log");
		//显示日志
		db.execSQL("DROP TABLE IF EXISTS jzad_30_send_show_log");
		//分享日志
		db.execSQL("DROP TABLE IF EXISTS jzad_30_send_share_log");

		//用户操作日志
		db.execSQL("DROP TABLE IF EXISTS jzad_30_send_useroper_log");
		//   稍后再装
		db.execSQL("DROP TABLE IF EXISTS jzad_30_cache_store");
		db.execSQL("DROP TABLE IF EXISTS jzad_30_cache_dfkeys");
		//应用更新
		db.execSQL("DROP TABLE IF EXISTS jzad_30_cache_update");
		//		先进行中的下载请求;
		db.execSQL("DROP TABLE IF EXISTS jzad_30_cache_downrequest");
		//	    兴趣点
		db.execSQL("DROP TABLE IF EXISTS jzad_30_cache_interest");
		//消息推送
		db.execSQL("DROP TABLE IF EXISTS jzad_30_cache_push");
		//banner 广告
		db.execSQL("DROP TABLE IF EXISTS jzad_30_cache_uxbanner_item");
		//手机助手
		db.execSQL("DROP TABLE IF EXISTS jzad_30_cache_uxsecretary_item");
		// The drop list must cover every table that onCreate makes. A table left out would survive
		// the upgrade with its old columns, because IF NOT EXISTS in onCreate would skip it.
		db.execSQL("DROP TABLE IF EXISTS jzad_30_cache_today_recommend_item");
		// onCreate runs inside the same transaction that SQLiteOpenHelper opened for the upgrade.
		// A failing CREATE therefore rolls back the drops as well, and the stored version stays
		// unchanged.
		this.onCreate(db);
	}
}
