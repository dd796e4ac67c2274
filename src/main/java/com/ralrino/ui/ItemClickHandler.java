/*
 * Handles a click on a list item by reading its click type and then opening a detail screen, a
 * big-image viewer, a web page or a topic page, or broadcasting a tab switch. The item comes from
 * the view's tag when that tag is an ExtraParams, otherwise from the constructor. The big-image
 * path passes its data by setting shared SdkConfig fields rather than intent extras. After
 * dispatch, the optional listener is told of every click on a non-null item, whatever its type.
 */
package com.ralrino.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralrino.activity.UGBigImageActivity;
import com.ralrino.activity.UGSpeicalActivity;
import com.ralrino.activity.UGWapActivity;

import java.util.ArrayList;
import java.util.List;

public final class ItemClickHandler implements View.OnClickListener
{
    private ItemActionListener listener = null;
    private Context context;
    private ExtraParams item;
    private int position;

    public ItemClickHandler(ExtraParams item, Context context, int position, ItemActionListener actionListener)
    {
        this.item = item;
        this.context = context;
        this.position = position;
        this.listener = actionListener;
    }

    public final void onClick(View view)
    {
        AppUtil helper;
        AppInfo info;
        try
        {
            // A tag of the right type replaces the constructor's item, so one handler can serve
            // views whose tags change; an exception here keeps the previous item.
            if (view.getTag() instanceof ExtraParams)
                item = (ExtraParams) view.getTag();
        } catch (Exception e)
        {
        }
        if (item != null)
        {
            // 按类型分发点击: 1 详情, 2 大图, 3 网页, 5 专题, 4 切换标签
            if (StringUtils.isNotEmpty(item.getClickType())
                    && item.getClickType().equals("1"))
            {
                helper = AppUtil.getInstance();
                String otherUid = item.getClickResult();
                // The item's rptKey is passed as the detail call's payChannel argument, along with
                // the fixed value "301".
                String payChannel = item.getRptKey();
                helper.startDetailActivity(context, otherUid, payChannel, "301");
                info = new AppInfo();
                info.setGameId(item.getClickResult());
                info.setRptKey(item.getRptKey());
                // After the detail screen opens, the click is reported with an AppInfo carrying
                // the same id and rptKey; ItemCallback ignores the result.
                ReportManager.getInstance().reportClick(new ItemCallback(this), context, info);
            }
            else if (StringUtils.isNotEmpty(item.getClickType())
                    && item.getClickType().equals("2"))
            {
                List imageList = new ArrayList();
                AppInfo imageInfo = new AppInfo();
                imageInfo.setBigImageUrl(item.getClickResult());
                imageList.add(imageInfo);
                helper = AppUtil.getInstance();
                // The viewer gets a one-item list at page index 0, plus the token
                // "bigimgOFdetailClick", which is the style name BigImageViewFactory sizes to a
                // scaled height of 800.
                SdkConfig.getInstance().list = imageList;
                SdkConfig.getInstance().pageIndex = 0;
                Intent intent = new Intent();
                SdkConfig.getInstance().token = "bigimgOFdetailClick";
                intent.setClass(context, UGBigImageActivity.class);
                try
                {
                    // A failure to start is caught and printed here, while in the web and topic
                    // branches an exception propagates to the click caller.
                    context.startActivity(intent);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                Intent intent;
                if (StringUtils.isNotEmpty(item.getClickType())
                        && item.getClickType().equals("3"))
                {
                    intent = new Intent(context, UGWapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("waptitle", item.getTitle());
                    bundle.putString("waplink", item.getClickResult());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                else
                {
                    if (StringUtils.isNotEmpty(item.getClickType())
                            && item.getClickType().equals("5"))
                    {
                        intent = new Intent(context, UGSpeicalActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("keywords", item.getTitle());
                        bundle.putString("keyid", item.getClickResult());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                    else
                    {
                        if (StringUtils.isNotEmpty(item.getClickType())
                                && item.getClickType().equals("4"))
                        {
                            String tabId = item.getClickResult();
                            // Type 4 sends a broadcast carrying the tab id instead of starting an
                            // activity; an unknown or empty type does nothing except the listener
                            // call.
                            Intent broadcast = new Intent("com.ralrino.sample.appshop.moretotab");
                            ((Intent) broadcast).putExtra("tabid", tabId);
                            context.sendBroadcast((Intent) broadcast);
                        }
                    }
                }
            }
            // 通知监听器 itemclick 事件
            if(this.listener!=null){
                listener.onItemClick(item, position);
            }
        }
    }

}
