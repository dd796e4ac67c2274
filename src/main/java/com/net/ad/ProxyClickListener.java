/*
 * Forwards a click to AdFooterView.writeComment for the footer given at construction.
 */
package com.net.ad;

import android.view.View;

final class ProxyClickListener implements View.OnClickListener
{
	final AdFooterView presenter;

	ProxyClickListener(AdFooterView paramAdFooterView)
	{
		this.presenter = paramAdFooterView;
	}

	public final void onClick(View paramView)
	{
		AdFooterView.writeComment(this.presenter);
	}
}
