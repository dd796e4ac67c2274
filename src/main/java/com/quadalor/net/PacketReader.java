/*
 * Reads framed packets from the connection's input stream on its own thread until it is cancelled
 * or the stream fails. Each packet has an 8-byte header followed by a body whose length the header
 * gives. The body is decrypted or decoded to a string and parsed as JSON. Status 6 packets become
 * a notice broadcast. Status 0 packets are dispatched by type, either to store a session id or to
 * close the connection through ConnectionManager.disconnect. Every accepted header stamps
 * ConnectionManager.lastReceiveTime, which the receive timeout check relies on.
 */
package com.quadalor.net;

import android.content.Intent;
import android.os.Bundle;

import com.quadalor.KcApplication;
import com.quadalor.base.CustomLog;
import com.quadalor.base.KcJsonTool;
import com.quadalor.base.KcUserConfig;
import com.quadalor.json.me.JSONObject;
import com.quadalor.receiver.KcNoticeBroadcastReceiver;
import com.quadalor.util.StringEncryptUtil;
import com.youhuidianhua.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;

/**
 * TCP 接收数据
 */
public final class PacketReader extends Thread {

	private ConnectionManager connection;

	/**
	 * The run loop continues while this is false; cancel sets it to true to stop the loop.
	 */
	protected boolean running = false;

	public PacketReader(ConnectionManager tcpConnection) {
		this.connection = tcpConnection;
	}

	public final void cancel() {
		this.running = true;
	}

	/**
	 * Reads until buf is full or the stream ends. It returns -1 only when the stream ended before
	 * any byte arrived. Otherwise it returns the count read, which is below buf.length only at end
	 * of stream.
	 */
	private static int readFully(InputStream in, byte[] buf) throws IOException {
		int total = 0;
		while (total < buf.length) {
			int n = in.read(buf, total, buf.length - total);
			if (n == -1) {
				return total == 0 ? -1 : total;
			}
			total += n;
		}
		return total;
	}

