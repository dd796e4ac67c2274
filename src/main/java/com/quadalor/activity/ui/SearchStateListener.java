/*
 * DialInputWatcher calls this with true when the dial input has text and false when it is empty.
 */
package com.quadalor.activity.ui;

/**
 * 
 * 功能：搜索界面状态更改监听
 */
public interface SearchStateListener {
	public void onSearchStateChanged(boolean isInSearch);
}
