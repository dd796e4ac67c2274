package com.net.common.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 下载按钮：横向进度条，中间写着动作 (下载、暂停、安装、打开……)，下载时写百分比与大小
 * */
public class JZADProgressBar extends ProgressBar {

	private String label = "";
	private String percentText = "";
	private String sizeText = "";
	/** 应用名与包名，打开应用时用 */
	private String extraText = "";
	private String extraLabel = "";
	private boolean showLabel = true;
	private boolean showPercent = false;
	private boolean showSize = false;
	/** 正在接收下载进度 */
	private boolean active = false;
	private Paint paint;

	public JZADProgressBar(Context context) {
		this(context, null);
	}

	public JZADProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.progressBarStyleHorizontal);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
	}

	public void setLabel(String label) {
		this.label = label == null ? "" : label;
		invalidate();
	}

	public String getLabel() {
		return label;
	}

	public void setPercentText(String percentText) {
		this.percentText = percentText == null ? "" : percentText;
		invalidate();
	}

	public void setSizeText(String sizeText) {
		this.sizeText = sizeText == null ? "" : sizeText;
		invalidate();
	}

	public void setExtraText(String extraText) {
		this.extraText = extraText;
	}

	public void setExtraLabel(String extraLabel) {
		this.extraLabel = extraLabel;
	}

	public String getExtraLabel() {
		return extraLabel;
	}

	public void setShowLabel(boolean showLabel) {
		this.showLabel = showLabel;
		invalidate();
	}

	public void setShowPercent(boolean showPercent) {
		this.showPercent = showPercent;
		invalidate();
	}

	public void setShowSize(boolean showSize) {
		this.showSize = showSize;
		invalidate();
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isActive() {
		return active;
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		StringBuilder text = new StringBuilder();
		if (showLabel) {
			text.append(label);
		}
		if (showPercent && percentText.length() > 0) {
			text.append(text.length() > 0 ? " " : "").append(percentText);
		}
		if (showSize && sizeText.length() > 0) {
			text.append(text.length() > 0 ? " " : "").append(sizeText);
		}
		float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
		canvas.drawText(text.toString(), getWidth() / 2f, y, paint);
	}
}
