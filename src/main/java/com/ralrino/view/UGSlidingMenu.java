/*
 * Hosts a menu child and a content child and slides the menu into view by scrolling the whole
 * group horizontally. The menu is laid out at negative x, left of the content, so a scrollX of
 * -menuWidth shows it fully and 0 hides it. Drags clamp the scroll to that range, and on release a
 * fling or the halfway point decides the state. openMenu and closeMenu animate through the
 * Scroller, and setOpened tells the BooleanCallback whenever the state flips. Measuring requires
 * exact specs and removes any children beyond two.
 */
package com.ralrino.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.ralrino.ui.BooleanCallback;

/**
 * A sliding menu.
 */
public class UGSlidingMenu extends ViewGroup {

	public UGSlidingMenu(Context cxt, AttributeSet attrs) {
		this(cxt, attrs, 0);
		context = cxt;
	}

	public UGSlidingMenu(Context cxt, AttributeSet attrs, int defStyle) {
		super(cxt, attrs, defStyle);

		context = cxt;
		scroller = new Scroller(cxt);

		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		final float density = getResources().getDisplayMetrics().density;

		// Converts dp to pixels with rounding; at density 2 this gives 2000, 300, 530 and 20.
		maxVelocity = (int) (1000 * density + 0.5f);
		flingVelocity = (int) (150 * density + 0.5f);
		menuWidth = (int) (265 * density + 0.5f);
		defaultMenuWidth = (int) (10 * density + 0.5f);
	}

	/**
	 * dx is relative to the current scroll, and the duration equals |dx| in milliseconds, so a
	 * 530-pixel move takes 530 ms.
	 */
	private void smoothScrollTo(int dx) {
		if (dx != 0) {
			final int sx = getScrollX();
			scroller.startScroll(sx, 0, dx, 0, Math.abs(dx));
			invalidate();
		}
	}

	/**
	 * The listener is called only when the state actually changes. savedScrollX returns to 0 so
	 * that a later measure while closed snaps the scroll to 0.
	 */
	private void setOpened(boolean opened) {
		boolean dirty = (menuOpened && !opened) || (!menuOpened && opened);
		menuOpened = opened;
		savedScrollX = 0;
		if (dirty && listener != null) {
			listener.onStateChanged(opened);
		}
	}

	public final void openMenu() {
		if (slidingEnabled) {

			// Aims for scrollX -menuWidth from wherever the scroll is now; from -100 with
			// menuWidth 530, dx is -430.
			int scrollByDx = -menuWidth - getScrollX();
			smoothScrollTo(scrollByDx);
			setOpened(true);
		}

	}

	public final void setMenuWidth(int menuWidth) {
		this.menuWidth = menuWidth;
	}

	public final void setMenuListener(BooleanCallback listener) {
		this.listener = listener;
	}

	public final void setSlidingEnabled(boolean enabled) {
		slidingEnabled = enabled;
	}

	public final void closeMenu() {
		if (slidingEnabled) {
			int dx = getScrollX() * -1;
			smoothScrollTo(dx);
			setOpened(false);
		}
	}

	public final boolean isOpened() {
		return menuOpened;
	}

	@Override
	public void computeScroll() {
		// Each frame applies the Scroller's position and schedules another until the animation
		// finishes.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		// Touches are never intercepted while a listener is set.
		if (listener != null) {
			return false;
		}

		// Regardless of what we do for other actions, if the action is
		// "move" and we are in a scroll, we should intercept.
		if ((action == MotionEvent.ACTION_MOVE) && (touchState != 0)) {
			return true;
		}

		final float x = ev.getX();
		final float y = ev.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// State changed to button press.
			downX = x;
			downY = y;
			// A down event during a running animation starts in the scrolling state, so the
			// gesture takes over the moving panel.
			touchState = scroller.isFinished() ? 0 : 1;
			break;

		case MotionEvent.ACTION_MOVE:
			// Start scrolling once a mostly horizontal move passes the
			// touch slop.
			int xDiff = (int) Math.abs(downX - x);
			if (xDiff > touchSlop) {
				// A ratio below 1 means the move is more horizontal than vertical; 20 across and
				// 10 down gives 0.5. Passing the slop check first keeps the divisor nonzero.
				float hDistance = Math.abs(downY - y) / Math.abs(downX - x);
				if (hDistance < 1) {
					touchState = 1;
				}
			}
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			touchState = 0;
			break;

		default:
			break;
		}

		// Intercepting sends the rest of the gesture to onTouchEvent.
		return touchState != 0;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int offset = 0;
		View v;
		final int count = getChildCount();
		if (count <= 0)
			return;


		// layout content
		if (contentView != null) {
			offset = 0;
			v = contentView;
			// Content sits at the origin at its measured size, and scrolling the group moves it.
			v.layout(offset, 0, offset + v.getMeasuredWidth(), 0
					+ v.getMeasuredHeight());

		}

		// layout menu
		if (count > 1) {
			// The menu spans x -width to 0, using its explicit layout width or defaultMenuWidth
			// for match or wrap. This width is separate from menuWidth, which sets how far the
			// group scrolls.
			int width = defaultMenuWidth;
			v = getChildAt(0);
			LayoutParams layoutParams = v.getLayoutParams();
			if (layoutParams.width != LayoutParams.FILL_PARENT
					&& layoutParams.width != LayoutParams.WRAP_CONTENT) {
				width = layoutParams.width;
			}

			offset = 0 - width;
			v.layout(offset, 0, 0, 0 + v.getMeasuredHeight());
		}
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		super.onMeasure(widthSpec, heightSpec);

