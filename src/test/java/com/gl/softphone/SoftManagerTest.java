package com.gl.softphone;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SoftManagerTest {

	@Test
	public void directCallIsRegisteredRingsIsAnsweredAndEnds() throws Exception {
		BlockingQueue<String> events = new LinkedBlockingQueue<>();
		CallStateListener listener = (type, state, text, code) -> events.add(type + "/" + code + " " + text);
		SoftManager sm = SoftManager.getInstance();
		assertEquals(0, sm.sm_spInit(null, "android", "brand", "1.0"));
		sm.addListener(listener);

		sm.sm_register("127.0.0.1:5060", "10086", "hash", "13800000000", true);
		assertEquals("1/200 ", events.poll(5, TimeUnit.SECONDS));
		sm.sm_call("013912345678");
		assertEquals("3/180 013912345678", events.poll(5, TimeUnit.SECONDS));
		assertEquals("3/200 013912345678", events.poll(5, TimeUnit.SECONDS));
		sm.sm_handupCall();
		assertEquals("5/0 013912345678", events.poll(5, TimeUnit.SECONDS));
		sm.removeListener(listener);
	}
}
