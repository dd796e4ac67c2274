/*
 * Lazily created process-wide holder for session state kept in public fields: token, session and
 * device ids, charset, region code, the ads currently listed, shown, opened or commented on, and
 * the gallery position.
 */
package com.net.ad;

import java.util.List;

public final class AppSession {
	private static AppSession session;

	public String token = "";
	public String charset = "UTF-8";
	public String sessionId = "";
	public String deviceId = new String();
	public String regionCode = "0000";
	public boolean loggedIn = true;
	public int pageIndex;
	public List adList;
	public AppRecord appRecord;
	public AdItem adItem;
	public AdItem lastAd;
	/**
	 * encoding and mapKey copy the value charset has at construction, since charset is initialized
	 * first; later changes to charset leave them as they were.
	 */
	public String encoding = charset;
	public String mapKey = charset;
	public AdItem currentAd;
	public AdItem commentAd;
	public AppRecord shareReport;
	public String channelCode;
	// 点开一个应用后不再响应点击，直到详情页打开
	public boolean clickEnabled = true;
	public boolean leavingPage;
	public List galleryItems;
	public int galleryPosition;
	public String openedPackages = "";

	/**
	 * Creates the session on the first call, with no locking.
	 */
	public static AppSession getInstance() {
		if (session == null) {
			session = new AppSession();
		}
		return session;
	}

}
