/*
 * Download management screen with two tabs built from the same layout: "可更新" backed by
 * UpdateAllTab and "下载历史" backed by UpdateTab. The title bar from the base activity gets a title
 * and a back button, and its search box is hidden. Both the back button and the hardware Back key
 * finish the activity.
 */
package com.ralrino.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrino.activity.base.UGNavBaseActivity;
import com.ralrino.ui.AppUtil;
import com.ralrino.ui.UpdateAllTab;
import com.ralrino.ui.UpdateTab;

/**
 * 下载管理活动
 */
public class UGDownManagActivity extends UGNavBaseActivity implements
        View.OnClickListener {
    private TextView titleView;// 标题
    private LinearLayout backButton;// 返回按钮
    private RelativeLayout searchInfo;// 搜索框
    private UpdateAllTab updateFragment;
    private UpdateTab historyFragment;

    private void initState() {
        // titleBar comes from the base class, so this must run after super.onCreate, as onCreate
        // does.
        titleBar.setVisibility(View.VISIBLE);
        // 初始化视图
        backButton = (LinearLayout) AppUtil.getInstance().findViewByName(this,
                "lay_back", titleBar);
        titleView = (TextView) AppUtil.getInstance().findViewByName(this,
                "tv_title", titleBar);
        searchInfo = (RelativeLayout) AppUtil.getInstance().findViewByName(
                this, "ux_search_info", titleBar);
        searchInfo.setVisibility(View.GONE);
        // 设置数据
        titleView.setText("下载管理");

        // 设置监听事件
        backButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化状态
        initState();
        // 初始化数据
        updateFragment = new UpdateAllTab(this,
                "ux_game_down_update_layout", "");
        historyFragment = new UpdateTab(this,
                "ux_game_down_update_layout", "");

        // Tabs are indexed in the order they are added, so index 0 below selects the updatable
        // tab.
        addPage("可更新", updateFragment);
        addPage("下载历史", historyFragment);

        setTabSelected(0);
    }

    @Override
    public void onClick(View v) {
        // The base class's click handling runs first; only then is the back button checked.
        super.onClick(v);
        int id = v.getId();
        if (id == backButton.getId()) {// 返回按钮
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here by returning true after finishing; other keys go to the base
        // class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
