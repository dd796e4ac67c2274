/*
 * A Gallery that turns every fling into a single one-item step instead of momentum scrolling.
 */
package com.ralrino.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

public class UGGallery extends Gallery
{
  public UGGallery(Context context)
  {
    super(context);
  }

  public UGGallery(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public UGGallery(Context context, AttributeSet attrs, int paramInt)
  {
    super(context, attrs, paramInt);
  }

  // A fling moves by a single item, as a left or right D-pad press would.
  @Override
  public boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
  {
    int i;
    // 21 and 22 are KEYCODE_DPAD_LEFT and KEYCODE_DPAD_RIGHT: a finger moving right brings the
    // previous item, and equal x values step right.
    if (paramMotionEvent2.getX() > paramMotionEvent1.getX())
      i = 21;
    else
      i = 22;
    onKeyDown(i, null);
    return true;
  }
}
