/*
 * Call helpers: checkAndDial cleans up a number and dials only after passing checks for network,
 * login and a one-time first-call notice. startCallActivity then picks the call screen from the
 * stored dial mode and the network type. Confirmation dialogs are built with KcDialogBuilder, and
 * small listener classes carry out each follow-up action. Other helpers convert full-width text,
 * open the bill page, size a ListView to its rows and show a promotion line with a clickable tail.
 */
package com.quadalor.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gl.softphone.IncallActivity;
import com.quadalor.KC2011;
import com.quadalor.activity.KcHtmlActivity;
import com.quadalor.activity.phone.KcCallScreenActivity;
import com.quadalor.activity.ui.KcDialogBuilder;
import com.quadalor.base.KcNetWorkTools;
import com.quadalor.base.KcUserConfig;
import com.quadalor.service.KcCoreService;
import com.youhuidianhua.R;

public final class CallUtils {

	/**
	 * 将String中的全角字符转换为半角字符  
	 */ 
	public static String toHalfWidth(String QJstr) {    
	    char[] c =QJstr.toCharArray();    
	    for (int i=0; i<c.length; i++) {    
	        // The ideographic space U+3000 is outside the shifted range, so it is mapped to a
	        // plain space separately.
	        if (c[i]=='\u3000') {    
	            c[i]= ' ';    
	        } else if (c[i]>'\uFF00' && c[i]<'\uFF5F') {    
	            // Full-width characters U+FF01 to U+FF5E sit 65248 above ASCII 0x21 to 0x7E, so,
	            // for example, U+FF21 becomes 'A'.
	            c[i] =(char)(c[i]- 65248);    
	        }    
	    }    
	    return new String(c);    
	}

	/**
	 * 显示详单的方法（新接口）
	 */
	public static void showCallBills(Context context) {

		// The bill page URL is read from stored config under the key call_log and opened in
		// KcHtmlActivity with a bills title.
		String billURL = KcUserConfig.getDataString(context, "call_log");

		Intent i = new Intent();
		i.putExtra("url", billURL);
		i.putExtra(
				"title",
				context.getResources().getString(
						R.string.check_money_button_bills));
		i.setClass(context, KcHtmlActivity.class);
		context.startActivity(i);
	}

	/**
	 * 根据各子项的高度计算并设置ListView的高度
	 */
	public static void fitListViewHeight(ListView list) {
		ListAdapter listAdapter = list.getAdapter();
		if (null != listAdapter) {
			int listViewHeight = 0;
			for (int i = 0; i < listAdapter.getCount(); ++i) {
				// Each row is built without a recycled view and measured with no size limits, so
				// the total is the sum of the rows' natural heights.
				View temp = listAdapter.getView(i, null, list);
				temp.measure(0, 0);
				listViewHeight += temp.getMeasuredHeight();
			}
			ViewGroup.LayoutParams lp = list.getLayoutParams();
			// Dividers sit only between rows, hence count minus one; for example, three rows of 50
			// with a divider of 2 give 154.
			lp.height = listViewHeight + list.getDividerHeight()
					* (listAdapter.getCount() - 1);
			list.setLayoutParams(lp);
		}
	}
	
