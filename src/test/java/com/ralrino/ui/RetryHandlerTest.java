package com.ralrino.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.SocketException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.NoHttpResponseException;
import org.junit.Test;

public class RetryHandlerTest {
	private final RetryHandler handler = new RetryHandler();

	@Test
	public void retriesLostConnectionsTwiceButNotAFailedHandshake() {
		assertTrue(handler.retryRequest(new NoHttpResponseException("none"), 1, null));
		assertTrue(handler.retryRequest(new SocketException("reset"), 2, null));
		assertFalse(handler.retryRequest(new SocketException("reset"), 3, null));
		assertFalse(handler.retryRequest(new SSLHandshakeException("bad cert"), 1, null));
		assertTrue(handler.retryRequest(new IOException("other"), 1, null));
	}
}
