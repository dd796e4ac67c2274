/*
 * A TextView subclass whose only change is the focus query; its three constructors pass straight
 * to TextView, so XML attributes and styles apply unchanged.
 */
package com.ralrino.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class UGMarqueeTextView extends TextView
{
  public UGMarqueeTextView(Context context)
  {
    super(context);
  }

  public UGMarqueeTextView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public UGMarqueeTextView(Context context, AttributeSet attrs, int paramInt)
  {
    super(context, attrs, paramInt);
  }

  // Always report focus so the marquee keeps scrolling.
  @Override
  public boolean isFocused()
  {
    return true;
  }
}
