package com.ralrino.ui;

public interface TaskListener {
	void onItem(DownloadInfo nativeTask);
}
