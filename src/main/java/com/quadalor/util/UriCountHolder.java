/*
 * Plain holder that pairs a Uri with an int count, both set through package-level fields.
 */
package com.quadalor.util;

import android.net.Uri;

/**
 * 保存一个Uri及其计数
 */
public final class UriCountHolder {

	Uri uri;
	int count;

	public Uri getUri() {
		return uri;
	}

	public int getCount() {
		return count;
	}
}
