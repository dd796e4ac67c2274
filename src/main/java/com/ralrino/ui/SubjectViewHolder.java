/*
 * Caches the six child views of one subject row, found once when SubjectListAdapter inflates the
 * row and kept in its tag for reuse.
 */
package com.ralrino.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralrino.view.UGScoreTextButton;

final class SubjectViewHolder {

    ImageView iconView;
    UGScoreTextButton actionButton;
    TextView dislikeView;
    TextView titleView;
    TextView contentView;
    TextView likeView;

    final SubjectListAdapter adapter;

    SubjectViewHolder(SubjectListAdapter listAdapter) {
        adapter = listAdapter;
    }
}
