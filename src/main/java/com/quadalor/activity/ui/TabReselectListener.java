/*
 * Single-callback interface whose implementers receive the tab's parent view.
 */
package com.quadalor.activity.ui;

import android.view.View;

/**
 * 
 * 功能：标签重复点击
 */
public interface TabReselectListener {
	public void onTabReselect(View parent);
}
