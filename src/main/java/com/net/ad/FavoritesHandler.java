/*
 * Applies, on the thread that owns the page's handler, the results that background fetch threads
 * post as message codes. Codes 11 and -11 come from the first load; 33 and -33 come from each
 * later page load. It reads and writes the page's shared fields (response, page, total,
 * loadedCount, canLoad) and its views. Each 33 or -33 message ends with canLoad set back to 1, and
 * that is what lets the scroll and footer listeners start another fetch.
 */
package com.net.ad;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

final class FavoritesHandler extends Handler {
    final FavoritesPage owner;

    FavoritesHandler(FavoritesPage favoritesPage) {
        this.owner = favoritesPage;
    }

    @Override
    public final void handleMessage(Message message) {
    	SQLiteDatabase db = null;
        if (message.what == 11) {
            owner.loadMore();
        } else if (message.what == -11) {
            owner.showEmpty();
        } else if (message.what == 33) {
            owner.loadMoreButton.setText("点击此处查看更多");
            owner.loadingBar.setVisibility(View.GONE);
            // When the server sends no data size, total keeps its prior value, which is 1000 at
            // start.
            if (StringUtils.isNonNullString(owner.response.getDataSize())) {
                owner.total = Integer.parseInt(owner.response.getDataSize());
            }
            owner.loadedCount += owner.response.getItemList() == null ? 0 : owner.response.getItemList().size();
            // Example: total 25, loadedCount 20, and a page of 5 arrives, so 25 >= 25 and the
            // footer is removed, leaving no button to request more.
            if (owner.loadedCount >= owner.total) {
                owner.listView.removeFooterView(owner.footerLayout);
            }
            if (owner.response.getItemList() == null || owner.response.getItemList().size() <= 0) {
                owner.listView.removeFooterView(owner.footerLayout);
            } else {
                // Page 1 is a fresh first page, so the cached table and the adapter are emptied
                // before the new items are saved, instead of appending to what was stored earlier.
                if (owner.page == 1) {
                    if (StringUtils.isNonNullString(owner.response.getDataSize())) {
                        owner.total = Integer.parseInt(owner.response.getDataSize());
                    }
                   try{

                   db = owner.store.dbHelper.getWritableDatabase();
           		    String sql3 = "delete from jzad_30_cache_store ";
           		    db.execSQL(sql3, new Object[0]);
                   }catch(Exception e){e.printStackTrace();}
                   finally {
           				if (db != null) {
           					db.close();
           				}
           			}
                    owner.store.saveStoreItems(owner.response.getItemList());
                    owner.adapter.clearItems();
                    owner.adapter.notifyDataSetChanged();
                } else {
                    owner.store.saveStoreItems(owner.response.getItemList());
                }
                // The raw response list is what gets stored, while only the list returned by
                // applyAdStatusToList is shown.
                List apps = owner.helper.applyAdStatusToList(owner.activity, owner.response.getItemList(), "1212");
                owner.adapter.addItems(apps);
            }
            owner.adapter.notifyDataSetChanged();
            owner.canLoad = 1;
        } else if (message.what == -33) {
            // With no network, the footer becomes a shortcut to system settings.
            if (owner.helper.getNetworkType(owner.activity).equals("_NO_NETWORK")) {
                owner.loadMoreButton.setText("网络未连接,点击此处设置网络连接");
                owner.loadingBar.setVisibility(View.GONE);
                owner.footerLayout.setOnClickListener(new NetworkSettingsClickListener(owner));
            } else if (owner.response != null && (owner.response.getCode().equals("101001") || owner.response.getCode().equals("201001"))) {
                owner.loadMoreButton.setText("服务器网络繁忙,请稍后再试");
                owner.loadingBar.setVisibility(View.GONE);
            } else {
                owner.loadMoreButton.setText("当前加载不给力,请稍后再试");
                owner.loadingBar.setVisibility(View.GONE);
                // This branch returns early but, like the other two, still refreshes the list and
                // re-enables loading.
                owner.adapter.notifyDataSetChanged();
                owner.canLoad = 1;
                return;
            }
            owner.adapter.notifyDataSetChanged();
            owner.canLoad = 1;
        }
    }
}
