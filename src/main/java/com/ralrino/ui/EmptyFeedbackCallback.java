/*
 * Callback passed to reportClick for slot taps; onResult ignores the result it receives.
 */
package com.ralrino.ui;

final class EmptyFeedbackCallback implements ResultCallback {

    final AppListItemClickListener listener;

    EmptyFeedbackCallback(AppListItemClickListener clickListener) {
        listener = clickListener;
    }

    public final void onResult(ApiResult result) {
    }

}
