package com.quadalor.service;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.IBinder;

import com.quadalor.base.CustomLog;
import com.quadalor.net.ConnectionManager;

import java.util.List;

/**
 * 核心后台服务：维持TCP推送长连接（心跳、断线重连）
 */
public class KcCoreService extends Service {

	/** 心跳闹铃广播，由 HeartbeatActionReceiver 接收 */
	public static final String ACTION_TCP_ALARM = "com.kc.tcp.alarm";

	/** 心跳间隔（ConnectionManager 6分钟收不到应答即断开） */
	private static final long HEARTBEAT_INTERVAL = 3 * 60 * 1000;

	private static ConnectionManager connection = new ConnectionManager();

	public Context mContext;

	private HeartbeatActionReceiver heartbeatReceiver;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = this;
		heartbeatReceiver = new HeartbeatActionReceiver(this);
		registerReceiver(heartbeatReceiver, new IntentFilter(ACTION_TCP_ALARM));
		Intent alarm = new Intent(ACTION_TCP_ALARM);
		alarm.putExtra("packname", getPackageName());
		alarm.putExtra("action", "com.kc.tcp.heartbear");
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + HEARTBEAT_INTERVAL, HEARTBEAT_INTERVAL,
				PendingIntent.getBroadcast(this, 0, alarm, PendingIntent.FLAG_UPDATE_CURRENT));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String action = intent == null ? null : intent.getStringExtra("action");
		CustomLog.i("KcCoreService", "action = " + action);
		if ("com.kc.tcp.heartbear".equals(action)) {
			// 连接正常时发心跳，断开时重连
			connection.checkReceiveTimeout();
			if (connection.isConnected()) {
				connection.sendHeartbeat();
			} else {
				connection.reconnect();
			}
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(heartbeatReceiver);
		connection.disconnect("服务停止");
		super.onDestroy();
	}

	/**
	 * 设备标识：wifi的MAC地址
	 */
	public static String getMacAddress(Context context) {
		try {
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			String mac = wifi.getConnectionInfo().getMacAddress();
			if (mac != null) {
				return mac;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 本应用包 packageName 的核心服务是否在运行
	 */
	public static boolean isServiceRunning(Context context, String packageName) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(100);
		for (ActivityManager.RunningServiceInfo info : services) {
			if (info.service.getPackageName().equals(packageName)
					&& info.service.getClassName().equals(KcCoreService.class.getName())) {
				return true;
			}
		}
		return false;
	}
}
