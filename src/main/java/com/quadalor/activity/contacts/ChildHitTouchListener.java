/*
 * Touch handler for the letter bar. On a press or a drag, it finds which of the first childCount
 * children of activity.letterBar lies under the touch point and passes that child to
 * activity.selectLetter, consuming the event.
 */
package com.quadalor.activity.contacts;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

final class ChildHitTouchListener implements View.OnTouchListener {
    final KcContactsListActivity activity;
    /**
     * Fixed at construction, so children added to the bar later are never tested.
     */
    private final int childCount;
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        Rect hitRect = new Rect();
        v.getHitRect(hitRect);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The touch point is tested against each child's hit rect, which is in the bar's
            // coordinates; the first match in index order wins.
            for (int i = 0; i < childCount; i++) {
                View vv = ((ViewGroup) activity.letterBar).getChildAt(i);
                vv.getHitRect(hitRect);
                if (hitRect.contains(x, y)) {
                    // True if the event is intended for vv
                    activity.selectLetter(vv);
                    return true;
                }
            }
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            for (int i = 0; i < childCount; i++) {
                View vv = ((ViewGroup) activity.letterBar).getChildAt(i);
                vv.getHitRect(hitRect);
                if (hitRect.contains(x, y)) {
                    // True if the event is intended for vv
                    activity.selectLetter(vv);
                    return true;
                }
            }
            return false;
        }
        // Returning false when no child is hit, or for up and cancel events, leaves the event
        // unconsumed.
        return false;
    }

    ChildHitTouchListener(KcContactsListActivity activity, int childCount) {
        this.activity = activity;
        this.childCount = childCount;
    }
}
