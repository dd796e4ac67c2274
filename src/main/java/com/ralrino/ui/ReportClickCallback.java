package com.ralrino.ui;

final class ReportClickCallback implements ResultCallback {
	final DetailItemClickListener listener;

	ReportClickCallback(DetailItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onResult(ApiResult apiResult) {
	}
}
