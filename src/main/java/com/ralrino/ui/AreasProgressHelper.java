/*
 * LoadMoreButton bound to the areas screen: the superclass gets the progress bar and the button,
 * and startLoad hands the actual fetch to the activity's next-page trigger.
 */
package com.ralrino.ui;

import android.widget.Button;
import android.widget.ProgressBar;

import com.ralrino.activity.UGNewAreasActivity;

public final class AreasProgressHelper extends LoadMoreButton {
	final UGNewAreasActivity activity;

	public final void startLoad() {
		UGNewAreasActivity.triggerLoadNextPage(activity);
	}

	public AreasProgressHelper(final UGNewAreasActivity activity,
			ProgressBar loadingBar, Button loadMore) {
		super(loadingBar, loadMore);
		this.activity = activity;
	}
}
