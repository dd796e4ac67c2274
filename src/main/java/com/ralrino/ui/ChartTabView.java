/*
 * Chart tab that loads one chart on a ChartLoadThread and renders it through ChartMessageHandler.
 * initViews replaces the header, disables the status text and starts the thread; the handler then
 * stores orderResult and calls showOrderResult or showLoadError. The header's left and right
 * labels carry a list id in their tag and, when clicked, open UGListActivity and send an
 * asynchronous report query.
 */
package com.ralrino.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrino.activity.UGListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜面板
 */
public final class ChartTabView extends BaseTab implements android.view.View.OnClickListener
{

	private ListView listView;
	private View headerView;
	ActivityHelper helper;
	TextView leftText;
	TextView rightText;
	TextView statusText;
	/**
	 * Created with the tab, so it is bound to the looper of the constructing thread;
	 * ChartLoadThread posts its results here.
	 */
	Handler handler = new ChartMessageHandler(this);
	/**
	 * Latest chart result set by the handler; null when the load threw an exception.
	 */
	OrderResult orderResult;

	public ChartTabView(Activity activity, String title, String id)
	{
		super(activity, title, id);
	}

	/**
	 * 显示榜单列表
	 */
	private void showCategories(List list)
	{
	    // Relies on orderResult being non-null, which showOrderResult checks before calling here.
	    if (orderResult.getOrder() != null)
	    {
	        for (int i = 0; i < list.size(); i++)
	        {
	            List cats = ((ChartCategory) list.get(i)).getItems();
	            AppUtil.getInstance().submitItems(cats);
	        }

	        ChartListAdapter adapter = new ChartListAdapter(activity, list, title);
	        listView.setAdapter(adapter);
	    }
	}

	/*
	 * 显示排行榜加载结果
	 */
	final void showOrderResult()
	{
		String text;
		boolean errorCode;

		loadTab(title);
		statusText.setVisibility(View.GONE);
		if (orderResult != null && orderResult.getCode().equals("100"))
		{
			// A label changes only when the result has an id for it; the id becomes the tag
			// onClick reads, and an empty title falls back to a fixed text.
			if (!TextUtils.isEmpty(orderResult.getLeftId()))
			{
				leftText.setTag(orderResult.getLeftId());
				if (!TextUtils.isEmpty(orderResult.getLeftTitle()))
				{
					text = orderResult.getLeftTitle();
				} else
				{
					text = "本周最新";
				}
				leftText.setText(text);
			}
			if (!TextUtils.isEmpty(orderResult.getRightId()))
			{
				rightText.setTag(orderResult.getRightId());
				if (!TextUtils.isEmpty(orderResult.getRightTitle()))
				{
					text = orderResult.getRightTitle();
				} else
				{
					text = "编辑推荐";
				}
				rightText.setText(text);
			}
			ChartCategory category = orderResult.getOrder();
			if (category != null)
			{
				// An order with null or empty items is still handed to showCategories but also
				// raises the empty-data message below.
				if (category.getItems() == null || category.getItems().size() == 0)
				{
					errorCode = true;
				} 
				else
				{
					errorCode = false;
				}
				List list = new ArrayList<>();
				list.add(category);
				showCategories(list);
			} 
			else
			{
				errorCode = true;
			}
		} else
		{
			errorCode = true;
		}
		// Covers a code other than "100", a null order or an order without items; tapping the text
		// reruns initViews.
		if (errorCode)
		{
			statusText.setEnabled(true);
			statusText.setVisibility(View.VISIBLE);
			text = "目前无榜单数据\n\n点击屏幕尝试重新获取数据";
			statusText.setText(text);
			statusText.setOnClickListener(new ChartRefreshClickListener(this));
		}
	}

	/*
	 * 显示排行榜加载失败提示
	 */
	final void showLoadError()
	{
		String text;

		statusText.setEnabled(true);
		statusText.setVisibility(View.VISIBLE);   
		// No network is checked first, so that case leads to the settings screen instead of a
		// retry.
		if (AppUtil.getInstance().getNetworkType(activity).equals("_NO_NETWORK"))
		{
			statusText.setText("\n\n网络未连接\n\n点击屏幕尝试设置网络连接");
			statusText.setOnClickListener(new ChartSettingsClickListener(this));
		} else
		{
			// 加载异常时没有结果对象
			text = orderResult != null ? orderResult.getCode() : "";
			// Codes 101001 and 201001 get the busy-server text; any other code, including the
			// empty string used when there was no result, gets the generic one.
			if (text.equals("101001") || text.equals("201001")) 
			{
				text = "\n\n服务器网络繁忙,请稍后再试";
			} 
			else
			{
				text = "\n\n当前加载不给力,请稍后再试";
			}
			statusText.setText(text + "\n\n点击屏幕尝试重新获取数据");
			statusText.setOnClickListener(new ChartReloadClickListener(this));
		}
	}

	//初始化View
	final void initViews()
	{
		helper = new ActivityHelper(activity);
		listView = (ListView) AppUtil.getInstance().findViewByName(activity, "ux_game_listview", view);
		// Removing the previous header keeps repeated retries from stacking headers on the list.
		if (headerView != null)
		{
			listView.removeHeaderView(headerView);
		}
		headerView = AppUtil.getInstance().inflateLayout(activity, "ux_game_newlist_layout");
		
		listView.addHeaderView(headerView);

		AppUtil util = AppUtil.getInstance();
		leftText = (TextView) util.findViewByName(activity, "ux_game_text_left", headerView);
		rightText = (TextView) util.findViewByName(activity, "ux_game_text_right", headerView);
		leftText.setOnClickListener(this);
		rightText.setOnClickListener(this);
		
		statusText = (TextView) AppUtil.getInstance().findViewByName(activity, "tv_gauge_info", view);
		statusText.setVisibility(View.VISIBLE);
		// Disabled during the load; showOrderResult and showLoadError enable it again when they
		// attach a retry or settings listener.
		statusText.setEnabled(false);
		new ChartLoadThread(this).start();
	}

	@Override
	public final void onSelected()
	{
		
		if (!selected)
		{
			initViews();
		}
		super.onSelected();
	}

	@Override
	public final void onClick(View v)
	{
		String strText = null;
		String listId = null;
		Intent intent = new Intent(activity,UGListActivity.class);
		// A label whose tag showOrderResult never set gives a null id and ends in the toast.
		if (v.getId() == leftText.getId())
		{
			strText = leftText.getText().toString();
			listId = (String) leftText.getTag();
		} 
		else if (v.getId() == rightText.getId())
		{
			strText = rightText.getText().toString();
			listId = (String) rightText.getTag();
		}
		
		if (strText != null && listId != null) 
		{
			intent.putExtra("listtitle", strText);
			intent.putExtra("listid", listId);
			activity.startActivity(intent);
			// Sent after the list screen is started; its callback ignores the result.
			ReportManager.getInstance().queryAsync(new ChartResultCallback(this), 
												   activity, 
												   3, 
												   listId, 
												   null);
		} 
		else
		{
			Toast.makeText(activity, "亲，目前没有可推荐内容哦~", Toast.LENGTH_SHORT).show();
		}
		
	}
}
