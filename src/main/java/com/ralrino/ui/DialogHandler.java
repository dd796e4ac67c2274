/*
 * Switches the update-all screen between two states. Message 0 hides the loading text, the list
 * and the update bar and reports an empty nav state. Message 1 shows the list and bar, reports the
 * item count, wires the update button to the owning tab and pushes owner.items into the adapter,
 * so items must be filled before message 1 is sent. Other codes are ignored.
 */
package com.ralrino.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class DialogHandler extends Handler
{
    final UpdateAllTab owner;

    DialogHandler(UpdateAllTab dialog)
    {
        this.owner = dialog;
    }

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what)
        {
        default:
            break;
        case 0:
        	owner.setNavState(false, 0);
            owner.loadingText.setVisibility(View.GONE);
            owner.listView.setVisibility(View.GONE);
            owner.updateLayout.setVisibility(View.GONE);
            break;

		case 1:
            owner.setNavState(true, owner.items.size());
            
            owner.loadingText.setVisibility(View.GONE);
            owner.listView.setVisibility(View.VISIBLE);
            owner.updateLayout.setVisibility(View.VISIBLE);
            owner.updateButton.setOnClickListener(owner);
            owner.adapter.setItems(owner.items);
            owner.adapter.notifyDataSetChanged();
        
            break;
        }
    }
}