	@Override
	public final void run() {

		CustomLog.v("DataPack", "--------------START READER THREAD-----------------");

		while (!this.running) {
			try {
				InputStream reader = this.connection.input;
				byte[] headerbytes = new byte[8];
				// Blocks until 8 bytes arrive, since ReconnectTask sets no read timeout.
				int readCount = readFully(reader, headerbytes);
				// On -1 (stream closed) this block is skipped and the break below ends the thread.
				if (readCount != -1) {
					// A partial header only happens at end of stream, so the next pass reads -1
					// and exits.
					if (readCount < 8) {
						CustomLog.v("DataPack", "reader.read length = " + readCount);
						continue;
					}

					// 响应包首字节固定为32，否则丢弃缓冲区中的数据
					if (headerbytes[0] != 32) {
						// Discards whatever is already buffered so the next read can start on a
						// fresh header.
						reader.skip(reader.available());
						continue;
					}

					DataPack dataPack = new DataPack();
					dataPack.magic = 32;
					dataPack.encryptMode = headerbytes[1];
					// Only the low six bits of byte 2 carry the status.
					dataPack.status = (byte) (headerbytes[2] & 0x3f);
					dataPack.packType = headerbytes[3];

					// Bytes 4 and 5 form a big-endian 16-bit value, e.g. 0x01 then 0x02 gives 256
					// + 2 = 258; the mask keeps the low byte unsigned.
					short extraLength = (short) (((short) (headerbytes[4] << 8)) + ((short) (headerbytes[5] & 0xFF)));
					dataPack.extraLength = extraLength;

					short bodyLength = (short) (((short) (headerbytes[6] << 8)) + ((short) (headerbytes[7] & 0xFF)));
					dataPack.bodyLength = bodyLength;

					// A zero length leaves the payload unset, so only the timestamp below is
					// updated.
					if (dataPack.bodyLength > 0) {
						// 读取body
						byte[] body = new byte[dataPack.bodyLength];
						int bodyRead = readFully(reader, body);

						// A short body means the stream ended mid-packet; the buffer is drained
						// and the loop tries again.
						if (bodyRead != dataPack.bodyLength) {
							reader.skip(reader.available());
							continue;
						}
						try {
							// Mode 1 is decrypted with a key from the app resources; any other
							// mode is decoded with the platform default charset.
							if (dataPack.encryptMode == 1) {
								dataPack.payload = StringEncryptUtil.decrypt(body, KcApplication.getInstance()
										.getResources().getString(R.string.Tcp_key));
							} else {
								dataPack.payload = new String(body);
							}
						} catch (Exception e) {
							e.printStackTrace();
							CustomLog.v("DataPack", "PacketReader RC4 解析:" + e.toString());
						}
					}
					CustomLog.v("DataPack", "READ_BODY:" + dataPack.payload);

					if (dataPack.payload != null && dataPack.payload.length() != 0) {

						JSONObject json = null;
						try {
							// A payload that is not valid JSON is logged and otherwise ignored.
							json = new JSONObject(dataPack.payload);
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (json != null) {
							try {
								// A nonzero status marks a server push; only status 6 is acted on,
								// and other values are dropped.
								if (dataPack.status != 0) {
									// 推送广播通知
									if (dataPack.status == 6) {
										try {
											Intent intent = new Intent(KcApplication.getContext(),
													KcNoticeBroadcastReceiver.class);
											Bundle bundle = new Bundle();
											// The url field is URL-decoded and used as the link
											// when non-empty; otherwise redirect_target is used.
											String messagelink = URLDecoder.decode(KcJsonTool.GetStringFromJSON(json,
													"url"));
											if (messagelink != null && messagelink.length() > 0) {
												bundle.putString("messagelink", messagelink);
											} else {
												bundle.putString("messagelink", json.getString("redirect_target"));
											}
											bundle.putString("display_type", json.getString("display_type"));
											bundle.putString("messageid", json.getString("msg_id"));
											bundle.putString("messagebody", json.getString("content"));
											bundle.putString("messagetitle", json.getString("title"));
											bundle.putString("messagebuttontext", json.getString("button_text"));
											bundle.putString("messagelinktype", json.getString("redirect_type"));
											bundle.putString("push_id", json.getString("push_id"));
											intent.putExtras(bundle);
											// Sent explicitly to KcNoticeBroadcastReceiver; an
											// exception from any field lookup skips the broadcast
											// and is only logged.
											KcApplication.getContext().sendBroadcast(intent);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								} else {
									// 包类型
									switch (dataPack.packType) {
									// 结果成功时保存服务端返回的sid
									case 1:
										// Type 1: a result of "0" means success, and only then is
										// the sid stored under tcpsid.
										boolean success = json.getString("result").equals("0");
										try {
											if (success && json.getString("sid") != null) {
												KcUserConfig.setData(KcApplication.getContext(), "tcpsid",
														json.getString("sid"));
											}
										} catch (Exception e) {
										}
										break;
									case 2:
										// 服务器分配出去的连接已经到达最大链接
										if (json.getString("result").equals("5")) {
											this.connection.disconnect("服务器达到最大连接数");
										}
										break;
									// 服务端kick out
									case 3:
										// disconnect cancels this reader, so the loop ends at its
										// next check.
										this.connection.disconnect("服务端kick out");
										KcUserConfig.setData(KcApplication.getContext(), "jkey_iskickout", false);
										break;
									default:
										break;
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

					}

					// Updated for every header with the right first byte, even when the body is
					// empty or unusable.
					ConnectionManager.lastReceiveTime = System.currentTimeMillis();

					sleep(10);
					continue;
				}
			} catch (SocketTimeoutException e) {
				e.printStackTrace();
				CustomLog.v("DataPack", "PacketReader  消息操作有异常:" + e.toString());
				continue;
			} catch (Exception e) {
				e.printStackTrace();
				// Any other failure tears the connection down, including the one caused by
				// disconnect closing the socket, and the break ends the thread.
				this.connection.disconnect("read");
				CustomLog.v("DataPack", "PacketReader  消息操作有异常:" + e.toString());
			}
			break;
		}
	}
}
