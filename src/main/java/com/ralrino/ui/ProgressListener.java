/*
 * Callback receiving one progress value at a time from a download.
 */
package com.ralrino.ui;

public interface ProgressListener {
    void onProgress(Integer v);
}
