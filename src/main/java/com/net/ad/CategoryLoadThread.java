package com.net.ad;

final class CategoryLoadThread extends Thread {
	final CategoryPage page;

	CategoryLoadThread(CategoryPage page) {
		this.page = page;
	}

	@Override
	public final void run() {
		page.fetchCategories();
	}
}
