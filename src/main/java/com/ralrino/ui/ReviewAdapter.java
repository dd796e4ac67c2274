/*
 * Lists user reviews, each row showing avatar, user name, content, write time and a star rating on
 * alternating background colors. Rows are inflated once and their views cached in a
 * ReviewViewHolder tag. Avatars load through the DiskCacheImageLoader passed in, or come from a
 * bundled drawable when the review has no icon URL. clear, addFirst and addAll change the list
 * without notifying, so callers must call notifyDataSetChanged afterwards.
 */
package com.ralrino.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public final class ReviewAdapter extends BaseAdapter {
    private DiskCacheImageLoader imageLoader;
    /**
     * Holds ExtendedInfo entries; getView casts each one, so any other type fails at bind time.
     */
    List reviews;
    private Context context;

    public ReviewAdapter(Context paramContext, DiskCacheImageLoader loader, List infos) {
        this.context = paramContext;
        this.reviews = infos;
        this.imageLoader = loader;
    }

    public final void clear() {
        reviews.clear();
    }

    /**
     * The new review takes position 0 and shifts every other entry down by one, which also swaps
     * their alternating background colors.
     */
    public final void addFirst(ExtendedInfo listInfo) {
        reviews.add(0, listInfo);
    }

    public final void addAll(List paramList) {
        reviews.addAll(paramList);
    }

    @Override
    public final int getCount() {
        return reviews.size();
    }

    @Override
    public final Object getItem(int paramInt) {
        return reviews.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt) {
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup parent) {
        ReviewViewHolder holder;
        // First use of a row view: inflate by layout name, look up the children once, and tag the
        // view with the holder for reuse.
        if (paramView == null) {
            AppUtil localAppUtil = AppUtil.getInstance();
            paramView = (RelativeLayout)AppUtil.inflateLayout(this.context, "ux_game_review_item");
            holder = new ReviewViewHolder(this);
            localAppUtil = AppUtil.getInstance();
            holder.avatar = ((ImageView)AppUtil.findViewByName(this.context, "ux_game_usericon", paramView));
            localAppUtil = AppUtil.getInstance();
            holder.userNameView = ((TextView)AppUtil.findViewByName(this.context, "ux_game_review_username", paramView));
            localAppUtil = AppUtil.getInstance();
            holder.contentView = ((TextView)AppUtil.findViewByName(this.context, "ux_game_review_content", paramView));
            localAppUtil =  AppUtil.getInstance();
            holder.writeTimeView = ((TextView)AppUtil.findViewByName(this.context, "ux_game_writetime", paramView));
            localAppUtil = AppUtil.getInstance();
            holder.ratingBar = ((RatingBar)AppUtil.findViewByName(this.context, "ux_game_appstar", paramView));
            paramView.setTag(holder);
        } else {
            holder = (ReviewViewHolder)paramView.getTag();
        }
        // Both branches set the avatar on every bind, so a recycled row never shows the previous
        // reviewer's picture.
        if (StringUtils.isNotEmpty(((ExtendedInfo) reviews.get(paramInt)).getUserIcon())) {
            this.imageLoader.displayImage(((ExtendedInfo) reviews.get(paramInt)).getUserIcon(), holder.avatar, "Icon_userMax");
        } else {
            ImageView localObject = holder.avatar;
            Resources resources = this.context.getResources();
            AppUtil localAppUtil = AppUtil.getInstance();
            int i = AppUtil.getDrawableId(this.context, "ux_game_photo_detail");
            localObject.setImageDrawable(resources.getDrawable(i));
        }
        // Text fields are set on every bind without an emptiness check, so recycled rows never
        // keep old text.
        holder.userNameView.setText(((ExtendedInfo) reviews.get(paramInt)).getUserName());
        holder.contentView.setText(((ExtendedInfo) reviews.get(paramInt)).getContent());
        holder.contentView.setSingleLine(false);
        holder.writeTimeView.setText(((ExtendedInfo) reviews.get(paramInt)).getWriteTime());
        AppUtil localAppUtil =  AppUtil.getInstance();
        // The score goes through AppUtil.parseRating, then to a string and back to a Float for the
        // rating bar.
        holder.ratingBar.setRating(Float.valueOf("" + AppUtil.parseRating(((ExtendedInfo) reviews.get(paramInt)).getScore())));
        // Even positions (0, 2, 4…) get one fixed color and odd positions another. The info layout
        // is looked up by name on every bind rather than cached in the holder.
        if ((paramInt % 2 == 0) || (paramInt == 0)) {
            localAppUtil = AppUtil.getInstance();
            ((RelativeLayout)AppUtil.findViewByName(this.context, "ux_game_review_info", paramView)).setBackgroundColor(-723724);
        } else {
            localAppUtil =  AppUtil.getInstance();
            ((RelativeLayout)AppUtil.findViewByName(this.context, "ux_game_review_info", paramView)).setBackgroundColor(-1);
        }
        return paramView;
    }
}
