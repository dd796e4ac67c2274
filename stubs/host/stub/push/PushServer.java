/*
 * Stand-in for the dialer's TCP push server (the push_connect_url hosts/ports that config/app hands out), which can't
 * be had here. It listens on 127.0.0.1 (free port) and speaks the app's framing: an 8-byte header (magic 32,
 * encrypt mode, status, pack type, a 2-byte serial, a 2-byte body length) then the body, RC4-encrypted with the
 * app's Tcp_key when the mode is 1. A device-info pack (type 1) is the login on a new connection and a heartbeat
 * after it; both are answered with result 0 and a session id. sendNotice pushes a notice (status 6) to every
 * connection, drop closes them all so that the app has to reconnect.
 */
package stub.push;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushServer {
	private final ServerSocket server;
	private final byte[] key;
	private final List<Socket> clients = new ArrayList<>();
	/** the device-info bodies that opened a connection, in order */
	public final List<JSONObject> logins = new ArrayList<>();
	public volatile int heartbeats;
	private short serial;

	private PushServer(String tcpKey) throws IOException {
		key = tcpKey.getBytes(StandardCharsets.UTF_8);
		server = new ServerSocket(0, 10, InetAddress.getByName("127.0.0.1"));
		Thread accept = new Thread(() -> {
			try {
				while (true) {
					Socket s = server.accept();
					synchronized (clients) {
						clients.add(s);
					}
					Thread t = new Thread(() -> serve(s));
					t.setDaemon(true);
					t.start();
				}
			} catch (IOException closed) {
			}
		});
		accept.setDaemon(true);
		accept.start();
	}

	public static PushServer start(String tcpKey) throws IOException {
		return new PushServer(tcpKey);
	}

	public int port() {
		return server.getLocalPort();
	}

	private byte[] rc4(byte[] data) {
		try {
			Cipher c = Cipher.getInstance("ARCFOUR");
			c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "ARCFOUR"));
			return c.doFinal(data);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private void serve(Socket s) {
		boolean loggedIn = false;
		try {
			DataInputStream in = new DataInputStream(s.getInputStream());
			while (true) {
				byte[] header = new byte[8];
				in.readFully(header);
				byte[] body = new byte[((header[6] & 0xff) << 8) | (header[7] & 0xff)];
				in.readFully(body);
				if (header[0] != 32 || header[3] != 1) {
					continue;
				}
				JSONObject info = new JSONObject(new String(header[1] == 1 ? rc4(body) : body, StandardCharsets.UTF_8));
				if (loggedIn) {
					heartbeats++;
				} else {
					synchronized (logins) {
						logins.add(info);
					}
					loggedIn = true;
				}
				send(s, 0, 1, new JSONObject().put("result", "0").put("sid", "sid-" + s.getPort()));
			}
		} catch (IOException | JSONException closed) {
			close(s);
		}
	}

	private synchronized void send(Socket s, int status, int packType, JSONObject json) throws IOException {
		byte[] body = rc4(json.toString().getBytes(StandardCharsets.UTF_8));
		byte[] pack = new byte[8 + body.length];
		pack[0] = 32;
		pack[1] = 1;
		pack[2] = (byte) status;
		pack[3] = (byte) packType;
		serial++;
		pack[4] = (byte) (serial >> 8);
		pack[5] = (byte) serial;
		pack[6] = (byte) (body.length >> 8);
		pack[7] = (byte) body.length;
		System.arraycopy(body, 0, pack, 8, body.length);
		OutputStream out = s.getOutputStream();
		out.write(pack);
		out.flush();
	}

	/** pushes a notice (msg_id, title, content, url, redirect_target, redirect_type, display_type, button_text, push_id) */
	public void sendNotice(JSONObject notice) throws IOException {
		for (Socket s : connections()) {
			send(s, 6, 0, notice);
		}
	}

	private List<Socket> connections() {
		synchronized (clients) {
			return new ArrayList<>(clients);
		}
	}

	private void close(Socket s) {
		synchronized (clients) {
			clients.remove(s);
		}
		try {
			s.close();
		} catch (IOException e) {
		}
	}

	/** closes every connection, as a server restart would */
	public void drop() {
		for (Socket s : connections()) {
			close(s);
		}
	}

	public void stop() throws IOException {
		server.close();
		drop();
	}
}
