package com.quadalor.util;

/**
 * Each run moves one slide forward. views must be non-empty, since modulo by zero size throws
 * ArithmeticException.
 */
final class SlideAdvanceTask implements Runnable {
    final SlideImageLayout layout;

    SlideAdvanceTask(SlideImageLayout slideImageLayout) {
        this.layout = slideImageLayout;
    }

    @Override
    public final void run() {
        // Advance to the next slide, wrapping around, and let the handler switch the page.
        synchronized (((SlideImageLayout) this.layout).pager) {
            ((SlideImageLayout) this.layout).currentIndex = (((SlideImageLayout) this.layout).currentIndex + 1) % ((SlideImageLayout) this.layout).views.size();
            ((SlideImageLayout) this.layout).handler.obtainMessage().sendToTarget();
        }
    }
}
