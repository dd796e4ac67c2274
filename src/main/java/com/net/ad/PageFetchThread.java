/*
 * Fetches the next favorites page in the background, then posts 33 for code "100" or -33
 * otherwise.
 */
package com.net.ad;

import android.os.Message;

final class PageFetchThread extends Thread {
    final FavoritesPage owner;

    PageFetchThread(FavoritesPage favoritesPage) {
        this.owner = favoritesPage;
    }

    @Override
    public final void run() {
        // page is raised before the request and lowered on any failure, so a retry asks for the
        // same page: page 1 becomes 2, the request fails, page returns to 1, and the next try
        // requests 2 again.
        owner.page++;
        Message message = new Message();
        AdRequestBuilder builder = DownloadProviderFactory.createProvider(owner.activity);
        try {
            // Stored on the page because the handler reads it there, including on -33 to pick the
            // error text.
            owner.response = builder.fetchStoreList(owner.activity,"" + owner.page);
            if (owner.response != null && owner.response.getCode().equals("100")) {
                message.what = 33;
            } else {
                message.what = -33;
                owner.page--;
            }
            owner.handler.sendMessage(message);
        } catch (Exception ex) {
            ex.printStackTrace();
            owner.page--;
            message.what = -33;
            owner.handler.sendMessage(message);
        }
    }
}
