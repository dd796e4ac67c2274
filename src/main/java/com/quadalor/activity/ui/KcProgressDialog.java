package com.quadalor.activity.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quadalor.util.ReflectUtil;

/**
 * AlertDialog with a layout built in code: a text row above a horizontal bar, plus a hidden
 * spinner row. Values set before the views exist are stored and applied in onCreate.
 */
public final class KcProgressDialog extends AlertDialog {
	private Context context;
	// Main content layout
	private LinearLayout rootLayout;
	// Progress mode specific layouts
	private LinearLayout progressContainer;
	private LinearLayout percentContainer;
	// Text shown beside the spinner
	private TextView percentLabel; 
	// General and Progress mode specific text attributes			
	private TextView leftText;
	private TextView rightText;
	private TextView middleText;
	private TextView endText;
	private LinearLayout textRow;
	// Progress bars, created in onCreate
	private ProgressBar spinnerProgress;
	private ProgressBar horizontalProgress; //progressDrawable
	private Handler handler;
	// When 1 causes the dialog layout to be constructed
	private int state = 0;  //1 ready 0 default
	// Progress vars
	@SuppressWarnings("unused")
	private LinearLayout progressPanel;
	private LinearLayout percentPanel;
	private ProgressBar progressBar;
	@SuppressWarnings("unused")
	private TextView percentText;
	TextView messageText;
	/**
	 * Pending values kept until the bar exists; onCreate replays each one only when it is above
	 * zero or non-null, so a stored zero is never replayed.
	 */
	private int max;
	private int progress;
	private int secondaryProgress;
	private int progressIncrement;
	private int secondaryIncrement;
	private Drawable progressDrawable;
	private Drawable indeterminateDrawable;
	private boolean indeterminate;
	
	//message 为提示框显示的内容
	CharSequence message = "";
	// True between onStart and onStop
	private boolean started;

	/**
	 * Creates a progress dialog with a horizontal progress bar.
	 */
	public KcProgressDialog(Context context1) {
		// The context is stored only after the super call; onCreate reads it to build every view.
		this(context1, 0);
		this.context = context1;
	}

	/**
	 * Creates the dialog with the panel theme.
	 */
	private KcProgressDialog(Context context1, int i) {
		super(context1, android.R.style.Theme_Panel);
		
	}
	
	/**
	 * Sends a message to the update Handler when the dialog
	 * is in the ready state.
	 */
	private void sendProgressUpdate() {
		// Before markPrepared there is no handler, so no update is sent.
		if (state == 1) { //1 ready
			handler.sendEmptyMessage(0);
		}
	}

	/**
	 * Must be called before the dialog is first shown; otherwise onCreate builds no layout,
	 * progressBar stays null and setMax only keeps storing values.
	 */
	final public void markPrepared() {
		// The layout is only built in onCreate after this call
		state = 1; //1 ready
	}

	/**
	 * Sets the progress of the embedded progress bar; the value is
	 * kept until the dialog has been started.
	 */
	final public void setProgress(int value) {
		// Before onStart the value is only stored for onCreate to pick up.
		if (started) 
		{
			progressBar.setProgress(value);
			sendProgressUpdate();
		} 
		else 
		{
			progress = value;
		}
	}

	/**
	 * Sets the maximum allowed progress amount; the value is kept
	 * until the progress bar exists.
	 */
	final public void setMax(int value) 
	{
		// Checks progressBar, not started, so the max takes effect as soon as onCreate has built
		// the bar.
		if (progressBar != null) 
		{
			progressBar.setMax(value);
			sendProgressUpdate();
		} 
		else 
		{
			max = value;
		}
	}

