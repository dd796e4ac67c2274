package com.quadalor;

/**
 * 保存本机的设备信息（品牌:型号）
 */
public class DeviceInfoManager {

	private static DeviceInfoManager instance;
	private String deviceInfo;

	public static synchronized DeviceInfoManager getInstance() {
		if (instance == null) {
			instance = new DeviceInfoManager();
		}
		return instance;
	}

	public void setDeviceInfo(String deviceInfo) {
		this.deviceInfo = deviceInfo;
	}
}
