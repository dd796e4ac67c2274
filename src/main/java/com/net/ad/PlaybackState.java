/*
 * Tracks a playing flag and three int counters. The flag starts true, and stop() is the only
 * method that changes it, so a stopped instance stays stopped. The counters start at 0 and are
 * replaced, never incremented, by their setters.
 */
package com.net.ad;

public final class PlaybackState {
	private boolean playing;
	private int startCount;
	private int endCount;
	private int pauseCount;

	public PlaybackState() {
		super();
		this.playing = true;
	}

	public final void setStartCount(int startCount) {
		this.startCount = startCount;
		return;
	}

	public final boolean isPlaying() {
		return this.playing;
	}

	public final void stop() {
		this.playing = false;
		return;
	}

	public final void setEndCount(int endCount) {
		this.endCount = endCount;
		return;
	}

	public final int getStartCount() {
		return this.startCount;
	}

	public final void setPauseCount(int pauseCount) {
		this.pauseCount = pauseCount;
		return;
	}

	public final int getEndCount() {
		return this.endCount;
	}

	public final int getPauseCount() {
		return this.pauseCount;
	}
}
