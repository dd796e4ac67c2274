/*
 * Keeps a view flow's selection in step with its adapter when the adapter's data changes.
 */
package com.ralrino.ui;

import android.database.DataSetObserver;
import android.view.View;

import com.ralrino.view.UGViewFlow;

public final class FlowDataObserver extends DataSetObserver {
	//----------------------------------------------------------------
	// Instance properties
	//----------------------------------------------------------------
	final UGViewFlow flow;

	//----------------------------------------------------------------
	// Class constructors
	//----------------------------------------------------------------
	public FlowDataObserver(UGViewFlow flow_) {
		flow = flow_;
	}
	
	@Override
	public final void onChanged() {
		// Finds the selected child and, if the adapter still holds it, moves the selected index to
		// its new position; refreshSelection then runs whether or not a match was found.
		View view = flow.getChildAt(UGViewFlow.getSelectedIndex(flow));
		if (view != null) {
			// try to maintain selection
			for (int i = 0; i < UGViewFlow.getAdapter(flow).getCount(); i++) {
				// Matches by equals between the child view and the adapter item, so a match needs
				// the adapter to return the view itself as its item.
				if (view.equals(UGViewFlow.getAdapter(flow).getItem(i))) {
					UGViewFlow.setSelectedIndex(flow,i);
					break;
				}
			}
		}
		UGViewFlow.refreshSelection(flow);
	}
	
	/**
	 * Invalidation is ignored.
	 */
	@Override
	public final void onInvalidated() {

	}
}
