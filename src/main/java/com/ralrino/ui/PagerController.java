/*
 * Binds a ViewPager, sets its position and reports whether scrolling is allowed.
 */
package com.ralrino.ui;

import android.support.v4.view.ViewPager;

public interface PagerController
{
    public abstract void setPager(ViewPager viewPager);

    public abstract void setPosition(int position);

    public abstract boolean canScroll();
}
