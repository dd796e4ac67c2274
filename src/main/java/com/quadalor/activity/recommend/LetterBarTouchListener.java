/*
 * Touch handler for the letter index bar. On a press or a drag it finds which child of the
 * activity's azView lies under the finger and passes that child to selectLetter.
 */
package com.quadalor.activity.recommend;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

final class LetterBarTouchListener implements View.OnTouchListener {
    final KcContactsSelectActivity activity;
    /**
     * Number of children scanned. It is fixed at construction and must not exceed azView's child
     * count, since getChildAt returns null past the end.
     */
    private final int childCount;

    LetterBarTouchListener(KcContactsSelectActivity kcContactsSelectActivity, int i) {
        this.activity = kcContactsSelectActivity;
        this.childCount = i;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        Rect rect = new Rect();
        v.getHitRect(rect);
        View child;
        int i;
        // Action 2 is ACTION_MOVE and 0 is ACTION_DOWN, and both run the same scan; any other
        // action returns false without being handled.
        if (event.getAction() == 2) {
            i = 0;
            while (i < this.childCount) {
                child = ((ViewGroup) this.activity.azView).getChildAt(i);
                child.getHitRect(rect);
                // Child hit rects are in azView's own coordinates while x and y are local to v, so
                // a hit lines up only when this listener is set on azView.
                if (!rect.contains(x, y)) {
                    i++;
                } else {
                    KcContactsSelectActivity.selectLetter(this.activity, child);
                    return true;
                }
            }
            return false;
        } else if (event.getAction() != 0) {
            return false;
        } else {
            i = 0;
            while (i < this.childCount) {
                child = ((ViewGroup) this.activity.azView).getChildAt(i);
                child.getHitRect(rect);
                if (!rect.contains(x, y)) {
                    i++;
                } else {
                    // Returning true for ACTION_DOWN is what keeps the later move events coming to
                    // this view.
                    KcContactsSelectActivity.selectLetter(this.activity, child);
                    return true;
                }
            }
            return false;
        }
    }
}
