/*
 * Callback invoked when a scrolled list asks for more items.
 */
package com.ralrino.ui;

public interface OnLoadMoreListener
{
    public abstract void onLoadMore();
}
