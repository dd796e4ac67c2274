/*
 * Forwards every click to the footer view's handleFooterClick, ignoring which view was clicked.
 */
package com.net.ad;

import android.view.View;

final class AdFooterClickListener implements View.OnClickListener{
	public final void onClick(View clickedView) {
	      this.view.handleFooterClick();
	    }
	
	  final AdFooterView view;
	  
	  AdFooterClickListener(AdFooterView footerView) {
	    this.view = footerView;
	  }
}
