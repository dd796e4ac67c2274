package com.quadalor.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.quadalor.base.KcUserConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PacketReaderTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ByteArrayOutputStream server = new ByteArrayOutputStream();
	private final ConnectionManager connection = new ConnectionManager();

	/** a pack as the server frames it, written by the app's own DataPack */
	private void send(int magic, int status, int packType, final String json) throws Exception {
		DataPack pack = new DataPack() {
			@Override
			public String getBody() {
				return json;
			}
		};
		pack.magic = (byte) magic;
		pack.status = (byte) status;
		pack.packType = (byte) packType;
		pack.writeTo(server);
	}

	private void read() {
		connection.input = new ByteArrayInputStream(server.toByteArray());
		connection.reader = new PacketReader(connection);
		connection.reader.run();
	}

	@Test
	public void theSessionIdIsKeptAndWhatFollowsABadMagicByteIsDropped() throws Exception {
		send(32, 0, 1, "{\"result\":\"0\",\"sid\":\"s1\"}");
		send(33, 6, 0, "{}");
		send(32, 6, 0, "{\"msg_id\":\"m1\",\"title\":\"t\",\"content\":\"c\",\"url\":\"\",\"redirect_target\":\"408\","
				+ "\"redirect_type\":\"in\",\"display_type\":\"1\",\"button_text\":\"b\",\"push_id\":\"p\"}");
		read();
		assertEquals("s1", KcUserConfig.getDataString(app, "tcpsid"));
		assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
		assertNotNull(connection.input);
	}

	@Test
	public void aKickOutClosesTheConnection() throws Exception {
		send(32, 0, 3, "{\"result\":\"0\"}");
		read();
		assertNull(connection.input);
		assertNull(connection.reader);
	}
}
