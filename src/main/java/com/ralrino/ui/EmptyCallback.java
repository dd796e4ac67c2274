package com.ralrino.ui;

final class EmptyCallback implements ResultListener {
    final StartTaskListener listener;

    EmptyCallback(StartTaskListener paramStartTaskListener) {
        this.listener = paramStartTaskListener;
    }

    @Override
    public final void onResult(BaseResult baseResult) {
    }
}
