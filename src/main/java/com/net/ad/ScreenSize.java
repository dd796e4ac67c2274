/*
 * Mutable pair of width and height values, both 0 after the no-argument constructor.
 */
package com.net.ad;

public final class ScreenSize
{
    public int width;
    public int height;

    public ScreenSize()
    {
    }

    public ScreenSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }
}
