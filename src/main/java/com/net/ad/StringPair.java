/*
 * Two public mutable strings, both null until assigned.
 */
package com.net.ad;

public final class StringPair {
	public String first;
	public String second;
}
