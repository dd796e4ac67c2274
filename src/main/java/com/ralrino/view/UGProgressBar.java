/*
 * Shows a DownloadTask's progress as a ProgressBar with text drawn over it: a state label, a
 * percentage and a size string of done and total megabytes. setTask registers the bar as the
 * task's listener, and each onTaskChanged runs updateState, which picks the label and
 * indeterminate drawable from the state code and then calls setProgress, which rebuilds the
 * percentage and size text. onDraw centers the label and percentage on the bar and makes one of
 * them transparent depending on whether the label is pause. Text colors and sizes come from XML
 * attributes read before the paints are built.
 */
package com.ralrino.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.ralrino.ui.AppUtil;
import com.ralrino.ui.DownloadTask;
import com.ralrino.ui.AppInfo;
import com.ralrino.ui.TaskListener;

import java.math.BigDecimal;

public class UGProgressBar extends ProgressBar
  implements TaskListener
{
  private Drawable currentDrawable;
  private Context context;
  private AppInfo callback;
  private DownloadTask task;
  private AppUtil helper = AppUtil.getInstance();
  private String percentText = "0";
  private String sizeText = "0";
  private String labelText = "0";
  private boolean showIcon = true;
  private boolean percentVisible = true;
  private boolean sizeVisible = true;
  private boolean labelVisible = true;
  private boolean showBar = true;
  private Paint percentPaint;
  private Paint percentSizePaint;
  private Paint labelPaint;
  private Paint extraPaint;
  /**
   * -1 is kept unless an XML color resource is given; the text sizes stay 0 unless XML gives a
   * positive dp value.
   */
  private int percentColor = -1;
  private int percentSizeColor = -1;
  private int labelColor = -1;
  private float percentSizeTextSize;
  private float percentTextSize;
  private float labelTextSize;

  public UGProgressBar(Context paramContext)
  {
    super(paramContext);
    this.context = paramContext;
    initPaints();
  }

  public UGProgressBar(Context paramContext, AttributeSet attrs)
  {
    super(paramContext, attrs);
    this.context = paramContext;
    // Colors are read as resource ids and resolved only when the id is positive; sizes are plain
    // dp integers converted to pixels. All must be set before initPaints, which copies them into
    // the paints.
    int i = attrs.getAttributeResourceValue(null, "labelTextColor", 0);
    if (i > 0)
      this.labelColor = paramContext.getResources().getColor(i);
    int j = attrs.getAttributeIntValue(null, "labelTextSize", 0);
    if (j > 0)
      this.labelTextSize = AppUtil.dpToPx(paramContext, j);
    int k = attrs.getAttributeResourceValue(null, "percentTextColor", 0);
    if (k > 0)
      this.percentColor = paramContext.getResources().getColor(k);
    int m = attrs.getAttributeIntValue(null, "percentTextSize", 0);
    if (m > 0)
      this.percentTextSize = AppUtil.dpToPx(paramContext, m);
    int n = attrs.getAttributeResourceValue(null, "percentSizeTextColor", 0);
    if (n > 0)
      this.percentSizeColor = paramContext.getResources().getColor(n);
    int i1 = attrs.getAttributeIntValue(null, "percentSizeTextSize", 0);
    if (i1 > 0)
      this.percentSizeTextSize = AppUtil.dpToPx(paramContext, i1);
    initPaints();
  }

  public UGProgressBar(Context paramContext, AttributeSet attrs, int paramInt)
  {
    // Same attribute reading as the two-argument constructor; a change to one must be made in
    // both.
    super(paramContext, attrs, paramInt);
    this.context = paramContext;
    int i = attrs.getAttributeResourceValue(null, "labelTextColor", 0);
    if (i > 0)
      this.labelColor = paramContext.getResources().getColor(i);
    int j = attrs.getAttributeIntValue(null, "labelTextSize", 0);
    if (j > 0)
      this.labelTextSize = AppUtil.dpToPx(paramContext, j);
    int k = attrs.getAttributeResourceValue(null, "percentTextColor", 0);
    if (k > 0)
      this.percentColor = paramContext.getResources().getColor(k);
    int m = attrs.getAttributeIntValue(null, "percentTextSize", 0);
    if (m > 0)
      this.percentTextSize = AppUtil.dpToPx(paramContext, m);
    int n = attrs.getAttributeResourceValue(null, "percentSizeTextColor", 0);
    if (n > 0)
      this.percentSizeColor = paramContext.getResources().getColor(n);
    int i1 = attrs.getAttributeIntValue(null, "percentSizeTextSize", 0);
    if (i1 > 0)
      this.percentSizeTextSize = AppUtil.dpToPx(paramContext, i1);
    initPaints();
  }

  /**
   * Paints take the color and size fields once, so changing those fields later has no effect on
   * drawing. currentDrawable starts as the bar's own indeterminate drawable.
   */
  private void initPaints()
  {
    this.percentPaint = new Paint();
    this.percentPaint.setAntiAlias(true);
    this.percentPaint.setColor(this.percentColor);
    this.percentPaint.setTextSize(this.percentTextSize);
    this.percentSizePaint = new Paint();
    this.percentSizePaint.setAntiAlias(true);
    this.percentSizePaint.setColor(this.percentSizeColor);
    this.percentSizePaint.setTextSize(this.percentSizeTextSize);
    this.labelPaint = new Paint();
    this.labelPaint.setAntiAlias(true);
    this.labelPaint.setColor(this.labelColor);
    this.labelPaint.setTextSize(this.labelTextSize);
    this.extraPaint = new Paint();
    this.currentDrawable = getIndeterminateDrawable();
  }

  private void updateState()
  {
    // Codes 200 to 206 choose the label and one of two drawables by resource name; any other code
    // keeps the previous label and drawable.
    switch (this.task.state)
    {
    case 200:
      this.labelText = "下载";
      this.currentDrawable = this.context.getResources().getDrawable(this.helper.getAnimId(this.context, "ux_game_progress_bar3_disable"));
      break;
    case 201:
      this.labelText = "等待";
      this.currentDrawable = this.context.getResources().getDrawable(this.helper.getAnimId(this.context, "ux_game_progress_bar3_disable2"));
      break;
    case 202:
      this.labelText = "暂停";
      this.currentDrawable = this.context.getResources().getDrawable(this.helper.getAnimId(this.context, "ux_game_progress_bar3_disable2"));
      break;
    case 203:
      this.labelText = "继续";
      this.currentDrawable = this.context.getResources().getDrawable(this.helper.getAnimId(this.context, "ux_game_progress_bar3_disable2"));
      break;
    case 204:
      this.labelText = "升级";
      this.currentDrawable = this.context.getResources().getDrawable(this.helper.getAnimId(this.context, "ux_game_progress_bar3_disable"));
      break;
    case 205:
      this.labelText = "安装";
      this.currentDrawable = this.context.getResources().getDrawable(this.helper.getAnimId(this.context, "ux_game_progress_bar3_disable2"));
      break;
    case 206:
      this.labelText = "打开";
      this.currentDrawable = this.context.getResources().getDrawable(this.helper.getAnimId(this.context, "ux_game_progress_bar3_disable"));
      break;
    default:
      break;
    }
    // setProgress below recomputes percentText from progress and getMax, replacing this raw value.
    this.percentText = (this.task.progress + "%");
    setIndeterminateDrawable(this.currentDrawable);
    setProgress(this.task.progress);
    postInvalidate();
  }

  public final AppInfo getCallback()
  {
    return this.callback;
  }

  public final DownloadTask getTask()
  {
    if (this.task != null)
      return this.task;
    return null;
  }

  public final void hideSize()
  {
    this.sizeVisible = false;
  }

  @Override
  public final void onTaskChanged(DownloadTask paramDownloadInfo)
  {
    updateState();
  }

  public final void setCallback(AppInfo paramGameInfo)
  {
    this.callback = paramGameInfo;
  }

  public final void setTask(DownloadTask paramDownloadInfo)
  {
    if (paramDownloadInfo != null)
    {
      this.task = paramDownloadInfo;
      this.task.addListener(this);
      updateState();
    }
  }

  @Override
  protected synchronized void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    // One Rect is reused for all three texts, so each position is taken before the next
    // getTextBounds overwrites it.
    Rect rect = new Rect();
    this.percentPaint.getTextBounds(this.percentText, 0, this.percentText.length(), rect);
    // Bounds are relative to the baseline, so subtracting their center centers the text: width 200
    // and a text spanning 0 to 40 give x 80.
    float f1 = getWidth() / 2 - rect.centerX();
    float f2 = getHeight() / 2 - rect.centerY();
    this.percentSizePaint.getTextBounds(this.sizeText, 0, this.sizeText.length(), rect);
    // The size text is drawn near the left edge at 1 plus its bounds center, so bounds 0 to 60 put
    // it at x 31.
    float f3 = 1.0F + rect.centerX();
    float f4 = getHeight() / 2 - rect.centerY();
    this.labelPaint.getTextBounds(this.labelText, 0, this.labelText.length(), rect);
    float f5 = getWidth() / 2 - rect.centerX();
    float f6 = getHeight() / 2 - rect.centerY();
    // While paused the percentage is shown instead of the label.
    if (this.labelVisible)
    {
      if (!this.labelText.equals("暂停"))
        this.labelPaint.setAlpha(255);
      else
        this.labelPaint.setAlpha(0);
      canvas.drawText(this.labelText, f5, f6, this.labelPaint);
    }
    if (this.percentVisible)
    {
      if (this.labelText.equals("暂停"))
        this.percentPaint.setAlpha(255);
      else
        this.percentPaint.setAlpha(0);
      canvas.drawText(this.percentText, f1, f2, this.percentPaint);
    }
    // hideSize is the only switch for this text, and nothing in the class sets sizeVisible back to
    // true.
    if (this.sizeVisible)
      canvas.drawText(this.sizeText, f3, f4, this.percentSizePaint);
  }

  @Override
  protected synchronized void onMeasure(int paramInt1, int paramInt2)
  {
    super.onMeasure(paramInt1, paramInt2);
  }

  @Override
  public void setProgress(int paramInt)
  {
    // The percentage truncates: progress 2,500,000 of max 10,000,000 gives 25%, and 999 of 1000
    // gives 99%.
    this.percentText = (String.valueOf((int)(paramInt * 1.0F / getMax() * 100.0F)) + "%");
    // Progress and max are divided by 1,000,000 and rounded to two places with mode 4,
    // ROUND_HALF_UP, so those values yield 2.50MB/10.00MB.
    BigDecimal localBigDecimal1 = new BigDecimal(paramInt * 1.0F / 1000000.0F).setScale(2, 4);
    float f = getMax() * 1.0F / 1000000.0F;
    BigDecimal localBigDecimal2 = new BigDecimal(f).setScale(2, 4);
    this.sizeText = (localBigDecimal1 + "MB/" + localBigDecimal2 + "MB");
    // The text fields are already updated when the base class stores the value, so the next onDraw
    // shows matching text.
    super.setProgress(paramInt);
  }

  public final void showLabel()
  {
    this.labelVisible = true;
  }

  public final void showPercent()
  {
    this.percentVisible = true;
  }
}
