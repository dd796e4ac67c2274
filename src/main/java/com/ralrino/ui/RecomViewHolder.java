/*
 * Holds the views of one recommendation row, so RecomListAdapter looks them up by name only once
 * at inflation. It is stored as the row's tag and read back by the adapter and by
 * RecommendItemClickListener.
 */
package com.ralrino.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrino.view.UGDownStateButton;

final class RecomViewHolder {
   final RecomListAdapter adapter;
   ImageView appIcon;
   TextView appNameText;
   TextView appSizeText;
   UGDownStateButton downButton;
   TextView downNumText;
   TextView listIdText;
   Button labelButton;
   TextView newSizeText;
   View rootLayout;
   Button scoreButton;
   TextView sloganText;
   TextView versionText;

   RecomViewHolder(RecomListAdapter adapter) {
      this.adapter = adapter;
   }
}
