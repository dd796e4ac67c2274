/*
 * Background loader for the next result page. It advances the presenter's page number, fetches
 * that page, splits the items by setup status, caches them, starts an id report and posts message
 * 22 to the presenter's handler. Any failure posts -22 and steps the page number back, so the same
 * page is asked for next time. The presenter's pageResult is the hand-off that SearchHandler reads
 * when the message arrives.
 */
package com.net.ad;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

final class LoadMoreThread extends Thread {
    final SearchPresenter presenter;

    LoadMoreThread(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // The number is raised before the request so the fetch asks for the new page; for example
        // page 1 becomes 2, and a failure returns it to 1.
        this.presenter.pageNumber = (1 + this.presenter.pageNumber);
        Message message = new Message();
        AdRequestBuilder httpOperator = DownloadProviderFactory.createProvider(presenter.activity);
        try {
            this.presenter.pageResult = httpOperator.fetchSortList(this.presenter.activity, this.presenter.token, this.presenter.pageNumber + "");
            // A null result or any code other than "100" is handled as a failure.
            if (this.presenter.pageResult != null)
            {
                if (this.presenter.pageResult.getCode().equals("100"))
                {
                    message.what =  22;
                    List<AdItem> allList=this.presenter.adHelper.applyAdStatusToList(this.presenter.activity,
                            this.presenter.pageResult.getItemList(), this.presenter.keyword);
                    List<AdItem> updateItems = new ArrayList<AdItem>();
                    List<AdItem> otherItems = new ArrayList<AdItem>();
                    for(AdItem item: allList){
                        // Items with setup status 3, 22, 2 or 4 are left out of the shown list.
                        // Status 3 items are also collected as updates, so an item can land in
                        // updateItems but never in otherItems.
                        if( "3".equals(String.valueOf(item.getSetupStatus())) ||
                                "22".equals(String.valueOf(item.getSetupStatus()))  ||
                                "2".equals(String.valueOf(item.getSetupStatus()))   ||
                                "4".equals(String.valueOf(item.getSetupStatus()))){
                        }else{
                            otherItems.add(item);
                        }
                        if( "3".equals(String.valueOf(item.getSetupStatus()))){
                            updateItems.add(item);
                        }
                    }
                    // The full list stays as the item list while the filtered list becomes the ad
                    // list; the full list is what gets cached below.
                    this.presenter.pageResult.setItemList(allList);
                    this.presenter.pageResult.setAdList(otherItems);
                    this.presenter.cache.saveItemList(this.presenter.pageResult.getItemList(),this.presenter.keyword, "list");
                    this.presenter.cache.saveUpdates(updateItems, this.presenter.keyword, "list");
                    //上报本页条目，以分号分隔
                    StringBuffer sb = new StringBuffer(100);
                    // Ids are joined with ';' and no trailing separator; for example ids a, b and
                    // c give "a;b;c".
                    int i = 0;
                    for(AdItem ai : otherItems){
                        if(i==0){
                            sb.append(ai.getAdId());
                        }else{
                            sb.append(";"+ai.getAdId());
                        }
                        i++;
                    }
                    // The report runs on its own thread, so this loader posts its message without
                    // waiting for the report.
                    new ReportIdsThread(this.presenter, sb).start();
                } else {
                    message.what =  -22;
                    SearchPresenter presenter = this.presenter;
                    presenter.pageNumber -= 1;
                }
            } else {
                message.what =  -22;
                SearchPresenter presenter = this.presenter;
                presenter.pageNumber -= 1;
            }
            this.presenter.handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
            message.what =  -22;
            this.presenter.pageNumber -= 1;
            // A blank response with code "" replaces the result so the handler's -22 branch can
            // call getCode safely; that code matches neither busy code, so the generic retry text
            // is shown.
            this.presenter.pageResult = new ApiResponse();
            this.presenter.pageResult.setCode("");
            this.presenter.handler.sendMessage(message);
        }
    }
}
