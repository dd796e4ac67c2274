/*
 * Stand-in for android-misc-widgets' easing interpolator (obfuscated org.miscwidgets.a.c): a quadratic ease in,
 * out or in-and-out, after the kind a.b it is given.
 */
package org.miscwidgets.a;

import android.view.animation.Interpolator;

public class c implements Interpolator {
	private final b type;

	public c(b type) {
		this.type = type;
	}

	@Override
	public float getInterpolation(float t) {
		switch (type) {
		case IN:
			return t * t;
		case OUT:
			return 1 - (1 - t) * (1 - t);
		default:
			return t < 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);
		}
	}
}
