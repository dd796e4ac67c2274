/*
 * Shows a score label as an ImageView with a score drawable as background and text drawn rotated
 * about the view's centre. applyStyle sets the text paint's colour and size and the background,
 * setText only stores the string, and onDraw draws that text beneath the image content.
 */
package com.ralrino.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralrino.ui.AppUtil;

public class UGScoreTextButton extends ImageView {

	private String text;
	private Paint textPaint = new Paint();
	private Drawable drawable;
	private Context context;
	/**
	 * Both ratios are used only in onDraw to place the text relative to the view size.
	 */
	private final float widthRatio = 0.609f;
	private final float heightRatio = 0.798f;
	AppUtil utils = AppUtil.getInstance();
	private int rotationMode = -1;

	public UGScoreTextButton(Context context) {
		super(context);
		this.context = context;
	}

	public UGScoreTextButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public UGScoreTextButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * The colour and drawable are looked up by name in the app's package at runtime, so both
	 * resources must exist under those names.
	 */
	public final void applyStyle(int type) {
		textPaint.setAntiAlias(true);

		textPaint
				.setColor(getResources().getColor(
						getContext().getResources()
								.getIdentifier(
										"ux_game_white",
										"color",
										utils.getAppPackageName(getContext()))));
		textPaint.setTextSize(utils.dpToPx(context, 9.0f));

		drawable = getResources().getDrawable(
				utils.getDrawableId(getContext(), "ux_game_score1"));
		if (type == 0) {
			drawable = getResources().getDrawable(
					utils.getDrawableId(getContext(), "ux_game_score1"));
		}

		setBackgroundDrawable(drawable);
	}

	public final void setText(String value) {
		
		textPaint.measureText(value);
		this.text = value;
		
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (text != null) {
			canvas.save();

			// rotationMode keeps its default of -1 here, which gives -53 degrees; modes 0 and 1
			// would give 45 and -45.
			int rotationDegree = -53;
			if (rotationMode == 0) {
				rotationDegree = 45;
			} else if (rotationMode == 1) {
				rotationDegree = -45;
			}
			canvas.rotate(rotationDegree, this.getWidth() / 2,
					this.getHeight() / 2);

			// For a view 100 wide with text 40 wide, 100 / 0.609 * 0.7 is about 114.9, so the text
			// starts near x 37.5 in the rotated canvas.
			float paddingLeft = (this.getWidth() / widthRatio * 0.7f - textPaint
					.measureText(text)) / 2f;
			// The value is negative, so the baseline is -bot, which is 0.399 of the height: 39.9
			// for a view 100 high.
			float bot = (-heightRatio * this.getHeight()) / 2f;
			canvas.drawText(text, paddingLeft, -bot, textPaint);

			// Restoring before super.onDraw draws the image unrotated on top of the text.
			canvas.restore();
		}
		super.onDraw(canvas);
	}
}
