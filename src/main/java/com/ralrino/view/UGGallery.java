package com.ralrino.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

public class UGGallery extends Gallery
{
  public UGGallery(Context paramContext)
  {
    super(paramContext);
  }

  public UGGallery(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public UGGallery(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  // A fling moves by a single item, as a left or right D-pad press would.
  @Override
  public boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
  {
    int i;
    if (paramMotionEvent2.getX() > paramMotionEvent1.getX())
      i = 21;
    else
      i = 22;
    onKeyDown(i, null);
    return true;
  }
}
