/*
 * Sets up a three-tab chart screen from type ids 117, 116 and 118 on the shared tab-base layout
 * and opens on the 116 chart page.
 */
package com.ralrino.activity.tab;

import android.os.Bundle;
import android.view.KeyEvent;

import com.ralrino.activity.base.UGNavBaseActivity;
import com.ralrino.ui.ActivityListPage;
import com.ralrino.ui.ChartPage;
import com.ralrino.ui.ChartTabView;

public class UGTopListActivity extends UGNavBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 流行
        ChartPage chartPage = new ChartPage(this,
                "ux_game_layout_tab_base", "116");
        addPage("最新", new ChartTabView(this, "ux_game_layout_tab_base", "117"));
        addPage("流行", chartPage);
        ActivityListPage popularPage = new ActivityListPage(
                this, "ux_game_layout_tab_base", "118");
        addPage("达人", popularPage);
        // Index 1 is the second addPage call, the 116 page, even though that page was constructed
        // first.
        setTabSelected(1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
