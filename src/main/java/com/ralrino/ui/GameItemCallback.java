/*
 * Result callback passed along with a game click report; it keeps its click listener and ignores
 * the result.
 */
package com.ralrino.ui;

final class GameItemCallback implements ResultCallback {

	final HotGameItemClickListener listener;

    GameItemCallback(HotGameItemClickListener listener1) {
        listener = listener1;
    }

	@Override
	public void onResult(ApiResult paramApiResult) {
	}
}
