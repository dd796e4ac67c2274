// Stand-in: a bitmap displayer under its obfuscated name (UIL's FadeInBitmapDisplayer, duration in ms).
package com.c.a.b.c;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class b extends FadeInBitmapDisplayer {
	public b(int durationMillis) {
		super(durationMillis);
	}
}
