/*
 * Callback notified when a download task's state changes.
 */
package com.ralrino.ui;

public interface TaskListener {
	void onTaskChanged(DownloadTask nativeTask);
}
