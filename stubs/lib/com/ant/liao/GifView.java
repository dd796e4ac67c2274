/*
 * Stand-in for the GIF view of the outside library com.ant.liao (not served by a registry): an ImageView that
 * shows the picture read from a stream (the first frame of a GIF, or any other image) through a(InputStream).
 */
package com.ant.liao;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class GifView extends ImageView {

	public GifView(Context context) {
		super(context);
	}

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 显示输入流中的图片 */
	public void a(InputStream in) {
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (bitmap != null) {
				setImageBitmap(bitmap);
			}
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}
}
