/*
 * Handles two broadcasts. The call action validates the typed number, completes it and dials it,
 * and the call-log action posts message 2 to the activity's handler.
 */
package com.quadalor.activity.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.quadalor.base.KcUserConfig;
import com.quadalor.item.KcContactItem;
import com.quadalor.service.KcCoreService;
import com.umeng.analytics.MobclickAgent;
import com.youhuidianhua.R;

final class DialReceiver extends BroadcastReceiver {
	
	DialReceiver(KcDialActivity activity) {
		this.activity = activity;
	}

	public final void onReceive(Context context, Intent intent) {
		String s = intent.getAction();
		if (s != null && s.equals("com.youhuidianhua.dial.call"))
			{
				String s1 = activity.dialInput.getText().toString().trim();
				// Input shorter than 3 characters or containing * or # is rejected; empty input
				// returns silently, anything else shows the invalid-number toast.
				if(s1 != null && s1.length() < 3 || s1.contains("*") || s1.contains("#"))
				{
					if(s1.length() <= 0) {
						return;
					} else {
						Toast.makeText(activity, activity.getResources().getString(R.string.invalide_phone), Toast.LENGTH_SHORT).show();
					}
					
					return;
				} else if(s1 != null && s1.contains("+") && s1.indexOf("+") > 0) {
					// Reached when a plus sign appears after the first character, e.g. "12+3"; a
					// leading plus as in "+86..." passes.
					Toast.makeText(activity, activity.getResources().getString(R.string.invalide_phone), Toast.LENGTH_SHORT).show();
					return;
				}
				
				// Numbers under 9 characters get the stored area code prefixed, "0755" when none
				// is saved, so "12345678" becomes "075512345678".
				if(s1.length() < 9)
				{
					String areaCode = KcUserConfig.getDataString(activity.mContext, "codesetting", "0755");
					s1 = (new StringBuilder(String.valueOf(areaCode))).append(s1).toString();
				}
				MobclickAgent.onEvent(activity.mContext, "d3GallPhoneClick");
				String s2 = s1.trim().replaceAll("-", "").replaceAll(" ", "");
			    boolean isDialSucc = false;
				if(KcCoreService.checkPhone(s2))
				{
					KcContactItem item = null;
					try{
						// A first result with matchType -10 counts as no match, and any exception
						// here also leaves item null, so the bare number is dialed.
						item = (KcContactItem) activity.resultList.getAdapter().getItem(0);
						if(item.matchType ==-10){
							item = null;
						}
					}catch(Exception e){
					}finally{
						// 第一条搜索结果与输入号码一致时，带上联系人信息拨打
						if(item != null && item.numbers != null && item.numbers.length() > 3 && item.numbers.equals(s2)){
							isDialSucc = com.quadalor.util.CallUtils.checkAndDial(item.name, item.numbers, item.belongTos, activity.mContext);
						}else{
						    isDialSucc = com.quadalor.util.CallUtils.checkAndDial("", s2, "", activity.mContext);
						}
						
					}
				}else{
					activity.mToast.show(activity.getResources().getString(R.string.invalide_phone), Toast.LENGTH_SHORT);
					isDialSucc = true;
				}
				// The input is cleared after a successful dial and after the invalid-number toast,
				// but kept when checkAndDial returns false.
				if (isDialSucc) {
					activity.dialInput.getText().clear();
				}
				activity.updateDialView();
				
			} else 
			if (s.equals("com.youhuidianhua.show.calllog"))
			{
				activity.mBaseHandler.sendEmptyMessage(2);
			}
	}
	private final KcDialActivity activity;
}
