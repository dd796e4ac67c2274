/*
 * Keeps one TCP connection to a server, along with its reader and writer threads. reconnect starts
 * a ReconnectTask on a new thread. That task calls connect to try each configured host and port
 * pair, then wires the socket's streams into a PacketWriter and a PacketReader. send queues
 * packets on the writer. The two threads stamp the static lastSendTime and lastReceiveTime, which
 * checkReceiveTimeout compares to drop a silent link. disconnect is the shared teardown used by
 * both threads and by callers: it stops the threads, releases the Wi-Fi lock and closes the
 * streams and socket.
 */
package com.quadalor.net;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.quadalor.KcApplication;
import com.quadalor.base.CustomLog;
import com.quadalor.base.KcUserConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

/**
 * TCP长连接服务类
 */
public final class ConnectionManager {
	protected PacketReader reader;
	protected InputStream input;

	protected PacketWriter writer;
	protected OutputStream output;
	Socket socket;
	/**
	 * Set by reconnect and cleared by ReconnectTask when it finishes, so at most one reconnect
	 * thread runs at a time.
	 */
	boolean connecting = false;

	/**
	 * Static, so it is shared by every instance; connect and the writer loop stamp it, and the
	 * writer does so on every pass whether it sent or idled.
	 */
	public static long lastSendTime = 0;

	public static long lastReceiveTime = 0;

	private static WifiManager.WifiLock wifiLock = null;

	/**
	 * 依次尝试各host和port，返回第一个连接成功的socket
	 */
	final Socket connect(String hosts, String ports) {
		Socket socket = null;
		try {
			// Missing or empty lists return null without any attempt.
			if (hosts == null || hosts.length() == 0 || ports == null || ports.length() == 0) {
				return socket;
			}
			// Both lists are comma separated, and every host is tried with every port in order:
			// hosts "a,b" and ports "1,2" give a:1, a:2, b:1, b:2.
			String[] hostsArray = hosts.split(",");
			String[] portsArray = ports.split(",");
			boolean connected = false;
			// 循环连接host
			for (int i = 0; i < hostsArray.length; i++) {
				for (int j = 0; j < portsArray.length; j++) {

					try {
						this.socket = new Socket();
						SocketAddress address = new InetSocketAddress(hostsArray[i],
								Integer.parseInt(portsArray[j]));
						// Waits up to 10 seconds per attempt; a timeout, a refusal or a
						// non-numeric port lands in the inner catch, and the next pair is tried.
						this.socket.connect(address, 10000);
						if (this.socket.isConnected()) {
							CustomLog.i("ConnectionService", "host[i]=" + hostsArray[i] + "port[j]="
									+ Integer.parseInt(portsArray[j]));
							connected = true;
						}
						if (connected) {
							// 在这地方修改该链接的成功后的位置
							processConnectSucess(i, hostsArray, portsArray, j);
							ConnectionManager.lastSendTime = System.currentTimeMillis();
							ConnectionManager.lastReceiveTime = System.currentTimeMillis();
							return this.socket;
						}

					} catch (Exception ee) {
						CustomLog.i("DataPack", "tcp 连接异常" + ee.toString());
						ee.printStackTrace();
					}
				}
			}
			// Reached with null when every pair failed.
			return socket;
		} catch (Exception e) {
			e.printStackTrace();
			return socket;
		}
	}

