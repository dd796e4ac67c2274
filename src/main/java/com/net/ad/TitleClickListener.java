package com.net.ad;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 菜单页标题栏的按钮：搜索打开搜索页，管理打开分类页 (同兴趣组页的 InterestSearchClickListener、InterestCategoryClickListener)
 */
final class TitleClickListener implements View.OnClickListener {
	final Activity activity;
	final Class<?> target;

	TitleClickListener(Activity activity, Class<?> target) {
		this.activity = activity;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		activity.startActivity(new Intent(activity, target));
	}
}
