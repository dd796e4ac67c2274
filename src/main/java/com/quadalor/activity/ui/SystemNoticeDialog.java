/*
 * A top-anchored notice dialog inflated from kc_system_notice_dialog, in which a Panel holds a
 * text view, an action button and a close image. Callers set the text, button label and button
 * listener after construction. The close image cancels the dialog through CloseClickListener.
 * show() displays the dialog first and then calls the panel's buttonOnTouch with the stored
 * context.
 */
package com.quadalor.activity.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.youhuidianhua.R;

import org.miscwidgets.widget.Panel;

public final class SystemNoticeDialog extends Dialog implements org.miscwidgets.widget.b {
	private Context context;
	private Panel panel;
	private TextView contentText;
	private Button button;
	private ImageView closeButton;
	private Window window;

	public SystemNoticeDialog(Context context) {
		super(context, R.style.SystemNoticeDialog);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);            
		// The views are found on the inflated tree before setContentView, so every field is set by
		// the time the constructor returns.
		View dialogView = inflater.inflate(R.layout.kc_system_notice_dialog, null);
		panel = (Panel) dialogView.findViewById(R.id.system_notice);
		contentText = (TextView)dialogView.findViewById(R.id.system_notice_text_tv);
		button = (Button)dialogView.findViewById(R.id.system_notice_button);
		closeButton = (ImageView) dialogView.findViewById(R.id.system_notice_delete_iv);

		panel.setOnPanelListener(this);
		panel.setInterpolator(new org.miscwidgets.a.c(org.miscwidgets.a.b.OUT));
		closeButton.setOnClickListener(new CloseClickListener(this));
		setContentView(dialogView);
		window = getWindow();
		// Gravity.TOP places the dialog window at the top of the screen.
		window.setGravity(Gravity.TOP);
	}

	public final void setButtonClickListener(View.OnClickListener listener) {
		button.setOnClickListener(listener);
	}

	public void setContentText(String text) {
		this.contentText.setText(text);
	}

	public void setButtonText(String text) {
		this.button.setText(text);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	public void show() {
		super.show();
		if (this.panel != null) {
			this.panel.buttonOnTouch(this.context);
		}
	}
}
