/*
 * Dials the number of a tapped search result, logging an analytics event first. When
 * KcUtil.checkPhoneType reports "invalid_phone_number", it shows a short toast through the
 * adapter's CustomToast instead of calling CallUtils.checkAndDial.
 */
package com.quadalor.contact.dial;

import android.view.View;
import android.widget.Toast;

import com.quadalor.item.KcContactItem;
import com.quadalor.util.CallUtils;
import com.quadalor.util.KcUtil;
import com.umeng.analytics.MobclickAgent;

final class SearchDialClickListener implements View.OnClickListener
{
	final ContactSearchAdapter owner;
	
	private final KcContactItem item;
	
	SearchDialClickListener(ContactSearchAdapter owner, KcContactItem item){
	    this.owner = owner;
	    this.item = item;
	}
	
	@Override
	public final void onClick(View view){
		MobclickAgent.onEvent(this.owner.context, "dlRearchClick");
		String phoneType = KcUtil.checkPhoneType(this.item.numbers);
	    if (phoneType.equals("invalid_phone_number")){
	    	this.owner.toast.show("固话前加拨区号", Toast.LENGTH_SHORT);
	    }else{
	    	CallUtils.checkAndDial(this.item.name, this.item.numbers, this.item.belongTos, this.owner.context);
	    }
	}
}
