/*
 * Click handler on the detail screen that opens the forum page for the shown game in the in-app
 * web activity.
 */
package com.ralrino.ui;

import android.content.Intent;
import android.view.View;

import com.ralrino.activity.UGDetailActivity;
import com.ralrino.activity.UGWapActivity;

public final class ForumClickListener implements View.OnClickListener {
	//----------------------------------------------------------------
	// Instance properties
	//----------------------------------------------------------------
	final UGDetailActivity activity;

	//----------------------------------------------------------------
	// Class constructors
	//----------------------------------------------------------------
	public ForumClickListener(final UGDetailActivity activity) {
		this.activity = activity;
	}
	
	//----------------------------------------------------------------
	// Instance method
	//----------------------------------------------------------------
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, UGWapActivity.class);
		// The game id from the activity's app info is appended to the forum address; waptitle sets
		// the page title.
		intent.putExtra("waplink", "http://bbs.gamehub.example/home/edition.do?gameid=" + UGDetailActivity.getAppInfo(activity).getGameId());
		intent.putExtra("waptitle", "论坛");
		// Started for a result with request code 2; handling of that result lies with the detail
		// activity.
		activity.startActivityForResult(intent, 2);		
	}
}