		// Enforce exact measure spec.
		int specMode = MeasureSpec.getMode(widthSpec);
		// Both dimensions must be EXACTLY, otherwise measuring throws.
		if (specMode != MeasureSpec.EXACTLY) {
			throw new IllegalStateException(
					"SlidingMenuState only canmCurScreen run at EXACTLY mode!");
		}

		specMode = MeasureSpec.getMode(heightSpec);
		if (specMode != MeasureSpec.EXACTLY) {
			throw new IllegalStateException("SlidingMenuState only can"
					+ " run at EXACTLY mode!");
		}

		// Check child count, max is 2.
		final int count = getChildCount();
		if (count > 2) {
			// Extra children are removed from the end, which keeps only indices 0 and 1.
			for (int iLoop = count - 1; iLoop >= 2; iLoop--) {
				removeViewAt(iLoop);
			}
		}

		final int count2 = getChildCount();
		if (count2 > 0) {
			View child = null;
			if (count2 > 1) {
				// With two children, index 1 is the content and index 0 the menu; a single child
				// is treated as content.
				contentView = getChildAt(1);
				child = getChildAt(0);

				child.measure(widthSpec, heightSpec);
			} else {
				contentView = getChildAt(0);
			}
			contentView.measure(widthSpec, heightSpec);
		}

		// While closed, the scroll is restored to the last drag position, or to 0 after setOpened.
		if (!menuOpened) {
			scrollTo(savedScrollX, 0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int scrollX = getScrollX();
		// Outside a scroll, a down event that misses the content is declined. With the menu open
		// at -530, a touch at x 100 maps to -430, which falls left of the content.
		if (contentView != null && touchState != 1 && hitTestEnabled) {
			Rect rect = new Rect();
			contentView.getHitRect(rect);

			int x = (int) ev.getX() + scrollX;
			if (!rect.contains(x, (int) ev.getY())) {
				return false;
			}
		}

		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);

		final int action = ev.getAction();
		final float x = ev.getX();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// Stopping the animation lets the finger catch the panel where it is.
			if (scroller.isFinished() == false) {
				scroller.abortAnimation();
			}

			hitTestEnabled = false;
			downX = x;
			break;

		case MotionEvent.ACTION_MOVE:
			if (!slidingEnabled)
				break;

			// Dragging keeps the scroll between -menuWidth and 0. At a limit, downX moves only by
			// the distance actually scrolled rather than jumping to the finger.
			int dx = (int) (downX - x);
			if ((scrollX + dx) < -menuWidth) {
				dx = -menuWidth - scrollX;
				downX -= dx;
			} else if ((scrollX + dx) > 0) {
				dx = 0 - scrollX;
				downX -= dx;
			} else {
				downX = x;
			}

			if (dx != 0) {
				scrollBy(dx, 0);
			}

			// Saves the drag position so a re-measure while closed keeps it.
			savedScrollX = getScrollX();

			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			if (!slidingEnabled)
				break;

			final VelocityTracker velocities = velocityTracker;
			// With maxVelocity as the units argument, velocities are pixels per maxVelocity
			// milliseconds, and flingVelocity is compared in those same units.
			velocities.computeCurrentVelocity(maxVelocity);

			// While partly open, a fast rightward fling opens, a fast leftward one closes, and
			// otherwise the halfway point decides; with menuWidth 530, scrollX -300 opens. At
			// exactly 0 the state is set to closed without animating.
			if (scrollX < 0) {
				final int velocity = (int) velocities.getXVelocity();
				if (velocity > flingVelocity) {
					smoothScrollTo(-menuWidth - scrollX);
					setOpened(true);
				} else if (velocity < -flingVelocity) {
					smoothScrollTo(-scrollX);
					setOpened(false);
				} else {
					if (scrollX < -menuWidth / 2) {
						smoothScrollTo(-menuWidth - scrollX);
						setOpened(true);
					} else {
						smoothScrollTo(-scrollX);
						setOpened(false);
					}
				}
			} else if (scrollX > 0) {
				smoothScrollTo(-scrollX);
				setOpened(false);
			} else {
				setOpened(false);
			}

			if (velocityTracker != null) {
				velocityTracker.recycle();
				velocityTracker = null;
			}

			// Resets for the next gesture and turns on the content hit test for the next down
			// event.
			touchState = 0;
			hitTestEnabled = true;
			break;

		default:
			break;
		}
		return true;
	}

	private VelocityTracker velocityTracker;

	private int defaultMenuWidth;
	private int flingVelocity;
	private float downX;
	private float downY;
	private int maxVelocity;
	private int menuWidth;
	private int touchSlop;
	/**
	 * 0 while idle, 1 while a horizontal scroll owns the gesture.
	 */
	private int touchState = 0;
	private Scroller scroller;
	/**
	 * False during a gesture and true after up or cancel, so the hit test in onTouchEvent applies
	 * only to the down event that starts a new gesture.
	 */
	private boolean hitTestEnabled = false;

	private boolean menuOpened = false;
	private int savedScrollX = 0;
	private boolean slidingEnabled = true;
	private View contentView = null;

	private BooleanCallback listener = null;

	private Context context;
}
