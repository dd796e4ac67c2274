/*
 * Activity base that adds HomeExit set to true to every saved instance state, after the
 * framework's own saving.
 */
package com.net.common.views;

import android.app.Activity;
import android.os.Bundle;

/**
 * <br><b>功能：</b>基类
 */
public class BaseActivity extends android.app.Activity {
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("HomeExit", true);
	}
}
