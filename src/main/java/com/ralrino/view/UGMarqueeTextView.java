package com.ralrino.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class UGMarqueeTextView extends TextView
{
  public UGMarqueeTextView(Context paramContext)
  {
    super(paramContext);
  }

  public UGMarqueeTextView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public UGMarqueeTextView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  // Always report focus so the marquee keeps scrolling.
  @Override
  public boolean isFocused()
  {
    return true;
  }
}
