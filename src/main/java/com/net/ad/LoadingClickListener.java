/*
 * Click handler for a load-more button: when the panel's loading state is 1, it shows a loading
 * text and spinner and starts loading more; other states ignore the click.
 */
package com.net.ad;

import android.view.View;

final class LoadingClickListener implements View.OnClickListener {
    final CommentPanel detailPanel;

    LoadingClickListener(CommentPanel detailPanel) {
        this.detailPanel = detailPanel;
    }

    @Override
    public final void onClick(View view) {
        if (this.detailPanel.loadingState == 1) {
            this.detailPanel.loadMoreButton.setText("一小波数据正在靠近……");
            this.detailPanel.loadMoreProgress.setVisibility(View.VISIBLE);
            CommentPanel.startLoadMore(this.detailPanel);
        }
    }
}
