/*
 * Receives messages that carry an ImageLoadResult in obj, as ItemFetchTask posts them, and passes
 * each one to the callback on this handler's thread.
 */
package com.quadalor.util;

import android.os.Handler;
import android.os.Message;

final class ResultHandler extends Handler {
    final AsyncImageLoader owner;
    private final ImageCallback callback;

    ResultHandler(AsyncImageLoader asyncImageLoader, ImageCallback imageCallback) {
        this.owner = asyncImageLoader;
        this.callback = imageCallback;
    }

    @Override
    public final void handleMessage(Message message) {
        // what is not checked; a message whose obj is another type fails this cast.
        ImageLoadResult imageLoadResult = (ImageLoadResult) message.obj;
        this.callback.onItemLoaded(imageLoadResult);
        super.handleMessage(message);
    }
}
