/*
 * Runnable that a display task posts to the loader's handler when a logo bitmap is already held in
 * memory; it puts that bitmap into the task's image view.
 */
package com.ralrino.ui;

import android.graphics.Bitmap;

final class LogoBitmapSetter implements Runnable {
	//----------------------------------------------------------------
	// Instance properties
	//----------------------------------------------------------------
	final Bitmap bitmap;
	final ImageDisplayTask task;

	//----------------------------------------------------------------
	// Class constructors
	//----------------------------------------------------------------
	LogoBitmapSetter(ImageDisplayTask task_, Bitmap bitmap_) {
		task = task_;
		bitmap = bitmap_;
	}

	//----------------------------------------------------------------
	// Instance method
	//----------------------------------------------------------------
	@Override
	public void run() {
		// Runs on the looper of the thread that built the loader, not on the display task's worker
		// thread.
		task.imageView.setImageBitmap(bitmap);
	}
}
