/*
 * Builds a bottom-anchored, full-width dialog from an inflated layout that holds a Panel, a title
 * and two buttons. Callers set the title, the button texts and the click listeners through the
 * setters, then call show. The dialog registers itself as the panel's listener and gives the panel
 * an easing interpolator before the layout becomes the content view. The window gravity and width
 * are set last, once the window exists.
 */
package com.quadalor.activity.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.youhuidianhua.R;

import org.miscwidgets.widget.Panel;

public final class KcAlertDialog extends Dialog implements org.miscwidgets.widget.b
{

	private Context context;
	private Panel panel;
	private TextView titleText;
	private Button button1;
	private Button button2;
	private Window window;

	public KcAlertDialog(Context context)
	{
		// The style resource goes to the Dialog constructor so the theme is in place before any
		// content is set.
		super(context, R.style.SystemNoticeDialog);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with no parent, so the dialog's width comes from the window
		// attributes set below and not from a container.
		View layout = inflater.inflate(R.layout.kc_alert_dialog, null);
		panel = (Panel) layout.findViewById(R.id.alert_dialog);
		titleText = (TextView) layout.findViewById(R.id.alert_dialog_title);
		button1 = (Button) layout.findViewById(R.id.alert_dialog_btn_1);
		button2 = (Button) layout.findViewById(R.id.alert_dialog_btn_2);
		panel.setOnPanelListener(this);
		panel.setInterpolator(new org.miscwidgets.a.c(org.miscwidgets.a.b.OUT));
		setContentView(layout);
		setCanceledOnTouchOutside(true);
		window = this.getWindow();
		window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
		WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
		Display d = window.getWindowManager().getDefaultDisplay();
		// The window is widened to the full display width, so on a 1080-pixel-wide display p.width
		// becomes 1080 and the dialog spans the screen.
		p.width = d.getWidth(); // 宽度设置为屏幕的宽度
		window.setAttributes(p); // 设置生效
	}

	public final void setButton1Listener(View.OnClickListener listener)
	{
		button1.setOnClickListener(listener);
	}

	public final void setTitleText(String text)
	{
		titleText.setText(text);
	}

	public final void setButton2Listener(View.OnClickListener listener)
	{
		button2.setOnClickListener(listener);
	}

	public final void setButton1Text(String text)
	{
		button1.setText(text);
	}

	public final void setButton2Text(String text)
	{
		button2.setText(text);
	}

	public final boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return super.onKeyDown(keyCode, event);
	}

	public final void setTitle(int resId)
	{
		titleText.setText(resId);
	}

	public final void show()
	{
		super.show();
		if (panel != null)
		{
			// The panel is driven only after super.show, so the dialog window is already visible
			// when the panel reacts.
			panel.buttonOnTouch(context);
		}
	}

}
