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

	public static AppSession getInstance() {
		if (session == null) {
			session = new AppSession();
		}
		return session;
	}

}
