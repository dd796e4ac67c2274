/*
 * Performs the page's first load on the Thread started by initViews. It requests and parses the
 * interest's menu list into controller.response. It saves menus, update items and the first menu's
 * cache through menuRepository, then sends 33 or -33 to controller.handler. Its body is the same
 * as DelayedLoadRunnable, so an edit made to only one makes the first load and the retry behave
 * differently.
 */
package com.net.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class LoadDataRunnable implements Runnable
{
	final InterestPageController controller;
	
	LoadDataRunnable(InterestPageController controller)
	{
		super();	
		this.controller = controller;
	}
	
	public final void run()
	{
		
		// Each branch below sets only what (and sometimes arg1); the message goes out once, after
		// the branches.
		Message msg = new Message();
		AdRequestBuilder adRequestBuilder = DownloadProviderFactory.createProvider( controller.activity );
		try
		{
			// Overwrites the controller's shared response. A null parse result leads to -33.
			controller.response = ( new AdParser() ).getMenuList( controller.activity, adRequestBuilder.loadInterestList( controller.activity, controller.interestId ), controller.interestId );
			String MenuId;
			
			if ( controller.response != null )
			{
				AppRecord appRecord;
				// Any of these three codes counts as success. A null code throws and is caught,
				// giving -33.
				if ( controller.response.getCode().equals( "100" )
						|| controller.response.getCode().equals( "200" )
						|| controller.response.getCode().equals( "300" ) )
				{
					msg.what = 33;
					// Placed ahead of the empty check, so menus are saved for every success
					// response.
					controller.menuRepository.saveMenus( controller.response.getMenuList(), controller.interestId );

					if ( controller.response.getMenuList() != null && controller.response.getMenuList().size() > 0 )
					{
						String menuID = "";
						AdItem item;
						// menuID is the first menu with order number 0. Without one it stays
						// empty, and the cache and update writes use the empty id.
						for ( Iterator iterator = controller.response.getMenuList().iterator(); iterator.hasNext(); )
						{
							item = (AdItem)iterator.next();

							if ( item.getMenuOrderNo() == 0 )
							{
								menuID = item.getMenuId();
								break;
							}
						}
						
						// Stored per menu as "firstview_datasize" plus the id, e.g.
						// "firstview_datasize7". A non-numeric size throws, and the load ends with
						// -33.
						if ( StringUtils.isNonNullString( controller.response.getDataSize() ) )
						{
							SharedPreferences.Editor editor = controller.activity.getSharedPreferences( "jzad_30_userLogin", Context.MODE_PRIVATE ).edit();
							editor.putInt( "firstview_datasize" + menuID, Integer.parseInt( controller.response.getDataSize() ) ).commit();

						}
						// This list, built from the item list, replaces the response's ad list
						// before the cache is written and before the joined ad ids are built.
						List cacheList = controller.helper.applyAdStatusToList( controller.activity, controller.response.getItemList(), menuID );

						ArrayList <AdItem> updateList = new ArrayList<AdItem>();
						for ( Iterator iterator1 = cacheList.iterator(); iterator1.hasNext(); )
						{
							item = (AdItem)iterator1.next();
							// Matches setup status 3 by its text form; these items are saved as
							// list updates for menuID.
							if ( "3".equals( String.valueOf( item.getSetupStatus() ) ) )
							{
								updateList.add( item );
							}
						}

						controller.menuRepository.saveUpdates( updateList, menuID, "list" );
						controller.response.setAdList( cacheList );
						//应用缓存到本地
						controller.menuRepository.saveMenuCache( controller.response, menuID );
					}

					// Uses the first menu in the list, which need not be the order-0 menu chosen
					// above.
					MenuId = ( controller.response.getMenuList() != null && controller.response.getMenuList().size() > 0 )
							? ( ( AdItem ) controller.response.getMenuList().get( 0 ) ).getMenuId() : "";
					List<AppRecord> recordList = new ArrayList<AppRecord>();

					// Recommend records are made only when there are no banners.
					if ( controller.response.getBannerList() != null && controller.response.getBannerList().size() > 0 )
					{
						for ( Iterator iterator2 = controller.response.getBannerList().iterator(); iterator2.hasNext(); )
						{
							AdItem banner = (AdItem)iterator2.next();
							appRecord = new AppRecord();
							appRecord.setRequestId( controller.response.getRequestId() );
							appRecord.setMenuId( MenuId );
							appRecord.setAdId( banner.getAdId() );

							// Show type follows click type: 5 gives 15, 6 gives 17, anything else
							// gives 6.
							if ( banner != null && "5".equals( banner.getAdClickType() ) )
							{
								appRecord.setShowType( "15" );
							}
							else if ( banner != null && "6".equals( banner.getAdClickType() ) )
							{
								appRecord.setShowType( "17" );
							}
							else
							{
								appRecord.setShowType( "6" );
							}
							appRecord.setShowStatus( "1" );
							recordList.add( appRecord );
						}

					}
					else if ( controller.response.getRecommendList() != null && controller.response.getRecommendList().size() > 0 )
					{
						for ( Iterator iterator3 = controller.response.getRecommendList().iterator(); iterator3.hasNext(); )
						{
							AdItem appData2 = (AdItem)iterator3.next();
							appRecord = new AppRecord();
							appRecord.setRequestId( controller.response.getRequestId() );
							appRecord.setMenuId( MenuId );
							appRecord.setAdId( appData2.getAdId() );

							if ( appData2 != null && "5".equals( appData2.getAdClickType() ) )
							{
								appRecord.setShowType( "15" );
							}
							else if ( appData2 != null && "6".equals( appData2.getAdClickType() ) )
							{
								appRecord.setShowType( "17" );
							}
							else
							{
								appRecord.setShowType( "6" );
							}
							appRecord.setShowStatus( "1" );
							recordList.add( appRecord );
						}
					}

					// One extra record lists every ad id separated by semicolons (x and y give
					// "x;y"). It also carries the interest id.
					if ( controller.response.getAdList() != null && controller.response.getAdList().size() > 0 )
					{
						int realRNum = 0;

						StringBuffer packageName2 = new StringBuffer( 100 );

						for ( Iterator iterator4 = controller.response.getAdList().iterator(); iterator4.hasNext(); )
						{
							AdItem data = (AdItem)iterator4.next();

							if ( realRNum == 0 )
							{
								packageName2.append( data.getAdId() );
							}
							else
							{
								packageName2.append( ";" + data.getAdId() );
							}
							realRNum++;
						}

						appRecord = new AppRecord();
						appRecord.setShowType( "5" );
						appRecord.setShowStatus( "1" );
						appRecord.setRequestId( controller.response.getRequestId() );
						appRecord.setAdId( String.valueOf( packageName2 ) );
						appRecord.setMenuId( MenuId );
						appRecord.setInId( controller.interestId );

						recordList.add( appRecord );

						// The whole record list is written only inside this branch; with no ads,
						// no records are written.
						new CacheWriteThread( controller, recordList ).start();

					}

				}
				else
				{
					msg.what = -33;
					// arg1 carries the code only for 101001 or 201001; otherwise it remains 0.
					if ( ( controller.response.getCode().equals( "101001" ) || controller.response.getCode().equals( "201001" ) )
							&& StringUtils.isNonNullString( controller.response.getCode() ) )
					{
						msg.arg1 = Integer.parseInt( controller.response.getCode() );
					}
				}

			}
			else
			{
				msg.what = -33;

			}

			controller.handler.sendMessage( msg );
		}
		catch ( Exception e )
		{
			// Any failure becomes -33 on a new message, so the handler tries the local cache
			// instead.
			e.printStackTrace();
			Message failMsg = new Message();
			failMsg.what = -33;
			controller.handler.sendMessage( failMsg );
		}
	}
}
