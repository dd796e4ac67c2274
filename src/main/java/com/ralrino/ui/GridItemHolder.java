/*
 * View holder for one grid cell. GameGridAdapter fills it once when it inflates the cell, then
 * reuses it from the cell's tag.
 */
package com.ralrino.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrino.view.UGScoreTextButton;

/**
 * 九宫格的item
 *
 */
public final class GridItemHolder {

	final GameGridAdapter adapter;
	RelativeLayout layout;
	ImageView iconView;
	TextView descView;
	UGScoreTextButton scoreButton;

	public GridItemHolder(GameGridAdapter gridAdapter) {
		this.adapter = gridAdapter;
	}
}
