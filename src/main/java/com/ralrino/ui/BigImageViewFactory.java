/*
 * Inflates one image item from a named layout and sizes it by a style string, with dimensions
 * scaled to the screen through AppUtil.
 */
package com.ralrino.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * 大图显示
 */
public final class BigImageViewFactory
{
    private AppUtil helper = AppUtil.getInstance();
    private ImageView imageView;
    private Context context;

    public BigImageViewFactory(Activity activity)
    {
        context = activity;
    }

    /**
     * Each call inflates a fresh view and overwrites imageView, so the field holds only the latest
     * one; style must not be null because equals is called on it.
     */
    public final View createView(String style)
    {
        ImageView inflated;
        inflated = (ImageView) helper.inflateLayout(context, "ux_game_detail_bigimg_item");
        imageView = ((ImageView) inflated);
        if (style.equals("bigimgOFdetailClick"))
        {
            // A width of -1 is MATCH_PARENT, so the image fills the gallery's width.
            imageView.setLayoutParams(new Gallery.LayoutParams(-1, AppUtil.scaleHeight(context, 800)));
        }else{
            if (style.equals("bigimgOFdetail"))
            {
                imageView.setLayoutParams(new AbsListView.LayoutParams(AppUtil.scaleWidth(context, 203), AppUtil.scaleHeight(context, 338)));
            }else{
                // Any style other than the two known names falls back to full width and a scaled
                // height of 270.
                imageView.setLayoutParams(new Gallery.LayoutParams(-1, AppUtil.scaleHeight(context, 270)));
            }
        }
        return imageView;
    }
}
