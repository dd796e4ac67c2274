/*
 * Drives an ad's app detail screen from loading to display. After inflateView, bindViews looks up
 * the widgets by resource name, hides the data sections, loads a cached detail through
 * DownloadTaskManager and posts a state code to uiHandler. handleCacheState compares the cached
 * and current modification times, then either shows the cache as state 33 or starts
 * DetailUpdateThread to refetch; loadDetailFromServer reports a server load as 22 or -22.
 * handleState rewrites the local cache on fresh data, fills in missing counters, queues exposure
 * reports and hands the response to bindDetail, which fills the widgets and wires the click
 * listeners. detailResult, appInfo and the three report keys are the state these steps share, and
 * release drops pending messages and frees loaders and adapters.
 */
package com.net.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.net.common.component.JZADProgressBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Not a View subclass: it holds the Activity plus the widgets found in the inflated detail layout.
 * inflateView must run before bindViews, and bindViews before any state reaches handleState,
 * because those methods dereference the widget fields directly.
 */
public final class AdFooterView {
    private LinearLayout detailLayout;
    LinearLayout loadingView;
    LinearLayout noNetView;
    LinearLayout noDataView;
    ImageView appIcon;
    private TextView appSizeText;
    private TextView badgeText;
    private RatingBar appStarBar;
    private TextView downloadNumText;
    private TextView shareNumText;
    private TextView favNumText;
    private TextView commentNumText;
    private TextView versionText;
    private LinearLayout imageUrlsLayout;
    private LinearLayout imageUrlsTextLayout;
    private TextView imageUrlsText;
    private TextView imageUrlsTextButton;
    private GridView imageUrlsGrid;
    private TextView contentTextView;
    private View contentLine;
    private LinearLayout commentBottomLayout;
    private TextView commentText;
    private View commentLine;
    private TextView concernText;
    private View concernLine;
    private LinearLayout concernLayout;
    private GridView concernGuideGrid;
    private ViewGroup concernPageIndicator;
    private TextView recomText;
    private View recomLine;
    private GridView recomGuideGrid;
    private ViewGroup recomPageIndicator;
    private LinearLayout shareButtonLayout;
    private LinearLayout storeButtonLayout;
    private TextView titleText;
    /**
     * Its label text is compared in bindDetail to decide on an automatic click, and its tag
     * carries the app link.
     */
    public JZADProgressBar downloadBar;
    /**
     * Display strings derived in handleState from the raw counters. ratingText holds a float
     * rendered as text, which bindDetail parses back with Float.parseFloat.
     */
    private String sizeText;
    private String ratingText;

    private String downloadText;
    private GalleryAdapter screenshotAdapter;
    ImageView coverImage;
    Button titleDownButton;
    /**
     * The cached or server response. bindViews replaces it with the cache, and
     * loadDetailFromServer replaces it with the server result. handleState reads it only after the
     * matching message is delivered.
     */
    public ApiResponse detailResult;
    Activity activity;
    TextView contentControlText;
    TextView contentView;
    private LinearLayout contentControl;
    ImageView contentControlImage;
    /**
     * Starts as the ad held in AppSession at construction and is replaced in bindDetail by the
     * response's selected ad. handleCacheState compares its modification time with the cached one.
     */
    AdItem appInfo;
    /**
     * Read once from AppSession. Both handleState and bindDetail call equals on it, so it must be
     * non-null by the time data arrives.
     */
    String channelCode;
    /**
     * Width of one screenshot cell before scaling. The screenshot grid is this scaled width times
     * the number of images.
     */
    private float imageWidthDp = 200;
    // 图片URLs分隔符
    private final String imageSeparator = "§";
    /**
     * Raw counters taken from the launching ad. handleState fills each one from the server detail
     * only when it is empty, so values from the launching ad take precedence.
     */
    private String sizeRaw;
    private String ratingRaw;
    private String downloadRaw;
    private String shareRaw;
    private String commentRaw;
    private String favoriteRaw;

    // 广告上报参数
    private String reportKeyA;
    /**
     * All three keys are copied into every exposure record and onto appInfo in bindDetail, so they
     * survive the swap of appInfo for the response's selected ad.
     */
    private String reportKeyB;
    private String reportKeyC;

    // 是否自动点击下载
    private String autoClickFlag;

    // UI资源操作工具类
    AdViewUtil resourceUtil = new AdViewUtil();
    private ImageLoader imageLoader;
    /**
     * Kept as text because the click listeners take a string. The intent supplies a long, and the
     * default is 0.
     */
    private String bannerIndex = "0";
    boolean isUxSecretary;
    boolean isUxBanner;
    boolean isBc = false;

    /**
     * 下次点击时是否展开简介
     */
    private boolean contentExpanded = true;

    /**
     * UI线程Handler
     */
    Handler uiHandler;
    /**
     * 数据服务Handler
     */
    Handler taskHandler;

    /**
     * Full-screen transparent layer that startFlyAnimation adds to the decor view. It is reset to
     * null at the start of each run.
     */
    ViewGroup animOverlay;
    /**
     * Score text from the launching ad, or empty. bindDetail hides the badge when it is empty.
     */
    private String badgeSource;
    // 获取详细数据
    DownloadTaskManager detailService;

    /**
     * Creates the shared DownloadManager only when AppConfig has none yet, so later instances
     * reuse the first one. It also re-enables clicks in AppSession and builds both handlers before
     * reading any launch data.
     */
    public AdFooterView(Activity act) {
    	
    	if(AppConfig.downloadManager == null){
    		AppConfig.downloadManager = new DownloadManager(act);
    	}
    	
    	AppSession.getInstance().clickEnabled = true;
    	
        uiHandler = new DetailStateHandler(this);
        taskHandler = new TaskHandler(this);

        this.activity = act;

        detailService = new DownloadTaskManager(act);

        appInfo = AppSession.getInstance().currentAd;
        // A missing current ad finishes the Activity, but construction continues. Every later
        // appInfo read here is guarded, so the raw counters, report keys and auto-click flag stay
        // null and the badge source is empty.
        if (appInfo == null) {
            act.finish();
        }
        if (appInfo != null && StringUtils.isNonNullString(appInfo.getScore())) {
            badgeSource = appInfo.getScore();
        } else {
            badgeSource = "";
        }

        channelCode = AppSession.getInstance().channelCode;

        // Launch extras: the banner and secretary flags later hide title buttons and drive the
        // auto-click. bannerIndex is read as a long and stored as its decimal string, so 3 becomes
        // "3".
        Intent i = act.getIntent();
        isUxBanner = i.getBooleanExtra("isUxbanner", false);
        bannerIndex = String.valueOf(i.getLongExtra("bannerIndex", 0));

        isUxSecretary = i.getBooleanExtra("isUxsecretary", false);
        isBc = i.getBooleanExtra("isBC", false);

        if (appInfo != null) {
            autoClickFlag = appInfo.getAutoClickFlag();

            sizeRaw = appInfo.getAppSize();
            ratingRaw = appInfo.getAppStar();
            downloadRaw = appInfo.getAppDownloadNum();
            shareRaw = appInfo.getShareNum();
            commentRaw = appInfo.getCommentNum();
            favoriteRaw = appInfo.getFavNum();
            this.reportKeyA = appInfo.getReportKeyA();
            this.reportKeyB = appInfo.getReportKeyB();
            this.reportKeyC = appInfo.getReportKeyC();
        }

        imageLoader = new ImageLoader(act);

        // 当前程序自己的广播名
        downloadReceiver = new DownloadReceiver(this, (byte) 0);
        // Registered on the Activity for the app's own download action, so broadcasts with that
        // action are delivered to DownloadReceiver, which holds a reference to this view.
        final IntentFilter downloadIntent = new IntentFilter();
        downloadIntent.addAction("com.net.action.DOWNLOAD");
        act.registerReceiver(downloadReceiver, downloadIntent);
    }

