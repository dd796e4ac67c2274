/*
 * Handler that routes CategoryPage result messages. Code 33 shows the menus, and -33 falls back to
 * the local cache. Code -333 ends loading and shows the no-network view when getNetworkType
 * reports no network, otherwise the no-data view. Other codes are ignored.
 */
package com.net.ad;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class CategoryPageHandler extends Handler {
    final CategoryPage owner;

    CategoryPageHandler(CategoryPage page) {
        this.owner = page;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 33) {
            CategoryPage.showMenus(this.owner);
        } else if (msg.what == -33) {
            this.owner.loadLocalCategories();
        } else if (msg.what == -333) {
            this.owner.loadingView.setVisibility(View.GONE);

            AdViewUtil helper = this.owner.helper;
            String networkType = AdViewUtil.getNetworkType(this.owner.activity);

            if (networkType.equals("_NO_NETWORK")) {
                this.owner.noNetView.setVisibility(View.VISIBLE);
                this.owner.noDataView.setVisibility(View.GONE);
            } else {
                this.owner.noNetView.setVisibility(View.GONE);
                this.owner.noDataView.setVisibility(View.VISIBLE);
            }
        }
    }
}
