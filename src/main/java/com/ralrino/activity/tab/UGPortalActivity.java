/*
 * Builds a portal screen of three tabbed pages on the shared tab-base layout, one each for type
 * ids 114, 113 and 115. It picks the start tab from ReportConfig.debugEnabled and gives the
 * activity page its own indicator background before initializing its views.
 */
package com.ralrino.activity.tab;

import android.os.Bundle;
import android.view.KeyEvent;

import com.ralrino.activity.base.UGNavBaseActivity;
import com.ralrino.ui.AppUtil;
import com.ralrino.ui.GameListPage;
import com.ralrino.ui.HomePage;
import com.ralrino.ui.PortalActListPage;
import com.ralrino.ui.ReportConfig;

public class UGPortalActivity extends UGNavBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 专题
        GameListPage gameListPage = new GameListPage(this,
                "ux_game_layout_tab_base", "114");
        addPage("专题", gameListPage);
        // 最热
        HomePage hotPage = new HomePage(this, "ux_game_layout_tab_base", "113");
        addPage("最热", hotPage);
        PortalActListPage actPage = new PortalActListPage(this,
                "ux_game_layout_tab_base", "115");
        addPage("活动中心", actPage);
        // Tab indexes follow the addPage order: 0 is the 114 page and 1 is the 113 page.
        if (!ReportConfig.debugEnabled) {
            setTabSelected(0);
        } else {
            setTabSelected(1);
        }
        int background = AppUtil.getInstance().getDrawableId(this,
                "ux_game_indicator_h");
        setTabBackground(actPage, background);
        actPage.initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
