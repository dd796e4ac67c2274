package com.net.ad;

final class TodayRecommendThread extends Thread {
	final StatsReporter owner;

	TodayRecommendThread(StatsReporter statsReporter) {
		owner = statsReporter;
	}

	public final void run() {
		owner.load();
	}
}
