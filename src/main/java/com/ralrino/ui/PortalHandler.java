/*
 * Applies the results of the portal page's background requests, keyed by message.what. 11 and -11
 * are the first load's success and failure, and 22 and -22 are the next page's success and
 * failure; each carries a GroupResult in message.obj. A first load builds current activities as
 * plain views inside the list header, builds past activities as adapter rows, and sets up paging
 * state. Next-page results append rows, adjust the footer and restore loadFlag. Failures show text
 * in the status view or the footer, depending on which load failed.
 */
package com.ralrino.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.ralrino.activity.tab.UGPortalActivity;

import java.util.ArrayList;
import java.util.List;

final class PortalHandler extends Handler
{
    final PortalActListPage owner;

     PortalHandler(PortalActListPage listpage)
    {
        this.owner = listpage;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch (message.what)
        {
        default:
            return;

        case 11: // '\013'
            owner.statusText.setVisibility(View.GONE);
            owner.actData = (GroupResult)message.obj;
            // The second list holds current activities as WapActItem entries.
            List games = owner.actData.getSecondList();
            // Clearing and re-adding headTitle lets a repeated load rebuild the header without
            // duplicated rows.
            owner.headLayout.removeAllViews();
            owner.headLayout.addView(owner.headTitle);
            boolean showHead = false;
            if (games != null && games.size() > 0)
            {
                // Ids of current activities go to markNewActivities, which decides the tab badge.
                List ids = new ArrayList();
                for (int i = 0; i < games.size(); i++)
                {
                    ids.add(((WapActItem)games.get(i)).getId());
                }

                owner.markNewActivities(ids);
                // Every card is built at once with getView and placed directly in the header
                // layout rather than recycled by the ListView, so this section holds all its rows
                // as live views.
                GameCardAdapter highAdapter = new GameCardAdapter(owner.activity, games, 0);
                int k = 0;
                for (int l = highAdapter.getCount(); k < l; k++)
                {
                    View view1 = highAdapter.getView(k, null, null);
                    owner.headLayout.addView(view1);
                }

                owner.headTitle.setVisibility(View.VISIBLE);
                showHead = true;
            } else {
                ((UGPortalActivity)owner.activity).setTabBadge(owner, false, -1);
                    owner.headTitle.setVisibility(View.GONE);
            }
            // The third list holds past activities, which become the paged list body.
            games = owner.actData.getThirdList();
            if (games != null && games.size() > 0)
            {
                // The 7 dp top margin that separates the history title from the current cards is
                // applied only when those cards are shown.
                if (showHead)
                {
                    LinearLayout.LayoutParams linearlayout_layoutparams = new LinearLayout.LayoutParams(-1, -2);
                    linearlayout_layoutparams.topMargin = AppUtil.dpToPx(owner.activity, 7.0F);
                    owner.historyHead.setLayoutParams(linearlayout_layoutparams);
                }
                owner.headLayout.addView(owner.historyHead);
                owner.historyHead.setVisibility(View.VISIBLE);
                // Removing before adding keeps the header attached once if this message arrives
                // again.
                owner.listView.removeHeaderView(owner.headLayout);
                owner.listView.addHeaderView(owner.headLayout);
                // Example: 10 past items with label "25" give pageSize 25. Since 10 < 25, the
                // footer is attached and paging continues.
                owner.loadedCount = games.size();
                if (StringUtils.isNumeric(owner.actData.getLabel()))
                {
                    owner.pageSize = Integer.parseInt(owner.actData.getLabel());
                }
                owner.loadMoreHelper.setProgress(owner.loadedCount, owner.pageSize);
                owner.listView.removeFooterView(owner.footerLayout);
                if (owner.loadedCount < owner.pageSize)
                {
                    owner.listView.addFooterView(owner.footerLayout);
                }
                owner.actAdapter = new GameCardAdapter(owner.activity, games, 1);
                owner.listView.setAdapter(owner.actAdapter);
                // The scroll listener gets this page as its load-more listener and receives the
                // current loadFlag, so scrolling can call onLoadMore; loadNextPage depends on this
                // listener existing.
                owner.scrollListener = new EndlessScrollListener(owner.listView, owner.actAdapter, true);
                owner.scrollListener.setLoadMoreListener(owner);
                owner.scrollListener.setScrollState(owner.loadFlag);
                owner.listView.setOnScrollListener(owner.scrollListener);
                owner.listShown = true;
            }
            else
            {
                // Without past activities, the list gets no adapter and the header layout is not
                // added.
                owner.historyHead.setVisibility(View.GONE);
                owner.listView.setAdapter(null);
            }
            // 8 is View.GONE. When both sections are hidden, the status text shows the empty-state
            // message instead.
            if (owner.headTitle.getVisibility() == 8 && owner.historyHead.getVisibility() == 8)
            {
                owner.statusText.setVisibility(View.VISIBLE);
                owner.statusText.setText("活动尚未开始，请官人去隔壁逛逛吧~");
            }
            return;

        // message.obj must be non-null here because its code is read straight away.
        case -11: 
            owner.statusText.setVisibility(View.VISIBLE);
            owner.actData = (GroupResult)message.obj;
            String errorStr;
            
            String code = String.valueOf(owner.actData.getCode());
            // Without a network, tapping the status text opens the system settings. Otherwise
            // codes 101001 and 201001 get the busy-server text, and other codes get the generic
            // text.
            if (AppUtil.getNetworkType((Context) owner.activity).equals("_NO_NETWORK"))
            {
                owner.statusText.setText("\n\n网络未连接\n\n点击屏幕尝试设置网络连接");
                owner.statusText.setOnClickListener(new NetworkSettingsListener(owner));
            } else {
            	if (code.equals("101001")) {
            		errorStr = "\n\n服务器网络繁忙,请稍后再试";
            	} else {
                	if (code.equals("201001")) {
                		errorStr = "\n\n服务器网络繁忙,请稍后再试";
                	} else {
                		errorStr = "\n\n当前加载不给力,请稍后再试";
                	}
                }
            	
            	owner.statusText.setText(errorStr +
                	"\n\n点击屏幕尝试重新获取数据");
            }
            return;
        case 22: 
        	owner.statusText.setVisibility(View.GONE);
        	owner.moreData = (GroupResult)message.obj;
        	owner.footerButton.setText("点击此处查看更多");
        	owner.footerProgress.setVisibility(View.GONE);
        	// A null result, a non-"100" code or an empty past list each remove the footer.
        	if (owner.moreData == null)
        	{
        		owner.listView.removeFooterView(owner.footerLayout);
        		return;
        	}
        	
        	if (!owner.moreData.getCode().equals("100") || owner.moreData.getThirdList() == null || owner.moreData.getThirdList().size() == 0)
        	{
        		owner.listView.removeFooterView(owner.footerLayout);
        		return;
        	}
        	
        	// The total from the label is applied only on pages 1 and 2.
        	if((owner.pageIndex==1 || owner.pageIndex==2)&&StringUtils.isNumeric(owner.moreData.getLabel())){
        		owner.pageSize =Integer.parseInt( owner.moreData.getLabel());
        	}
        	owner.loadedCount = owner.loadedCount + owner.moreData.getThirdList().size();
        	// Page 1 means a reload, so existing rows are cleared before the new batch is added.
        	if (owner.pageIndex == 1)
        	{
        		if (StringUtils.isNumeric(owner.moreData.getLabel()))
        		{
        			owner.pageSize =Integer.parseInt( owner.moreData.getLabel());
        		}
        		owner.actAdapter.clearItems();
        		owner.actAdapter.notifyDataSetChanged();
        	}
        	// Example: loadedCount 20 plus 5 new rows with pageSize 25 reaches 25, so the footer
        	// is removed.
        	if (owner.loadedCount >= owner.pageSize)
        	{
        		owner.listView.removeFooterView(owner.footerLayout);
        	}
        	owner.actAdapter.addItems(owner.moreData.getThirdList());
        	owner.loadMoreHelper.setProgress(owner.loadedCount, owner.pageSize);
        	owner.actAdapter.notifyDataSetChanged();
        	
        	// loadFlag goes back to 1 and is passed to the scroll listener, ending the in-flight
        	// state that loadNextPage set.
        	owner.loadFlag = 1;
            owner.scrollListener.setScrollState(owner.loadFlag);
            owner.footerButton.setEnabled(true);
        	return;

        	
        case -22: 	
        	owner.statusText.setVisibility(View.GONE);
        	owner.moreData = (GroupResult)message.obj;
        	// Undoes loadNextPage's increment, so the next attempt asks for the same page.
        	owner.pageIndex--;
        	if (AppUtil.getNetworkType((Context)owner.activity).equals("_NO_NETWORK"))
        	{
        		owner.footerButton.setText("网络未连接,点击此处设置网络连接");
        		owner.footerProgress.setVisibility(View.GONE);
        		owner.loadMoreHelper.setState(1);
        	} else {
        		// A null result gets the generic text, while codes 101001 and 201001 get the
        		// busy-server text.
        		if (owner.moreData != null) {
        			if (!owner.moreData.getCode().equals("101001")) {
        				if (owner.moreData.getCode().equals("201001")) {
        					owner.footerButton.setText("服务器网络繁忙,请稍后再试");
        				}
        			} else {
        				owner.footerButton.setText("服务器网络繁忙,请稍后再试");
        			}
        		} else {
        			owner.footerButton.setText("当前加载不给力,请稍后再试");
        		}
        		owner.footerProgress.setVisibility(View.GONE);
        	}
        	
        	owner.loadFlag = 1;
        	owner.scrollListener.setScrollState(owner.loadFlag);
            owner.footerButton.setEnabled(true);
        	return;
        }
    }
}
