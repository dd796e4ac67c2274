/*
 * Background countdown for a circle flow indicator. doInBackground sleeps one millisecond per tick
 * and counts ticks until they equal the value read from the indicator, then onPostExecute fades
 * the indicator out on the UI thread. reset sets the count back to zero so the wait starts over
 * while the loop is still going, and isRunning tells the indicator whether the countdown is
 * active.
 */
package com.ralrino.ui;

import android.os.AsyncTask;
import android.view.animation.AnimationUtils;

import com.ralrino.view.UGCircleFlowIndicator;

public final class CircleIndicatorTimer extends AsyncTask {
	//----------------------------------------------------------------
	// Instance properties
	//----------------------------------------------------------------
	final UGCircleFlowIndicator indicator;
	private int ticks;	
	private boolean running;
	
	
	//----------------------------------------------------------------
	// Class constructors
	//----------------------------------------------------------------
	private CircleIndicatorTimer(UGCircleFlowIndicator indicator_) {
		this.ticks = 0;
		this.running = true;
		this.indicator = indicator_;
	}
	
	/**
	 * The byte argument is ignored; it only selects this public constructor over the private one.
	 */
	public CircleIndicatorTimer(UGCircleFlowIndicator indicator_, byte unused) {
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
                // The target is read again on every tick, so a change to it takes effect during
                // the wait.
                if (ticks == UGCircleFlowIndicator.getState(indicator)) {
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
	
	public static boolean isRunning(CircleIndicatorTimer timer) {
		return timer.running;
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
    	return this.runTimer();
    }	
    
    @Override
    protected final void onPostExecute(Object result) {
    	//完成时候调用
    	UGCircleFlowIndicator.setFadeAnimation(indicator,AnimationUtils.loadAnimation(indicator.getContext(),android.R.anim.fade_out));
        UGCircleFlowIndicator.getFadeAnimation(indicator).setAnimationListener(this.indicator.animationListener);
        indicator.startAnimation(UGCircleFlowIndicator.getFadeAnimation(indicator));
    }


}
