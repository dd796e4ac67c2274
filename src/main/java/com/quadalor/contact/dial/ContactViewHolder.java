/*
 * Holds one contact row view and looks up its child views on demand. Each getter searches the row
 * with findViewById on its first call and keeps the result, so later calls return the cached view
 * without searching again. The view passed to the constructor must be the inflated row containing
 * these ids, since every lookup searches only inside it.
 */
package com.quadalor.contact.dial;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youhuidianhua.R;

public final class ContactViewHolder {
	
	final ContactListAdapter owner;
	
    /**
     * Each view field stays null until its getter first runs.
     */
    private ImageButton selectButton = null;
    private LinearLayout numLocalLayout = null;
    private TextView titleView = null;
    private View itemView = null;
    private TextView nameView = null;
    private TextView namePyView = null;
    private TextView numView = null;
    private TextView localView = null;
    
    public ContactViewHolder(ContactListAdapter owner, View v){
    	this.owner = owner;
        this.itemView = v;
    }

    /**
     * A null lookup result is not cached, so a row lacking this id is searched again on every
     * call.
     */
    public final TextView getTitleView(){
        if (this.titleView == null)
            this.titleView = ((TextView)this.itemView.findViewById(R.id.contact_titleview));
        return this.titleView;
    }

    public final TextView getNameView(){
        if (this.nameView == null)
            this.nameView = ((TextView)this.itemView.findViewById(R.id.contact_nameview));
        return this.nameView;
    }

    public final TextView getNamePyView(){
        if (this.namePyView == null)
            this.namePyView = ((TextView)this.itemView.findViewById(R.id.contact_namepyview));
        return this.namePyView;
    }

    public final LinearLayout getNumLocalLayout(){
        if (this.numLocalLayout == null)
            this.numLocalLayout = ((LinearLayout)this.itemView.findViewById(R.id.contact_num_local_layout));
        return this.numLocalLayout;
    }

    public final TextView getNumView(){
        if (this.numView == null)
            this.numView = ((TextView)this.itemView.findViewById(R.id.contact_num_view));
        return this.numView;
    }

    public final TextView getLocalView(){
        if (this.localView == null)
            this.localView = ((TextView)this.itemView.findViewById(R.id.contact_local_view));
        return this.localView;
    }

    public final ImageButton getSelectButton(){
        if (this.selectButton == null){
            this.selectButton = ((ImageButton)this.itemView.findViewById(R.id.select_item_btn));
        }
        return this.selectButton;
    }
}
