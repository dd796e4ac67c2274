/*
 * Builds a dialog from the kc_custom_dialog layout with a title, a message and two buttons, and
 * keeps references to those views so the setters can change them after construction. The setTitle
 * overrides write to the layout's own title view, not the window title. Setting the negative
 * button's name also makes it visible, while the positive button's setters change only its text.
 */
package com.quadalor.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.youhuidianhua.R;

public class KcCustomDialog extends Dialog {

	@Override
	public void setTitle(int resId) {
		dialog_title_tv.setText(resId);
	}

	@Override
	public void setTitle(CharSequence title) {
		dialog_title_tv.setText(title);
	}

	private TextView dialog_title_tv;
	private TextView dialog_text_tv;
	private Button dialog_positive_btn;
	private Button dialog_negative_btn;
	/**
	 * Kept so the message setters can load drawables.
	 */
	private Context context = null;

	public KcCustomDialog(Context context) {
		super(context, R.style.Dialog);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.kc_custom_dialog, null);

		dialog_title_tv = (TextView) layout.findViewById(R.id.dialog_title_tv);
		dialog_text_tv = (TextView) layout.findViewById(R.id.dialog_text_tv);
		dialog_positive_btn = (Button) layout
				.findViewById(R.id.dialog_positive_btn);
		dialog_negative_btn = (Button) layout
				.findViewById(R.id.dialog_negative_btn);
		setContentView(layout);
	}

	public void setMessage(int msgId) {
		dialog_text_tv.setText(msgId);
	}

	/**
	 * Puts the drawable above the message text. Bounds must be set first, because
	 * setCompoundDrawables, unlike its WithIntrinsicBounds variant, does not size the drawable
	 * itself.
	 */
	public void setMessage(int msgId, int drawableId) {
		dialog_text_tv.setText(msgId);
		Drawable drawable = context.getResources().getDrawable(drawableId);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		dialog_text_tv.setCompoundDrawables(null, drawable, null, null);
	}

	public void setMessage(CharSequence message) {
		dialog_text_tv.setText(message);
	}

	/**
	 * Same drawable placement as setMessage(int, int), with literal text.
	 */
	public void setMessage(CharSequence message, int drawableId) {
		dialog_text_tv.setText(message);
		Drawable drawable = context.getResources().getDrawable(drawableId);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		dialog_text_tv.setCompoundDrawables(null, drawable, null, null);
	}

	public void setNegativeButtonListener(
			android.view.View.OnClickListener onClickListener) {
		dialog_negative_btn.setOnClickListener(onClickListener);
	}

	/**
	 * The button is shown only by these name setters; setting a listener alone leaves its
	 * visibility unchanged.
	 */
	public void setNegativeButtonName(int name) {
		dialog_negative_btn.setText(name);
		dialog_negative_btn.setVisibility(View.VISIBLE);
	}

	public void setNegativeButtonName(CharSequence name) {
		dialog_negative_btn.setText(name);
		dialog_negative_btn.setVisibility(View.VISIBLE);
	}

	public void setPositiveButtonListener(
			android.view.View.OnClickListener onClickListener) {
		dialog_positive_btn.setOnClickListener(onClickListener);
	}

	public void setPositiveButtonName(int name) {
		dialog_positive_btn.setText(name);
	}

	public void setPositiveButtonName(CharSequence name) {
		dialog_positive_btn.setText(name);
	}

}
