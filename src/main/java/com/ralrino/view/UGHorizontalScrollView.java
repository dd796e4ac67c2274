/*
 * A HorizontalScrollView nested in a UGViewPager that hands drags over to the pager once its
 * content is scrolled to the right end. The child's measured width is cached on the first touch,
 * and canScroll reports whether that end is reached. setPosition scrolls it by a given offset.
 */
package com.ralrino.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.ralrino.ui.HorizontalScrollGestureListener;
import com.ralrino.ui.PagerController;

public class UGHorizontalScrollView extends HorizontalScrollView
  implements PagerController
{
  private int contentWidth = 0;
  private GestureDetector gestureDetector = new GestureDetector(new HorizontalScrollGestureListener(this));
  private UGViewPager viewPager;

  public UGHorizontalScrollView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public UGHorizontalScrollView(Context context, AttributeSet attrs, int paramInt)
  {
    super(context, attrs, paramInt);
  }

  public UGHorizontalScrollView(Context context)
  {
    super(context);
  }

  @Override
  public final boolean canScroll()
  {
    // True once scrollX plus the inner width reaches the content width: content 1000, width 400,
    // no padding and scrollX 600 give 1000 >= 1000.
    if ((this.contentWidth != 0) && (getScrollX() + getWidth() - getPaddingLeft() - getPaddingRight() >= this.contentWidth))
      return true;
    return false;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event)
  {
    // Cached lazily because the child has been measured by the first touch; this needs a child at
    // index 0.
    if (this.contentWidth == 0)
      this.contentWidth = getChildAt(0).getMeasuredWidth();
    if (!canScroll())
      return true;
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    boolean bool = false;
    if (this.contentWidth == 0)
      this.contentWidth = getChildAt(0).getMeasuredWidth();
    // At the end the event is left unhandled and the pager may intercept; before it, moves (action
    // 2) stop the pager from intercepting.
    if (canScroll())
    {
      if (this.viewPager != null)
        this.viewPager.requestDisallowInterceptTouchEvent(false);
    }
    else
    {
      if ((event.getAction() == 2) && (this.viewPager != null))
        this.viewPager.requestDisallowInterceptTouchEvent(true);
      bool = super.onTouchEvent(event);
    }
    return bool;
  }

  @Override
  public final void setPager(ViewPager paramViewPager)
  {
    this.viewPager = ((UGViewPager)paramViewPager);
  }

  @Override
  public final void setPosition(int paramInt)
  {
    // A positive offset larger than the remaining distance is cut to the excess: remaining 100 and
    // offset 150 scroll by 50.
    if ((Math.abs(this.contentWidth - (getScrollX() + getWidth() - getPaddingLeft() - getPaddingRight())) < Math.abs(paramInt)) && (paramInt > 0))
      paramInt = Math.abs(paramInt) - Math.abs(this.contentWidth - (getScrollX() + getWidth() - getPaddingLeft() - getPaddingRight()));
    scrollBy(paramInt, 0);
  }
}
