/*
 * Applies load results to the screen on the handler's thread. Messages 11 and -11 come from the
 * first-page request and are passed on to showResult. Messages 22 and -22 come from
 * LoadMoreThread, which leaves the new page in pageResult. Every path of the 22 and -22 branches
 * ends with loadState set back to 1, undoing the 0 that loadNextPage set, so another page can be
 * requested.
 */
package com.net.ad;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class SearchHandler extends Handler {
    final SearchPresenter presenter;

    SearchHandler(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what ==  11) {
            if (this.presenter.loadingView != null) {
                this.presenter.loadingView.setVisibility(View.GONE);
            }
            this.presenter.showResult("succ");
        } else if (message.what ==  -11) {
            if (this.presenter.loadingView != null) {
                this.presenter.loadingView.setVisibility(View.GONE);
            }
            this.presenter.showResult("fail");
        } else if (message.what ==  22) {
            this.presenter.loadingView.setVisibility(View.GONE);
            // 成功
            this.presenter.loadMoreButton.setText("\u70b9\u51fb\u6b64\u5904\u67e5\u770b\u66f4\u591a");
            this.presenter.loadMoreBar.setVisibility(View.GONE);
            SearchPresenter presenter = this.presenter;
            // The raw page size counts, including items filtered out below. For example, with a
            // limit of 40, 20 items already loaded and a page of 20, the count reaches 40 and the
            // footer is removed.
            presenter.loadedCount +=
                    presenter.pageResult.getItemList().size();
            if (this.presenter.loadedCount >= this.presenter.pageLimit) {
                this.presenter.listView.removeFooterView(this.presenter.loadMoreLayout);
            }
            // An empty or missing page also removes the footer, so no further load-more row is
            // offered.
            if ((this.presenter.pageResult == null) || (this.presenter.pageResult.getItemList() == null) || (this.presenter.pageResult.getItemList().size() <= 0)) {
                this.presenter.listView.removeFooterView(this.presenter.loadMoreLayout);
            } else {
                // The status filter runs again on the page, and only items outside statuses 3, 22,
                // 2 and 4 are appended to the adapter.
                List<AdItem> allList=this.presenter.adHelper.applyAdStatusToList(this.presenter.activity,
                        this.presenter.pageResult.getItemList(), this.presenter.keyword);
                List<AdItem> otherList = new ArrayList<AdItem>();
                for(AdItem item: allList){
                    if( "3".equals(String.valueOf(item.getSetupStatus())) ||
                            "22".equals(String.valueOf(item.getSetupStatus()))  ||
                            "2".equals(String.valueOf(item.getSetupStatus()))  ||
                            "4".equals(String.valueOf(item.getSetupStatus()))) {

                    }else{
                        otherList.add(item);
                    }
                }
                this.presenter.adapter.addItems(otherList);
            }
            this.presenter.adapter.notifyDataSetChanged();
            this.presenter.loadState = 1;
        } else if(message.what ==  -22){
            // 失败
            if (this.presenter.adHelper.getNetworkType(this.presenter.activity).equals("_NO_NETWORK")) {
                this.presenter.loadMoreButton.setText("\u7f51\u7edc\u672a\u8fde\u63a5,\u70b9\u51fb\u6b64\u5904\u8bbe\u7f6e\u7f51\u7edc\u8fde\u63a5");
                this.presenter.loadMoreBar.setVisibility(View.GONE);
                this.presenter.loadMoreLayout.setOnClickListener(new OpenSettingsListener(presenter));
            } else {
                // Codes "101001" and "201001" get the busy-server text. Any other code, including
                // the blank code set after an exception, gets the generic retry text.
                if ((this.presenter.pageResult.getCode().equals("101001")) ||
                        (this.presenter.pageResult.getCode().equals("201001"))) {
                    this.presenter.loadMoreButton.setText("\u670d\u52a1\u5668\u7f51\u7edc\u7e41\u5fd9,\u8bf7\u7a0d\u540e\u518d\u8bd5");
                    this.presenter.loadMoreBar.setVisibility(View.GONE);
                } else {
                    this.presenter.loadMoreButton.setText("\u5f53\u524d\u52a0\u8f7d\u4e0d\u7ed9\u529b,\u8bf7\u7a0d\u540e\u518d\u8bd5");
                    this.presenter.loadMoreBar.setVisibility(View.GONE);
                    this.presenter.adapter.notifyDataSetChanged();
                    this.presenter.loadState = 1;
                    return; //失败直接返回
                }
            }
            this.presenter.adapter.notifyDataSetChanged();
            this.presenter.loadState = 1;
        }
    }
}
