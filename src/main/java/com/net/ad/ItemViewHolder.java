/*
 * Caches one row's child views for ItemListAdapter. Keyword rows fill only icon, title and
 * subtitle, so the other fields stay null for them.
 */
package com.net.ad;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.net.common.component.JZADProgressBar;

final class ItemViewHolder
{
  final ItemListAdapter adapter;
  TextView title;
  TextView subtitle;
  TextView downloadCount;
  RatingBar rating;
  ImageView icon;
  JZADProgressBar progress;
  TextView badge;

  ItemViewHolder(ItemListAdapter adapter)
  {
    this.adapter = adapter;
  }

}
