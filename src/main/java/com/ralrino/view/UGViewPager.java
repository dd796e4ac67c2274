/*
 * A ViewPager that turns a rightward drag on its first page into an offset passed to a
 * PagerController through setPosition, instead of paging. Construction swaps the pager's internal
 * scroller by reflection and builds a gesture detector around the pager. On ACTION_DOWN, when the
 * controller allows it, canScroll is cleared and the start X is recorded. Both touch callbacks
 * then feed each rightward move on item 0 to the controller, and onTouchEvent sets canScroll again
 * on ACTION_UP at item 0. Without a controller set through setScrollListener, the touch methods
 * only pass events to ViewPager.
 */
package com.ralrino.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import com.ralrino.ui.PagerController;
import com.ralrino.ui.ViewPagerScroller;
import com.ralrino.ui.HorizontalScrollDetector;

import java.lang.reflect.Field;

public class UGViewPager extends ViewPager {

    /** 水平滑动监听器 */
    private GestureDetector gestureDetector;
    /** 左滑退出的效果实现类 */
    private PagerController listener;
    /** 最后一次触发的位置 */
    private float lastX;
    /** 历史距离 */
    private float totalDeltaX = 0;
    /** 能否滑动 */
    private boolean canScroll = true;

    public UGViewPager(Context context) {
        super(context);
        initScroller();
    }

    public UGViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    // 自定义VP滚动器
    private ViewPagerScroller scroller = null;

    // 初始化Scroller，通过反射替换 ViewPager 的 mScroller
    private void initScroller() {
        // The detector is created before the reflection block, so it exists even when the
        // reflection throws.
        gestureDetector = new GestureDetector(new HorizontalScrollDetector(this));

        try {
            Field mScroller;
            // Both fields are private to ViewPager, so they are reached by reflection; an
            // exception before the set call leaves the default scroller in place.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            Field sInterpolator = ViewPager.class.getDeclaredField("sInterpolator");
            sInterpolator.setAccessible(true);

            scroller = new ViewPagerScroller(this, getContext(),
                    (Interpolator) sInterpolator.get(null));
            mScroller.set(this, scroller);
        } catch (Exception e) {
        }
    }

    // 停止滚动
    public final void stopScroll() {
        // Relies on the scroller assigned in initScroller.
        scroller.setFastScroll();
    }

    public final void setScrollListener(PagerController listener) {
        this.listener = listener;
        // Gives the controller a reference back to this pager.
        listener.setPager(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean dispatchTouchEvent = false;
        try {
            // An exception from ViewPager's dispatch is printed and the event reported as not
            // consumed.
            dispatchTouchEvent = super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dispatchTouchEvent;
    }

    @Override
    public int getCurrentItem() {
        return super.getCurrentItem();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        boolean onInterceptTouchEvent = false;

        Log.d("@onInterceptTouchEvent", "Action=" + ev.getAction() + " x =" + lastX + " ev.getx="
                + ev.getX() + " isCanScroll=" + canScroll);
        // Every event, including ACTION_DOWN, goes to the detector so it can judge later moves.
        boolean onTouchEvent = gestureDetector.onTouchEvent(ev);// 判断是否监听了左右滑动

        if (listener != null) {

            switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN: // 1.为了给左滑退出的动画赋值
                if (listener.canScroll()) {
                    // Each gesture starts from a zero offset.
                    totalDeltaX = 0;
                    lastX = ev.getX(); // 2.给lastX赋值
                    canScroll = false; // 3.能否左滑动 设置false，不让 ViewPager 处理左右滑动

                }
                break;
            case MotionEvent.ACTION_MOVE:// 4.为了给左滑退出的动画赋值
                if (onTouchEvent) { // 如果是左右滑动
                    if (!canScroll) { // 不能处理 左右滑动
                        // Only a move to the right on item 0 counts: with lastX 100 and X 130 the
                        // total becomes -30 and setPosition receives -30.
                        if (ev.getX() > lastX && getCurrentItem() == 0) {
                            totalDeltaX += lastX - ev.getX();
                            listener.setPosition((int) totalDeltaX);// 5.给退场动画赋值 totalDeltaX
                            lastX = ev.getX();
                            // Returns false, so the move is not intercepted and children still
                            // receive it.
                            return onInterceptTouchEvent;
                        }
                        // Other detected moves are intercepted, so they reach this pager's
                        // onTouchEvent.
                        return true; // 6.否则拦截这个 touch 动作
                    }
                } else {// 如果是上下滑动
                    // Not intercepting leaves moves the detector does not report to the child
                    // views.
                    return onInterceptTouchEvent;// 如果是上下滑动 那就不处理 让父View处理这个上下滑动动作 return
                                                 // false
                }

                break;
            }
        }
        // ACTION_DOWN, ACTION_UP and moves while canScroll is true fall through to ViewPager's own
        // interception.
        onInterceptTouchEvent = super.onInterceptTouchEvent(ev);
        return onInterceptTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean onTouchEvent = false;
        if (listener != null) {
            switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                Log.d("@onTouchEvent", "ACTION_MOVE" + " isCanScroll=" + canScroll);
                if (gestureDetector.onTouchEvent(ev)) {// 主要判断是否监听了 左右滑动（ 上下滑动就不管）
                    if (!canScroll) { // 满足条件就 执行退出的动画：
                        if (ev.getX() > lastX && getCurrentItem() == 0) {
                            totalDeltaX += lastX - ev.getX();
                            listener.setPosition((int) totalDeltaX);
                            lastX = ev.getX();
                            // Returns before super.onTouchEvent, so ViewPager does not page on
                            // this move.
                            return onTouchEvent;// 值是false
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // canScroll is restored only on item 0; on any other page it keeps its value.
                if (getCurrentItem() == 0) {
                    if (!canScroll) {// 松开时恢复可滑动
                        canScroll = true;
                    }
                }
                break;
            }
        }
        try {
            // Exceptions from ViewPager's touch handling are printed and the event reported as not
            // handled.
            onTouchEvent = super.onTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return onTouchEvent;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
}
