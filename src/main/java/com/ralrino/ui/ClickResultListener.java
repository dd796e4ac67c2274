/*
 * Result callback for the click report sent by ItemClickListener; onResult takes the result and
 * does nothing with it.
 */
package com.ralrino.ui;

final class ClickResultListener implements ResultCallback {
    final ItemClickListener owner;

    ClickResultListener(ItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(ApiResult result) {
    }
}
