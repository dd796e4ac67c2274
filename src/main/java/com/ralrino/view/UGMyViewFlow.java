package com.ralrino.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class UGMyViewFlow extends UGViewFlow
{
  private ViewGroup parentView;

  public UGMyViewFlow(Context paramContext)
  {
    super(paramContext);
  }

  public UGMyViewFlow(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public final void setParentView(ViewGroup paramViewGroup)
  {
    this.parentView = paramViewGroup;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    case 0:
      this.parentView.requestDisallowInterceptTouchEvent(true);
      break;
    case 1:
      this.parentView.requestDisallowInterceptTouchEvent(false);
      break;
    case 2:
      this.parentView.requestDisallowInterceptTouchEvent(true);
      break;
    case 3:
      this.parentView.requestDisallowInterceptTouchEvent(false);
      break;
    default:
      break;
    }
    return super.onInterceptTouchEvent(paramMotionEvent);
  }
}
