/*
 * Runs FavoritesPage.fetchPage on its own thread so the first network request stays off the main
 * thread.
 */
package com.net.ad;

final class LoadThread extends Thread {
    final FavoritesPage owner;

    LoadThread(FavoritesPage favoritesPage) {
        this.owner = favoritesPage;
    }

    @Override
    public final void run() {
        owner.fetchPage();
    }
}
