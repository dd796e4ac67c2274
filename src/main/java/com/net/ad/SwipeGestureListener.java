/*
 * Turns a fling into one of four direction codes and passes it to the manager's notifyListener.
 */
package com.net.ad;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener
{
    final SwipeGestureManager host;

    SwipeGestureListener(SwipeGestureManager host)
    {
        super();
        this.host = host;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        // The threshold is one eighth of the screen size on each axis, using integer division
        // before the float conversion; ties where the two distances are equal count as horizontal.
        // Example: width 720 gives 90, so a fling with dx 100 and dy 30 reports 3 (right), while
        // dx 80 reports nothing.
        float deltaX = e2.getX() - e1.getX();
        float deltaY = e2.getY() - e1.getY();
        float thresholdX = host.screenSize.width / 8;
        float thresholdY = host.screenSize.height / 8;
        // Direction codes: 0 up, 1 down, 2 left, 3 right
        if (Math.abs(deltaX) >= Math.abs(deltaY))
        {
            if (deltaX > thresholdX || deltaX < -thresholdX)
            {
                if (deltaX > 0.0F)
                {
                    host.notifyListener(3);
                }
                else if (deltaX <= 0.0F)
                {
                    host.notifyListener(2);
                }
            }
        }
        else if (deltaY > thresholdY || deltaY < -thresholdY)
        {
            if (deltaY > 0.0F)
            {
                host.notifyListener(1);
            }
            else if (deltaY <= 0.0F)
            {
                host.notifyListener(0);
            }
        }
        // Always returns true, so the fling counts as handled even when it is too short to report
        // a direction.
        return true;
    }
}
