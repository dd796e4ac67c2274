/*
 * Builds a large image item view and keeps its image view for the caller. The click source decides
 * whether the image gets a fixed scaled size or keeps the size from its layout.
 */
package com.net.ad;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class BigImageItemHolder
{
    private ImageView image;

    public final View createView(Activity context, String clickSource)
    {
        AdViewUtil helper = new AdViewUtil();
        LinearLayout layout = (LinearLayout)AdViewUtil.inflateLayout(context, "jzad_30_detail_bigimg_item");
        layout.setWillNotCacheDrawing(true);
        this.image = (ImageView)AdViewUtil.findViewByName(context, "jzad_30_appicon", layout);
        // Only the two detail and recommend click sources reach the resize below. Any other value
        // returns early with the layout's own size, and a null value throws NullPointerException.
        if (!clickSource.equals("bigimgOFdetailClick"))
        {
            if (!clickSource.equals("bigimgOF_RecomClick"))
            {
                this.image.setWillNotCacheDrawing(true);
                return layout;
            }
        }
        this.image.setLayoutParams(new LinearLayout.LayoutParams(AdViewUtil.scaleWidth(context, 480.0F), AdViewUtil.scaleHeight(context, 800.0F)));
        this.image.setWillNotCacheDrawing(true);
        return layout;
    }

    public final ImageView getImage()
    {
        return this.image;
    }
}
