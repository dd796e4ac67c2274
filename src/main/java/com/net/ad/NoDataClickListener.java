package com.net.ad;

import android.app.Activity;
import android.view.View;

/**
 * 无数据提示被点击：重新加载 (栏目页、分类页或分类列表)
 */
class NoDataClickListener implements View.OnClickListener {
	final AdPageView page;
	final CategoryPage categoryPage;
	final SortFragment sortFragment;

	private NoDataClickListener(AdPageView page, CategoryPage categoryPage, SortFragment sortFragment) {
		this.page = page;
		this.categoryPage = categoryPage;
		this.sortFragment = sortFragment;
	}

	NoDataClickListener(AdPageView page) {
		this(page, null, null);
	}

	NoDataClickListener(CategoryPage categoryPage) {
		this(null, categoryPage, null);
	}

	NoDataClickListener(SortFragment sortFragment) {
		this(null, null, sortFragment);
	}

	final Activity activity() {
		return page != null ? page.activity : categoryPage != null ? categoryPage.activity : sortFragment.activity;
	}

	@Override
	public void onClick(View view) {
		if (categoryPage != null) {
			categoryPage.showLoading();
		} else if (page != null) {
			page.noNetView.setVisibility(View.GONE);
			page.noDataView.setVisibility(View.GONE);
			page.loadingView.setVisibility(View.VISIBLE);
			new AdPageRunnable(page).run();
		} else {
			sortFragment.noNetView.setVisibility(View.GONE);
			sortFragment.noDataView.setVisibility(View.GONE);
			sortFragment.loadingView.setVisibility(View.VISIBLE);
			new DelayedInitTask(sortFragment).run();
		}
	}
}
