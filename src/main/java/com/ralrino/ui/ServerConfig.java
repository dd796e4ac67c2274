package com.ralrino.ui;

public final class ServerConfig {
	private static ServerConfig instance;
	// 游戏商店服务器地址，可用系统属性 ralrino.server 指定
	public String host = System.getProperty("ralrino.server", "http://api.example");

	public static ServerConfig getInstance() {
		if (instance == null) {
			instance = new ServerConfig();
		}
		return instance;
	}
}