    /**
     * 处理详情数据的加载状态
     */
    @SuppressWarnings("unchecked")
	private void handleState(int state) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }

        switch (state) {
            case 22:
            case 33: {
                // 缓存相关数据信息
            	Object[] dataObjects = null;
                SQLiteDatabase db = null;
                // The cache rewrite runs in one transaction: the old detail row, its child rows
                // and its comments are deleted, then every row is inserted again. Any exception is
                // printed and the transaction ends without setTransactionSuccessful, so SQLite
                // rolls back every change and the old cache stays. The UI steps below still run
                // either way.
                try {
                    if (state == 22) {
                        DownloadTaskManager dbService = detailService;
                        db = dbService.dbHelper.getWritableDatabase();

                        db.beginTransaction();

                        String adId = appInfo.getAdId();

                        // An ad's top-level row is keyed by its own adid with parentid "0".
                        // Children use the ad's id as their parentid, so the second delete removes
                        // every recommended and concern row at once.
                        dataObjects = new Object[2];
                        dataObjects[0] = adId;
						dataObjects[1] = "0";
						db.execSQL("delete from jzad_30_cache_detail where adid=? and parentid=? ", dataObjects);
                        db.execSQL("delete from jzad_30_cache_detail where parentid=? ",
                                new Object[]{adId});
                        db.execSQL("delete from jzad_30_cache_comment where adid=? ",
                                new Object[]{adId});

                        ApiResponse cachedResult = detailResult;

                        AdItem detail = cachedResult.getSelectedAd();
                        List<AdItem> recommList = cachedResult.getRecommendList();
                        List<AdItem> concernList = new java.util.ArrayList<AdItem>();

                        // Twenty-seven values in the same order as the insert's column list. The
                        // main ad uses "0" for both parentid and itemtype, while children use the
                        // parent id plus "recom" or "concern", so the three kinds stay
                        // distinguishable in one table.
                        dataObjects = new Object[27];
                        dataObjects[0] = detail.getContent();
                        dataObjects[1] = detail.getImageUrl();
                        dataObjects[2] = detail.getDeveloper();
                        dataObjects[3] = detail.getAppShare();
						dataObjects[4] = "0";
						dataObjects[5] = detail.getReqId();
                        dataObjects[6] = adId;
                        dataObjects[7] = detail.getAdModTime();
                        dataObjects[8] = detail.getAppIcon();
                        dataObjects[9] = detail.getAppName();
                        dataObjects[10] = detail.getSlogan();
                        dataObjects[11] = detail.getAppLink();
                        dataObjects[12] = detail.getAppSize();
                        dataObjects[13] = detail.getAppStar();
                        dataObjects[14] = detail.getAppDownloadNum();
                        dataObjects[15] = detail.getShareNum();
                        dataObjects[16] = detail.getCommentNum();
                        dataObjects[17] = detail.getFavNum();
                        dataObjects[18] = detail.getAppPackageName();
                        dataObjects[19] = detail.getAppVersion();
                        dataObjects[20] = detail.getAppCode();
                        dataObjects[21] = detail.getScore();
                        dataObjects[22] = detail.getMenuId();
						dataObjects[23] = "0";
						dataObjects[24] = detail.getAdClickType();
                        dataObjects[25] = detail.getSetupStatus();
                        dataObjects[26] = DateFormatUtil.currentDateTime();
                        db.execSQL(
								"insert into jzad_30_cache_detail(content,imageurl,appdevelop,appshare,parentid,reqid,adid,admodtime,appicon,appname,slogan,applink,appsize,appstar,appdownloadnum,sharenum,comnum,favnum,apppackagename,appversion,appcode,score,menuid,itemtype,adclicktype,setupstatus,createtime) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                                dataObjects);

                        Iterator<AdItem> iterate = null;
                        AdItem recomItem = null;

                        // Each recommended item becomes one child row. A null or empty list writes
                        // nothing.
                        if (recommList != null && recommList.size() > 0) {
                            iterate = recommList.iterator();
                            while (iterate.hasNext()) {
                                recomItem = iterate.next();
                                dataObjects = new Object[27];
                                dataObjects[0] = recomItem.getContent();
                                dataObjects[1] = recomItem.getImageUrl();
                                dataObjects[2] = recomItem.getDeveloper();
                                dataObjects[3] = recomItem.getAppShare();
                                dataObjects[4] = adId;
                                dataObjects[5] = recomItem.getReqId();
                                dataObjects[6] = recomItem.getAdId();
                                dataObjects[7] = recomItem.getAdModTime();
                                dataObjects[8] = recomItem.getAppIcon();
                                dataObjects[9] = recomItem.getAppName();
                                dataObjects[10] = recomItem.getSlogan();
                                dataObjects[11] = recomItem.getAppLink();
                                dataObjects[12] = recomItem.getAppSize();
                                dataObjects[13] = recomItem.getAppStar();
                                dataObjects[14] = recomItem.getAppDownloadNum();
                                dataObjects[15] = recomItem.getShareNum();
                                dataObjects[16] = recomItem.getCommentNum();
                                dataObjects[17] = recomItem.getFavNum();
                                dataObjects[18] = recomItem.getAppPackageName();
                                dataObjects[19] = recomItem.getAppVersion();
                                dataObjects[20] = recomItem.getAppCode();
                                dataObjects[21] = recomItem.getScore();
                                dataObjects[22] = recomItem.getMenuId();
								dataObjects[23] = "recom";
								dataObjects[24] = recomItem.getAdClickType();
                                dataObjects[25] = recomItem.getSetupStatus();
                                dataObjects[26] = DateFormatUtil.currentDateTime();
                                db.execSQL(
										"insert into jzad_30_cache_detail(content,imageurl,appdevelop,appshare,parentid,reqid,adid,admodtime,appicon,appname,slogan,applink,appsize,appstar,appdownloadnum,sharenum,comnum,favnum,apppackagename,appversion,appcode,score,menuid,itemtype,adclicktype,setupstatus,createtime) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                                        dataObjects);
                                recomItem = null;
                            }
                            iterate = null;
                        }

                        concernList = cachedResult.getConcernList();
                        AdItem concernItem = null;

                        // Concern items are written exactly like the recommended ones, differing
                        // only in the itemtype value.
                        if (concernList != null && concernList.size() > 0) {
                            iterate = concernList.iterator();
                            while (iterate.hasNext()) {
                                concernItem = iterate.next();

                                dataObjects = new Object[27];
                                dataObjects[0] = concernItem.getContent();
                                dataObjects[1] = concernItem.getImageUrl();
                                dataObjects[2] = concernItem.getDeveloper();
                                dataObjects[3] = concernItem.getAppShare();
                                dataObjects[4] = adId;
                                dataObjects[5] = concernItem.getReqId();
                                dataObjects[6] = concernItem.getAdId();
                                dataObjects[7] = concernItem.getAdModTime();
                                dataObjects[8] = concernItem.getAppIcon();
                                dataObjects[9] = concernItem.getAppName();
                                dataObjects[10] = concernItem.getSlogan();
                                dataObjects[11] = concernItem.getAppLink();
                                dataObjects[12] = concernItem.getAppSize();
                                dataObjects[13] = concernItem.getAppStar();
                                dataObjects[14] = concernItem.getAppDownloadNum();
                                dataObjects[15] = concernItem.getShareNum();
                                dataObjects[16] = concernItem.getCommentNum();
                                dataObjects[17] = concernItem.getFavNum();
                                dataObjects[18] = concernItem.getAppPackageName();
                                dataObjects[19] = concernItem.getAppVersion();
                                dataObjects[20] = concernItem.getAppCode();
                                dataObjects[21] = concernItem.getScore();
                                dataObjects[22] = concernItem.getMenuId();
								dataObjects[23] = "concern";
								dataObjects[24] = concernItem.getAdClickType();
                                dataObjects[25] = concernItem.getSetupStatus();
                                dataObjects[26] = DateFormatUtil.currentDateTime();
                                db.execSQL(
										"insert into jzad_30_cache_detail(content,imageurl,appdevelop,appshare,parentid,reqid,adid,admodtime,appicon,appname,slogan,applink,appsize,appstar,appdownloadnum,sharenum,comnum,favnum,apppackagename,appversion,appcode,score,menuid,itemtype,adclicktype,setupstatus,createtime) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                                        dataObjects);
                                concernItem = null;
                            }
                            iterate = null;
                        }

                        // Comment rows go to their own table, keyed by adid only. The average star
                        // and comment total are copied into every row.
                        List<AdItem> commentList = new java.util.ArrayList<AdItem>();
                        AdItem commentItem = null;
                        commentList = cachedResult.getItemList();

                        if (commentList != null && commentList.size() > 0) {
                            iterate = commentList.iterator();
                            while (iterate.hasNext()) {
                                commentItem = iterate.next();

                                dataObjects = new Object[8];
                                dataObjects[0] = adId;
                                dataObjects[1] = commentItem.getAverageStar();
                                dataObjects[2] = commentItem.getCommentTotal();
                                dataObjects[3] = commentItem.getName();
                                dataObjects[4] = commentItem.getCommentTime();
                                dataObjects[5] = commentItem.getStar();
                                dataObjects[6] = commentItem.getContent();
                                dataObjects[7] = DateFormatUtil.currentDateTime();
                                db.execSQL("insert into jzad_30_cache_comment(adid,averstar,datasize,name,time,star,content,createtime) values(?,?,?,?,?,?,?,?)",
                                        dataObjects);
                                commentItem = null;
                            }
                            iterate = null;
                        }

                        // Reached only when every statement above succeeded. Without it,
                        // endTransaction discards all the writes.
                        db.setTransactionSuccessful();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // endTransaction is called only while the database is open, and close always
                    // follows. For state 33, db stays null and this block is skipped.
                    if (db != null) {
                        if (db.isOpen()) {
                            db.endTransaction();
                        }
                        db.close();
                    }
                }

                // Counters the launching ad lacked are taken from the response's selected ad
                // before formatting. For example, an empty sizeRaw takes the detail's app size and
                // formatFileSize turns it into sizeText. A non-empty value is kept even when the
                // server's differs.
                if (detailResult.getSelectedAd() != null) {
                    // 检查应用状态
                    AdItem item = AdViewUtil.applyAdStatus(activity, detailResult.getSelectedAd());


                    if (!StringUtils.isNonNullString(sizeRaw)) {
                        sizeRaw = detailResult.getSelectedAd().getAppSize();
                    }                    
                    sizeText = AdViewUtil.formatFileSize(sizeRaw);

                    if (!StringUtils.isNonNullString(ratingRaw)) {
                        ratingRaw = detailResult.getSelectedAd().getAppStar();
                    }
                    // The float is stored as text, so a parsed 4.5 becomes "4.5", and bindDetail
                    // parses it back to set the star bar.
                    ratingText = AdViewUtil.parseScoreRating(ratingRaw) + "";

                    if (!StringUtils.isNonNullString(downloadRaw)) {
                        downloadRaw = detailResult.getSelectedAd().getAppDownloadNum();
                    }
                    downloadText = AdViewUtil.formatCount(downloadRaw);

                    if (!StringUtils.isNonNullString(shareRaw)) {
                        shareRaw = detailResult.getSelectedAd().getShareNum();
                    }

                    if (!StringUtils.isNonNullString(commentRaw)) {
                        commentRaw = detailResult.getSelectedAd().getCommentNum();
                    }

                    if (!StringUtils.isNonNullString(favoriteRaw)) {
                        favoriteRaw = detailResult.getSelectedAd().getFavNum();
                    }

                    // The status-adjusted item replaces the selected ad only after the counters
                    // were read, so bindDetail binds the adjusted item.
                    detailResult.setSelectedAd(item);

                }
                
                /**
             	 * 数据上报
             	 */
            	  //上报曝光位数据
                List<AppRecord> reportList = new ArrayList<AppRecord>();
                /**************************上报曝光位内的广告广告数据 Start ************************************/
            	
            	//推荐位数据
            	if (detailResult.getRecommendList() != null
            			&& detailResult.getRecommendList().size() > 0) {
            		// Joins the recommended ad ids with semicolons, the first id without a prefix:
            		// ids 11, 12 and 13 give "11;12;13". The record uses show type 7. appInfo is
            		// still the launching ad here, because bindDetail replaces it only afterwards,
            		// so its request id and menu id are the ones reported.
            		StringBuffer recomStringBuffer = new StringBuffer(100);
            		String recomString = "";
            		String recomString2 = "";
            		int recomIndex = 0;
            		
            		for (Iterator<AdItem> iterItem = detailResult.getRecommendList().iterator();
            				iterItem.hasNext();) {
            			AdItem aItem = (AdItem) iterItem.next();

            			if (recomIndex == 0) {
            				recomString = aItem.getAdId();
            				recomStringBuffer.append(recomString);
            			} else {
            				recomString2 = ";" + aItem.getAdId();
            				recomStringBuffer.append(recomString2);
            			}
            			recomIndex++;
            		}
            		
            		AppRecord adReport = new AppRecord();
					adReport.setShowType("7");
					adReport.setShowStatus("1");
                    adReport.setRequestId(appInfo.getReqId());
            		adReport.setAdId(recomStringBuffer + "");
            		adReport.setMenuId(appInfo.getMenuId());
            		adReport.setParentRecomId(reportKeyA);
            		adReport.setKeyId(reportKeyB);
            		adReport.setInId(reportKeyC);
            		reportList.add(adReport);
            	}
            	
            	//更多推荐位数据
            	if (detailResult.getConcernList() != null
            			&& detailResult.getConcernList().size() > 0) {
            		// The same join for concern items, reported with show type 8.
            		StringBuffer concernStringBuffer = new StringBuffer(100);
            		String concernString = "";
            		String concernString2 = "";
            		int concernIndex = 0;
            		
            		for (Iterator<AdItem> iterItem = detailResult.getConcernList().iterator();
            				iterItem.hasNext();) {
            			AdItem aItem = (AdItem) iterItem.next();

            			if (concernIndex == 0) {
            				concernString = aItem.getAdId();
            				concernStringBuffer.append(concernString);
            			} else {
            				concernString2 = ";" + aItem.getAdId();
            				concernStringBuffer.append(concernString2);
            			}
            			concernIndex++;
            		}
            		
            		AppRecord adReport = new AppRecord();
					adReport.setShowType("8");
					adReport.setShowStatus("1");
                    adReport.setRequestId(appInfo.getReqId());
            		adReport.setAdId(concernStringBuffer + "");
            		adReport.setMenuId(appInfo.getMenuId());
            		adReport.setParentRecomId(reportKeyA);
            		adReport.setKeyId(reportKeyB);
            		adReport.setInId(reportKeyC);
            		reportList.add(adReport);
            	}
            	
              //详情广告位数据
            	AppRecord adReport = new AppRecord();
            	// The detail record's show type follows the channel code. Listed codes map to
            	// themselves. A code starting with 2 that ends in 0 is raised by one, so 2000
            	// becomes 2001 while 2005 stays 2005. 7000 becomes 7001, and anything unmatched
            	// becomes 55.
            	if (channelCode.equals("55")) {
					adReport.setShowType("55");
                } else if (channelCode.equals("66")) {
					adReport.setShowType("66");
                } else if (channelCode.equals("77")) {
					adReport.setShowType("77");
                } else if (channelCode.equals("88")) {
					adReport.setShowType("88");
                } else if (channelCode.equals("1010")) {
					adReport.setShowType("1010");
                } else if (channelCode.equals("1313")) {
					adReport.setShowType("1313");
                } else if (channelCode.equals("16")) {
					adReport.setShowType("16");
                } else if (channelCode.equals("18")) {
					adReport.setShowType("18");
                } else if (channelCode.equals("1111")) {
					adReport.setShowType("1111");
                } else if (channelCode.equals("1212")){
					adReport.setShowType("1212");
                } else if (channelCode.startsWith("2")) {
                    if (channelCode.endsWith("0")) {
                        adReport.setShowType(String.valueOf(Long.parseLong(channelCode) + 1));
                    } else {
                        adReport.setShowType(channelCode);
                    }
                } else if(channelCode.equals("7000")) {
					adReport.setShowType("7001");
                } else if(channelCode.equals("7002")) {
					adReport.setShowType("7002");
                } else if(channelCode.equals("7003")) {
					adReport.setShowType("7003");
                } else if(channelCode.equals("19")) {
					adReport.setShowType("19");
                } else { //其它情况
					adReport.setShowType("55");
                }
            	
				adReport.setShowStatus("1");
                adReport.setRequestId(appInfo.getReqId());
        		adReport.setAdId(appInfo.getAdId());
        		adReport.setMenuId(appInfo.getMenuId());
        		adReport.setParentRecomId(reportKeyA);
        		adReport.setKeyId(reportKeyB);
        		adReport.setInId(reportKeyC);
        		reportList.add(adReport);
            	
        		
            	// Every record from this load goes to ListFlushThread in one list and is sent on
            	// that new thread, while binding continues here.
            	new ListFlushThread(this, reportList).start();
            	
        		 /**************************上报曝光位内的广告数据 End ************************************/
            	
            	
                bindDetail(detailResult);

                break;
            }
            // -22 comes from a failed or rejected server load. The network type chooses the panel,
            // so with any connection the failure is shown as no data.
            case -22:
                loadingView.setVisibility(View.GONE);
                // 无网络或无数据
                String networkType = AdViewUtil.getNetworkType(activity);

				if (networkType.equals("_NO_NETWORK")) {
                    noNetView.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);

                } else {
                    noNetView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 详细信息
     */
    private void bindDetail(ApiResponse result) {
    	// Fills every section from the response. It appends comment rows, buttons and indicator
    	// dots to their containers without clearing them, so it expects one call per inflated
    	// layout.
    	AppSession.getInstance().clickEnabled = true;
    	
        // appInfo switches here to the response's selected ad. The launching ad's report keys are
        // copied onto it so later share and download records still carry them.
        appInfo = result.getSelectedAd();
        appInfo.setReportKeyA(this.reportKeyA);
        appInfo.setReportKeyB(this.reportKeyB);
        appInfo.setReportKeyC(this.reportKeyC);
        List<AdItem> recomList = new java.util.ArrayList<AdItem>();
        List<AdItem> concernList = new java.util.ArrayList<AdItem>();
        List<AdItem> commentList = new java.util.ArrayList<AdItem>();

        recomList = result.getRecommendList();
        concernList = result.getConcernList();
        commentList = result.getItemList();

        String stringBuff = "";

        AdViewUtil util = resourceUtil;

        // 1-1：标题栏
        if (StringUtils.isNonNullString(appInfo.getAppName())) {
            titleText.setText(appInfo.getAppName());
        }

        // 1-2：图标
        stringBuff = appInfo.getAppIcon();

        // The view's tag holds the URL, and a bundled icon shows until Universal Image Loader
        // delivers the image. DetailIconLoadListener receives the loader's callbacks.
        if (StringUtils.isNonNullString(stringBuff)) {
            // 图标url不为空，则放入URL
            // 延时加载图片
        	
            appIcon.setTag(stringBuff);
            appIcon.setImageResource(util.getDrawableId(activity, "jzad_30_icon"));
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(stringBuff, appIcon, new DetailIconLoadListener(this));
        }

        // 1-3：[大小:size] [评分:rating] [分享:sharenum] [评论:comnum] [收藏:favnum] [下载:download]
        appSizeText.setText("大小："+sizeText);

        // Badge
        if (StringUtils.isNonNullString(badgeSource)) {
            // Badge text size depends on its content. Text with a digit and at most four
            // characters, such as "4.5", uses 8.7. Longer text with a digit, such as "12345", uses
            // 7.5, and text without digits uses 7.0.
            badgeText.setVisibility(View.VISIBLE);
            badgeText.setText(badgeSource);
            if (hasDigit(badgeSource)) {
                if (badgeSource.length() <= 4) {
                    badgeText.setTextSize(8.7f);
                } else {
                    badgeText.setTextSize(7.5f);
                }
            } else {
                badgeText.setTextSize(7.0f);
            }
        } else {
            badgeText.setVisibility(View.GONE);
        }

        // A zero rating shows three stars instead of an empty bar. ratingText must already be set
        // by handleState, or parseFloat fails on null.
        float floatRating = Float.parseFloat(ratingText);
        if (floatRating == 0) {
            appStarBar.setRating(3);
        } else {
            appStarBar.setRating(floatRating);
        }

        downloadNumText.setText("下载："+downloadText);
        // The share, comment and favorite counts come from the bound ad. Each is shown only when
        // the matching raw value from handleState is non-empty; otherwise the label stays bare, or
        // blank for comments.
        if (!StringUtils.isNonNullString(shareRaw)) {
			shareNumText.setText("分享：");
        } else {
			shareNumText.setText("分享："+appInfo.getShareNum() + "次");
        }

        if (!StringUtils.isNonNullString(commentRaw)) {
            commentNumText.setText("");
        } else {
            commentNumText.setText("(已有" + appInfo.getCommentNum() + "评论)");
        }

        favNumText.setText(StringUtils.isNonNullString(favoriteRaw) ? "收藏："+appInfo.getFavNum() + "次" : "收藏："
                );

        stringBuff = null;

        // 1-4：版本号
		versionText.setText("版本："+appInfo.getAppVersion());

        // 预览图 获取当前网络类型，访问网络
        String networkType = AdViewUtil.getNetworkType(activity);

        // Screenshot URLs arrive as one string split on the separator. Online, each URL becomes an
        // item tagged for click reporting, and the grid gets one column per image. Three images
        // give three columns, three scaled cells wide. Offline, a message and a network-settings
        // shortcut replace the grid.
        if (appInfo.getImageUrl() != null) {
            String[] imageArray = appInfo.getImageUrl().split(imageSeparator);
			if (!networkType.equals("_NO_NETWORK")) {
                List<AdItem> screenshotList = new ArrayList<AdItem>();

				if (imageArray.length > 0) {
                    imageUrlsTextLayout.setVisibility(View.GONE);
                    imageUrlsGrid.setVisibility(View.VISIBLE);
                }
				for (String imgUrl : imageArray) {
					AdItem sItem = new AdItem();
					sItem.setImageUrl(imgUrl);
					sItem.setInId("bigimgOFdetailClick");
					screenshotList.add(sItem);
				}

            	  imageUrlsGrid.setNumColumns(screenshotList.size());
                  AdViewUtil resourceUtil = this.resourceUtil;
                  imageUrlsGrid.setLayoutParams(new LinearLayout.LayoutParams(screenshotList.size()*resourceUtil.scaleWidth(activity,imageWidthDp),
                          LinearLayout.LayoutParams.WRAP_CONTENT));

				Activity activity = this.activity;
                ImageLoader imageLoader = this.imageLoader;
                screenshotAdapter = new GalleryAdapter(activity, screenshotList,
						"bigimgOFdetail", null, imageLoader, false);

                imageUrlsGrid.setAdapter(screenshotAdapter);

                // requireNonNull throws at once if the adapter is null, rather than failing later
                // inside the listener.
                GalleryAdapter sAdapter = screenshotAdapter;
                GalleryItemClickListener sListener = new GalleryItemClickListener(
                        Objects.requireNonNull(sAdapter));
                imageUrlsGrid.setOnItemClickListener(sListener);

            } else {
                imageUrlsTextLayout.setVisibility(View.VISIBLE);
                imageUrlsGrid.setVisibility(View.GONE);
                imageUrlsText.setText("当前手机无网路，请开启网络后下载您喜好的软件。");
				imageUrlsTextButton.setText("需要设置网络，请点击此处");
				imageUrlsTextLayout.setOnClickListener(new SettingsClickListener(this));
            }
            imageUrlsLayout.setVisibility(View.VISIBLE);
        } else {
            imageUrlsLayout.setVisibility(View.GONE);
        }
        // Tapping the text and tapping the control go to separate listeners. The control label and
        // icon are reset to the expand state on every bind.
        contentView.setText(appInfo.getContent());

        contentView.setOnClickListener(new DescExpandClickListener(this));
        
		contentControlText.setText("展开");
        // 展开图标
        int bgResId = util.getDrawableId(activity, "jzad_30_detail_open");
        contentControlImage.setBackgroundResource(bgResId);
        // 展开控制
        contentControl.setOnClickListener(new ActionClickListener(this));

        contentControl.setVisibility(View.VISIBLE);

        // 评论
        if (commentList != null && commentList.size() > 0) {
            // One row per comment. Its rating bar is read-only with five stars in half steps and,
            // like the header bar, shows three when the parsed star is zero. A one-pixel light
            // grey line follows each row.
            CommentItemHolder cHolder = null;
            String contentTag, nameTag, timeTag;
            RatingBar ratingBar;
            float floatRatingItem;
            for (AdItem comment : commentList) {
                cHolder = new CommentItemHolder();
                View commentView = cHolder.createView(activity);
                nameTag = comment.getName();
                cHolder.getTitle().setText(nameTag);
                nameTag = null;

                timeTag = comment.getCommentTime();
                cHolder.getTime().setText(timeTag);
                timeTag = null;

                contentTag = comment.getContent();
                TextView contentView = cHolder.getContent();
                contentView.setText(contentTag);
                contentView.setOnClickListener(new TextToggleListener(this));
                contentTag = null;

                ratingBar = cHolder.getRating();
                ratingBar.setNumStars(5);
                ratingBar.setStepSize(0.5f);
                ratingBar.setIsIndicator(true);
                floatRatingItem = AdViewUtil
                        .parseScoreRating(comment.getStar());

                if (floatRatingItem != 0) {
                    ratingBar.setRating(floatRatingItem);
                } else {
                    ratingBar.setRating(3);
                }
                commentBottomLayout.addView(commentView);

                // 评论分隔线
                View captionLine2 = new View(this.activity);
                captionLine2.setBackgroundColor(Color.LTGRAY);
                LinearLayout.LayoutParams captionParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                captionLine2.setLayoutParams(captionParams);
                commentBottomLayout.addView(captionLine2);
            }
            // 查看更多评论
            LinearLayout commentItemButton = (LinearLayout) AdViewUtil
                    .inflateLayout(activity,
                            "jzad_30_detail_comment_loadmore_layout");
            // After the rows, a load-more button opens the full comment list. With no comments,
            // the else branch reuses the same layout with a prompt wired to ProxyClickListener
            // instead.
            Button commentLM = (Button) AdViewUtil.findViewByName(activity,
                    "jzad_30_loadmore_button", commentItemButton);
			commentLM.setText("查看更多评论");
            commentLM.setOnClickListener(new DetailMoreCommentsClickListener(this));

            commentBottomLayout.addView(commentItemButton);
            commentBottomLayout.setVisibility(View.VISIBLE);
            concernLine.setVisibility(View.VISIBLE);
        } else {
            // 发表评论
            LinearLayout commentItemButton = (LinearLayout) AdViewUtil
                    .inflateLayout(activity,
                            "jzad_30_detail_comment_loadmore_layout");
            Button commentLM = (Button) AdViewUtil.findViewByName(activity,
                    "jzad_30_loadmore_button", commentItemButton);
			commentLM.setText("要有你的看法");
            commentLM.setOnClickListener(new ProxyClickListener(this));

            commentBottomLayout.addView(commentItemButton);
            commentBottomLayout.setVisibility(View.VISIBLE);
            concernLine.setVisibility(View.VISIBLE);
        }

        // 猜你喜欢
        int concernColumns = 0;
        ResultAdapter sResultAdapter = null;
        if (concernList != null && concernList.size() > 0) {
            stringBuff = "" + concernList.size();

            // The row count is the item count divided by four, rounded up through BigDecimal. Nine
            // items give 2.25, so three rows, and the grid height becomes 3 × 70 = 210 dp. The
            // grid always has four columns.
            double cPages =  Double.parseDouble(stringBuff) / 4;

            concernColumns = Integer.parseInt(String.valueOf(new BigDecimal(cPages).setScale(0,
                    BigDecimal.ROUND_UP))); // 设置显示的行数

            Activity act = activity;
            boolean uxBanner = isUxBanner;
            boolean uxSecretary = isUxSecretary;
            sResultAdapter = new ResultAdapter(act, concernList, uxBanner,
                    uxSecretary);
            concernGuideGrid.setAdapter(sResultAdapter);
            
			concernGuideGrid.setNumColumns(4);
			LinearLayout.LayoutParams glp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			// 根据应用数量来设置GridView高度
			glp.height = AdViewUtil.dpToPx(activity, concernColumns*70);

            concernGuideGrid.setLayoutParams(glp);

            ResultAdapter tmpAdapter = sResultAdapter;
            AltResultClickListener sAltResultClickListener = new AltResultClickListener(
                    Objects.requireNonNull(tmpAdapter),bannerIndex);
            concernGuideGrid.setOnItemClickListener(sAltResultClickListener);

            if (concernList.size() > 0) {
                // One 20 by 20 pixel dot per item, not per row, with the first drawn as focused.
                // GalleryIndicatorListener receives the whole array for selection changes on the
                // grid.
                final ImageView viewPager[] = new ImageView[concernList
                        .size()];
                for (int num = 0; num < viewPager.length; num++) {
                    ImageView imageView = new ImageView(activity);
                    LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                            20, 20);
                    layoutParam.setMargins(5, 0, 5, 0);
                    imageView.setLayoutParams(layoutParam);
                    viewPager[num] = imageView;
                    if (num == 0) {
                        int resId = util.getDrawableId(activity,
                                "jzad_30_icon_page_indicator_focused");
                        viewPager[num].setBackgroundResource(resId);
                    } else {
                        int resId = util.getDrawableId(activity,
                                "jzad_30_icon_page_indicator");
                        viewPager[num].setBackgroundResource(resId);
                    }
                    concernPageIndicator.addView(viewPager[num]);
                }

                Activity act2 = activity;
                GalleryIndicatorListener pageIndicatorListener = new GalleryIndicatorListener(
                        act2, viewPager);

                concernGuideGrid
                        .setOnItemSelectedListener(pageIndicatorListener);
            }

            // 显示
            concernText.setVisibility(View.VISIBLE);
            concernLayout.setVisibility(View.VISIBLE);

        } else {
            concernText.setVisibility(View.GONE);
            concernLayout.setVisibility(View.GONE);
        }
        // 猜你喜欢 end

        int recomColumns = 0;
        // 推荐
        ResultAdapter rResultAdapter = null;
        // The recommended section is built the same way, but its clicks go to ResultClickListener
        // instead of AltResultClickListener. Its divider shows only when the concern section is
        // also present.
        if (recomList != null && recomList.size() > 0) {
            stringBuff = recomList.size() + "";

            double rPages = Double.parseDouble(stringBuff) / 4;

            recomColumns = Integer.parseInt(String.valueOf(new BigDecimal(rPages).setScale(0,
                    BigDecimal.ROUND_UP))); // 设置显示的行数

            Activity recomActivity = activity;
            boolean uxRecom = isUxBanner;
            boolean uxSecretary2 = isUxSecretary;
            rResultAdapter = new ResultAdapter(recomActivity, recomList,
                    uxRecom, uxSecretary2);
            recomGuideGrid.setAdapter(rResultAdapter);
            
			recomGuideGrid.setNumColumns(4);
			LinearLayout.LayoutParams glp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			// 根据应用数量来设置GridView高度
			glp.height = AdViewUtil.dpToPx(activity, recomColumns*70);

            recomGuideGrid.setLayoutParams(glp);

            ResultAdapter rAdapter = rResultAdapter;
            ResultClickListener sResultClickListener = new ResultClickListener(
                    Objects.requireNonNull(rAdapter),bannerIndex);
            recomGuideGrid.setOnItemClickListener(sResultClickListener);

            if (recomList.size() > 0) {
                final ImageView viewPager[] = new ImageView[recomList.size()];
                for (int p = 0; p < viewPager.length; p++) {
                    ImageView imageView = new ImageView(activity);
                    LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                            20, 20);
                    layoutParam.setMargins(5, 0, 5, 0);
                    imageView.setLayoutParams(layoutParam);
                    viewPager[p] = imageView;
                    if (p == 0) {
                        int imgRes = util.getDrawableId(activity,
                                "jzad_30_icon_page_indicator_focused");
                        viewPager[p].setBackgroundResource(imgRes);
                    } else {
                        int imgRes = util.getDrawableId(activity,
                                "jzad_30_icon_page_indicator");
                        viewPager[p].setBackgroundResource(imgRes);

                    }
                    recomPageIndicator.addView(viewPager[p]);
                }

                Activity rpIndActivity = activity;
                GalleryIndicatorListener rpIndListener = new GalleryIndicatorListener(
                        rpIndActivity, viewPager);
                recomGuideGrid.setOnItemSelectedListener(rpIndListener);
            }
            recomText.setVisibility(View.VISIBLE);
            if (concernList != null && concernList.size() > 0) {
                recomLine.setVisibility(View.VISIBLE);
            } else {
                recomLine.setVisibility(View.GONE);
            }
        } else {
            recomText.setVisibility(View.GONE);
            recomLine.setVisibility(View.GONE);
        }

		// Channel passed to DownloadController. Unlike the show-type mapping in handleState, codes
		// 16 and 18 fall through to 55 here, 7000 stays 7000, and every code starting with 2 is
		// passed unchanged.
		String channel = "";
		if (channelCode.equals("55")) {
			channel = "55";
        } else if (channelCode.equals("66")) {
			channel = "66";
        } else if (channelCode.equals("77")) {
			channel = "77";
        } else if (channelCode.equals("88")) {
			channel = "88";
        } else if (channelCode.equals("1010")) {
			channel = "1010";
        } else if (channelCode.equals("1313")) {
			channel = "1313";
        } else if (channelCode.equals("1111")) {
			channel = "1111";
        } else if (channelCode.equals("1212")) {
			channel = "1212";
        } else if (channelCode.startsWith("2")) {
            channel = channelCode;
        } else if(channelCode.equals("7000")) {
			channel = "7000";
        } else if (channelCode.equals("7002")) {
			channel = "7002";
        } else if (channelCode.equals("7003")) {
			channel = "7003";
        } else if (channelCode.equals("19")) {
			channel = "19";
        } else {
			channel = "55";
        }
        
    	// 下载点击
        downloadBar.setTag(appInfo.getAppLink());
        ShakeAnimationStarter sAnimationStarter = new ShakeAnimationStarter(this);
        DownloadController downClickListener = new DownloadController(
                activity, downloadBar, appInfo, 
                "20", channel, null,
                sAnimationStarter);

        downloadBar.setOnClickListener(downClickListener);
        
        // On the secretary entry with auto-click flag "1", the bar is clicked programmatically
        // only when its label reads download, continue or upgrade. Any other label leaves it
        // alone.
        if(isUxSecretary && "1".equals(autoClickFlag)){
            if("下载".equals(downloadBar.getLabel())){
                downloadBar.performClick();
            }else{
                if("继续".equals(downloadBar.getLabel())){
                    downloadBar.performClick();
                }else{
                    if("升级".equals(downloadBar.getLabel())){
                        downloadBar.performClick();
                    }
                }
            }
        }
        
        

        // 分享
        shareButtonLayout.setOnClickListener(new ShareClickListener(this));
        // 收藏
        storeButtonLayout.setOnClickListener(new StoreClickListener(this));

        // 显示
        concernGuideGrid.setVisibility(View.VISIBLE);
        recomGuideGrid.setVisibility(View.VISIBLE);
        // section 1
        appIcon.setVisibility(View.VISIBLE);
        appStarBar.setVisibility(View.VISIBLE);

        // section 2
        imageUrlsLayout.setVisibility(View.VISIBLE);
        // section 3
        contentTextView.setVisibility(View.VISIBLE);
        contentLine.setVisibility(View.VISIBLE);
        // section 4
        commentText.setVisibility(View.VISIBLE);
        commentLine.setVisibility(View.VISIBLE);

        // section 5
        downloadBar.setVisibility(View.VISIBLE);

        storeButtonLayout.setVisibility(View.VISIBLE);
        shareButtonLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 处理缓存数据加载结果：缓存过期或缺少时间信息时从服务器重新获取
     */
    static void handleCacheState(AdFooterView detailView, int state) {
        // State 11 means a cache was loaded. Both times are parsed by length: ten characters as a
        // date, nineteen as date and time, and longer strings cut to nineteen, so a time with
        // milliseconds loses them. If either time is missing the cache is refetched, and a cache
        // older than the ad's time is refetched too. Otherwise it is shown as state 33. State -11
        // starts a refetch at once.
        Date cachedTime = null;
        if (state == 11) {
            String adTimeText = detailView.appInfo.getAdModTime();
            Date adTime;
            if (StringUtils.isNonNullString(adTimeText) && adTimeText.length() == 10) {
                adTime = DateFormatUtil.parse(adTimeText, "yyyy-MM-dd");
            } else if (StringUtils.isNonNullString(adTimeText) && adTimeText.length() == 19) {
                adTime = DateFormatUtil.parse(adTimeText, "yyyy-MM-dd HH:mm:ss");
            } else if (StringUtils.isNonNullString(adTimeText) && adTimeText.length() > 19) {
                adTime = DateFormatUtil.parse(adTimeText.substring(0, 19), "yyyy-MM-dd HH:mm:ss");
            } else {
                adTime = null;
            }
            // detailResult must hold a selected ad here. bindViews ensures this by turning a
            // missing one into -11.
            String cachedTimeText = detailView.detailResult.getSelectedAd().getAdModTime();
            if (StringUtils.isNonNullString(cachedTimeText) && cachedTimeText.length() == 10) {
                cachedTime = DateFormatUtil.parse(cachedTimeText, "yyyy-MM-dd");
            } else if (StringUtils.isNonNullString(cachedTimeText) && cachedTimeText.length() == 19) {
                cachedTime = DateFormatUtil.parse(cachedTimeText, "yyyy-MM-dd HH:mm:ss");
            } else if (StringUtils.isNonNullString(cachedTimeText) && cachedTimeText.length() > 19) {
                cachedTime = DateFormatUtil.parse(cachedTimeText.substring(0, 19), "yyyy-MM-dd HH:mm:ss");
            }
            if (adTime != null && cachedTime != null) {
                detailView.loadingView.setVisibility(View.VISIBLE);
                // Equal times count as current, because before is strict.
                if (cachedTime.before(adTime)) {
                    new DetailUpdateThread(detailView).start();
                } else {
                    detailView.handleState(33);
                }
            } else {
                detailView.loadingView.setVisibility(View.VISIBLE);
                new DetailUpdateThread(detailView).start();
            }
        } else if (state == -11) {
            new DetailUpdateThread(detailView).start();
        }
    }

    /**
     * 下载图标飞向标题栏下载按钮的动画
     */
    static void startFlyAnimation(AdFooterView detailView, View animView, int[] startLocation) {
        // Draws the moving view on a transparent full-screen layer over the decor view, so it can
        // cross other layouts. The start position is applied as margins. For a start of (100, 800)
        // and a button at (600, 60), deltaX is 600 − 20 = 580 and deltaY is 60 − 800 + 20 = −720.
        detailView.animOverlay = null;
        ViewGroup decorView = (ViewGroup) detailView.activity.getWindow().getDecorView();
        LinearLayout overlay = new LinearLayout(detailView.activity);
        overlay.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        overlay.setId(Integer.MAX_VALUE);
        overlay.setBackgroundResource(android.R.color.transparent);
        decorView.addView(overlay);
        detailView.animOverlay = overlay;
        detailView.animOverlay.addView(animView);
        int left = startLocation[0];
        int top = startLocation[1];
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = left;
        params.topMargin = top;
        animView.setLayoutParams(params);
        int[] endLocation = new int[2];
        // getLocationInWindow gives window coordinates, so startLocation is expected in the same
        // space.
        detailView.titleDownButton.getLocationInWindow(endLocation);
        int deltaX = endLocation[0] - 20;
        int deltaY = endLocation[1] - startLocation[1] + 20;
        // Shrinks to a fifth of its size around a pivot at 20 percent of the view's width and
        // height. The X move is linear and the Y move accelerates, so together they trace a curve.
        // The set applies 500 ms to all three.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f,
                Animation.RELATIVE_TO_SELF, 0.2f, Animation.RELATIVE_TO_SELF, 0.2f);
        scaleAnimation.setRepeatCount(0);
        scaleAnimation.setFillAfter(true);
        TranslateAnimation moveX = new TranslateAnimation(0.0f, deltaX, 0.0f, 0.0f);
        moveX.setInterpolator(new LinearInterpolator());
        moveX.setRepeatCount(0);
        moveX.setFillAfter(true);
        TranslateAnimation moveY = new TranslateAnimation(0.0f, 0.0f, 0.0f, deltaY);
        moveY.setInterpolator(new AccelerateInterpolator());
        moveY.setRepeatCount(0);
        moveX.setFillAfter(true);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.setFillAfter(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(moveY);
        animationSet.addAnimation(moveX);
        animationSet.setDuration(500L);
        animView.startAnimation(animationSet);
        // FlyAnimationListener receives both this view and the animated view.
        animationSet.setAnimationListener(new FlyAnimationListener(detailView, animView));
    }

    /**
     * Stops at the first digit found. An empty string returns false, and a null one throws.
     */
    private static boolean hasDigit(String content) {
        boolean flag = false;
        for (int i = 0; i < content.length(); i++) {
            if (Character.isDigit(content.charAt(i))) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Static bridge so code outside the class can reach the private handleState. It runs on
     * whatever thread calls it, and handleState touches views.
     */
    static void dispatchState(AdFooterView detailView, int state) {
        detailView.handleState(state);
    }

    /**
     * 从服务器获取详情数据，并把结果状态发给UI线程
     */
    static void loadDetailFromServer(AdFooterView detailView) {
        // Calls the detail request synchronously and reports only through uiHandler. Codes 100 and
        // 200 both count as success and send 22. Any other code sends -22 with the numeric code in
        // arg1, so "101003" gives arg1 101003. A null response sends -22. A null or non-numeric
        // code ends in the catch, which still sends -22 with arg1 left at 0.
        Message message = new Message();
        AdRequestBuilder client = DownloadProviderFactory.createProvider(detailView.activity);
        try {
            Activity activity = detailView.activity;
            AdItem ad = detailView.appInfo;
            // detailResult is overwritten even on failure, so a null parse leaves it null for
            // later readers such as release.
            detailView.detailResult = new AdParser().getAdDetail(activity, ad, client.requestAdDetail(activity, ad));
            if (detailView.detailResult != null) {
                String code = detailView.detailResult.getCode();
                if (!code.equals("100")) {
                    if (!code.equals("200")) {
                        message.what = -22;
                        if (StringUtils.isNonNullString(detailView.detailResult.getCode())) {
                            message.arg1 = Integer.parseInt(detailView.detailResult.getCode());
                        }
                    } else {
                        message.what = 22;
                    }
                } else {
                    message.what = 22;
                }
            } else {
                message.what = -22;
            }
            detailView.uiHandler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
            message.what = -22;
            detailView.uiHandler.sendMessage(message);
        }
    }

    /**
     * Passes the ad through AppSession rather than the intent before opening the comment page.
     */
    static void openComments(AdFooterView detailView) {
        AppSession.getInstance().commentAd = detailView.appInfo;
        AdViewUtil.startPage(detailView.activity, "comment");
    }

    /**
     * 应用已安装时才允许发表评论
     */
    static void writeComment(AdFooterView detailView) {
        // Linear search over the installed packages for an exact match on the ad's package name. A
        // null or empty name on either side never matches. A match stores the ad in AppSession and
        // opens the reply page; otherwise a toast says the app must be installed first.
        Iterator<PackageInfo> iterator = detailView.activity.getPackageManager().getInstalledPackages(8192).iterator();
        boolean installed;
        while (true) {
            if (!iterator.hasNext()) {
                installed = false;
                break;
            }
            String packageName = iterator.next().packageName;
            if (StringUtils.isNonNullString(packageName) && StringUtils.isNonNullString(detailView.appInfo.getAppPackageName())
                    && packageName.equals(detailView.appInfo.getAppPackageName())) {
                installed = true;
                break;
            }
        }
        if (installed) {
            AppSession.getInstance().commentAd = detailView.appInfo;
            AdViewUtil.startPage(detailView.activity, "reComment");
        } else {
            Toast.makeText(detailView.activity.getApplicationContext(), "安装后才能进行评论", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * 分享应用：只列出短信、微博、微信和QQ
     */
    static void shareApp(AdFooterView detailView) {
        // The share record is built and stored in AppSession before the text. sid is a time string
        // plus a session suffix, and it stays empty if building it throws.
        String sid = "";
        try {
            String timePart = DateFormatUtil.currentTimeString();
            sid = timePart + AdViewUtil.sessionSuffix();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppRecord shareReport = new AppRecord();
        shareReport.setShareId(sid);
        shareReport.setShareType("0");
        shareReport.setAdId(detailView.appInfo.getAdId());
        shareReport.setParentRecomId(detailView.appInfo.getReportKeyA());
        shareReport.setKeyId(detailView.appInfo.getReportKeyB());
        shareReport.setInId(detailView.appInfo.getReportKeyC());
        AppSession.getInstance().shareReport = shareReport;
        String shareConfig = detailView.appInfo.getAppShare();
        String template = "";
        String adName = "";
        String adLink = "";
        // The share config is split on the section sign. Exactly three parts become template, name
        // and link. Any other count makes the whole config the template with &sid appended and
        // leaves name and link empty. For example, "Try $adname$ at $adlink$" with name A and link
        // L gives "Try A at L&sid=" followed by the sid.
        if (StringUtils.isNonNullString(shareConfig)) {
            String[] parts = shareConfig.split("§");
            if (parts.length == 3) {
                template = parts[0];
                adName = parts[1];
                adLink = parts[2];
            } else {
                template = shareConfig + "&sid=" + sid;
            }
        }
        String shareText = template.replaceAll("\\$adname\\$", adName).replaceAll("\\$adlink\\$", adLink + "&sid=" + sid);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        List<ResolveInfo> resolveInfos = detailView.activity.getPackageManager().queryIntentActivities(intent, 0);
        if (!resolveInfos.isEmpty()) {
            List<Intent> targetIntents = new ArrayList<Intent>();
            for (ResolveInfo info : resolveInfos) {
                Intent targetIntent = new Intent("android.intent.action.SEND");
                targetIntent.setType("text/plain");
                ActivityInfo activityInfo = info.activityInfo;
                // Only handlers whose package contains the messaging package fragment, or whose
                // activity class contains one of four fixed fragments, are kept. All others are
                // skipped.
                if (!activityInfo.packageName.contains("com.android.mms")
                        && !activityInfo.name.contains("com.tencent.WBlog")
                        && !activityInfo.name.contains("com.sina.weibo")
                        && !activityInfo.name.contains("com.tencent.mm")
                        && !activityInfo.name.contains("com.tencent.mobileqq")) {
                    continue;
                }
                targetIntent.putExtra("android.intent.extra.TEXT", shareText);
                targetIntent.setPackage(activityInfo.packageName);
                targetIntents.add(targetIntent);
            }
            // The first kept intent seeds the chooser and the rest are added as initial intents,
            // so the dialog offers only the kept handlers. If none were kept, nothing is shown.
            if (!targetIntents.isEmpty()) {
                Intent firstIntent = targetIntents.remove(0);
                Intent chooser = Intent.createChooser(firstIntent, "请选择您要分享的方式");
                if (chooser != null) {
                    chooser.putExtra("android.intent.extra.INITIAL_INTENTS",
                            (Parcelable[]) targetIntents.toArray(new Parcelable[0]));
                    try {
                        // Started for a result with request code 0. A missing handler shows a
                        // toast instead of crashing.
                        detailView.activity.startActivityForResult(chooser, 0);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(detailView.activity, "找不到分享的组件", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * "Yes" sits on the neutral button and runs FavoriteClickListener; "No" sits on the positive
     * button and runs DialogCancelListener. Changing the button kinds moves them on screen.
     */
    static void showFavoriteDialog(AdFooterView detailView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(detailView.activity);
        builder.setTitle("应用将被收藏");
        builder.setMessage("是否收藏\"" + detailView.appInfo.getAppName() + "\"");
        builder.setNeutralButton("是", new FavoriteClickListener(detailView));
        builder.setPositiveButton("否", new DialogCancelListener(detailView));
        builder.create().show();
    }

    /**
     * Drops pending messages with the listed codes from both handlers, then frees the grid
     * adapters, the image loader, the screenshot adapter, the data service and the response. The
     * grid adapters are cast to ResultAdapter, which matches what bindDetail installs.
     */
    public void release() {
        uiHandler.removeMessages(11);
        uiHandler.removeMessages(-11);
        uiHandler.removeMessages(22);
        uiHandler.removeMessages(-22);

		taskHandler.removeMessages(1);
        taskHandler.removeMessages(2);
		taskHandler.removeMessages(3);
		taskHandler.removeMessages(4);
		taskHandler.removeMessages(-1);
		taskHandler.removeMessages(-2);
		taskHandler.removeMessages(-3);
		taskHandler.removeMessages(-4);

        if (concernGuideGrid != null && concernGuideGrid.getAdapter() != null) {
            ((ResultAdapter) concernGuideGrid.getAdapter()).clearItems();
        }
        if (recomGuideGrid != null && recomGuideGrid.getAdapter() != null) {
            ((ResultAdapter) recomGuideGrid.getAdapter()).clearItems();
        }
        if (imageLoader != null) {
            imageLoader.release();
        }
        if (screenshotAdapter != null) {
            screenshotAdapter.release();
        }
        if (detailService != null) {
            detailService.close();
        }
        if (detailResult != null) {
            detailResult.clear();
        }
    }

    /*
     * 下载状态
     */
    public DownloadReceiver downloadReceiver;

    /**
     * contentExpanded means the next call expands. That branch lifts the limit to 100 lines, shows
     * the collapse label and icon, and flips the flag. The other branch returns to three lines and
     * the expand label. bindDetail resets the label and icon but not the flag.
     */
    public void toggleDescription(Activity act, TextView textView, TextView tVControl,ImageView ivControl) {
        if (contentExpanded) {
            // 触发收起
            textView.setSingleLine(false);
            textView.setMaxLines(100);
            textView.setMinLines(1);
			tVControl.setText("收起");
            // 收起图标
            AdViewUtil util = resourceUtil;
			int bgResId = util.getDrawableId(act, "jzad_30_detail_close");
            ivControl.setBackgroundResource(bgResId);

            // 状态
            contentExpanded = false;
        } else {
            // 触发
            textView.setSingleLine(false);
            textView.setMaxLines(3);
            textView.setMinLines(1);
			tVControl.setText("展开");
            // 展开图标
            AdViewUtil util = resourceUtil;
			int bgResId = util.getDrawableId(act, "jzad_30_detail_open");
            ivControl.setBackgroundResource(bgResId);

            // 状态
            contentExpanded = true;
        }
    }

    /*
     * 加载详情布局
     */
    public View inflateView() {
        // Must run before bindViews, which looks up every widget inside detailLayout.
        AdViewUtil util = resourceUtil;
		detailLayout = (LinearLayout) util.inflateLayout(activity,
				"jzad_30_detail");
        return detailLayout;
    }

    /*
     * 资源绑定
     */
    public void bindViews() {
        // Looks up widgets by resource name, hides the data sections and starts the loading
        // animation, then loads the cache synchronously and posts its state. Every lookup result
        // is used without a null check, so the layout must contain every name.
        AdViewUtil util = resourceUtil;
		titleText = (TextView) util.findViewByName(activity,
				"jzad_30_TitleText", detailLayout);

        AdViewUtil util1title = resourceUtil;
		LinearLayout tTitlemapLayoutTitle = (LinearLayout) util1title
				.findViewByName(activity, "jzad_30_TitleReturnButtonLayout",
						detailLayout);

        tTitlemapLayoutTitle.setOnClickListener(new ReturnClickListener(this));
        tTitlemapLayoutTitle.setVisibility(View.VISIBLE);

        AdViewUtil util2title = resourceUtil;
		LinearLayout tTitlemapLayoutSearch = (LinearLayout) util2title
				.findViewByName(activity, "jzad_30_TitleSearchButtonLayout",
						detailLayout);

        tTitlemapLayoutSearch
                .setOnClickListener(new AdFooterSearchClickListener(this));

        AdViewUtil util3title = resourceUtil;
		LinearLayout tTitlemapLayoutDown = (LinearLayout) util3title
				.findViewByName(activity, "jzad_30_TitleDownButtonLayout",
						detailLayout);

        AdViewUtil util4title = resourceUtil;
		titleDownButton = (Button) util4title.findViewByName(activity,
				"jzad_30_TitleDownButton", detailLayout);

        tTitlemapLayoutDown.setOnClickListener(new DetailDownloadManagerClickListener(this));

        // 来自横幅或小秘书时隐藏搜索和下载按钮
        if (isUxBanner || isUxSecretary) {
            AppSession.getInstance().clickEnabled = true;
            tTitlemapLayoutSearch.setVisibility(View.GONE);
            tTitlemapLayoutDown.setVisibility(View.GONE);
        }

        AdViewUtil util1 = resourceUtil;
		noNetView = (LinearLayout) util1.findViewByName(activity,
                "jzad_30_no_net_view", detailLayout);
		AdViewUtil util2 = resourceUtil;
		noDataView = (LinearLayout) util2.findViewByName(activity,
                "jzad_30_no_data_view", detailLayout);
        // Both error panels start hidden. Tapping no-network runs NetworkCheckClickListener, and
        // tapping no-data runs DetailRefreshClickListener.
        noNetView.setVisibility(View.GONE);
        noNetView.setOnClickListener(new NetworkCheckClickListener(this));

        noDataView.setVisibility(View.GONE);
        noDataView.setOnClickListener(new DetailRefreshClickListener(this));

        AdViewUtil u2 = resourceUtil;
		loadingView = (LinearLayout) u2.findViewByName(activity,
                "jzad_30_loading_view", detailLayout);
        loadingView.setVisibility(View.VISIBLE);
        AdViewUtil u3 = resourceUtil;
		ImageView img = (ImageView) u3.findViewByName(activity,
                "jzad_30_loading_img", detailLayout);
		AdViewUtil u33 = resourceUtil;
		int aniMationId = u33.getAnimId(activity, "jzad_30_loading_animation");
        Animation anim = AnimationUtils.loadAnimation(activity,
                aniMationId);
        img.startAnimation(anim);

        AdViewUtil util31 = resourceUtil;
		appIcon = (ImageView) util31.findViewByName(activity, "jzad_30_appicon",
                detailLayout);
        AdViewUtil util32 = resourceUtil;
		appSizeText = (TextView) util32.findViewByName(activity, "jzad_30_appsize",
                detailLayout);
        AdViewUtil util4 = resourceUtil;
		badgeText = (TextView) util4.findViewByName(activity, "jzad_30_2_Score", detailLayout);
        AdViewUtil util5 = resourceUtil;
		appStarBar = (RatingBar) util5.findViewByName(activity, "jzad_30_appstar",
                detailLayout);
        // The header bar is read-only, five stars in half steps, matching the comment rows.
        appStarBar.setNumStars(5);
        appStarBar.setStepSize(0.5f);
        appStarBar.setIsIndicator(true);

        AdViewUtil util6 = resourceUtil;
		downloadNumText = (TextView) util6.findViewByName(activity,
                "jzad_30_appdownloadnum", detailLayout);

        AdViewUtil util7 = resourceUtil;
		shareNumText = (TextView) util7.findViewByName(activity, "jzad_30_sharenum",
                detailLayout);
        AdViewUtil util8 = resourceUtil;
		favNumText = (TextView) util8.findViewByName(activity, "jzad_30_favnum",
                detailLayout);
        AdViewUtil util9 = resourceUtil;
		commentNumText = (TextView) util9.findViewByName(activity,
                "jzad_30_2_ComnumText", detailLayout);
        AdViewUtil util10 = resourceUtil;
		versionText = (TextView) util10.findViewByName(activity, "jzad_30_appversion",
                detailLayout);

        AdViewUtil util12 = resourceUtil;
		imageUrlsLayout = (LinearLayout) util12.findViewByName(activity,
                "jzad_30_imageUrlsLayout", detailLayout);

        AdViewUtil util13title = resourceUtil;
        imageUrlsTextLayout = (LinearLayout) util13title.findViewByName(activity,
                "jzad_30_imageUrls_text_layout", detailLayout);

        AdViewUtil util14title = resourceUtil;
        imageUrlsText = (TextView) util14title.findViewByName(activity,
                "jzad_30_imageUrls_text", detailLayout);
        AdViewUtil util15title = resourceUtil;
        imageUrlsTextButton = (TextView) util15title.findViewByName(activity,
                "jzad_30_imageUrls_text_button", detailLayout);

        AdViewUtil util12a = resourceUtil;
		imageUrlsGrid = (GridView) util12a.findViewByName(activity,
                "jzad_30_imageUrls", detailLayout);
		// One selector drawable, transparent with a highlight state, is shared by all three grids.
		StateListDrawable stateBG = AdViewUtil.createSelectorDrawableByRes(
				activity, resourceUtil.getDrawableId(activity,
                "jzad_30_transparent"),
				resourceUtil.getDrawableId(activity,
                "jzad_30_item_highlight")); // 选定效果
        imageUrlsGrid.setSelector(stateBG);

        AdViewUtil util13 = resourceUtil;
		contentTextView = (TextView) util13.findViewByName(activity,
                "jzad_30_contentText", detailLayout);

        AdViewUtil util13line = resourceUtil;
		contentLine = (View) util13line.findViewByName(activity, "jzad_30_contentLine",
                detailLayout);

        AdViewUtil util14 = resourceUtil;
		contentView = (TextView) util14.findViewByName(activity, "jzad_30_content",
                detailLayout);

        AdViewUtil util15 = resourceUtil;
		contentControl = (LinearLayout) util15.findViewByName(activity,
                "jzad_30_content_control", detailLayout);
        AdViewUtil util16 = resourceUtil;
		contentControlText = (TextView) util16.findViewByName(activity,
                "jzad_30_content_control_text", detailLayout);
		contentControlText.setText("展开");
        AdViewUtil util17 = resourceUtil;
		contentControlImage = (ImageView) util17.findViewByName(activity,
                "jzad_30_content_control_img", detailLayout);
        // 展开图标
        AdViewUtil util18 = resourceUtil;
		int bgResId = util18.getDrawableId(activity, "jzad_30_detail_open");
        contentControlImage.setBackgroundResource(bgResId);

        AdViewUtil util19 = resourceUtil;
		commentText = (TextView) util19.findViewByName(activity,
                "jzad_30_2_CommentText", detailLayout);

        AdViewUtil util20 = resourceUtil;
		commentLine = (View) util20.findViewByName(activity, "jzad_30_2_CommentLine",
                detailLayout);

        AdViewUtil util21 = resourceUtil;
		commentBottomLayout = (LinearLayout) util21.findViewByName(activity,
                "jzad_30_2_CommentBottom", detailLayout);

        AdViewUtil util22 = resourceUtil;
		concernText = (TextView) util22.findViewByName(activity, "jzad_30_2_ConcernText",
                detailLayout);

        AdViewUtil util23 = resourceUtil;
		concernLine = (View) util23.findViewByName(activity,
                "jzad_30_2_ConcernLine", detailLayout);

        AdViewUtil util24 = resourceUtil;
		concernLayout = (LinearLayout) util24.findViewByName(activity,
                "jzad_30_2_ConcernLayout", detailLayout);

        AdViewUtil util25 = resourceUtil;
		concernGuideGrid = (GridView) util25.findViewByName(activity,
                "jzad_30_2_ConcernGuidePages", detailLayout);
        concernGuideGrid.setSelector(stateBG); // 选定效果

        AdViewUtil util26 = resourceUtil;
		concernPageIndicator = (ViewGroup) util26.findViewByName(activity,
                "jzad_30_2_ConcernViewGroup", detailLayout);
        // The indicator containers are emptied and hidden here; bindDetail adds dots to them
        // again.
        concernPageIndicator.removeAllViews();
        concernPageIndicator.setVisibility(View.GONE);

        AdViewUtil util271 = resourceUtil;
		recomText = (TextView) util271.findViewByName(activity, "jzad_30_recomText",
                detailLayout);
        AdViewUtil util28 = resourceUtil;
		recomLine = (View) util28.findViewByName(activity, "jzad_30_RecomLine",
                detailLayout);

        AdViewUtil util29 = resourceUtil;
		recomGuideGrid = (GridView) util29.findViewByName(activity,
                "jzad_30_tab_content_recom_GuidePages", detailLayout);
        recomGuideGrid.setSelector(stateBG); // 选定效果

        AdViewUtil util30 = resourceUtil;
		recomPageIndicator = (ViewGroup) util30.findViewByName(activity,
                "jzad_30_tab_content_recom_ViewGroup", detailLayout);
        recomPageIndicator.removeAllViews();
        recomPageIndicator.setVisibility(View.GONE);

        AdViewUtil util31map = resourceUtil;
		shareButtonLayout = (LinearLayout) util31map.findViewByName(activity,
                "jzad_30_shareButton_layout", detailLayout);

        AdViewUtil util32map = resourceUtil;
		storeButtonLayout = (LinearLayout) util32map.findViewByName(activity,
                "jzad_30_2_StoreButtonLayout", detailLayout);

        AdViewUtil resourceUtil = this.resourceUtil;
		downloadBar = (JZADProgressBar) resourceUtil
				.findViewByName(activity, "jzad_30_mBar", detailLayout);
        // The bar shows only its label, which bindDetail compares for the auto-click.
        downloadBar.setShowLabel(true);
        downloadBar.setShowPercent(false);
        downloadBar.setShowSize(false);

        // These sections stay hidden until bindDetail reveals them, so a failed load shows only
        // the title bar, the loading view or an error panel.
        appIcon.setVisibility(View.GONE);
        appStarBar.setVisibility(View.GONE);
        imageUrlsLayout.setVisibility(View.GONE);
        imageUrlsGrid.setVisibility(View.GONE);
        contentTextView.setVisibility(View.GONE);
        contentLine.setVisibility(View.GONE);
        contentControl.setVisibility(View.GONE);
        commentText.setVisibility(View.GONE);
        commentLine.setVisibility(View.GONE);
        concernText.setVisibility(View.GONE);
        concernLine.setVisibility(View.GONE);
        concernLayout.setVisibility(View.GONE);
        recomText.setVisibility(View.GONE);
        recomLine.setVisibility(View.GONE);
        downloadBar.setVisibility(View.GONE);
        storeButtonLayout.setVisibility(View.GONE);
        shareButtonLayout.setVisibility(View.GONE);
        String resultCode = "";
        //数据加载
        // 加载缓存数据
        int state = 11;
        Message msg = new Message();
        detailResult = new ApiResponse();
        detailResult = detailService.loadDetail(appInfo);
        detailResult.setCode("100");
        detailResult.setMessage("成功");
        resultCode = detailResult.getCode();

        if (detailResult != null) {
            if (detailResult.getRecommendList() == null
                    || detailResult.getRecommendList().size() == 0) {
                detailResult.setCode("200");
                detailResult.setMessage("无推荐位数据记录");
                resultCode = detailResult.getCode();
            }
            if (detailResult.getSelectedAd() == null) {
                detailResult.setCode("101003");
                detailResult.setMessage("无详情数据记录");
                resultCode = detailResult.getCode();
            }
        }
        if (!resultCode.equals("100")) {
            if (!resultCode.equals("200")) {
                state = -11;
            } else if (resultCode.equals("200")) {
                state = 11;
            }
        } else if (resultCode.equals("100")) {
            state = 11;
        }
        msg.what = state;

        // The state is queued rather than handled inline, so its handling runs later, when
        // uiHandler processes the message.
        uiHandler.sendMessage(msg);

    }

}
