/*
 * Bridges the downloader's progress callback to the task, wrapping each value in a one-element
 * array.
 */
package com.ralrino.ui;

final class ProgressForwarder implements ProgressListener {
	final DownloadAsyncTask task;

	ProgressForwarder(DownloadAsyncTask task) {
		this.task = task;
	}

	@Override
	public final void onProgress(Integer i) {
		task.forwardProgress(new Integer[] {i});
	}
}
