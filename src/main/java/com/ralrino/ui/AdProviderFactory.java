package com.ralrino.ui;

import android.content.Context;

public final class AdProviderFactory {
    /**
     * Builds a new provider on every call; context is used only by the branch that is never taken.
     */
    public static AbstractDataSource createProvider(Context context) {
        AbstractDataSource abstractDataSource = null;
        // The configured mode is a compile-time constant, so only the "http" branch is ever taken.
        if ("http".equals("http")) {
            abstractDataSource = new GameStoreApi();
        } else if ("test".equals("http")) {
            abstractDataSource = new AssetDataSource(context);
        }
        return abstractDataSource;
    }
}
