/*
 * Click handler on the detail screen that splits the game's image URL string on "§" and wraps each
 * piece in a new AppInfo as its big image URL. When the split yields pieces, it hides the text
 * layout and shows the image grid. The grid is sized to one column per image, each scaled from a
 * width of 212, and gets a new GalleryImageAdapter.
 */
package com.ralrino.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.ralrino.activity.UGDetailActivity;

import java.util.ArrayList;

public final class ScreenshotsClickListener implements View.OnClickListener {
    final UGDetailActivity activity;
    final AppInfo game;

	public ScreenshotsClickListener(UGDetailActivity activity1, AppInfo game1) {
		activity = activity1;
		game = game1;
	}

	@Override
	public final void onClick(View v) {
		ArrayList localArrayList = new ArrayList();
		// getImageUrls must not be null. A string made only of separators splits to an empty
		// array, which skips the block below.
		String[] arr = this.game.getImageUrls().split("§");
		AppInfo localGameInfo;
		String str;
		if (arr.length > 0) {
			UGDetailActivity.getImageUrlsTextLayout(this.activity)
					.setVisibility(View.GONE);
			UGDetailActivity.getImageGrid(this.activity).setVisibility(View.VISIBLE);
			int size = arr.length;
			for (int k = 0; k < size; ++k) {
				str = arr[k];
				localGameInfo = new AppInfo();
				localGameInfo.setBigImageUrl(str);
				localArrayList.add(localGameInfo);
			}

		}
		UGDetailActivity.getImageGrid(this.activity)
				.setNumColumns(localArrayList.size());

		// Width is the scaled 212 times the image count; for example, "a§b§c" gives 3 entries, 3
		// columns and a width of 3 × scaleWidth(activity, 212).
		UGDetailActivity.getImageGrid(this.activity).setLayoutParams(
				new LinearLayout.LayoutParams(AppUtil.scaleWidth(
						this.activity, 212.0F)
						* localArrayList.size(), GridView.LayoutParams.WRAP_CONTENT));

		// A new adapter is built on every click, stored on the activity, and then read back to
		// install on the grid.
		UGDetailActivity.setImageAdapter(this.activity, new GalleryImageAdapter(
				this.activity, localArrayList, "bigimgOFdetail",
				UGDetailActivity.getImageGrid(this.activity), null, UGDetailActivity.getImageLoader(this.activity)));

		UGDetailActivity.getImageGrid(this.activity)
				.setAdapter(UGDetailActivity.getImageAdapter(this.activity));
		// The raw, unsplit URL string becomes the grid's tag.
		UGDetailActivity.getImageGrid(this.activity).setTag(this.game.getImageUrls());

		return;
	}
}
