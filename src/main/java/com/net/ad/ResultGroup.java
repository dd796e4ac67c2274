/*
 * Pairs a public list, created empty, with a StringPair detail that starts null.
 */
package com.net.ad;

import java.util.ArrayList;
import java.util.List;

public final class ResultGroup {
	public List items = new ArrayList();
	public StringPair detail;
}
