/*
 * Stand-in for android-misc-widgets' panel listener (obfuscated org.miscwidgets.widget.b): told when a Panel has
 * opened or closed. Both methods do nothing unless overridden (the app's dialogs implement it without overriding).
 */
package org.miscwidgets.widget;

public interface b {

	default void onPanelOpened(Panel panel) {
	}

	default void onPanelClosed(Panel panel) {
	}
}
