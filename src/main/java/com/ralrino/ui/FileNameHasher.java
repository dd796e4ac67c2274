package com.ralrino.ui;

public final class FileNameHasher {
	public static String hash(String url) {
		return String.valueOf(url.hashCode());
	}
}
