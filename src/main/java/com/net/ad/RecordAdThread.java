package com.net.ad;

import java.util.List;

/**
 * Sends the given records through the owner's AdViewUtil on a background thread, then empties the
 * list, so the caller must not reuse that list afterwards.
 */
final class RecordAdThread extends Thread {
	final StatsMessageHandler handler;
	final List records;
	
	RecordAdThread(StatsMessageHandler statsMessageHandler, List reportList){
		super();
		handler=statsMessageHandler;
		records=reportList;
	}

	@Override
	public final void run() {
		handler.owner.viewUtil.fetchAdListAndRecord(handler.owner.context, records);
		records.clear();
	} 
}
