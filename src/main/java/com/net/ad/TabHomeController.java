/*
 * Drives a tabbed home screen that shows a splash, loads menu data, builds one tab per top-level
 * menu plus two fixed tabs, and keeps an update badge on the last tab. Calls must run in order:
 * construct, then initView to inflate the TabHost, then setup to find its child views and read
 * preferences. After that, buildTabs can run once menuItems has been filled. The static helpers
 * take the controller as an argument and read or write its package-private fields. The loaders
 * report their outcome to the handler as message codes: 22/-22 for cache, 11/-11 on Wi-Fi and
 * 33/-33 otherwise. State is shared process-wide through the AppConfig caches and the static
 * tipView and manageButton.
 */
package com.net.ad;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.net.appshop.views.JZAD30ViewActivity;
import com.net.appshop.views.JZADInterestActivity;
import com.net.appshop.views.JZADTabAppFragActivity;
import com.net.common.service.JZADClockBC;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class TabHomeController {

    
    /**
     * Host activity, used as the Context for inflating layouts, looking up resources, reading
     * preferences and building intents.
     */
    Activity activity;

    /**
     * Resolves layouts, views and drawables by name at runtime instead of through generated R ids.
     */
    AdViewUtil resourceHelper = new AdViewUtil();

    public TabHost tabHost;
    LinearLayout loadingLayout;
    LinearLayout noNetLayout;
    LinearLayout noDataLayout;
     
    /**
     * Static, so the badge view created by the latest buildTabs is visible to updateTipCount and
     * to any other controller instance.
     */
    public static TextView tipView; 
    /**
     * Static reference to the manage tab's image button, assigned in buildTabs.
     */
    public static Button manageButton;
    /**
     * Assigned in setup; shouldRefresh, loadFromServer and scheduleAlarm read it, so they must not
     * run before setup.
     */
    SharedPreferences prefs;
    

    /**
     * Raw menu list written by loadFromCache or loadFromServer and consumed by buildTabs, which
     * clears it and sets it to null afterwards.
     */
    List menuItems;
    /**
     * Page number sent to fetchMenu as a string; it starts at 1 and nothing here changes it.
     */
    int page = 1;
    private boolean uxBanner;

    boolean dataLoaded;
    
    /**
     * Database-backed store for menus, updates and interest groups; it is closed in release.
     */
    DownloadTaskManager adCache;
    private IconLoader imageLoader;

    /**
     * Receives the loader message codes and runs the delayed runnables posted from this class.
     */
    Handler handler = new SplashHandler(this);
	RelativeLayout tipLayout;
	ImageView splashImage;
	/**
	 * Captured at construction, so the time spent in setup and in loading counts toward the splash
	 * duration.
	 */
	long startTime = System.currentTimeMillis();
	/**
	 * Minimum splash time in milliseconds, parsed from preferences in setup.
	 */
	long splashDuration;
	
	StatsReporter statsReporter;
    /**
     * Creates the per-controller helpers and lazily creates the shared AppConfig caches, so a
     * second controller reuses the maps from the first. It also records whether the launch intent
     * carried the "isBC" flag and, if so, the requested tab index.
     */
    public TabHomeController(Activity activity) {
    	this.activity = activity;
    	
        adCache = new DownloadTaskManager(activity);
        imageLoader = new IconLoader(activity);
        if (AppConfig.downloadManager == null) {
            AppConfig.downloadManager = new DownloadManager(activity);
        }
        if (AppConfig.menuCache == null) {
        	AppConfig.menuCache = new HashMap<>();
        }
        if (AppConfig.itemCache == null) {
        	AppConfig.itemCache = new HashMap<>();
        }
        if (AppConfig.detailCache == null) {
        	AppConfig.detailCache = new HashMap<>();
        }
        if (AppConfig.commentCache == null) {
        	AppConfig.commentCache = new HashMap<>();
        }
        if (AppConfig.dfKeysCache == null) {
        	AppConfig.dfKeysCache = new HashMap<>();
        }
        if (AppConfig.storeCache == null) {
        	AppConfig.storeCache = new HashMap<>();
        }
        if (AppConfig.interestCache == null) {
        	AppConfig.interestCache = new HashMap<>();
        }

        if (AppConfig.updateCache == null) {
        	AppConfig.updateCache = new HashMap<>();
        }
     
        statsReporter = new StatsReporter(activity);
        
    
		Intent intent = activity.getIntent();
        fromBc = intent.getBooleanExtra("isBC", false);
        if (fromBc) {
        	// The index arrives as a long extra and is narrowed to int; buildTabs clamps it to the
        	// tab count later.
        	initialTab = (int)intent.getLongExtra("tabindex", 0);
        }
		
    }

    /**
     * Builds a horizontal-only scale (Y stays at 1) about the view's centre, lasting 300 ms.
     * fillAfter keeps the final scale, so scaling from 1 to 0 leaves the view collapsed until
     * something resets it.
     */
    public static Animation createScaleAnimation(float start, float end) {
        Animation anim = new ScaleAnimation(start, end, 1, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(300);
        anim.setFillAfter(true);
        return anim;
    }

    // Keeps the splash visible for the configured duration before the tabs are built.
    static void finishSplash(TabHomeController controller) {
        // Example: with splashDuration 2000 and 500 ms already elapsed, remaining is 1500, so a
        // FinishLoadRunnable is posted 1500 ms later; if 2500 ms have elapsed, the tabs are built
        // immediately.
        long elapsed = System.currentTimeMillis() - controller.startTime;
        long remaining = controller.splashDuration - elapsed;
        controller.tipLayout.setVisibility(View.VISIBLE);
        if (remaining > 0) {
            controller.handler.postDelayed(new FinishLoadRunnable(controller), remaining);
        } else {
            // Tabs are built before the tip layout is hidden and before stats reporting starts, so
            // the splash covers the tab construction.
            controller.buildTabs();
            controller.tipLayout.setVisibility(View.GONE);
            controller.statsReporter.start();
        }
    }

    /**
     * Recomputes the manage-tab badge from the stored update list. The badge is shown only when
     * the selected tab is not equal to the tab count and at least one item has setup status 3.
     */
    static void updateTipCount(TabHomeController controller, String tabId) {
        // Tab tags are numeric strings, so an empty or null id falls back to 0; a non-numeric tag
        // would throw NumberFormatException.
        int currentTab = StringUtils.isNonNullString(tabId) ? Integer.parseInt(tabId) : 0;
        int childCount = controller.tabHost.getTabWidget().getChildCount();
        List updateList = controller.adCache.getUpdateList();
        // Statuses are resolved against the fixed menu id "1314" before filtering.
        List items = controller.resourceHelper.applyAdStatusToList(controller.activity, updateList, "1314");
        List pending = new ArrayList<>();
        if (items != null && items.size() > 0) {
            for (AdItem item : (List<AdItem>) items) {
                if ("3".equals(String.valueOf(item.getSetupStatus()))) {
                    pending.add(item);
                }
            }
        }
        int pendingCount;
        if (!pending.isEmpty()) {
            pendingCount = pending.size();
        } else {
            pendingCount = 0;
        }
        // Example: tabId "1", five tabs and two items with status 3 make the badge show "2"; with
        // no such items it is hidden.
        if (currentTab != childCount && pendingCount > 0) {
            tipView.setText(String.valueOf(pendingCount));
            tipView.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.GONE);
        }
    }

	/**
	 * Returns true at most once per two-day window. The stored timestamp defaults to the year
	 * 2000, so the first call always returns true. On a true result the current time is written
	 * back immediately, so the next call within two days returns false.
	 */
	final boolean shouldRefresh() {
		boolean shouldRef = false;
		try {
			Date currentTime = new Date();
			String checkTime = prefs.getString("spf_lastTime", "2000-01-01 00:00:00");	
			Date checkTime1 = DateFormatUtil.addDays(checkTime, 2);
			if (currentTime.after(checkTime1)) {
				prefs.edit().putString("spf_lastTime", DateFormatUtil.currentDateTime()).commit();	
				shouldRef = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return shouldRef;
		
	}
  
    /**
     * Replaces every tab. First it adds one tab per top-level menu, in list order, tagged by its
     * position. Then it adds an interest tab and a manage tab, selects the starting tab and
     * attaches the change listener. Any exception is logged and leaves the tabs as far as they
     * were built.
     */
    final void buildTabs() {
    	try {
        	Button imgBtn;
            TextView textView;
            tabHost.clearAllTabs();
            TabHost.TabSpec spec;
            List<AdItem> menuServList = new ArrayList<AdItem>();
            for (AdItem menu : (List<AdItem>) menuItems) {
            	// Only menus whose parent id is "0" become tabs; null entries and sub-menus are
            	// skipped.
            	if ((menu == null) || !menu.getMenuParentId().equals("0") ){
            		continue;
            	}
            	menuServList.add(menu);
            }
            // The source list is released here, so a second call without reloading menuItems fails
            // on the null list and is caught below.
            menuItems.clear();
            menuItems = null;
            if (menuServList.size() <= 0) {
            } else {
                Iterator<AdItem> starter;
                int index = 0;
                starter = menuServList.iterator();
                while (starter.hasNext()) {
                	AdItem item = starter.next();
                    spec = tabHost.newTabSpec( String.valueOf(index));

                    LinearLayout indicator = (LinearLayout) resourceHelper.inflateLayout(activity,
                            "jzad_30_tab_widget_1menu");
                    imgBtn = (Button) resourceHelper.findViewByName(activity,
                            "jzad_30_tab_widget_img", indicator);
                    Bitmap bp1;
                	// A transparent bitmap serves as both selector states, so the button stays
                	// blank until displayIcons supplies the real icons.
                	bp1=BitmapFactory.decodeResource(activity.getResources(),resourceHelper.getDrawableId(activity, "jzad_30_transparent"));
                    @SuppressWarnings("deprecation")
					BitmapDrawable bd1 = new BitmapDrawable(bp1);
			        imgBtn.setBackgroundDrawable(resourceHelper.createSelectorDrawable(bd1, bd1));
                    
        			// The tag joins both icon URLs; this is the same pair passed to displayIcons
        			// on the next line.
        			imgBtn.setTag(item.getMenuIcon()+item.getMenuIconDown());
        				
        			imageLoader.displayIcons(imgBtn, item.getMenuIcon(), item.getMenuIconDown());
                    
                    textView = (TextView) resourceHelper.findViewByName(activity,
                            "jzad_30_tab_widget_text", indicator);
                    textView.setText(item.getName());

                    // A tab is added, and the index advanced, only when the indicator and spec
                    // exist, so tags stay consecutive across the added tabs.
                    if (tabHost != null && indicator != null && spec != null) {
                        spec.setIndicator(indicator);
                        Intent intent = new Intent(activity, JZADTabAppFragActivity.class);
                       
                        Bundle b = new Bundle();
                        b.putString("menuid", item.getMenuId());
                        b.putString("menuname", item.getName());
                        b.putInt("menuorderno", item.getMenuOrderNo());
                        // Each menu tab's activity receives the menu id, name, order number and
                        // the uxBanner flag from initView.
                        b.putBoolean("isUxbanner", uxBanner);
                        intent.putExtras(b);
                        spec.setContent(intent);
                        tabHost.addTab(spec);
                        index++;
                    }
                }
            }
            
            
            // The fixed tabs take their tags from the number of menu tabs, counted upward from
            // there.
            int count = menuServList.size();
            
            count++;
            menuServList.clear();
            
            
            spec = tabHost.newTabSpec( String.valueOf(count));
            LinearLayout indicator = (LinearLayout) resourceHelper.inflateLayout(activity,
                    "jzad_30_tab_widget_1menu");
            imgBtn = (Button) resourceHelper.findViewByName(activity,
                    "jzad_30_tab_widget_img", indicator);
            int startImg =  resourceHelper.getDrawableId(activity, "jzad_30_interest_menu_nor");
            int endImg = resourceHelper.getDrawableId(activity, "jzad_30_interest_menu_press");
            
			
        	imgBtn.setBackgroundDrawable(resourceHelper.createSelectorDrawableByRes(activity, startImg
        			, endImg));
        	
            textView = (TextView) resourceHelper.findViewByName(activity,
                    "jzad_30_tab_widget_text", indicator);
            textView.setText("\u5174\u8da3\u7ec4");
            spec.setIndicator(indicator);
            Intent intent = new Intent(activity, JZADInterestActivity.class);
            // 兴趣组标签打开第一个兴趣组 (兴趣组列表随菜单一起取回并缓存)
            List<MenuGroup> groups = adCache.loadInterests();
            if (!groups.isEmpty() && groups.get(0).getItems() != null && !groups.get(0).getItems().isEmpty()) {
                intent.putExtra("interestid", groups.get(0).getItems().get(0).getMenuId());
                intent.putExtra("interestname", groups.get(0).getItems().get(0).getName());
            }
            spec.setContent(intent);
            tabHost.addTab(spec);
            count++;

            spec = tabHost.newTabSpec( String.valueOf(count));
            LinearLayout indicator2 = (LinearLayout) resourceHelper.inflateLayout(activity,
                    "jzad_30_tab_widget_1menu_manage");
            imgBtn = (Button) resourceHelper.findViewByName(activity,
                    "jzad_30_tab_widget_img", indicator2);
            startImg =  resourceHelper.getDrawableId(activity, "jzad_30_manage");
            endImg = resourceHelper.getDrawableId(activity, "jzad_30_manage_down");
            

        	imgBtn.setBackgroundDrawable(resourceHelper.createSelectorDrawableByRes(activity, startImg
        			, endImg));
        	
        	TabHomeController.manageButton = imgBtn;

            int updateCount = 0;
    		// The badge here counts every entry in the update list; updateTipCount instead counts
    		// only entries with status 3.
    		List listObjs = adCache.getUpdateList();
    		if (listObjs != null && !listObjs.isEmpty() ) {
    			updateCount = listObjs.size();
    		}
        	
    		tipView = 
               (TextView) resourceHelper.findViewByName(activity,
                       "jzad_30_tab_update_tip", indicator2);
            if (updateCount > 0) {
            	tipView.setText(String.valueOf(updateCount));
            	// Scales the badge horizontally from full width to zero. CountdownAnimListener
            	// receives the badge and the count for when the animation ends.
            	Animation aimation = createScaleAnimation(1, 0);
				 ((Animation) aimation)
						.setAnimationListener(new CountdownAnimListener(this, tipView, updateCount));
				((TextView) tipView).startAnimation(aimation);
    				
    			
            	tipView.setVisibility(View.VISIBLE);
            } else {
            	tipView.setVisibility(View.GONE);
            }
            
            textView = (TextView) resourceHelper.findViewByName(activity,
                    "jzad_30_tab_widget_text", indicator2);
            textView.setText("\u7ba1\u7406");
            spec.setIndicator(indicator2);
            intent = new Intent(activity, JZAD30ViewActivity.class);
            
            Bundle bundle1 = new Bundle();
            // Marks that the manage activity was opened from this tab host.
            bundle1.putString("fromView", "24");
            
            intent.putExtras(bundle1);
            
            
            
            spec.setContent(intent);
            tabHost.addTab(spec);
            
            if (fromBc) {
            	
            	// Clamps a broadcast-supplied tab index: an index at or beyond the number of tab
            	// widgets is replaced by the host's child count.
            	initialTab = tabHost.getTabWidget().getChildCount() > initialTab ? initialTab : tabHost.getChildCount();
            	
            	tabHost.setCurrentTab(initialTab);
            } else {
            	tabHost.setCurrentTab(0);
            }
            
            // The listener is registered after the first setCurrentTab, so that initial selection
            // does not reach it.
            tabHost.setOnTabChangedListener(new TabChangeListener(this));
            
    	} catch (Exception e) {
    		e.printStackTrace();
		}
        
        
    }

    /**
     * Posts a HideErrorRunnable 50 ms later on the controller's handler.
     */
    static void postDelayedLoad(TabHomeController controller) {
        controller.handler.postDelayed(new HideErrorRunnable(controller), 50L);
    }

    // Drops cached rows older than two days and trims the image cache when it is too large or space runs low.
    static void clearExpiredCache(TabHomeController controller) {
        try {
            // The cutoff is two days before now, in "yyyy-MM-dd HH:mm:ss" form. This pattern sorts
            // as text in time order, so the "<" comparison works when createtime is stored in the
            // same pattern.
            String expireTime = DateFormatUtil.formatDate(DateFormatUtil.addDays(DateFormatUtil.currentDateTime(), -2L), "yyyy-MM-dd HH:mm:ss");
            DownloadTaskManager cache = controller.adCache;
            SQLiteDatabase database = null;
            try {
                database = cache.dbHelper.getWritableDatabase();
                database.execSQL("delete from jzad_30_cache_menu where createtime < ?", new Object[]{expireTime});
                database.execSQL("delete from jzad_30_cache_item where createtime < ?", new Object[]{expireTime});
                database.execSQL("delete from jzad_30_cache_detail where createtime < ?", new Object[]{expireTime});
                database.execSQL("delete from jzad_30_cache_comment where createtime < ?", new Object[]{expireTime});
                database.execSQL("delete from jzad_30_cache_dfkeys where createtime < ?", new Object[]{expireTime});
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The database is closed whether or not the deletes succeed; a failed delete skips
                // the remaining tables but not the image cleanup.
                if (database != null) {
                    database.close();
                }
            }
            AdViewUtil helper = controller.resourceHelper;
            Activity context = controller.activity;
            String cachePath = controller.resourceHelper.getImageCachePath(controller.activity);
            // Files whose names contain this encoded marker are excluded from the size total and
            // are never deleted.
            String keepMark = FileNameCodec.encode("111");
            File[] files = new File(cachePath).listFiles();
            if (files != null) {
                int totalSize = 0;
                for (int index = 0; index < files.length; index++) {
                    if (!files[index].getName().contains(keepMark)) {
                        // Sizes are accumulated in an int and compared against 30,000,000 bytes.
                        totalSize = (int) (totalSize + files[index].length());
                    }
                }
                // Cleanup runs when the unmarked files exceed the size limit or when
                // getAvailableStorageMb reports less than 2.
                if (totalSize > 30000000 || 2 > helper.getAvailableStorageMb(context)) {
                    // Example: 10 files give (int)(4 + 1) = 5 deletions, taken from the front of
                    // the FileAgeComparator order. Marked files in that range are skipped but
                    // still use up a slot.
                    int deleteCount = (int) (0.4 * files.length + 1.0);
                    Arrays.sort(files, new FileAgeComparator(helper));
                    for (int index = 0; index < deleteCount; index++) {
                        if (!files[index].getName().contains(keepMark)) {
                            files[index].delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the home data from the local store and reports 22 when it is usable or -22 otherwise.
     * menuItems is assigned before the message is sent, so the handler can build tabs from it.
     */
    static void loadFromCache(TabHomeController controller) {
        Message message = new Message();
        ApiResponse result = new ApiResponse();
        result = controller.adCache.loadIndexMenus("0");
        // The code starts at success; each empty list below overwrites it, so the last failing
        // check wins. An empty menu list gives 101002 regardless of the others. With only banners
        // missing, the code is 300 and the message is 22.
        result.setCode("100");
        result.setMessage("\u6210\u529f");
        if (result != null) {
            if (result.getBannerList() == null || result.getBannerList().size() == 0) {
                result.setCode("300");
                result.setMessage("\u65e0\u6a2a\u5e45banner\u63a8\u8350\u4f4d\u6570\u636e\u8bb0\u5f55");
            }
            if (result.getRecommendList() == null || result.getRecommendList().size() == 0) {
                result.setCode("200");
                result.setMessage("\u65e0app\u63a8\u8350\u4f4d\u6570\u636e\u8bb0\u5f55");
            }
            if (result.getItemList() == null || result.getItemList().size() == 0) {
                result.setCode("101003");
                result.setMessage("\u65e0\u5217\u8868\u6570\u636e\u8bb0\u5f55");
            }
            if (result.getMenuList() == null || result.getMenuList().size() == 0) {
                result.setCode("101002");
                result.setMessage("\u65e0\u83dc\u5355\u6570\u636e\u8bb0\u5f55");
            }
        }
        if (result.getCode().equals("100")
                || result.getCode().equals("200")
                || result.getCode().equals("300")) {
            message.what = 22;
        } else {
            message.what = -22;
        }
        controller.menuItems = result.getMenuList();
        controller.handler.sendMessage(message);
    }

    /**
     * Fetches the first menu page from the server. It caches menus, page-size settings, the
     * status-resolved item list, the pending updates and the interest groups, and queues exposure
     * records. The outcome is reported as 11 or 33 on success and -11 or -33 on failure, chosen by
     * isWifi.
     */
    static void loadFromServer(TabHomeController controller) {
        // Counts item ids as they are joined, so only the first id is appended without a leading
        // separator.
        int index = 0;
        Message message = new Message();
        AdRequestBuilder service = DownloadProviderFactory.createProvider(controller.activity);
        try {
            ApiResponse result = service.fetchMenu(controller.activity, "" + controller.page);
            if (result != null) {
                if (result.getCode().equals("100")
                        || result.getCode().equals("200")
                        || result.getCode().equals("300")) {
                    if (controller.isWifi) {
                        message.what = 11;
                    } else {
                        message.what = 33;
                    }
                    controller.adCache.saveMenus(result.getMenuList(), "0");
                    // Page-size settings are stored only when a data size is present; the page
                    // size is then written only if it is also present.
                    if (StringUtils.isNonNullString(result.getDataSize())) {
                        SharedPreferences.Editor editor = controller.prefs.edit();
                        if (StringUtils.isNonNullString(result.getDataSize())) {
                            editor.putInt("firstview_datasize", Integer.parseInt(result.getDataSize())).commit();
                        }
                        if (StringUtils.isNonNullString(result.getPageSize())) {
                            editor.putInt("firstview_pagesize", Integer.parseInt(result.getPageSize())).commit();
                        }
                    }
                    if (result.getMenuList() != null && result.getMenuList().size() > 0) {
                        String menuId = "";
                        // Picks the first sub-menu (parent id not "0") with order number 0. If
                        // none matches, menuId stays empty and the later calls receive an empty
                        // id.
                        for (AdItem menu : (List<AdItem>) result.getMenuList()) {
                            if (menu.getMenuOrderNo() == 0 && !menu.getMenuParentId().equals("0")) {
                                menuId = menu.getMenuId();
                                break;
                            }
                        }
                        List listItems = controller.resourceHelper.applyAdStatusToList(controller.activity, result.getItemList(), menuId);
                        List pending = new ArrayList<>();
                        for (AdItem item : (List<AdItem>) listItems) {
                            if ("3".equals(String.valueOf(item.getSetupStatus()))) {
                                pending.add(item);
                            }
                        }
                        // Only items with setup status 3 are saved as updates for that menu; the
                        // whole resolved list then replaces the result's items before the menu
                        // cache is written.
                        controller.adCache.saveUpdates(pending, menuId, "list");
                        result.setItemList(listItems);
                        controller.adCache.saveMenuCache(result, menuId);
                    }
                    // Exposure records are attributed to the first menu in the response.
                    String firstMenuId = ((AdItem) result.getMenuList().get(0)).getMenuId();
                    List records = new ArrayList<>();
                    // Banners take priority: recommendations are recorded only when there are no
                    // banners. Click type "5" maps to show type "15", "6" to "17", and anything
                    // else to "6".
                    if (result.getBannerList() != null && result.getBannerList().size() > 0) {
                        for (AdItem item : (List<AdItem>) result.getBannerList()) {
                            AppRecord record = new AppRecord();
                            record.setRequestId(result.getRequestId());
                            record.setMenuId(firstMenuId);
                            record.setAdId(item.getAdId());
                            if (item != null && "5".equals(item.getAdClickType())) {
                                record.setShowType("15");
                            } else if (item != null && "6".equals(item.getAdClickType())) {
                                record.setShowType("17");
                            } else {
                                record.setShowType("6");
                            }
                            record.setShowStatus("1");
                            records.add(record);
                        }
                    } else if (result.getRecommendList() != null && result.getRecommendList().size() > 0) {
                        for (AdItem item : (List<AdItem>) result.getRecommendList()) {
                            AppRecord record = new AppRecord();
                            record.setRequestId(result.getRequestId());
                            record.setMenuId(firstMenuId);
                            record.setAdId(item.getAdId());
                            if (item != null && "5".equals(item.getAdClickType())) {
                                record.setShowType("15");
                            } else if (item != null && "6".equals(item.getAdClickType())) {
                                record.setShowType("17");
                            } else {
                                record.setShowType("6");
                            }
                            record.setShowStatus("1");
                            records.add(record);
                        }
                    }
                    if (result.getItemList() != null && result.getItemList().size() > 0) {
                        // Item ids are joined with semicolons into one record with show type "5".
                        // Example: ids a, b, c give "a;b;c".
                        StringBuffer buffer = new StringBuffer(100);
                        for (AdItem item : (List<AdItem>) result.getItemList()) {
                            if (index == 0) {
                                buffer.append(item.getAdId());
                            } else {
                                buffer.append(";" + item.getAdId());
                            }
                            index++;
                        }
                        AppRecord record = new AppRecord();
                        record.setShowType("5");
                        record.setShowStatus("1");
                        record.setRequestId(result.getRequestId());
                        record.setAdId(String.valueOf(buffer));
                        record.setMenuId(firstMenuId);
                        records.add(record);
                        // The record list, including any banner or recommendation records, is
                        // handed to ClearListThread only inside this branch, when the item list is
                        // non-empty.
                        new ClearListThread(controller, records).start();
                    }
                } else if (result.getCode().equals("101001")
                        || result.getCode().equals("201001")) {
                    if (controller.isWifi) {
                        message.what = -11;
                    } else {
                        message.what = -33;
                    }
                    if (StringUtils.isNonNullString(result.getCode())) {
                        // For these two codes, the numeric code also travels in arg1.
                        message.arg1 = Integer.parseInt(result.getCode());
                    }
                } else {
                    if (controller.isWifi) {
                        message.what = -11;
                    } else {
                        message.what = -33;
                    }
                }
            } else if (controller.isWifi) {
                message.what = -11;
            } else {
                message.what = -33;
            }
            // Set before the message is sent so the handler sees it; on a failed response this may
            // be null.
            controller.menuItems = result != null ? result.getMenuList() : null;
            if (message.what == 11 || message.what == 33) {
                // 菜单有应答：首页菜单的第一页打开时检查商店自身的更新 (AdPageView，同 FirstViewDataLoader)
                AdManager.getInstance().downloadControl = true;
                try {
                    // A failure while loading interest groups is logged and swallowed, so the
                    // success message is still sent.
                    controller.adCache.saveInterests(new AdParser().getInterestGroups(controller.activity, service.loadInterest(controller.activity)).getMenuList());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            controller.handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
            message.what = controller.isWifi ? -11 : -33;
            controller.handler.sendMessage(message);
        }
    }

    // Registers the repeating broadcast alarm once; the preference marks it as done.
    static void scheduleAlarm(TabHomeController controller) {
        if (!StringUtils.isNonNullString(controller.prefs.getString("isAlarmSend", ""))) {
            Intent intent = new Intent(controller.activity, JZADClockBC.class).setAction("com.net.action.ELITOR_CLOCK");
            Bundle bundle = new Bundle();
            bundle.putString("packname", controller.activity.getPackageName());
            intent.putExtras(bundle);
            // The same action and request code identify the PendingIntent, so the cancel below
            // removes an earlier alarm built the same way.
            PendingIntent broadcast = PendingIntent.getBroadcast(controller.activity, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) controller.activity.getSystemService("alarm");
            alarmManager.cancel(broadcast);
            long triggerAt = System.currentTimeMillis() + 1000L;
            // Type 0 is AlarmManager.RTC_WAKEUP. The first broadcast fires one second from now and
            // then repeats every 900,000 ms, which is 15 minutes.
            alarmManager.setRepeating(0, triggerAt, 900000L, broadcast);
            SharedPreferences.Editor editor = controller.prefs.edit();
            editor.putString("isAlarmSend", "1");
            editor.commit();
        }
    }
    
	/**
	 * Set in the constructor from the "isBC" intent extra; it decides whether buildTabs honours
	 * initialTab.
	 */
	private boolean fromBc;
    /**
     * Tab index requested by the launch intent, clamped in buildTabs before use.
     */
    private int initialTab;
    /**
     * Inflates the TabHost and stores the uxBanner flag. It must run before setup, which finds its
     * views inside this host.
     */
    public final View initView(boolean isUxbanner) {
    	uxBanner = isUxbanner;
    	tabHost =  (TabHost) resourceHelper.inflateLayout(activity, "jzad_30_tabhost_1menu");
    	return tabHost;
    }
    
    /**
     * Removes the queued 11, -11, 22 and -22 messages, then frees the icons, tabs, menu list,
     * store and stats reporter. Each step checks for null, so it tolerates a controller whose
     * setup did not complete.
     */
    public final void release() {
        handler.removeMessages(11);
        handler.removeMessages(-11);
        handler.removeMessages(22);
        handler.removeMessages(-22);
        if (imageLoader != null) {
        	imageLoader.clear();
        }
        if (tabHost != null) {
        	tabHost.clearAllTabs();
        }
        
        if (menuItems != null) {
        	menuItems.clear();
        }
        if (adCache != null) {
        	adCache.close();
        }
        if (statsReporter != null) {
        	statsReporter.stop();
        }
        
    }
    
    
    /**
     * Set in setup from the network type; it selects between the 11/-11 and 33/-33 codes in
     * loadFromServer.
     */
    boolean isWifi;

    /**
     * Records the caller's network flag globally, finds the splash, loading and error views, and
     * reads the splash settings. It then installs a single placeholder tab and starts the
     * connection check 50 ms later.
     */
    public final void setup(boolean b) {
    	if (b) {
    		AppConfig.networkState = 1;
    	} else {
    		AppConfig.networkState = 0;
       	}
    	AdViewUtil utils = new AdViewUtil();
    	String  type = utils.getNetworkType(activity);
    	// Only the exact type string "_WIFI_NETWORK" counts as Wi-Fi.
    	if (type.equals("_WIFI_NETWORK")) {
            isWifi = true;
        } else {
        	isWifi = false;
        }
    	
        tipLayout = (RelativeLayout) resourceHelper.findViewByName(activity, "jzad_30_2_TabTipLayout", tabHost);
        splashImage = (ImageView) resourceHelper.findViewByName(activity, "jzad_30_splash_image", tabHost);
        prefs = activity.getSharedPreferences("jzad_30_userLogin", Context.MODE_PRIVATE);
		String splashUrl = prefs.getString("splash_url2", "");
		String time = prefs.getString("splash_time", "2000");
		try {
			// A non-numeric stored value, such as "abc", falls back to 2000 ms.
			splashDuration = Long.parseLong(time);
		} catch (Exception e) {
			splashDuration = 2000L;
		}
		
		
		if (StringUtils.isNonNullString(splashUrl)) {
			// A stored splash URL is loaded through Universal Image Loader; otherwise the bundled
			// default drawable is shown.
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(splashUrl, splashImage);
			
		} else {
			splashImage.setImageResource(resourceHelper.getDrawableId(activity, "jzad_30_def_splash"));
		}
		loadingLayout = (LinearLayout) resourceHelper.findViewByName(activity,
                "jzad_30_loading_view", tabHost);
		
		// In uxBanner mode the animated loading view replaces the splash layout; otherwise the
		// splash layout stays visible.
		if (uxBanner) {
			tipLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			ImageView loadingImg = (ImageView) resourceHelper.findViewByName(activity,
	                "jzad_30_loading_img", tabHost);
            	int resId = resourceHelper.getAnimId(activity, "jzad_30_loading_animation");
            	Animation operatingAnim = AnimationUtils.loadAnimation(activity, resId);
    			
            	loadingImg.startAnimation(operatingAnim);
		} else {
			loadingLayout.setVisibility(View.GONE);
			tipLayout.setVisibility(View.VISIBLE);
		}
		
		
		
        noNetLayout = (LinearLayout) resourceHelper.findViewByName(activity,
                "jzad_30_no_net_view", tabHost);
        
        noDataLayout = (LinearLayout) resourceHelper.findViewByName(activity,
                "jzad_30_no_data_view", tabHost);
       
        noNetLayout.setVisibility(View.GONE);
        
        // The no-network view retries through TabHomeRetryClickListener, and the no-data view
        // refreshes through RefreshClickListener.
        noNetLayout.setOnClickListener(new TabHomeRetryClickListener(this));
        noDataLayout.setVisibility(View.GONE);
        noDataLayout.setOnClickListener(new RefreshClickListener(this));

        tabHost.clearAllTabs();
        // A placeholder tab tagged "0000" hosts the loading content until buildTabs clears every
        // tab.
        TabHost.TabSpec spec = tabHost.newTabSpec("0000");
        
        
        LinearLayout indicator = (LinearLayout) resourceHelper.inflateLayout(activity,
                "jzad_30_tab_widget_2menu");

        spec.setIndicator(indicator);
        
        AdItem item = new AdItem();
        item.setName("");
        
        RelativeLayout layout = (RelativeLayout) resourceHelper.inflateLayout(activity,
                "jzad_30_tab_content");
        if ("start".equals("fail")) {
			resourceHelper.getNetworkType(activity).equals("_NO_NETWORK");
		}
		spec.setContent(new TabContentProvider(this, layout));
		
        tabHost.addTab(spec);
        tabHost.setCurrentTab(0);
        
       
      
        // The check is posted rather than run inline, so it starts after setup returns.
        handler.postDelayed(new ConnectionCheckRunnable(this), 50);

    	
    	
    	
    }
    
}
