/*
 * TabActivity base that stores HomeExit as true in each saved instance state.
 */
package com.net.common.views;

import android.app.TabActivity;
import android.os.Bundle;

public class BaseTabActivity extends TabActivity {
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("HomeExit", true);
	}
}
