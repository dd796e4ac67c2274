// Stand-in: the loader configuration under its obfuscated name (UIL's ImageLoaderConfiguration).
package com.c.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class g {
	final ImageLoaderConfiguration configuration;

	g(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}
}
