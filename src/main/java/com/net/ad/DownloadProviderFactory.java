/*
 * Chooses the ad data source from the manager's data mode: HTTP requests for "http", bundled
 * assets for "test", and null for any other value, including null.
 */
package com.net.ad;

import android.content.Context;

public final class DownloadProviderFactory {
    public static AdRequestBuilder createProvider(Context context) {
        String dataMode = AdManager.getInstance().dataMode;
        AdRequestBuilder provider = null;

        if ("http".equals(dataMode)) {
            provider = new HttpDataRequests();
        } else if ("test".equals(dataMode)) {
            provider = new AssetAdSource(context);
        }

        return provider;
    }
}
