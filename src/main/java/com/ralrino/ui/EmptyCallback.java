/*
 * ResultCallback handed to ReportManager.reportClick by StartTaskListener; its onResult ignores
 * the result, so click reports need no follow-up.
 */
package com.ralrino.ui;

final class EmptyCallback implements ResultCallback {
    final StartTaskListener listener;

    EmptyCallback(StartTaskListener paramStartTaskListener) {
        this.listener = paramStartTaskListener;
    }

    @Override
    public final void onResult(ApiResult baseResult) {
    }
}
