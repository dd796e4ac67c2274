/*
 * Background countdown for a rectangular flow indicator. doInBackground sleeps one millisecond per
 * tick and counts ticks until they equal the indicator's current count, then onPostExecute fades
 * the indicator out on the UI thread. reset sets the count back to zero so the wait starts over
 * while the loop is still going, and isRunning tells the indicator whether the countdown is
 * active.
 */
package com.ralrino.ui;

import android.os.AsyncTask;
import android.view.animation.AnimationUtils;

import com.ralrino.view.UGRectangularFlowIndicator;

public final class RectangularIndicatorTimer extends AsyncTask {
	//----------------------------------------------------------------
	// Instance properties
	//----------------------------------------------------------------
	final UGRectangularFlowIndicator indicator;
	private int ticks;	
	private boolean running;
	
	
	//----------------------------------------------------------------
	// Class constructors
	//----------------------------------------------------------------
	private RectangularIndicatorTimer(UGRectangularFlowIndicator indicator_) {
		this.ticks = 0;
		this.running = true;
		this.indicator = indicator_;
	}
	
	/**
	 * The byte argument is ignored; it only selects this public constructor over the private one.
	 */
	public RectangularIndicatorTimer(UGRectangularFlowIndicator indicator_, byte unused) {
		this(indicator_);
	}
	
	//----------------------------------------------------------------
	// Instance methods
	//----------------------------------------------------------------
	private Void runTimer() {
		while (running) {
			try {
        		Thread.sleep(1);
                ticks++;
                // The count is read again on every tick, so a change to it takes effect during the
                // wait.
                if (ticks == UGRectangularFlowIndicator.getCurrentCount(indicator)) {
                	running = false;
                }
        	} catch (InterruptedException e) {
        		e.printStackTrace();
        	}			
		}
		return null;
	}

	public final void reset() {
		this.ticks = 0;
	}
	
	public static boolean isRunning(RectangularIndicatorTimer timer) {
		return timer.running;
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
    	return this.runTimer();
    }	
    
    @Override
    protected final void onPostExecute(Object result) {
    	//完成时候调用
    	UGRectangularFlowIndicator.setFlowAnimation(indicator,AnimationUtils.loadAnimation(indicator.getContext(),android.R.anim.fade_out));
        UGRectangularFlowIndicator.getFlowAnimation(indicator).setAnimationListener(this.indicator.animationListener);
        indicator.startAnimation(UGRectangularFlowIndicator.getFlowAnimation(indicator));
    }


}
