package com.ralrino.ui;

final class GameItemCallback implements ResultCallback {

	final GameItemClickListener2 listener;

    GameItemCallback(GameItemClickListener2 listener1) {
        listener = listener1;
    }

	@Override
	public void onResult(ApiResult paramApiResult) {
	}
}
