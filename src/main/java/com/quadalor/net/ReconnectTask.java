/*
 * Makes one connection attempt off the caller's thread on behalf of ConnectionManager.reconnect.
 * It reads the saved host and port lists and connects through ConnectionManager.connect. It then
 * sets up the socket options, the streams and the writer and reader threads, in that order, and
 * queues a heartbeat. In every case it clears the connecting flag at the end so reconnect can
 * start another attempt.
 */
package com.quadalor.net;

import android.net.ConnectivityManager;

import com.quadalor.KcApplication;
import com.quadalor.base.CustomLog;
import com.quadalor.base.KcNetWorkTools;
import com.quadalor.base.KcUserConfig;

final class ReconnectTask implements Runnable {

	final ConnectionManager connection;

	ReconnectTask(ConnectionManager connection) {
		this.connection = connection;
	}

	@Override
	public final void run() {
		try {
			CustomLog.i("ConnectionService", "重新连接connect");
			// These lists may already have been reordered by an earlier successful connect.
			String hosts = KcUserConfig.getDataString(KcApplication.getContext(), "jkey_tcp_host");
			String ports = KcUserConfig.getDataString(KcApplication.getContext(), "jkey_tcp_port");
			this.connection.socket = this.connection.connect(hosts, ports);
			// Null means every pair failed; nothing else is set up and the connection stays down.
			if (this.connection.socket != null) {
				// 判断如果网络类型为wifi的话就加锁，保证wifi不断开
				if (KcNetWorkTools.getSelfNetworkType(KcApplication.getContext()) == ConnectivityManager.TYPE_WIFI) {
					ConnectionManager.acquireWifiLock(KcApplication.getContext());
				}
				// A timeout of 0 makes reads block with no limit, so the reader waits for data
				// without timing out.
				this.connection.socket.setSoTimeout(0);
				this.connection.socket.setTcpNoDelay(true);
				// The streams must be assigned before the threads start, because both threads read
				// them from the connection on their first pass.
				this.connection.input = this.connection.socket.getInputStream();
				this.connection.output = this.connection.socket.getOutputStream();

				this.connection.writer = new PacketWriter(this.connection);
				this.connection.reader = new PacketReader(this.connection);
				this.connection.writer.start();
				this.connection.reader.start();
				// 完全启动后去发个心跳包
				this.connection.sendHeartbeat();
			} else {
				CustomLog.i("DataPack", "重新拉去配置信息");
			}
		} catch (Exception e) {
			e.printStackTrace();
			CustomLog.v("ConnectionService", "TcpConnection  " + e.toString());
			// Any setup failure closes whatever was opened so far.
			this.connection.disconnect("connect连接发生异常");
		} finally {
			this.connection.connecting = false;
		}
	}
}
