/*
 * Turns load results into UI on the controller. 33 or 22 builds pages and tabs from
 * controller.response. -33 replaces that response with the cached one and re-sends 22 or -22. -22
 * shows the no-network or no-data view depending on connectivity at that moment. It shares
 * response, the menu lists and the status views with the controller and the load runnables.
 */
package com.net.ad;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.Iterator;
import java.util.List;

final class PageHandler extends Handler
{
	final InterestPageController controller;

	PageHandler( InterestPageController listPageController)
	{
		controller = listPageController;
	}

	// 33、22：菜单数据已就绪；-33：网络加载失败，改读本地缓存；-22：无可展示数据
	public final void handleMessage(Message msg)
	{
		if ( msg.what == 33 || msg.what == 22 )
		{
			if ( controller.loadingView != null )
			{
				controller.loadingView.setVisibility( View.GONE );
			}
			List menus = controller.response.getMenuList();
			if ( menus != null && menus.size() > 0 )
			{
				Intent intent;
				AdItem menu;
				// Menus are walked in list order, so name i, intent i, page i and tab i refer to
				// the same menu.
				for ( Iterator iterator = menus.iterator(); iterator.hasNext(); )
				{
					menu = (AdItem)iterator.next();
					controller.menuNames.add( menu.getName() );
					intent = new Intent();
					intent.putExtra( "menuid", menu.getMenuId() );
					intent.putExtra( "menuname", menu.getName() );
					intent.putExtra( "menutype", menu.getMenuType() );
					intent.putExtra( "menuorderno", menu.getMenuOrderNo() );
					intent.putExtra( "fromView", "23" );
					intent.putExtra( "menuurl", menu.getMenuUrl() );
					controller.menuIntents.add( intent );
				}

				// The pager is built before the tabs; both read the same lists.
				controller.buildPager( controller.menuNames, controller.menuIntents );
				controller.buildTabs( controller.menuNames );

			}
			else
			{
				
				controller.noDataView.setVisibility( View.VISIBLE );

			}
		}
		else if ( msg.what == -33 )
		{

			Message msgObj = new Message();
			controller.response = new ApiResponse();
			// The cached response replaces the one just created; a null result skips the checks
			// and ends in -22.
			controller.response = controller.menuRepository.loadDownloadMap( controller.interestId );
			if ( controller.response != null )
			{
				controller.response.setCode( "100" );
				controller.response.setMessage( "成功" );
				// The checks run in order and each overwrites the code, so the last failing one
				// wins. No banners and no recommends gives 200; no menus gives 101002, which is
				// outside the success set.
				if ( controller.response.getBannerList() == null || controller.response.getBannerList().size() == 0 )
				{
					controller.response.setCode( "300" );
					controller.response.setMessage( "无横幅banner推荐位数据记录" );
				}
				if ( controller.response.getRecommendList() == null || controller.response.getRecommendList().size() == 0 )
				{
					controller.response.setCode( "200" );
					controller.response.setMessage( "无app推荐位数据记录" );
				}

				if ( controller.response.getMenuList() == null || controller.response.getMenuList().size() == 0 )
				{
					controller.response.setCode( "101002" );
					controller.response.setMessage( "无菜单数据记录" );
				}
			}

			if ( controller.response != null && ( controller.response.getCode().equals( "100" )
					|| controller.response.getCode().equals( "200" )
					|| controller.response.getCode().equals( "300" ) ) )
			{
				msgObj.what = 22;
			}

			else
			{
				msgObj.what = -22;
			}

			// Sent back to this handler, so the follow-up runs as a separate message after this
			// one returns.
			controller.handler.sendMessage( msgObj );

		}
		else if ( msg.what == -22 )
		{
			controller.loadingView.setVisibility( View.GONE );

			AdViewUtil helper = controller.helper;
			// Connectivity is checked when this message runs, not when the load failed.
			String networkStatus = helper.getNetworkType( controller.activity );
			if ( networkStatus.equals( "_NO_NETWORK" ) )
			{
				controller.noNetView.setVisibility( View.VISIBLE );
				controller.noDataView.setVisibility( View.GONE );

			}
			else
			{		controller.noNetView.setVisibility( View.GONE );

					controller.noDataView.setVisibility( View.VISIBLE );
			}
		}

	}
}
