/*
 * View holder stored as a row's tag, so getView can reuse the rows it has already found and the
 * tile layouts, icons and labels without looking them up again.
 */
package com.quadalor.activity.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

 final class MoreItemHolder {
    final KcMoreListActivity activity;
    LinearLayout[] layouts;
    ImageView[] imageViews;
    LinearLayout row1;
    LinearLayout row2;
    LinearLayout row3;
    LinearLayout row4;
    TextView[] textViews;

    private MoreItemHolder(KcMoreListActivity activity) {
        this.activity = activity;
    }
    MoreItemHolder(KcMoreListActivity activity, byte b) {
        this(activity);
    }
}
