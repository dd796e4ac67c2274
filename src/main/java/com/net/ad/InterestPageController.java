/*
 * Drives an interest page made of a title bar, a row of tab labels with a sliding bottom line, and
 * a ViewPager holding one AdPageView per menu. The host calls createView and then initViews, which
 * wires the title buttons and status views and starts LoadDataRunnable on a background thread.
 * That runnable fills response and messages handler, a PageHandler, which fills menuNames and
 * menuIntents and then calls buildPager and buildTabs. Package-private fields are state read and
 * written directly by those helper classes and the listeners. release drops queued messages and
 * clears the lists, response, repository and adapter.
 */
package com.net.ad;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 列表控制器 ,适用于app推荐、兴趣推荐 列表展示
 */
public final class InterestPageController
{

	/**
	 * Stores menus, update items and menu caches, and loads the cached response on failure. It is
	 * closed in release.
	 */
	DownloadTaskManager menuRepository;
	FragmentActivity activity;
	ViewPager viewPager;
	ImageView bottomLine;
	/**
	 * Written by the load runnables and by PageHandler's cache fallback; read by PageHandler to
	 * list the menus.
	 */
	ApiResponse response;
	int pageDataSize = 0;
	private int bottomLineWidth;
	/**
	 * Margin that centres the bottom line inside one tab, computed in buildTabs.
	 */
	int bottomLineOffset = 0;
	/**
	 * Screen width divided by the tab count, set in buildTabs.
	 */
	int tabWidth;

	int normalColor;
	private View rootView;
	LinearLayout noNetView;
	LinearLayout noDataView;
	LinearLayout loadingView;

	private String interestName;
	/**
	 * Taken from the launching intent's interestid extra; null when the intent has no extras.
	 */
	String interestId;

	/**
	 * Fragments handed to the pager adapter, in menu order.
	 */
	private ArrayList menuFragments = new ArrayList<Fragment>();
	ArrayList <String> menuNames = new ArrayList<String>();
	ArrayList <Intent> menuIntents = new ArrayList<Intent>();


	/**
	 * Created along with the controller. Codes 33, -33, 22 and -22 all pass through it, and all
	 * four are removed in release.
	 */
	Handler handler = new PageHandler( this );

	/**
	 * Filled in menu order, so tab i matches pager page i.
	 */
	TextView[] tabViews;
	/**被选中的颜色*/
	int selectedColor;
	private boolean uxBannerEnabled = false;
	AdViewUtil helper = new AdViewUtil();

	public InterestPageController(FragmentActivity context)
	{
		activity = context;
		menuRepository = new DownloadTaskManager( activity );
		// With no extras, interestId and interestName stay null and the banner flag stays false.
		Bundle args = activity.getIntent().getExtras();
		if ( args != null )
		{
			interestId = args.getString( "interestid" );
			interestName = args.getString( "interestname" );
			uxBannerEnabled = args.getBoolean( "isUxbanner" , false );
		}
		
	}
	
	/**
	 * viewNames must be non-empty, because every width below is divided by its size.
	 */
	final	void buildTabs( ArrayList viewNames )
	{

		LinearLayout.LayoutParams lParams;
		LinearLayout tabLayout = ( LinearLayout ) helper.findViewByName( activity, "jzad_30_menu_text_layout", rootView );

		DisplayMetrics dpMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics( dpMetrics );
		tabViews = new TextView[viewNames.size()];

		int pageWidth = dpMetrics.widthPixels;
		int pageNum = viewNames.size();

		//设置底部滚动条的宽度
		DisplayMetrics dpMetrics1 = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics( dpMetrics1 );
		int tabBottomLineWidth = dpMetrics1.widthPixels;
		bottomLine = ( ImageView ) helper.findViewByName( activity, "jzad_30_iv_bottom_line", rootView );
		LinearLayout bottomLayout = ( LinearLayout ) helper.findViewByName( activity, "jzad_30_bottomline_layout", rootView );
		// Each tab and the line get the screen width divided by the tab count; 1080 px over 3
		// menus gives 360 px.
		LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams( tabBottomLineWidth / pageNum, LinearLayout.LayoutParams.MATCH_PARENT );
		// With a single tab the line is hidden and is not resized, so bottomLineWidth below comes
		// from the layout.
		if ( pageNum == 1 )
		{
			bottomLine.setVisibility( View.GONE );
		}
		else
		{
			bottomLine.setLayoutParams( lineParams );
		}

		bottomLineWidth = bottomLine.getLayoutParams().width;
		// After the resize above, the line equals one tab, so the offset is 0; with one tab the
		// offset depends on the layout's width.
		bottomLineOffset = ( tabBottomLineWidth / pageNum - bottomLineWidth ) / 2;
		tabWidth = tabBottomLineWidth / pageNum;
		bottomLayout.setVisibility( View.VISIBLE );
		TextView textViews;
		int tabHeight = AdViewUtil.dpToPx( activity, 18.0F );
		// This local shadows the field and gets the same value, since both come from the default
		// display's width.
		int tabWidth = pageWidth / pageNum;

		for ( int i = 0; i < pageNum; i++ )
		{
			textViews = new TextView( activity );
			lParams = new LinearLayout.LayoutParams( tabWidth, tabHeight );
			lParams.gravity = Gravity.CENTER;
			textViews.setText( ( CharSequence ) viewNames.get( i ) );
			// Tab 0 starts selected to match the pager's initial item 0. The colours come from
			// initViews, which runs before the load that leads here.
			if ( i == 0 )
			{
				textViews.setTextSize( 15 );

				textViews.setTextColor( selectedColor );

			}
			else
			{
				textViews.setTextSize( 13.5f );
				textViews.setTextColor( normalColor );

			}

			// Each listener keeps its own index and moves the pager to that page.
			textViews.setOnClickListener( new TabClickListener( this, i ) );

			textViews.setGravity( Gravity.CENTER );
			textViews.setLayoutParams( lParams );
			tabViews[i] = textViews;
			tabLayout.addView( textViews );

		}
		tabLayout.setVisibility( View.VISIBLE );

	}
	