	/**
	 * Builds the layout if the dialog was marked as prepared and
	 * applies the stored progress values.
	 */
	@Override
	final protected void onCreate(Bundle savedInstanceState) 
	{
		if (state == 1) 
		{
			handler = new KcProgressDialogHandler(this); //init Handler
			
			//init 根布局
			rootLayout = new LinearLayout(context);
			rootLayout.setOrientation(LinearLayout.VERTICAL);
			rootLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			
			//init  进度条
			progressContainer = new LinearLayout(context);
			progressContainer.setOrientation(LinearLayout.VERTICAL);
			progressContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			//init 文本区域
			textRow = new LinearLayout(context); 
			textRow.setOrientation(LinearLayout.HORIZONTAL);
			textRow.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			textRow.setGravity(Gravity.CENTER);
			//init 文本区域：左边
			leftText = new TextView(context); 
			leftText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			leftText.setMinHeight(30);
			leftText.setWidth(60);
			leftText.setGravity(Gravity.CENTER);
			//init 文本区域：右边
			rightText = new TextView(context);
			rightText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			rightText.setGravity(Gravity.RIGHT);
			rightText.setMinHeight(30);
			rightText.setWidth(40);
			//init 文本区域：中间
			middleText = new TextView(context); 
			middleText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			middleText.setMinHeight(30);
			//init 文本区域：最后面
			endText = new TextView(context); 
			endText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			endText.setMinHeight(30);
			//将四个TextView添加到文本区域
			textRow.addView(leftText);
			textRow.addView(rightText);
			textRow.addView(middleText);
			textRow.addView(endText);

			//init 进度条的样式
			horizontalProgress = new ProgressBar(context); 
			// Writes ProgressBar's private fields by name; 15 and 45 are the minimum heights of
			// the horizontal bar and the spinner.
			ReflectUtil.setField(horizontalProgress, "mOnlyIndeterminate", new Boolean(false));
			ReflectUtil.setField(horizontalProgress, "mMinHeight", new Integer(15));
			horizontalProgress.setIndeterminate(false);
			horizontalProgress.setProgressDrawable(context.getResources().getDrawable(android.R.drawable.progress_horizontal ));
			horizontalProgress.setIndeterminateDrawable(context.getResources().getDrawable(android.R.drawable.progress_indeterminate_horizontal));
			horizontalProgress.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

			progressContainer.addView(textRow);
			progressContainer.addView(horizontalProgress);

			percentContainer = new LinearLayout(context);
			percentContainer.setOrientation(LinearLayout.HORIZONTAL);
			percentContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

			spinnerProgress = new ProgressBar(context);
			spinnerProgress.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			ReflectUtil.setField(spinnerProgress, "mMinHeight", new Integer(45));
			// The spinner's range is 0 to 10000, separate from the horizontal bar's max.
			spinnerProgress.setMax(10000);
			
			percentLabel = new TextView(context);
			percentLabel.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			percentLabel.setPadding(20, 10, 0, 0);

			percentContainer.addView(spinnerProgress);
			percentContainer.addView(percentLabel);

			rootLayout.addView(progressContainer);
			rootLayout.addView(percentContainer);
			
			View innerView = rootLayout;
			progressPanel = progressContainer;
			percentPanel = percentContainer;
			// The spinner row starts hidden, so only the text row and the horizontal bar show.
			percentPanel.setVisibility(View.GONE);
			progressBar = horizontalProgress;
			percentText = percentLabel;
			// The handler writes the message into the left text view.
			messageText = leftText;
			
			setView(innerView);
		}
		
		// Once the bar is built, the stored max is applied to it directly.
		if (max > 0) 
		{
			setMax(max);
		}
		if (progress > 0) 
		{
			setProgress(progress);
		}
		if (secondaryProgress > 0) 
		{
			int secondaryProgress1 = secondaryProgress;
			if (progressBar != null) 
			{
				progressBar.setSecondaryProgress(secondaryProgress1);
				sendProgressUpdate();
			} 
			else 
			{
				secondaryProgress = secondaryProgress1;
			}
		}
		if (progressIncrement > 0) 
		{
			int progressIncrement1 = progressIncrement;
			if (progressBar != null) 
			{
				progressBar.incrementProgressBy(progressIncrement1);
				sendProgressUpdate();
			} 
			else 
			{
				progressIncrement += this.progressIncrement;
			}
		}
		if (secondaryIncrement > 0) 
		{
			int secondaryIncrement1 = secondaryIncrement;
			if (progressBar != null) 
			{
				progressBar.incrementSecondaryProgressBy(secondaryIncrement1);
				sendProgressUpdate();
			} 
			else 
			{
				secondaryIncrement += this.secondaryIncrement;
			}
		}
		// Stored drawables replace the ones set while building the bar.
		if (progressDrawable != null) 
		{
			Drawable drawable = progressDrawable;
			if (progressBar != null) 
			{
				progressBar.setProgressDrawable(drawable);
			} 
			else 
			{
				progressDrawable = drawable;
			}
		}
		if (indeterminateDrawable != null) 
		{
			Drawable drawable1 = indeterminateDrawable;
			if (progressBar != null) 
			{
				progressBar.setIndeterminateDrawable(drawable1);
			} 
			else 
			{
				indeterminateDrawable = drawable1;
			}
		}
		
		if (message != null) 
		{
			setMessage(message);
		}
		// The stored flag is false unless changed, and it is applied on every create.
		boolean flag = indeterminate;
		if (progressBar != null) 
		{
			progressBar.setIndeterminate(flag);
		} 
		else 
		{
			indeterminate = flag;
		}
		
		// Shows the stored message through the handler; without markPrepared nothing is sent.
		sendProgressUpdate();
		// setView must come before super.onCreate, which builds the AlertDialog content from that
		// view.
		super.onCreate(savedInstanceState);
	}

	@Override
	final public void onStart() 
	{
		super.onStart();
		started = true;
	}

	@Override
	final protected void onStop() 
	{
		super.onStop();
		started = false;
	}

	/**
	 * Change the text in the progress dialog.
	 */
	@Override
	final public void setMessage(CharSequence msg) 
	{
		// Always stores the text, because the bar exists only in the prepared state; the text
		// appears on the next handler update.
		if (progressBar == null || state == 1) 
		{
			message = msg;
		} 
	}
}
