/*
 * Row click handler. Unless HotGameAdapter.isFastClick reports an accepted click within the last
 * 2000 ms, it asks AppUtil to start the detail screen with the game id, report key and source
 * page. It then sends a click report whose result GameItemCallback ignores.
 */
package com.ralrino.ui;

import android.view.View;

final class HotGameItemClickListener implements View.OnClickListener {
	final HotGameAdapter adapter;
	final AppInfo game;

	HotGameItemClickListener(HotGameAdapter paramHotGameAdapter,
			AppInfo paramGameInfo) {
		this.adapter = paramHotGameAdapter;
		this.game = paramGameInfo;
	}

	@Override
	public final void onClick(View paramView) {
		if (!HotGameAdapter.isFastClick()) {
			AppUtil localAppUtil = this.adapter.utils;
			String str = this.game.getGameId();
			localAppUtil.startDetailActivity(this.adapter.activity, str,
					this.game.getRptKey(), this.adapter.fromPage);
			ReportManager
					.getInstance()
					.reportClick(new GameItemCallback(this),
							this.adapter.activity, this.game);
		}
	}
}
