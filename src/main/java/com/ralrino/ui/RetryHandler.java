/*
 * Decides whether the Apache HTTP client should resend a request that failed with an IOException.
 */
package com.ralrino.ui;

import java.io.IOException;
import java.net.SocketException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

final class RetryHandler implements HttpRequestRetryHandler {
    public final boolean retryRequest(IOException ie, int executionCount, HttpContext context) {
        boolean retry = false;

        // Retries only while executionCount is below 3, so a request runs at most three times.
        if (executionCount < 3) {
            if (ie instanceof NoHttpResponseException) {
                retry = true;
            } else if (ie instanceof SocketException) {
                retry = true;
            } else if (ie instanceof SSLHandshakeException) {
                retry = false;
            } else if (ie instanceof Exception) {
                retry = true;
            }
        }
        return retry;
    }
}
