/*
 * Callback told which item and position a list click was for.
 */
package com.ralrino.ui;

/**
 * 列表项点击时候的监听器
 */
public interface ItemActionListener {

    public void onItemClick(ExtraParams item, int position);
}
