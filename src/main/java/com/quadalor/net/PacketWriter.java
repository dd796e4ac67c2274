/*
 * Sends the packets queued by ConnectionManager.send on a daemon thread, polling a thread-safe
 * queue and writing each packet to the connection's output stream. On a write failure it calls
 * disconnect, which also cancels this writer.
 */
package com.quadalor.net;

import com.quadalor.base.CustomLog;

import java.net.SocketTimeoutException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.Queue;

/**
 * TCP 发送数据
 */
public final class PacketWriter extends Thread {

	private ConnectionManager connection;

	/**
	 * A concurrent queue, so send can add from any thread while run polls here.
	 */
	private Queue queue = new ConcurrentLinkedQueue();

	protected boolean running = false;

	private static String logTag = "DataPack";

	public PacketWriter(ConnectionManager tcpConnection) {
		this.connection = tcpConnection;
		this.running = false;

		// A daemon thread does not keep the process alive.
		setDaemon(true);
	}

	public final void cancel() {
		this.running = true;
	}

	public final void enqueue(DataPack dataPack) {
		if (dataPack == null) {
			CustomLog.i("DataPack", "sendPacket packet为空");
			return;
		}
		queue.add(dataPack);
	}

	@Override
	public final void run() {

		while (this.running != true) {
			try {
				DataPack dataPack = (DataPack) queue.poll();

				if (dataPack != null) {

					dataPack.writeTo(this.connection.output);
					this.connection.output.flush();

				} else {
					// Polls again every 10 ms while the queue is empty.
					sleep(10);
				}
				// Stamped on every pass, idle or not, so lastSendTime follows the clock while the
				// writer runs.
				ConnectionManager.lastSendTime = System.currentTimeMillis();
			} catch (SocketTimeoutException e) {
				e.printStackTrace();
				CustomLog.v(logTag, "PacketReader  消息操作有异常:" + e.toString());
			} catch (Exception e) {
				CustomLog.i(logTag, "写入发生异常" + e.toString());
				e.printStackTrace();
				// disconnect cancels this writer, so the loop ends and any packets still queued
				// are dropped with it.
				this.connection.disconnect("write");
			}
		}
	}
}
