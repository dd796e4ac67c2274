/*
 * Handles taps on result rows. It ignores the banner header and any tap while the shared session
 * flag is off, tags the tapped item with the presenter's key and token, opens its detail page,
 * then reports the click on a background thread.
 */
package com.net.ad;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final SearchPresenter presenter;

    ItemClickListener(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (view == this.presenter.activeHeader || !AppSession.getInstance().clickEnabled) {
            return;
        }
        // The flag is cleared before opening, so later taps are ignored until it is set true
        // again.
        AppSession.getInstance().clickEnabled = false;
        AdItem item = (AdItem) this.presenter.adapter.getItem((int) id);
        item.setAdStatus(this.presenter.appKey);
        item.setAdToken(this.presenter.token);
        // The detail code follows the same choice as the impression report: pageType "29" gives
        // "1313"; otherwise sourceType "6" gives "18" and any other value gives "16".
        if (this.presenter.pageType.equals("29")){
            this.presenter.adHelper.openAdDetail(this.presenter.activity, item,  "1313");
        }else{
            if(this.presenter.sourceType.equals("6")){
                this.presenter.adHelper.openAdDetail(this.presenter.activity, item,  "18");
            }else{
                this.presenter.adHelper.openAdDetail(this.presenter.activity, item,  "16");
            }
        }
        new StatsUploadThread(this, item).start();
    }
}
