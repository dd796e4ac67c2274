/*
 * Click handler for the two tabs of the contact details screen. One instance is made per tab, and
 * firstTabSelected tells which tab it selects.
 */
package com.quadalor.activity.contacts;

import android.view.View;
import android.view.ViewGroup;

import com.quadalor.util.KcActivityUtils;
import com.youhuidianhua.R;

final class TabSwitchListener implements View.OnClickListener {
    final KcContactDetailsActivity activity;
    private boolean firstTabSelected;

    public TabSwitchListener(KcContactDetailsActivity activity, boolean firstTabSelected) {
        this.activity = activity;
        this.firstTabSelected = firstTabSelected;
    }
    @Override
    public final void onClick(View v) {

        // Exactly one content view shows: the selected tab's content is visible and the other is
        // removed from layout with GONE.
        activity.firstTabContent.setVisibility(firstTabSelected?View.VISIBLE:View.GONE);
        activity.secondTabContent.setVisibility(firstTabSelected?View.GONE:View.VISIBLE);

        // The selected tab's title is drawn in lightblack and the other in gray.
        activity.firstTabText.setTextColor(activity.getResources().getColor(firstTabSelected?R.color.lightblack:R.color.gray));
        activity.secondTabText.setTextColor(activity.getResources().getColor(!firstTabSelected?R.color.lightblack:R.color.gray));

        ViewGroup.LayoutParams layoutParams = activity.firstTabIndicator.getLayoutParams();
        // The selected tab's indicator is 4dp tall and the other 2dp, converted to pixels for the
        // screen density.
        layoutParams.height = firstTabSelected? KcActivityUtils.dipToPx(activity.mContext, 4): KcActivityUtils.dipToPx(activity.mContext, 2);
        // Setting the params back is what makes the view lay out again with the new height.
        activity.firstTabIndicator.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = activity.secondTabIndicator.getLayoutParams();
        layoutParams2.height = !firstTabSelected? KcActivityUtils.dipToPx(activity.mContext, 4): KcActivityUtils.dipToPx(activity.mContext, 2);
        activity.secondTabIndicator.setLayoutParams(layoutParams2);
    }
}
