/*
 * Caches the child views of one AppListAdapter row: the user's icon and name, then three parallel
 * sets of app views suffixed 1, 2 and 3, one per slot layout, plus a divider view. getView fills
 * every field when it inflates a row, stores the holder as the row's tag, and reads it back when
 * the row is recycled.
 */
package com.ralrino.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrino.view.UGDownStateButton;

public final class AppItemViewHolder {

    ImageView userIcon;
    TextView userName;

    ImageView appIcon1;
    TextView appName1;
    TextView downCount1;
    TextView appSize1;
    TextView version1;
    TextView appSizeNew1;
    Button label1;
    Button score1;
    UGDownStateButton downButton1;
    View layout1;

    ImageView appIcon2;
    TextView appName2;
    TextView downCount2;
    TextView appSize2;
    TextView version2;
    TextView appSizeNew2;
    Button label2;
    Button score2;
    UGDownStateButton downButton2;
    View layout2;

    ImageView appIcon3;
    TextView appName3;
    TextView downCount3;
    TextView appSize3;
    TextView version3;
    TextView appSizeNew3;
    Button label3;
    Button score3;
    UGDownStateButton downButton3;
    View layout3;

    View lineView;

    final AppListAdapter adapter;
    public AppItemViewHolder(AppListAdapter appListAdapter) {
        adapter = appListAdapter;
    }
}
