/*
 * One-shot global layout listener: on the next layout pass it unregisters itself and applies the
 * selection the flow kept as pending.
 */
package com.ralrino.ui;

import android.view.ViewTreeObserver;

import com.ralrino.view.UGViewFlow;

public final class FlowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	//----------------------------------------------------------------
	// Instance properties
	//----------------------------------------------------------------
	final UGViewFlow flow;
	
	//----------------------------------------------------------------
	// Class constructors
	//----------------------------------------------------------------
    public FlowLayoutListener(UGViewFlow flow_) {
    	flow = flow_;
    }

	//----------------------------------------------------------------
	// Interface method
	//----------------------------------------------------------------
    @Override
    public final void onGlobalLayout() {
		// Removed first so later layout passes do not apply the same selection again; it removes
		// the listener the flow holds, which is meant to be this one.
		flow.getViewTreeObserver().removeGlobalOnLayoutListener(UGViewFlow.getLayoutListener(flow));
		flow.setSelection(UGViewFlow.getPendingSelection(flow));
  	}
}
