// Stand-in: the scale type under its obfuscated name (UIL's ImageScaleType, same constant names).
package com.c.a.b.a;

public enum e {
	EXACTLY
}
