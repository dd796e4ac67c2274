/*
 * Drives a category screen: it inflates a root view, shows a loading state, fetches the category
 * menu list, and turns each menu into a tab and a SortFragment page in a ViewPager. Results travel
 * as handler messages: what 33 shows the menus, -33 falls back to the locally cached list saved
 * under key 0Cate, and -333 shows the no-network or no-data view. createRootView must be called
 * before initViews, because every view lookup searches rootView. The page owns its
 * DownloadTaskManager, lists and pager adapter, and release clears them and drops pending
 * messages.
 */
package com.net.ad;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class CategoryPage
{
    AdViewUtil helper;
    LinearLayout noNetView;
    LinearLayout noDataView;
    LinearLayout loadingView;
    FragmentActivity activity;
    ViewPager viewPager;
    /**
     * Last fetched or cached category response; showMenus reads its menu list and release clears
     * it.
     */
    ApiResponse menuData;
    /**
     * One text view per tab, in menu order, filled by buildMenuTabs.
     */
    TextView[] menuTexts;
    ImageView bottomLine;
    /**
     * menuTitles and menuIntents are parallel lists: entry i of each describes tab i and page i.
     */
    ArrayList menuTitles;
    ArrayList menuIntents;
    private View rootView;
    private ArrayList fragments;
    private DownloadTaskManager dataManager;
    /**
     * tabWidth, selectedIndex and indicatorOffset hold tab-indicator state; buildMenuTabs sets
     * tabWidth and indicatorOffset, and selectedIndex starts at 0.
     */
    int tabWidth;
    int selectedIndex;
    int indicatorOffset;
    private Handler handler;
    int textColorNormal;
    int textColorSelected;

    public CategoryPage(FragmentActivity activity)
    {
        this.helper = new AdViewUtil();
        this.menuTitles = new ArrayList();
        this.menuIntents = new ArrayList();
        this.selectedIndex = 0;
        this.indicatorOffset = 0;
        this.fragments = new ArrayList();
        // The handler is bound to the looper of the thread that builds the page, so messages sent
        // by fetchCategories and loadLocalCategories are handled on that thread.
        this.handler = new CategoryPageHandler(this);
        this.activity = activity;
        this.dataManager = new DownloadTaskManager(activity);
    }

    /**
     * Static so the handler can call it with the page. It converts each menu item into a title and
     * an Intent carrying menuid, menuname and menutype, then builds the pages and tabs. A null or
     * empty menu list shows the no-data view instead. Every element is cast to AdItem.
     */
    static void showMenus(CategoryPage page)
    {
        List items = page.menuData.getMenuList();

        if (items != null && items.size() > 0)
        {
            for (Object obj : items)
            {
                AdItem item = (AdItem)obj;
                page.menuTitles.add(item.getName());

                Intent intent = new Intent();
                intent.putExtra("menuid", item.getMenuId());
                intent.putExtra("menuname", item.getName());
                intent.putExtra("menutype", item.getMenuType());
                page.menuIntents.add(intent);
            }

            // Pages are built before tabs because each tab's click listener captures viewPager;
            // reversing the order would hand those listeners a null pager.
            page.setupViewPager(page.menuTitles, page.menuIntents);
            page.buildMenuTabs(page.menuTitles);
            page.loadingView.setVisibility(View.GONE);
        }
        else
        {
            page.loadingView.setVisibility(View.GONE);
            page.noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gives each of N tabs an equal 1/N share of the screen width. Example: width 720 with 3
     * titles gives tabWidth 240, a 240-pixel indicator line and indicatorOffset 0. The list must
     * not be empty, or the divisions by tabCount throw ArithmeticException; showMenus only calls
     * this with a non-empty list.
     */
    final void buildMenuTabs(ArrayList menuTitles)
    {
        AdViewUtil helper = this.helper;
        FragmentActivity activity = this.activity;
        LinearLayout menuTextLayout = (LinearLayout)AdViewUtil.findViewByName(activity, "jzad_30_menu_text_layout", this.rootView);
        DisplayMetrics mainDisplayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(mainDisplayMetrics);
        this.menuTexts = new TextView[menuTitles.size()];
        int screenWidth = mainDisplayMetrics.widthPixels;
        int tabCount = menuTitles.size();
        DisplayMetrics bottomLineDisplayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(bottomLineDisplayMetrics);
        int displayWidth = bottomLineDisplayMetrics.widthPixels;
        AdViewUtil helper1 = this.helper;
        FragmentActivity activity1 = this.activity;
        this.bottomLine = (ImageView)AdViewUtil.findViewByName(activity1, "jzad_30_iv_bottom_line", this.rootView);
        AdViewUtil helper2 = this.helper;
        FragmentActivity activity2 = this.activity;
        LinearLayout bottomLineLayout = (LinearLayout)AdViewUtil.findViewByName(activity2, "jzad_30_bottomline_layout", this.rootView);
        // -1 is MATCH_PARENT, so the indicator fills the line layout's height.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(displayWidth / tabCount, -1);

        // With a single tab the indicator is hidden and keeps the width from its layout resource.
        if (tabCount == 1)
        {
            this.bottomLine.setVisibility(View.GONE);
        }
        else
        {
            this.bottomLine.setLayoutParams(lineParams);
        }

        int lineWidth = this.bottomLine.getLayoutParams().width;
        // Offset that centres the line within a tab; it is 0 whenever the line was given the tab
        // width above.
        this.indicatorOffset = (displayWidth / tabCount - lineWidth) / 2;
        this.tabWidth = displayWidth / tabCount;
        bottomLineLayout.setVisibility(View.VISIBLE);

        AdViewUtil helper3 = this.helper;
        int textHeight = AdViewUtil.dpToPx(this.activity, 18.0F);
        int tabTextWidth = screenWidth / tabCount;

        for (int i = 0; i < tabCount; ++i)
        {
            TextView textView = new TextView(this.activity);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(tabTextWidth, textHeight);
            // 17 is Gravity.CENTER.
            textParams.gravity = 17;
            textView.setText((CharSequence)menuTitles.get(i));

            // The first tab starts selected, matching setCurrentItem(0) in setupViewPager: it gets
            // larger text and the selected colour.
            if (i == 0)
            {
                textView.setTextSize(15.0F);
                textView.setTextColor(this.textColorSelected);
            }
            else
            {
                textView.setTextSize(13.5F);
                textView.setTextColor(this.textColorNormal);
            }

            textView.setOnClickListener(new PagerTabClickListener(this.viewPager, i));
            textView.setGravity(17);
            textView.setLayoutParams(textParams);
            this.menuTexts[i] = textView;
            menuTextLayout.addView(textView);
        }

        menuTextLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Creates one SortFragment per menu, passing its id, type and index, and installs them in the
     * pager with a TabPageListener for page changes. A missing or empty menutype defaults to list.
     */
    final void setupViewPager(ArrayList menuTitles, ArrayList menuIntents)
    {
        AdViewUtil helper = this.helper;
        FragmentActivity activity = this.activity;
        this.viewPager = (ViewPager)AdViewUtil.findViewByName(activity, "jzad_30_viewpage", this.rootView);
        int count = menuTitles.size();

        for (int i = 0; i < count; ++i)
        {
            String menuId = ((Intent)menuIntents.get(i)).getStringExtra("menuid");
            String menuType = ((Intent)menuIntents.get(i)).getStringExtra("menutype");

            if (menuType == null || "".equals(menuType))
            {
                menuType = "list";
            }

            this.fragments.add(new SortFragment(this.activity, menuId, menuType, i));
        }

        MenuPagerAdapter pagerAdapter = new MenuPagerAdapter(this.activity.getSupportFragmentManager(), this.fragments);
        this.viewPager.setAdapter(pagerAdapter);
        this.viewPager.setCurrentItem(0);
        // Keeps up to six pages on each side of the current one alive, so with seven or fewer
        // menus no fragment is destroyed while swiping.
        this.viewPager.setOffscreenPageLimit(6);
        this.viewPager.setOnPageChangeListener(new TabPageListener(this));
    }

    /**
     * Shows only the loading view, then posts a DelayedLoadTask to run on the handler after 50 ms.
     */
    final void showLoading()
    {
        this.loadingView.setVisibility(View.VISIBLE);
        this.noNetView.setVisibility(View.GONE);
        this.noDataView.setVisibility(View.GONE);
        this.handler.postDelayed(new DelayedLoadTask(this), 50L);
    }

    /**
     * Removes every pending result code first, so the handler does not act on state that is being
     * cleared. It then empties the lists and pager adapter, closes the data manager and clears the
     * response. The null checks let it run even if showMenus never built the pager.
     */
    public final void release()
    {
        this.handler.removeMessages(-333);
        this.handler.removeMessages(33);
        this.handler.removeMessages(-33);

        if (this.menuTitles != null)
        {
            this.menuTitles.clear();
        }

        if (this.menuIntents != null)
        {
            this.menuIntents.clear();
        }

        if (this.fragments != null && this.fragments.size() > 0)
        {
            this.fragments.clear();
        }

        if (this.viewPager != null && this.viewPager.getAdapter() != null)
        {
            ((MenuPagerAdapter)this.viewPager.getAdapter()).clear();
        }

        if (this.dataManager != null)
        {
            this.dataManager.close();
        }

        if (this.menuData != null)
        {
            this.menuData.clear();
        }
    }

    public final View createRootView()
    {
        AdViewUtil helper = this.helper;
        FragmentActivity activity = this.activity;
        this.rootView = AdViewUtil.inflateLayout(activity, "jzad_30_viewpage_2menu");
        return this.rootView;
    }

    public final void initViews()
    {
        // Tab colours are set here so they exist before buildMenuTabs reads them; both fields are
        // 0 until this runs.
        this.textColorSelected = Color.rgb(124, 189, 48);
        this.textColorNormal = Color.rgb(51, 51, 51);

        AdViewUtil helper1 = this.helper;
        TextView headerText = (TextView)AdViewUtil.findViewByName(this.activity, "jzad_30_TitleText", this.rootView);
        headerText.setText("分类");

        AdViewUtil helper2 = this.helper;
        LinearLayout leftLayout = (LinearLayout)AdViewUtil.findViewByName(this.activity, "jzad_30_TitleReturnButtonLayout", this.rootView);
        leftLayout.setVisibility(View.VISIBLE);

        AdViewUtil helper3 = this.helper;
        AdViewUtil.findViewByName(this.activity, "jzad_30_view", this.rootView).setVisibility(View.GONE);
        // Back and search actions get their own listeners; the download button is hidden next.
        leftLayout.setOnClickListener(new CategoryBackClickListener(this));

        LinearLayout rightLayout = (LinearLayout)AdViewUtil.findViewByName(this.activity, "jzad_30_TitleSearchButtonLayout", this.rootView);
        rightLayout.setOnClickListener(new CategorySearchClickListener(this));

        ((LinearLayout)AdViewUtil.findViewByName(this.activity, "jzad_30_TitleDownButtonLayout", this.rootView)).setVisibility(View.GONE);

        this.noNetView = (LinearLayout)AdViewUtil.findViewByName(this.activity, "jzad_30_no_net_view", this.rootView);

        this.noDataView = (LinearLayout)AdViewUtil.findViewByName(this.activity, "jzad_30_no_data_view", this.rootView);

        this.noNetView.setVisibility(View.GONE);
        // The no-net and no-data views both start hidden and each get a click listener that holds
        // this page.
        this.noNetView.setOnClickListener(new NoNetClickListener(this));
        this.noDataView.setVisibility(View.GONE);
        this.noDataView.setOnClickListener(new NoDataClickListener(this));

        this.loadingView = (LinearLayout)AdViewUtil.findViewByName(this.activity, "jzad_30_loading_view", this.rootView);

        ImageView loadingImg = (ImageView)AdViewUtil.findViewByName(this.activity, "jzad_30_loading_img", this.rootView);

        FragmentActivity act = this.activity;
        int animRes = AdViewUtil.getAnimId(act, "jzad_30_loading_animation");
        // The loading animation starts before showLoading makes the loading view visible.
        loadingImg.startAnimation(AnimationUtils.loadAnimation(this.activity, animRes));

        showLoading();
    }

    /**
     * Requests the category list and reports through the handler. Code 100 sends what 33; any
     * other code sends what -33, with arg1 set to the numeric code when
     * StringUtils.isNonNullString accepts it. Any exception is caught and also sends -33, which
     * sends the handler to the local cache. This includes a null code, or a non-numeric code
     * rejected by parseInt.
     */
    public final void fetchCategories()
    {
        Message msg = new Message();
        AdRequestBuilder builder = DownloadProviderFactory.createProvider(this.activity);

        try
        {
            this.menuData = builder.fetchSortKeys(this.activity, "");

            if (this.menuData != null)
            {
                String statusCode = this.menuData.getCode();

                if (statusCode.equals("100"))
                {
                    msg.what = 33;
                    DownloadTaskManager manager = this.dataManager;
                    List menuList = this.menuData.getMenuList();
                    StringBuilder keyBuilder = new StringBuilder();
                    // The menu list is cached under key 0Cate, the same key loadLocalCategories
                    // reads back.
                    manager.saveMenus(menuList, keyBuilder.append("0Cate").toString());

                    List dfKeys = this.menuData.getItemList();
                    // Default keywords are saved under type 23 with the first menu's id, only when
                    // a first menu exists.
                    if (menuList != null && menuList.size() > 0)
                    {
                        manager.saveDfKeys(dfKeys, "23", ((AdItem)menuList.get(0)).getMenuId());
                    }
                }
                else
                {
                    msg.what = -33;

                    if (StringUtils.isNonNullString(this.menuData.getCode()))
                    {
                        msg.arg1 = Integer.parseInt(this.menuData.getCode());
                    }
                }
            }
            else
            {
                msg.what = -33;
            }

            this.handler.sendMessage(msg);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            msg.what = -33;
            this.handler.sendMessage(msg);
        }
    }

    /**
     * Fallback after a failed fetch: reloads the response cached under 0Cate. It forces code 100
     * and data size 1000 when the cache has a menu list, or code 101003 when it has none. It sends
     * 33 or -333 and never -33, so the fallback cannot loop back into itself.
     */
    public final void loadLocalCategories()
    {
        Message msg = new Message();
        this.menuData = new ApiResponse();
        DownloadTaskManager manager = this.dataManager;
        StringBuilder keyBuilder = new StringBuilder();
        this.menuData = manager.loadDownloadMap(keyBuilder.append("0Cate").toString());
        // A null cache result is replaced by an empty response, whose null menu list then leads to
        // the 101003 branch.
        if (this.menuData == null)
        {
            this.menuData = new ApiResponse();
        }

        ApiResponse result = this.menuData;
        result.setCode("100");
        this.menuData.setMessage("成功");

        if (this.menuData != null && this.menuData.getMenuList() != null)
        {
            this.menuData.setMenuList(this.menuData.getMenuList());
            this.menuData.setDataSize("1000");
        }
        else
        {
            ApiResponse errResult = this.menuData;
            errResult.setCode("101003");
            this.menuData.setMessage("无默认分类数据记录");
        }

        String code = this.menuData.getCode();

        if (code.equals("100"))
        {
            msg.what = 33;
        }
        else
        {
            msg.what = -333;
        }

        this.handler.sendMessage(msg);
    }
}
