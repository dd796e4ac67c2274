/*
 * A single no-argument hook; onResult carries no result data.
 */
package com.net.ad;

public interface Callback {
    void onResult();
}
