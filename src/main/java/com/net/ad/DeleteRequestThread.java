/*
 * Sends a one-record request with operate type "0" and the deleted item's ad id through
 * AdViewUtil.requestAdList. It runs on its own thread so the dialog click handler can return at
 * once.
 */
package com.net.ad;

import java.util.ArrayList;
import java.util.List;

final class DeleteRequestThread extends Thread
{
	final ConfirmDeleteListener confirm;

	DeleteRequestThread(ConfirmDeleteListener paramConfirmDeleteListener)
	{
		this.confirm = paramConfirmDeleteListener;
	}

	public final void run()
	{
		List localList = new ArrayList();
		AppRecord localAdReport = new AppRecord();
		localAdReport.setAdId(this.confirm.item.getAdId());
		localAdReport.setOperateType("0");
		localList.add(localAdReport);
		AdViewUtil.requestAdList(this.confirm.activity, localList);
	}
}
