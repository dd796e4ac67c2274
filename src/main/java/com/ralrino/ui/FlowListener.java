/*
 * Listener for a view flow, told when it is attached to a flow and when the shown page changes.
 */
package com.ralrino.ui;

import com.ralrino.view.UGViewFlow;

public interface FlowListener extends FlowMarker {
	//----------------------------------------------------------------
	// Interface method
	//----------------------------------------------------------------
    void onFlowAttached(UGViewFlow new_);

	void onPageChanged(int position);
}
