/*
 * Builds one comment list row from a layout resource and keeps its title, time, content, rating
 * and top image views so a caller can fill them with comment data. createView must run first;
 * until then every getter returns null.
 */
package com.net.ad;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class CommentItemHolder
{
    private TextView title;
    private TextView time;
    private TextView content;
    private RatingBar rating;
    private ImageView topImage;

    public final View createView(Activity context)
    {
        AdViewUtil helper = new AdViewUtil();
        // The row's root is a RelativeLayout, so the cast must match that layout resource.
        RelativeLayout layout = (RelativeLayout)AdViewUtil.inflateLayout(context, "jzad_30_comment_list_item");
        layout.setWillNotCacheDrawing(true);
        this.title = (TextView)AdViewUtil.findViewByName(context, "jzad_30_appname", layout);
        this.time = (TextView)AdViewUtil.findViewByName(context, "jzad_30_commentTime", layout);
        this.content = (TextView)AdViewUtil.findViewByName(context, "jzad_30_content", layout);
        this.rating = (RatingBar)AdViewUtil.findViewByName(context, "jzad_30_appstar", layout);
        // Drawing cache is turned off only on the root and the rating bar.
        this.rating.setWillNotCacheDrawing(true);
        this.topImage = (ImageView)AdViewUtil.findViewByName(context, "jzad_30_topimage", layout);
        return layout;
    }

    public final TextView getTitle()
    {
        return this.title;
    }

    public final TextView getTime()
    {
        return this.time;
    }

    public final TextView getContent()
    {
        return this.content;
    }

    public final RatingBar getRating()
    {
        return this.rating;
    }

    public final ImageView getTopImage()
    {
        return this.topImage;
    }
}
