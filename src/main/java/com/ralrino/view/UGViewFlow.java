package com.ralrino.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import com.ralrino.ui.FlowAutoScrollHandler;
import com.ralrino.ui.FlowDataObserver;
import com.ralrino.ui.FlowLayoutListener;
import com.ralrino.ui.FlowListener;

/**
 * 横向翻页的广告轮播：每个 adapter 项一屏，手指拖动或定时自动翻到下一屏。
 */
public class UGViewFlow extends AdapterView<Adapter> {
	private Scroller scroller;
	private VelocityTracker velocityTracker;
	private boolean dragging = false;
	private float lastMotionX;
	private int touchSlop;
	private int maxVelocity;
	private int currentScreen = 0;
	private int nextScreen = -1;
	private int selectedIndex = 0;
	private int pendingSelection = 0;
	private int itemCount = 0;
	private boolean paused = false;
	private long scrollInterval = 3000;
	private Adapter adapter;
	private DataSetObserver dataObserver;
	private FlowListener indicator;
	private Handler scrollHandler;
	private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new FlowLayoutListener(this);

	public UGViewFlow(Context context) {
		super(context);
		init();
	}

	public UGViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		scroller = new Scroller(getContext());
		ViewConfiguration configuration = ViewConfiguration.get(getContext());
		touchSlop = configuration.getScaledTouchSlop();
		maxVelocity = configuration.getScaledMaximumFlingVelocity();
	}

	public static boolean isPaused(UGViewFlow flow) {
		return flow.paused;
	}

	public static int getCurrentIndex(UGViewFlow flow) {
		return flow.currentScreen;
	}

	/** 平滑翻到第 index 屏 */
	public static void setCurrentIndex(UGViewFlow flow, int index) {
		flow.snapToScreen(index);
	}

	public static Handler getScrollHandler(UGViewFlow flow) {
		return flow.scrollHandler;
	}

	public static long getScrollInterval(UGViewFlow flow) {
		return flow.scrollInterval;
	}

	public static ViewTreeObserver.OnGlobalLayoutListener getLayoutListener(UGViewFlow flow) {
		return flow.layoutListener;
	}

	public static int getPendingSelection(UGViewFlow flow) {
		return flow.pendingSelection;
	}

	public static int getSelectedIndex(UGViewFlow flow) {
		return flow.selectedIndex;
	}

	public static void setSelectedIndex(UGViewFlow flow, int index) {
		flow.selectedIndex = index;
	}

	public static Adapter getAdapter(UGViewFlow flow) {
		return flow.adapter;
	}

	/** adapter 的数据变了：重建各屏，停在选中的那一屏 */
	public static void refreshSelection(UGViewFlow flow) {
		flow.fillViews();
		flow.setSelection(flow.selectedIndex);
	}

	public final int getViewsCount() {
		return itemCount;
	}

	public final void setItemCount(int count) {
		itemCount = count;
	}

	public final void setFlowIndicator(FlowListener flowIndicator) {
		indicator = flowIndicator;
		indicator.onFlowAttached(this);
	}

	public final void prepareAutoFlow() {
		if (scrollHandler == null) {
			scrollHandler = new FlowAutoScrollHandler(this);
		}
	}

	public final void startAutoFlow() {
		scrollHandler.removeMessages(0);
		scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(0), scrollInterval);
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter newAdapter) {
		if (adapter != null && dataObserver != null) {
			adapter.unregisterDataSetObserver(dataObserver);
		}
		adapter = newAdapter;
		if (adapter != null) {
			dataObserver = new FlowDataObserver(this);
			adapter.registerDataSetObserver(dataObserver);
		}
		fillViews();
		setSelection(0);
	}

	private void fillViews() {
		removeAllViewsInLayout();
		if (adapter != null) {
			for (int i = 0; i < adapter.getCount(); i++) {
				View child = adapter.getView(i, null, this);
				addViewInLayout(child, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
			}
		}
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return getChildAt(selectedIndex);
	}

	@Override
	public void setSelection(int position) {
		if (getChildCount() == 0 || position < 0 || position >= getChildCount()) {
			return;
		}
		if (getWidth() == 0) {
			// 还没排版：排版后再选中
			pendingSelection = position;
			getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		}
		if (!scroller.isFinished()) {
			scroller.abortAnimation();
		}
		nextScreen = -1;
		currentScreen = position;
		selectedIndex = position;
		scrollTo(position * getWidth(), 0);
		if (indicator != null) {
			indicator.onPageChanged(getScrollX());
		}
	}

	private void snapToScreen(int screen) {
		if (getChildCount() == 0) {
			return;
		}
		screen = Math.max(0, Math.min(screen, getChildCount() - 1));
		nextScreen = screen;
		int delta = screen * getWidth() - getScrollX();
		scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		} else if (nextScreen != -1) {
			currentScreen = nextScreen;
			selectedIndex = nextScreen;
			nextScreen = -1;
		}
	}

	@Override
	protected void onScrollChanged(int h, int v, int oldh, int oldv) {
		super.onScrollChanged(h, v, oldh, oldv);
		if (indicator != null) {
			indicator.onPageChanged(h);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(width, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
			left += child.getMeasuredWidth();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastMotionX = ev.getX();
			dragging = !scroller.isFinished();
			paused = true;
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(ev.getX() - lastMotionX) > touchSlop) {
				dragging = true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			paused = false;
			break;
		default:
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastMotionX = ev.getX();
			paused = true;
			break;
		case MotionEvent.ACTION_MOVE:
			int dx = (int) (lastMotionX - ev.getX());
			lastMotionX = ev.getX();
			int max = Math.max(0, (getChildCount() - 1) * getWidth());
			scrollTo(Math.max(0, Math.min(max, getScrollX() + dx)), 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000, maxVelocity);
			int velocity = (int) velocityTracker.getXVelocity();
			int width = Math.max(1, getWidth());
			int screen = (getScrollX() + width / 2) / width;
			if (velocity > 600 && screen >= currentScreen) {
				screen = currentScreen - 1;
			} else if (velocity < -600 && screen <= currentScreen) {
				screen = currentScreen + 1;
			}
			snapToScreen(screen);
			velocityTracker.recycle();
			velocityTracker = null;
			dragging = false;
			paused = false;
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (scrollHandler != null) {
			scrollHandler.removeMessages(0);
		}
	}
}
