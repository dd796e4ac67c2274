/*
 * Handles activity list page results on the handler's thread: what 0 answers a refresh and what 1
 * a load-more, with arg1 holding the result code and obj the DarenListResult. Only code 100 with a
 * non-empty list counts as success; failures go to showStatusError or handleLoadError and return
 * early, so the closing hide of the status text runs only after a success or for other what
 * values.
 */
package com.ralrino.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/*
 * 活动中心--消息处理器
 */
final class PageHandler extends Handler  
{
	
	final ActivityListPage ad2;
	
	PageHandler(ActivityListPage initAd2)
	{
		ad2 = initAd2;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		DarenListResult result;
		String strCount;
		
		switch (msg.what)
		{
		
		//刷新状态
		case 0:
			result = (DarenListResult)msg.obj;
			if (msg.arg1 != Integer.valueOf("100").intValue()
				|| result == null || result.list == null || result.list.size() == 0)
			{
				ActivityListPage.showStatusError(ad2, String.valueOf(msg.arg1));
				return;
			} 
			else
			{
				strCount = result.getTotalCount();
				// A non-numeric total leaves pageSize as it was.
				if (StringUtils.isNumeric(strCount))
				{
					//记录当前已加载数据总数
					ad2.pageSize = Integer.parseInt(strCount);
				}
				ActivityListPage.showFirstPage(ad2, result.list);
			}
			break;
		
		//加载更多
		case 1:
			result = (DarenListResult)msg.obj;//获取新数据
			if (msg.arg1 != Integer.valueOf("100").intValue()
					|| result == null || result.list == null || result.list.size() == 0) 
			{
				//错误判断
				ActivityListPage.handleLoadError(ad2, result, msg.arg1 + "");
				return;
			} 
			else
			{
				ActivityListPage.showMorePage(ad2, result.list, "" + msg.arg1, result.getTotalCount());
			}
			
			break;
		}
		
		//重置提示信息显示为不可见
		ad2.statusText.setVisibility(View.GONE);
	}

}
