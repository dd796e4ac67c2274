/*
 * Opens the target of the slide currently shown when the slide area is tapped, using
 * layout.currentIndex to pick the ContentItem.
 */
package com.quadalor.util;

import android.content.Intent;
import android.view.View;

import com.quadalor.activity.KcHtmlActivity;
import com.quadalor.item.ContentItem;

final class SlideClickListener implements View.OnClickListener {
    final SlideImageLayout layout;

    SlideClickListener(SlideImageLayout slideImageLayout) {
        this.layout = slideImageLayout;
    }

    @Override
    public final void onClick(View view) {
        // With no item list the tap does nothing. currentIndex must also be a valid position in
        // contentItems.
        if (((SlideImageLayout) this.layout).contentItems != null) {
            ContentItem contentItem = (ContentItem) ((SlideImageLayout) this.layout).contentItems.get(((SlideImageLayout) this.layout).currentIndex);
            // Link type "wap" opens KcHtmlActivity with the item's url and title as extras. "in"
            // hands url, action code and parameter to KcUtil.handleLinkWithAction. Any other type
            // is ignored.
            if (contentItem.getLinkType().equals("wap")) {
                Intent intent = new Intent();
                intent.putExtra("url", contentItem.getUrl());
                intent.putExtra("title", contentItem.getTitle());
                intent.setClass(this.layout.mContext, KcHtmlActivity.class);
                this.layout.startActivity(intent);
            } else if (contentItem.getLinkType().equals("in")) {
                KcUtil.handleLinkWithAction(contentItem.getUrl(), this.layout.mContext, contentItem.getActionCode(), contentItem.getActionParam());
            }
        }
    }
}
