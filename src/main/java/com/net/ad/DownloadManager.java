/*
 * Queues app downloads: each accepted request is written to a local SQLite cache table, marked in
 * the shared download-state map and run on a three-thread pool. When the network type is Wi-Fi,
 * construction also starts a restore thread, which later feeds saved requests back through
 * enqueueDownload. The preferences, context and main-thread handler are shared with that thread.
 */
package com.net.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DownloadManager {
    Context context;
    SharedPreferences prefs;
    private ExecutorService executor;
    /**
     * Created in the field initializer, before the constructor body starts the restore thread, and
     * bound to the constructing thread's Looper; the restore thread posts its delayed tasks here.
     */
    Handler mainHandler = new Handler();

    public DownloadManager(Context context) {
        // At most three downloads run at once; further ones wait in the pool's queue.
        this.executor = Executors.newFixedThreadPool(3);
        this.context = context;
        this.prefs = context.getSharedPreferences("jzad_30_userLogin", Context.MODE_PRIVATE);
        AdViewUtil helper = new AdViewUtil();
        String networkType = AdViewUtil.getNetworkType(context);
        if (networkType.equals("_WIFI_NETWORK")) {
            new DownloadRestoreThread(this).start();
        }
    }

    public final void enqueueDownload(DownloadTask task) {
        // A request passes if it has an ad item and either downloads are allowed or its URL
        // already has a state entry, so known downloads skip the allowed check.
        if (task != null && task.getAdItem() != null
                && (task.isDownloadAllowed() || AppConfig.downloadStates.containsKey(task.getDownloadUrl()))) {
            DownloadTaskManager taskManager = new DownloadTaskManager(task.getContext());
            SQLiteDatabase database = null;

            try {
                database = taskManager.dbHelper.getWritableDatabase();
                database.beginTransaction();

                AdItem item = task.getAdItem();
                if (item != null) {
                    // Deleting any row for the same ad id and link first keeps one cached record
                    // per ad and link.
                    database.execSQL("delete from jzad_30_cache_downrequest where adid=? and applink=?",
                            new Object[]{item.getAdId(), item.getAppLink()});

                    // Insert download record
                    database.execSQL("insert into jzad_30_cache_downrequest(clicktype,fromview,reqid,adid,admodtime,appicon,appname,slogan,applink,appsize,appstar,appdownloadnum,sharenum,comnum,favnum,apppackagename,appversion,appcode,score,p_recomid,keyid,inid,menuid,itemtype,adclicktype,setupstatus,createtime) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                            new Object[]{
                                    task.getClickType(),
                                    task.getFromView(),
                                    item.getReqId(),
                                    item.getAdId(),
                                    item.getAdModTime(),
                                    item.getAppIcon(),
                                    item.getAppName(),
                                    item.getSlogan(),
                                    item.getAppLink(),
                                    item.getAppSize(),
                                    item.getAppStar(),
                                    item.getAppDownloadNum(),
                                    item.getShareNum(),
                                    item.getCommentNum(),
                                    item.getFavNum(),
                                    item.getAppPackageName(),
                                    item.getAppVersion(),
                                    item.getAppCode(),
                                    item.getScore(),
                                    item.getParentRecomId(),
                                    item.getKeyId(),
                                    item.getInId(),
                                    item.getMenuId(),
                                    "",
                                    item.getAdClickType(),
                                    "1",
                                    DateFormatUtil.currentDateTime()
                            });
                }

                // Without this call endTransaction rolls back, so an exception above leaves the
                // table as it was; the error is only printed.
                database.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (database != null) {
                    database.endTransaction();
                    database.close();
                }
            }

            // This runs even if the database write failed: the link is marked with zero progress
            // and a pause count of 1 before the worker is submitted.
            PlaybackState state = new PlaybackState();
            state.setStartCount(0);
            state.setEndCount(0);
            state.setPauseCount(1);
            AppConfig.downloadStates.put(task.getAdItem().getAppLink(), state);

            executor.submit(new DownloadWorkerTask(task));
        }
    }
}
