/*
 * A UGViewFlow that, on each intercept check, tells a parent set through setParentView whether it
 * may take the gesture, then leaves interception itself to UGViewFlow.
 */
package com.ralrino.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class UGMyViewFlow extends UGViewFlow
{
  private ViewGroup parentView;

  public UGMyViewFlow(Context context)
  {
    super(context);
  }

  public UGMyViewFlow(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public final void setParentView(ViewGroup parent)
  {
    this.parentView = parent;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event)
  {
    // 0 down and 2 move block the parent, 1 up and 3 cancel release it; parentView is used
    // unchecked, so setParentView must run before the first touch.
    switch (event.getAction())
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
    return super.onInterceptTouchEvent(event);
  }
}
