/*
 * Applies chart load results to ChartPage. Message 11 fills the four-title header and the category
 * list, then shows a retry prompt if there is no category data; message -11 shows an error prompt.
 * Both write ChartPage view fields directly, so loadViews must have run first.
 */
package com.ralrino.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * CLASS Explain: 处理排行榜数据加载结果
 */
final class ChartHandler extends Handler{
	final ChartPage page;
	ChartHandler(ChartPage page){
		this.page=page;
	}
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 11:
			page.gaugeInfoView.setVisibility(View.GONE);
			page.response = (PairResult)msg.obj;
			
			page.loadTab(page.title);
			
			boolean emptyFlag = false;
			// Empty means a null result, a code other than "100", or no categories.
			if (page.response == null
					|| !page.response.getCode().equals("100")
					|| page.response.getListC() == null
					|| page.response.getListC().size() == 0)
				emptyFlag = true;

			// The header shows only with exactly four entries, one per title view.
			if (page.response != null && page.response.getListB() != null && page.response.getListB().size() == 4) {
				String listTitle = "流行榜";
				if (!TextUtils.isEmpty(page.response.getLabel()))
					listTitle = page.response.getLabel();
				page.popTitleView.setText(listTitle);
				
				// A blank-titled entry hides its view; the others get the entry as tag, which
				// ChartPage.onClick reads.
				for (int i = 0; i < page.response.getListB().size() && i < page.chartTextViews.size(); i++) {
					
					ItemBuilder builder = (ItemBuilder) page.response.getListB().get(i);
					TextView textView = page.chartTextViews.get(i);
					if(builder!=null &&!TextUtils.isEmpty(builder.title)){
						textView.setTag(builder);
						textView.setOnClickListener(page);
						textView.setText(builder.title);
						textView.setVisibility(View.VISIBLE);
					}
					else{
						textView.setVisibility(View.GONE);
					}
					
				}
				page.popTopView.setVisibility(View.VISIBLE);
			}
			else{
				page.popTopView.setVisibility(View.GONE);
			}
			
			// If there are no categories, the previous adapter stays.
			List<ChartCategory> itemSequences = page.response == null ? null : (List<ChartCategory>) page.response.getListC();
			if (page.response != null && page.response.getListC() != null
					&& page.response.getListC().size() > 0) {
				for (ChartCategory itemSequence : itemSequences) {
					AppUtil.getInstance().submitItems(itemSequence.getItems());
				}
				ChartListAdapter adapter = new ChartListAdapter(page.activity,
						itemSequences, page.title);
				page.listView.setAdapter(adapter);
			}
			// Enabled here because loadViews left the gauge disabled.
			if (emptyFlag) {
				page.gaugeInfoView.setEnabled(true);
				page.gaugeInfoView.setVisibility(View.VISIBLE);
				page.gaugeInfoView.setText("目前无榜单数据\n\n点击屏幕尝试重新获取数据");
				page.gaugeInfoView.setOnClickListener(new ChartRetryListener(page));
			}
			break;
		case -11:
			page.response = (PairResult) msg.obj;
			page.gaugeInfoView.setEnabled(true);
			page.gaugeInfoView.setVisibility(View.VISIBLE);
			// With no network the click opens settings; otherwise it reruns loadViews.
			if (AppUtil.getInstance().getNetworkType(page.activity)
					.equals("_NO_NETWORK")) {
				page.gaugeInfoView.setText("\n\n网络未连接\n\n点击屏幕尝试设置网络连接");
				page.gaugeInfoView
						.setOnClickListener(new ChartNetworkSettingsListener(page));
			} else {
				String text = "";
				// Codes "101001" and "201001" share one message; any other code or a null result
				// gets the other.
				if (page.response != null
						&& (page.response.getCode().equals("101001")
						|| page.response.getCode().equals("201001")))
					text += "\n\n服务器网络繁忙,请稍后再试";
				else
					text += "\n\n当前加载不给力,请稍后再试";

				page.gaugeInfoView.setText(text + "\n\n点击屏幕尝试重新获取数据");
				page.gaugeInfoView.setOnClickListener(new ChartReloadListener(page));
			}
			break;
		}
	}
}
