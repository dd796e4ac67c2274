/*
 * Builds a KcDialog from the kc_myself_dialog layout using values gathered by chained setters,
 * each of which returns the builder. create() fills in the title and message and shows a positive
 * or negative button only when its text was set. It wires the buttons to PositiveButtonListener
 * and NegativeButtonListener, which dismiss the dialog and then call the listeners stored here.
 * Those classes read the builder's fields when a button is clicked, so later setter calls change
 * what an already created dialog invokes.
 */
package com.quadalor.activity.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.youhuidianhua.R;

public final class KcDialogBuilder {

	private String message;
	private Context context;
	private String title;
	private String positiveText;
	private String negativeText;
	/**
	 * Read by the button listener classes at click time; either may be null, in which case a click
	 * only dismisses the dialog.
	 */
	DialogInterface.OnClickListener positiveListener; 
	DialogInterface.OnClickListener negativeListener;
	private DialogInterface.OnCancelListener cancelListener; 

	public KcDialogBuilder(Context context1) {
		context = context1;
		// Cancelling dismisses the dialog unless setOnCancelListener replaces this default;
		// passing null there leaves create() without a cancel listener to attach.
		cancelListener = new DialogCancelListener(this);
	}

	/**
	 * Uses the localized cancel text with no listener, so this button only dismisses the dialog.
	 */
	public KcDialogBuilder setCancelButton() {
		negativeText = (String) context.getText(R.string.cancel);
		negativeListener = null;
		return this;
	}

	public KcDialogBuilder setMessage(int messageId) {
		message = (String) context.getText(messageId);
		return this;
	}
	
	public KcDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener oncancellistener) {
		cancelListener = oncancellistener;
		return this;
	}

	public KcDialogBuilder setPositiveButton(DialogInterface.OnClickListener okListener) {
		positiveText = (String) context.getText(R.string.ok);
		positiveListener = okListener;
		return this;
	}
	
	public KcDialogBuilder setMessage(String message1) {
		message = message1;
		return this;
	}

	public KcDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener okListener) {
		positiveText = text;
		positiveListener = okListener;
		return this;
	}
	
	public KcDialog create() {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		KcDialog dialog = new KcDialog(context);
		View layout = inflater.inflate(R.layout.kc_myself_dialog, null);
		dialog.addContentView(layout, new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
		// A null positiveText removes the button with GONE; the negative button follows the same
		// rule below, so with neither set only the title and message show.
		if (positiveText != null) {
			((Button) layout.findViewById(R.id.positiveButton)).setText(positiveText);
			((Button) layout.findViewById(R.id.positiveButton)).setOnClickListener(new PositiveButtonListener(this, dialog));
		}
		else {
		    layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);

		}
		if (cancelListener != null) {
			dialog.setOnCancelListener(cancelListener);
		}
		if (negativeText != null) {
			((Button) layout.findViewById(R.id.negativeButton)).setText(negativeText);
			((Button) layout.findViewById(R.id.negativeButton)).setOnClickListener(new NegativeButtonListener(this, dialog));
		}
		else {
		    layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
		}
		if (message != null) {
			((TextView) layout.findViewById(R.id.message)).setText(message);
		}

		dialog.setContentView(layout);
		return dialog;
	}
	
	public KcDialogBuilder setTitle(int titleId) {
		title = (String) context.getText(titleId);
		return this;
	}

	public KcDialogBuilder setTitle(String title1) {
		title = title1;
		return this;
	}

	public KcDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener negativeListener) {
		negativeText = text;
		this.negativeListener = negativeListener;
		return this;
	}
}
