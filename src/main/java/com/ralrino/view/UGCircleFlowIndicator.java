/*
 * Draws a row of dots, one for each view of the attached UGViewFlow (three before one is
 * attached), plus a slightly larger filled dot that slides along the row as the flow scrolls. The
 * flow drives it through FlowListener: onFlowAttached stores the flow and its width, and
 * onPageChanged shows the view, records the scroll offset and redraws. Both callbacks first call
 * startRefresh, which resets a running CircleIndicatorTimer or starts a new one, and does so only
 * while state is above zero. The view sets itself GONE when an animation it listens to ends.
 */
package com.ralrino.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.ralrino.ui.AppUtil;
import com.ralrino.ui.CircleIndicatorTimer;
import com.ralrino.ui.FlowListener;

public class UGCircleFlowIndicator extends View
  implements android.view.animation.Animation.AnimationListener, FlowListener
{
  private float radius = 4.0F;
  /**
   * Initializers run before the constructor body, so this is 2*4+4 = 12; the attribute constructor
   * then replaces radius and spacing with 4 dp and 15 dp in pixels.
   */
  private float spacing = 2.0F * radius + this.radius;
  private float highlightOffset = 0.5F;
  private int state = 0;
  private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int position = 0;
  private int itemWidth = 0;
  public Animation.AnimationListener animationListener = this;
  private CircleIndicatorTimer refreshTask;
  private boolean visible = false;
  private UGViewFlow viewFlow;
  private Animation animation;

  public UGCircleFlowIndicator(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.radius = AppUtil.getInstance().dpToPx(context, 4.0F);
    this.spacing = AppUtil.getInstance().dpToPx(context, 15.0F);
    this.highlightOffset = 0.5F;
    this.state = 0;
    this.visible = false;
    // Arguments are selected color, normal color and style; style 1 fills the unselected dots,
    // while the Context-only constructor passes 0 for outlined dots and keeps the 4 px radius and
    // 12 px spacing.
    setupPaints(-1474814, -1253411, 1);
  }

  public UGCircleFlowIndicator(Context paramContext)
  {
    super(paramContext);
    setupPaints(-1, -1, 0);
  }

  // Accessors used by the refresh task.
  public static int getState(UGCircleFlowIndicator paramIndicator)
  {
    return paramIndicator.state;
  }

  public static Animation setFadeAnimation(UGCircleFlowIndicator paramIndicator, Animation paramAnimation)
  {
    paramIndicator.animation = paramAnimation;
    return paramAnimation;
  }

  public static Animation getFadeAnimation(UGCircleFlowIndicator paramIndicator)
  {
    return paramIndicator.animation;
  }

  private void startRefresh()
  {
    if (this.state > 0)
    {
      if ((this.refreshTask != null) && (CircleIndicatorTimer.isRunning(this.refreshTask)))
      {
        this.refreshTask.reset();
      }
      else
      {
        this.refreshTask = new CircleIndicatorTimer(this, (byte)0);
        this.refreshTask.execute(new Void[0]);
      }
    }
  }

  private void setupPaints(int paramInt1, int paramInt2, int paramInt3)
  {
    switch (paramInt3)
    {
    case 1:
      this.normalPaint.setStyle(Paint.Style.FILL);
      break;
    default:
      this.normalPaint.setStyle(Paint.Style.STROKE);
      break;
    }
    this.normalPaint.setColor(paramInt2);
    this.selectedPaint.setStyle(Paint.Style.FILL);
    this.selectedPaint.setColor(paramInt1);
  }

  @Override
  public void onAnimationEnd(Animation paramAnimation)
  {
    setVisibility(View.GONE);
  }

  @Override
  public void onAnimationRepeat(Animation paramAnimation)
  {
  }

  @Override
  public void onAnimationStart(Animation paramAnimation)
  {
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    int i = 3;
    if (this.viewFlow != null)
      i = this.viewFlow.getViewsCount();
    int j = getPaddingLeft();
    for (int k = 0; k < i; k++)
    {
      // Dot k is centered at paddingLeft + radius + k*spacing; with no padding, radius 4 and
      // spacing 12 the centers are 4, 16 and 28.
      canvas.drawCircle(j + this.radius + k * this.spacing + 0.0F, getPaddingTop() + this.radius, this.radius, this.normalPaint);
    }
    // Scrolling one full item width moves the highlight by one spacing: itemWidth 480, position
    // 240 and spacing 12 give 6, halfway between the first two dots. A zero itemWidth, before the
    // flow is laid out, pins it to the first dot.
    float f4 = this.itemWidth != 0 ? this.position * this.spacing / this.itemWidth : 0.0F;
    canvas.drawCircle(f4 + (j + this.radius) + 0.0F, getPaddingTop() + this.radius, this.radius + this.highlightOffset, this.selectedPaint);
  }

  @Override
  protected void onMeasure(int paramInt1, int paramInt2)
  {
    int i = View.MeasureSpec.getMode(paramInt1);
    int j = View.MeasureSpec.getSize(paramInt1);
    int k;
    // 1073741824 is MeasureSpec.EXACTLY and -2147483648 is AT_MOST; without an exact width the
    // row's own width is computed and, under AT_MOST, capped to the offered size.
    if (i == 1073741824)
    {
      k = j;
    }
    else
    {
      int i3 = 3;
      if (this.viewFlow != null)
        i3 = this.viewFlow.getViewsCount();
      float f = this.spacing - 2.0F * this.radius;
      float f1 = getPaddingLeft() + getPaddingRight() + i3 * 2 * this.radius;
      // Width is padding plus every diameter plus the gaps between dots, plus 1 to cover
      // truncation: three dots, radius 4, spacing 12 and no padding give 24 + 2*4 + 1 = 33.
      k = (int)((i3 - 1) * f + f1 + 1.0F);
      if (i == -2147483648)
        k = Math.min(k, j);
    }
    int m = View.MeasureSpec.getMode(paramInt2);
    int n = View.MeasureSpec.getSize(paramInt2);
    if (m != 1073741824)
    {
      int i1 = (int)(2.0F * this.radius + getPaddingTop() + getPaddingBottom() + 1.0F);
      if (m == -2147483648)
        n = Math.min(i1, n);
      else
        n = i1;
    }
    setMeasuredDimension(k, n);
  }

  @Override
  public final void onFlowAttached(UGViewFlow paramUGViewFlow)
  {
    startRefresh();
    this.viewFlow = paramUGViewFlow;
    this.itemWidth = this.viewFlow.getWidth();
    invalidate();
  }

  @Override
  public final void onPageChanged(int paramInt)
  {
    setVisibility(View.VISIBLE);
    startRefresh();
    this.itemWidth = this.viewFlow.getWidth();
    // Offsets wrap at the total content width: three views 480 wide give 1440, so 1500 becomes 60;
    // a zero product keeps the raw value. viewFlow is used unchecked, so onFlowAttached must come
    // first.
    if (this.viewFlow.getViewsCount() * this.itemWidth != 0)
      this.position = paramInt % (this.viewFlow.getViewsCount() * this.itemWidth);
    else
      this.position = paramInt;
    invalidate();
  }
}
