/*
 * Measures the default display once at construction and hands out GestureDetectors whose flings
 * SwipeGestureListener classifies against that size. Each resulting direction is forwarded to the
 * SwipeListener.
 */
package com.net.ad;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.WindowManager;

public final class SwipeGestureManager
{
    ScreenSize screenSize;
    private Context context;
    private SwipeListener listener;
    /**
     * Created in a field initializer before the constructor body sets screenSize; the listener
     * only reads screenSize during a fling, after construction has finished.
     */
    private GestureDetector.OnGestureListener gestureListener = new SwipeGestureListener(this);

    public SwipeGestureManager(Context context, SwipeListener listener)
    {
        this.context = context;
        this.listener = listener;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)context.getSystemService("window");
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenSize = new ScreenSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    public final GestureDetector createDetector()
    {
        return new GestureDetector(this.context, this.gestureListener);
    }

    /**
     * A null listener is allowed; directions are then dropped.
     */
    public final void notifyListener(int direction)
    {
        if (listener != null)
        {
            listener.onSwipe(direction);
        }
    }
}
