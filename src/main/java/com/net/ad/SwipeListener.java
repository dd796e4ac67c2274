/*
 * Receives swipe directions: 0 up, 1 down, 2 left, 3 right.
 */
package com.net.ad;

public interface SwipeListener
{
    void onSwipe(int direction);
}