	public static void showPromotion(TextView labelTv, TextView promoTv,
			String promoStr, Context context) {
		// A null or empty promotion hides both the label and the text view.
		if (null != promoStr && !"".equals(promoStr)) {
			String result = toHalfWidth(promoStr)
					+ "<a style=\"color:blue;\">更多优惠>></a>";
			promoTv.setText(Html.fromHtml(result));
			// LinkMovementMethod is needed for the ClickableSpan to receive taps.
			promoTv.setMovementMethod(LinkMovementMethod.getInstance());
			if (promoTv.getText() instanceof Spannable) {
				Spannable sp = (Spannable) promoTv.getText();
				// The appended link text is six characters long, so the last six characters of the
				// rendered text are exactly the link, and FavourableSpan is placed over them.
				int position = sp.length() - 6;
				sp.setSpan(new FavourableSpan(context), position, sp.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			promoTv.setVisibility(View.VISIBLE);
			labelTv.setVisibility(View.VISIBLE);
		} else {
			promoTv.setVisibility(View.GONE);
			labelTv.setVisibility(View.GONE);
		}
	}

	/**
	 * Confirm dialog with the call-prompt title: OK runs the given listener, and Cancel only
	 * dismisses the dialog.
	 */
	private static void showConfirmDialog(String msg,
			android.content.DialogInterface.OnClickListener confirmListener,
			Context context) {
		new KcDialogBuilder(context)
				.setTitle(
						context.getResources().getString(R.string.call_prompt))
				.setMessage(msg)
				.setPositiveButton(
						context.getResources().getString(R.string.ok),
						confirmListener)
				.setNegativeButton(
						context.getResources().getString(R.string.cancel),
						new DismissDialogListener()).create().show();
	}

	/**
	 * Like showConfirmDialog, but the caller supplies the title and both button labels.
	 */
	public static void showDialog(String title, String msg, String ok,
			String cancel, DialogInterface.OnClickListener confirmListener,
			Context context) {
		new KcDialogBuilder(context).setTitle(title).setMessage(msg)
				.setPositiveButton(ok, confirmListener)
				.setNegativeButton(cancel, new DismissDialogOnClickListener())
				.create().show();
	}



	/**
	 * Returns true only when the call activity is started directly; the dialog paths return false
	 * even if the user later confirms and the call begins.
	 */
	public static boolean checkAndDial(String calledName, String calledNumber,
			String myName, Context context) {
		boolean result = false;
		// Spaces and hyphens are removed, so "12-34 56" becomes "123456".
		calledNumber = calledNumber.replaceAll(" ", "");
		calledNumber = calledNumber.replaceAll("-", "");
		calledNumber = calledNumber.trim();
		// Network is checked before the account, so a user who is offline and logged out sees only
		// the network dialog.
		if (!KcNetWorkTools.isNetworkAvailable(context)) {
			String hint = "当前网络不支持" + context.getResources().getString(R.string.product)
					+ "拨打，马上检查网络设置吧！";
			showConfirmDialog(hint, new WirelessSettingsClickListener(context),
					context);
		} else if (!KcUserConfig.checkHasAccount(context)) {
			showConfirmDialog(context.getResources().getString(
					R.string.dial_layout_login_prompt),
					new LoginClickListener(context), context);

		} else {
			// FirstCallState defaults to true, so the first call shows the notice. It is set to
			// false before the dialog appears, so cancelling still counts as having seen it.
			boolean firstCall = KcUserConfig.getDataBoolean(context,
					"FirstCallState", true);
			if (firstCall) {
				KcUserConfig.setData(context,
						"FirstCallState", false);
				KcUserConfig.setData(context,
						"FirstCallTime",
						System.currentTimeMillis());

				KcDialogBuilder mMessageDialog = new KcDialogBuilder(context);
				mMessageDialog
						.setTitle(
								context.getResources()
										.getString(R.string.prompt))
						.setMessage(
								"话费从"
										+ context.getResources().getString(
												R.string.product)
										+ "账户中扣取，不会从您的手机中扣取任何话费，请放心拨打！");
				// Confirming starts the call through CallConfirmListener; Cancel has no listener.
				mMessageDialog
						.setPositiveButton(
								context.getResources().getString(R.string.ok),
								new CallConfirmListener(calledName,
										calledNumber, myName, context))
						.setNegativeButton(
								context.getResources().getString(
										R.string.cancel), null);
				mMessageDialog.create().show();
			} else {
				startCallActivity(calledName, calledNumber, myName, context);
				result = true;
			}
		}
		return result;
	}

	/**
	 * Mode 1, or mode 2 on WiFi, opens IncallActivity. Any other case opens KcCallScreenActivity
	 * and starts a CallScreenWaiter thread.
	 */
	public static void startCallActivity(String calledName, String calledNumber,
			String myName, Context context) {
		Intent i = new Intent();
		i.putExtra("called_name", calledName);
		i.putExtra("called_num", calledNumber);
		i.putExtra("local_name", myName);
		// 拨打方式，默认为"2"
		String mode = KcUserConfig.getDataString(context,
				"userDialValue", "2");
		if (mode.equals("2") && KcCoreService.isWifi(context)) {
			i.setClass(context, IncallActivity.class);
			context.startActivity(i);
		} else if (mode.equals("1")) {
			i.setClass(context, IncallActivity.class);
			context.startActivity(i);
		} else {
			// Cleared before the waiter starts, so the waiter polls until KC2011.enabled is set or
			// about two seconds pass.
			KC2011.enabled = false;
			Thread enterCallScreenWaitingThread = new Thread(
					new CallScreenWaiter(context));
			enterCallScreenWaitingThread.start();

			i.setClass(context, KcCallScreenActivity.class);
			context.startActivity(i);
		}
	}

}
