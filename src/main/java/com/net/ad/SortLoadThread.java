package com.net.ad;

final class SortLoadThread extends Thread {
	final SortFragment fragment;

	SortLoadThread(SortFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.requestSorts();
	}
}
