package com.ralrino.ui;

final class ProgressForwarder implements ProgressListener {
	final DownloadTask2 task;

	ProgressForwarder(DownloadTask2 task) {
		this.task = task;
	}

	@Override
	public final void onProgress(Integer i) {
		task.forwardProgress(new Integer[] {i});
	}
}
