/*
 * Handles a tap on a search result's information area. For the two placeholder items it runs the
 * matching contact action with the typed digits; for any other item it opens the contact details
 * screen.
 */
package com.quadalor.contact.dial;

import android.content.Intent;
import android.view.View;

import com.quadalor.activity.contacts.KcContactDetailsActivity;
import com.quadalor.item.KcContactItem;
import com.quadalor.util.KcUtil;
import com.quadalor.util.AppInfo;

final class SearchItemClickListener implements View.OnClickListener
{
	final ContactSearchAdapter owner;
	
	private final KcContactItem item;
	
	SearchItemClickListener(ContactSearchAdapter owner, KcContactItem item)
	{
	    this.owner = owner;
	    this.item = item;
	}
	
	@Override
	public final void onClick(View view)
	{
	    if (this.item.matchType == -10)
	    {
	    	// Placeholders are told apart only by their name, which ContactSearchFilter set from
	    	// these same AppInfo labels, and a name matching neither label does nothing.
	    	if (this.item.name.equals(AppInfo.createContactLabel)){
	            KcUtil.insertContact(this.owner.context, this.item.searchText);
	    	}else if (this.item.name.equals(AppInfo.addToContactLabel)){
	            KcUtil.insertOrEditContact(this.owner.context, this.item.searchText);
	    	}
	    }else{
	        Intent intent = new Intent(owner.context, KcContactDetailsActivity.class);
	        intent.putExtra("CONTACTDETAILS", true);
	        intent.putExtra("CONTACTDETAILSDATA", this.item);
	        owner.context.startActivity(intent);
	    }
	}
}
