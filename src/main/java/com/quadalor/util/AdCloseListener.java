/*
 * Handles a tap on the slide ad's close control by showing the plain title view, hiding the slide
 * area, and storing today's date in GMT+8 under a key tied to this ad.
 */
package com.quadalor.util;

import android.text.format.Time;
import android.view.View;

import com.quadalor.base.KcUserConfig;
import com.youhuidianhua.R;

final class AdCloseListener implements View.OnClickListener {
    final SlideImageLayout layout;
    private final String adKey;

    AdCloseListener(SlideImageLayout slideImageLayout, String str) {
        this.layout = slideImageLayout;
        this.adKey = str;
    }

    @Override
    public final void onClick(View view) {
        this.layout.findViewById(R.id.title).setVisibility(View.VISIBLE);
        this.layout.findViewById(R.id.slid_title).setVisibility(View.GONE);
        Time time = new Time("GMT+8");
        time.setToNow();
        // The key is JKEY_AD_CLOSE_TIME plus "_" plus adKey. The month from Time is zero-based and
        // no field is zero-padded, so any reader must build the same unpadded string to compare.
        KcUserConfig.setData(this.layout.mContext, KcUserConfig.JKEY_AD_CLOSE_TIME + "_" + this.adKey, time.year + "-" + time.month + "-" + time.monthDay);
    }
}
