/*
 * Handles a tap on a contact row. A placeholder item with matchType -10 is passed to
 * ContactListAdapter.addNewContact, and any other item opens the contact details screen with the
 * item attached as an extra.
 */
package com.quadalor.contact.dial;

import android.content.Intent;
import android.view.View;

import com.quadalor.activity.contacts.KcContactDetailsActivity;
import com.quadalor.item.KcContactItem;

final class ContactItemClickListener implements View.OnClickListener {
	
	final ContactListAdapter owner;
	
    private KcContactItem item = null;
    
	public ContactItemClickListener(ContactListAdapter owner, KcContactItem contactItem){
		this.owner = owner;
		this.item = contactItem;
	}
	
	@Override
    public final void onClick(View view){
        // -10 is the same marker that ContactSearchFilter gives its create-contact and
        // add-to-contact placeholder items.
        if (this.item.matchType == -10){
            ContactListAdapter.addNewContact(owner, item);
        }else{
            Intent intent = new Intent(owner.context, KcContactDetailsActivity.class);
            intent.putExtra("CONTACTDETAILS", true);
            intent.putExtra("CONTACTDETAILSDATA", this.item);
            owner.context.startActivity(intent);
        }
    }
}
