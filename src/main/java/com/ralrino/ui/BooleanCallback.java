/*
 * Callback contract that reports a single on or off state change to its listener.
 */
package com.ralrino.ui;

public interface BooleanCallback {
	void onStateChanged(boolean state);
}
