/*
 * Called with each finished ImageLoadResult on the delivering handler's thread.
 */
package com.quadalor.util;

public interface ImageCallback {
    void onItemLoaded(ImageLoadResult imageLoadResult);
}