	/**
	 * 将连接成功的TCP的位置转移到主IP配置上
	 */
	private static void processConnectSucess(int index, String[] hosts, String[] ports, int i) {
		String newHostList = "";
		String newPortList = "";

		// 转移主TCP
		CustomLog.i("DataPack", "当前连接的tcp.host" + index + ",port=" + i);

		// The list is only rewritten when the winner was not already first. Index 0 is then always
		// the first k not skipped, so the else branch runs once and seeds the list with the winner
		// followed by the old first entry. For example, hosts a,b,c with index 2 give "c,a" and
		// then "c,a,b".
		if (index != 0) {
			for (int k = 0; k < hosts.length; k++) {
				if (index == k) {
					continue;
				}

				if (newHostList.length() > 1) {
					newHostList = newHostList + "," + hosts[k];
				} else {
					newHostList = hosts[index] + "," + hosts[0];
				}
			}
			CustomLog.i("DataPack", "newHostList=" + newHostList);
			KcUserConfig.setData(KcApplication.getContext(), "jkey_tcp_host", newHostList);
		}
		// Ports are reordered the same way, separately from hosts, using the port index i.
		if (i != 0) {
			for (int k = 0; k < ports.length; k++) {
				if (i == k) {
					continue;
				}

				if (newPortList.length() > 1) {
					newPortList = newPortList + "," + ports[k];
				} else {
					newPortList = ports[i] + "," + ports[0];
				}
			}
			CustomLog.i("DataPack", "newPortList=" + newPortList);
			KcUserConfig.setData(KcApplication.getContext(), "jkey_tcp_port", newPortList);
		}
	}

	/**
	 * 获取wifi锁
	 */
	public static void acquireWifiLock(Context context) {
		try {
			// The lock is created once and is reference counted, so it stays held until releases
			// match acquires; disconnect releases one count per call.
			if (wifiLock == null) {
				WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
				wifiLock = manager.createWifiLock("kc");
				wifiLock.setReferenceCounted(true);
			}
			wifiLock.acquire();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 重连
	 */
	public final synchronized void reconnect() {
		// Does nothing while a socket is connected or a reconnect thread is already running.
		if ((this.socket == null || !this.socket.isConnected()) && !connecting) {
			connecting = true;
			new Thread(new ReconnectTask(this)).start();
		}
	}

	/**
	 * 发送消息
	 */
	public final void send(DataPack packet) {
		// With no writer, before setup or after disconnect, the packet is dropped.
		if (this.writer != null) {
			CustomLog.i("DataPack", "packetWriter不为空");
			this.writer.enqueue(packet);
		}
	}

	/**
	 * TCP断开
	 */
	public final synchronized void disconnect(String reason) {
		CustomLog.i("DataPack", reason + "发生错误了。断开连接");
		InputStream i = this.input;
		OutputStream o = this.output;
		Socket s = this.socket;
		try {
			if (wifiLock != null && wifiLock.isHeld()) {
				wifiLock.release();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// cancel only sets each thread's stop flag, and the thread exits at its next loop check;
		// nulling the fields makes send drop packets meanwhile.
		if (this.reader != null) {
			reader.cancel();
			this.reader = null;
		}
		if (this.writer != null) {
			writer.cancel();
			this.writer = null;
		}
		try {
			if (i != null) {
				i.close();
				i = null;
				this.input = i;
			}
			if (o != null) {
				o.close();
				o = null;
				this.output = o;
			}
			// Closing the socket makes a read blocked in the reader thread throw, which leads that
			// thread to its exit path.
			if (s != null) {
				s.close();
				s = null;
				this.socket = s;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			System.gc();
		}
	}

	/**
	 * TCP发送心跳
	 */
	public final void sendHeartbeat() {
		this.send(DataPack.create((byte) 1));
	}

	/**
	 * 是否连接TCP
	 */
	public final boolean isConnected() {
		// disconnect nulls the socket, which is what makes this return false after teardown.
		if (this.socket != null) {
			return this.socket.isConnected();
		}
		return false;
	}

	/**
	 * 判断心跳有没有应答
	 */
	public final void checkReceiveTimeout() {
		// Skips the check until both times have been stamped at least once.
		if (ConnectionManager.lastSendTime == 0) {
			return;
		}
		if (ConnectionManager.lastReceiveTime == 0) {
			return;
		}
		CustomLog.i("DataPack", "多久没接收到报文信息了=" + (ConnectionManager.lastSendTime - ConnectionManager.lastReceiveTime));
		// The writer stamps lastSendTime on every pass even when idle, so the gap is roughly the
		// time since the last packet arrived. The limit of 360000 ms is six minutes: a send time
		// of 1,000,000 and a receive time of 600,000 give 400,000, which disconnects.
		if (isConnected() && ConnectionManager.lastSendTime - ConnectionManager.lastReceiveTime > 360000) {
			disconnect("发送报文没相应");
		}
	}

}
