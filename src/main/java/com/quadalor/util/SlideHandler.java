/*
 * Moves the slide pager to layout.currentIndex whenever any message arrives. SlideAdvanceTask
 * updates that index first and then sends an empty message here.
 */
package com.quadalor.util;

import android.os.Handler;
import android.os.Message;

final class SlideHandler extends Handler {
    final SlideImageLayout layout;

    SlideHandler(SlideImageLayout slideImageLayout) {
        this.layout = slideImageLayout;
    }

    @Override
    public final void handleMessage(Message message) {
        ((SlideImageLayout) this.layout).pager.setCurrentItem(((SlideImageLayout) this.layout).currentIndex);
    }
}
