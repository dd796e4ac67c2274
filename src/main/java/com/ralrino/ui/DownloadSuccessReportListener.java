package com.ralrino.ui;

final class DownloadSuccessReportListener implements ResultCallback {

	@Override
	public final void onResult(ApiResult result) {
	}
}
