/*
 * Caches the child views of one search result row. ContactSearchAdapter.getView fills these fields
 * when it inflates a row and reads them back from the row's tag on reuse.
 */
package com.quadalor.contact.dial;

import android.widget.LinearLayout;
import android.widget.TextView;

final class SearchViewHolder
{
	final ContactSearchAdapter owner;
	
	LinearLayout enterDetailLayout = null;
	
	LinearLayout infoLayout = null;
	
	TextView nameView = null;
	
	TextView namePyView = null;
	
	TextView numberView = null;
	
	TextView belongingView = null;
	
	private SearchViewHolder (ContactSearchAdapter owner)
	{
	    this.owner = owner;
	}

	/**
	 * The byte argument is ignored; this constructor only delegates to the private one.
	 */
	SearchViewHolder (ContactSearchAdapter owner, byte marker)
	{
	    this(owner);
	}
}
