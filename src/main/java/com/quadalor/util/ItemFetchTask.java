/*
 * Work unit that loads one item through AsyncImageLoader.load and posts the result to a Handler.
 * The load runs on whatever thread executes this task, while delivery happens on the handler's
 * thread.
 */
package com.quadalor.util;

import android.os.Handler;
import android.os.Message;

final class ItemFetchTask implements Runnable {
    final AsyncImageLoader owner;
    private final ImageLoadResult item;
    private final Handler handler;

    ItemFetchTask(AsyncImageLoader asyncImageLoader, ImageLoadResult imageLoadResult, Handler handler) {
        this.owner = asyncImageLoader;
        this.item = imageLoadResult;
        this.handler = handler;
    }

    @Override
    public final void run() {
        ImageLoadResult result = this.owner.load(this.item);
        Message message = new Message();
        // what is always 0; ResultHandler reads only obj.
        message.what = 0;
        message.obj = result;
        this.handler.sendMessage(message);
    }
}
