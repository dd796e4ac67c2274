/*
 * Handler for KcProgressDialog's update messages: any message copies the dialog's current message
 * into messageText, which stays null until onCreate builds the layout.
 */
package com.quadalor.activity.ui;

import android.os.Handler;
import android.os.Message;

/*
 * 消息提示框处理
 * @see android.os.Handler
 */
final class KcProgressDialogHandler extends Handler 
{
	final KcProgressDialog dialog;

	KcProgressDialogHandler(KcProgressDialog dialog1) 
	{
		super();
		this.dialog = dialog1;
	}
    //接受消息后，在提示框显示消息内容(MSG)
	@Override
	final public void handleMessage(Message msg) 
	{
		super.handleMessage(msg);
		if (dialog.messageText != null) 
		{
			dialog.messageText.setText(dialog.message);
		}
	}
}