	/**
	 * data must hold at least names.size() intents, because they are read by position.
	 */
	final	void buildPager( ArrayList names, ArrayList data )
	{

		viewPager = ( ViewPager ) helper.findViewByName( activity, "jzad_30_viewpage", rootView );

		final int pageSize = names.size();

		String menuid;
		int orderNum;
		String menuType;
		String menuurl;
		for ( int i = 0; i < pageSize; i++ )
		{
			menuid = ( ( Intent ) data.get( i ) ).getStringExtra( "menuid" );
			orderNum = ( ( Intent ) data.get( i ) ).getIntExtra( "menuorderno" , 0 );
			menuType = ( ( Intent ) data.get( i ) ).getStringExtra( "menutype" );
			// A missing or empty menu type falls back to list.
			if ( menuType == null || "".equals( menuType ) )
			{
				menuType = "list";
			}
			menuurl = ( ( Intent ) data.get( i ) ).getStringExtra( "menuurl" );
			menuFragments.add( new AdPageView( activity, menuid, orderNum, menuType, menuurl, uxBannerEnabled, 1 ) );
		}

		MenuPagerAdapter menuPagerAdapter = new MenuPagerAdapter( activity.getSupportFragmentManager(), menuFragments );

		viewPager.setAdapter( menuPagerAdapter );

		viewPager.setCurrentItem( 0 );
		// Up to 5 pages on each side of the current one stay alive; pages farther away are
		// recreated when revisited.
		viewPager.setOffscreenPageLimit( 5 );
		viewPager.setOnPageChangeListener( new PageChangeListener( this ) );
	}
	
	public final void release()
	{
		// Queued messages for all four codes are dropped first, so none of them runs against the
		// lists cleared below.
		handler.removeMessages( 33 );
		handler.removeMessages( -33 );
		handler.removeMessages( 22 );
		handler.removeMessages( -22 );

		if ( viewPager != null )
		{
			viewPager.removeAllViews();
		}
		if ( menuNames != null )
		{
			menuNames.clear();
		}
		if ( menuIntents != null )
		{
			menuIntents.clear();
		}
		if ( menuRepository != null )
		{
			menuRepository.close();
		}

		if ( response != null )
		{
			response.clear();
		}

		if ( menuFragments != null && menuFragments.size() > 0 )
		{
			menuFragments.clear();
		}
		if ( viewPager != null && viewPager.getAdapter() != null )
		{
			( ( MenuPagerAdapter ) viewPager.getAdapter() ).clear();
		}
	}

	public final View createView()
	{
		// Must come before initViews and the build methods, which look up every view under
		// rootView.
		rootView = helper.inflateLayout( activity, "jzad_30_viewpage_2menu" );
		return rootView;

	}

	public final void initViews()
	{

		// Colours are set before the load starts, so buildTabs has them when the handler calls it.
		selectedColor = Color.rgb( 124 , 189 , 48 );
		normalColor = Color.rgb( 51 , 51 , 51 );
		TextView title = ( TextView ) helper.findViewByName( activity, "jzad_30_TitleText", rootView );
		title.setText( interestName );
		loadingView = ( LinearLayout ) helper.findViewByName( activity, "jzad_30_loading_view", rootView );
		// Stays visible until PageHandler hides it on 33, 22 or -22.
		loadingView.setVisibility( View.VISIBLE );
		ImageView loadingImage = ( ImageView ) helper.findViewByName( activity, "jzad_30_loading_img", rootView );
		Animation animation = AnimationUtils.loadAnimation( activity, helper.getAnimId( activity, "jzad_30_loading_animation" ) );
		loadingImage.startAnimation( animation );
		noNetView = ( LinearLayout ) helper.findViewByName( activity, "jzad_30_no_net_view", rootView );
		noDataView = ( LinearLayout ) helper.findViewByName( activity, "jzad_30_no_data_view", rootView );
		noNetView.setVisibility( View.GONE );
		// Tapping the no-network view retries or opens settings; the no-data view gets its own
		// reload listener.
		noNetView.setOnClickListener( new NetworkRetryListener( this ) );
		noDataView.setVisibility( View.GONE );
		noDataView.setOnClickListener( new InterestReloadClickListener( this ) );
		LinearLayout titleReturnLayout = ( LinearLayout ) helper.findViewByName( activity, "jzad_30_TitleReturnButtonLayout", rootView );
		titleReturnLayout.setVisibility( View.VISIBLE );

		View view = helper.findViewByName( activity, "jzad_30_view", rootView );
		view.setVisibility( View.GONE );
		titleReturnLayout.setOnClickListener( new InterestBackClickListener( this ) );

		LinearLayout titleSearchLayout = ( LinearLayout ) helper.findViewByName( activity, "jzad_30_TitleSearchButtonLayout", rootView );
		titleSearchLayout.setOnClickListener( new InterestSearchClickListener( this ) );

		LinearLayout titleDownButtonLayout = ( LinearLayout ) helper.findViewByName( activity, "jzad_30_TitleDownButtonLayout", rootView );
		titleDownButtonLayout.setOnClickListener( new InterestCategoryClickListener( this ) );

		// The load runs off the calling thread and reports back only through handler.
		Thread loader = new Thread( new LoadDataRunnable( this ) );
		loader.start();

	}


}
