package com.ralrino.ui;

final class NoOpEventListener2 implements ResultCallback {

	@Override
	public final void onResult(ApiResult result) {
	}
}
