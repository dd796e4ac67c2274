/*
 * Carries one image load: the loaded UriCountHolder, a label that GifImageCallback matches against
 * a pager view's tag, and an index. content has no setter here, so same-package code assigns it.
 */
package com.quadalor.util;

public final class ImageLoadResult {
    UriCountHolder content;
    String label;
    int index;

    public final UriCountHolder getContent() {
        return this.content;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getIndex() {
        return this.index;
    }
}
