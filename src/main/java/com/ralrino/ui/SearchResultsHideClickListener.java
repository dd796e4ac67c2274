/*
 * Click handler that hides the result list of the search view it was built with.
 */
package com.ralrino.ui;

import android.view.View;

import com.ralrino.view.UGSearchView;

public final class SearchResultsHideClickListener implements View.OnClickListener {
	//----------------------------------------------------------------
	// Instance property
	//----------------------------------------------------------------
	final UGSearchView searchView;

	//----------------------------------------------------------------
	// Class constructors
	//----------------------------------------------------------------
	public SearchResultsHideClickListener(UGSearchView searchView_) {
		searchView = searchView_;
	}
	
	//----------------------------------------------------------------
	// Instance method
	//----------------------------------------------------------------
	@Override
	public final void onClick(View view) {
		// The clicked view is ignored, so one listener can serve several views.
		searchView.hideResults();
	}	
	
}
