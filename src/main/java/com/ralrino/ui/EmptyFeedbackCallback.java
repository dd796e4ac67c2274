package com.ralrino.ui;

final class EmptyFeedbackCallback implements ResultCallback {

    final ItemClickListener2 listener;

    EmptyFeedbackCallback(ItemClickListener2 clickListener) {
        listener = clickListener;
    }

    public final void onResult(ApiResult result) {
    }

}
