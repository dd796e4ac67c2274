/*
 * Result callback handed out by WapCardClickListener; onResult ignores the result it receives.
 */
package com.ralrino.ui;

final class EmptyResultListener implements ResultCallback {
    final WapCardClickListener owner;

    EmptyResultListener(WapCardClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(ApiResult result) {
    }
}
