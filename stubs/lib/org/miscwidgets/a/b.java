/*
 * Stand-in for android-misc-widgets' easing kinds (obfuscated org.miscwidgets.a.b), used by the interpolator a.c.
 */
package org.miscwidgets.a;

public enum b {
	IN, OUT, INOUT
}
