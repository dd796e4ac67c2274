/*
 * Maps a tapped tab to a ViewPager page of the detail activity. The page is the tab's index in the
 * tab list, lowered by one when the activity reports 3 columns and the tab is not the detail tab.
 * For example, index 2 then opens page 1. The other list and view go to ToggleClickListener.
 */
package com.ralrino.ui;

import android.view.View;

import com.ralrino.activity.UGDetailActivity;

import java.util.List;

public final class TabClickListener extends ToggleClickListener {

    final UGDetailActivity activity;
    final List tabViews;

    public TabClickListener(UGDetailActivity ugdetailactivity, List list, View view, List list2) {
    	super(list,view);
        activity = ugdetailactivity;
        tabViews = list2;
    }

    @Override
    public final void onSelect(View view) {
        int position = tabViews.indexOf(view);
        if (UGDetailActivity.getColumnCount(activity) == 3 && view.getId() != UGDetailActivity.getDetailTab(activity).getId()) {
            position--;
        }
        UGDetailActivity.getViewPager(activity).setCurrentItem(position);
    }
}
