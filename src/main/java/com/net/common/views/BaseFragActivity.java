/*
 * Support-library FragmentActivity base that writes HomeExit as true into each saved instance
 * state, after the superclass has saved its own.
 */
package com.net.common.views;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * <br><b>功能：</b>fragment基类
 */
public class BaseFragActivity extends android.support.v4.app.FragmentActivity {
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("HomeExit", true);
	}
}
