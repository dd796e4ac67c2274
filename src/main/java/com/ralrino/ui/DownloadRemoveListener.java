package com.ralrino.ui;

import android.view.View;

final class DownloadRemoveListener implements View.OnClickListener{
	
	final GameInfo item;
	final DownloadAdapter2 adapter;

	DownloadRemoveListener(DownloadAdapter2 downloadadapter2, GameInfo gameinfo) {
        adapter = downloadadapter2;
        item = gameinfo;
    }

	@Override
	public final void onClick(View view) {
        DownloadInfo downloadinfo = item.getSourceItem();
        if (downloadinfo != null) {
            downloadinfo.startDownload(adapter.context);
            adapter.items.remove(item);
            if (adapter.items.isEmpty()) {
                adapter.listener.setNavState(false, 0);
            } else {
                adapter.listener.setNavState(true, adapter.items.size());
            }
            adapter.notifyDataSetChanged();
        }
	}
}
