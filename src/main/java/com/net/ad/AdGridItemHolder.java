/*
 * Builds one ad item view from a named layout resource and keeps its icon view so a caller can
 * fill it later. The style string picks either a grid layout or a banner layout, and only the
 * banner has its icon resized.
 */
package com.net.ad;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class AdGridItemHolder
{
    private ImageView icon;

    /**
     * adStyle must not be null, since a switch on a null String throws NullPointerException; any
     * value other than N gives the banner layout.
     */
    public final View createView(Activity context, String adStyle)
    {
        AdViewUtil helper = new AdViewUtil();
        LinearLayout layout;

        switch (adStyle)
        {
        case "N":
            // Grid item style
            layout = (LinearLayout)AdViewUtil.inflateLayout(context, "jzad_30_tab_content_recom_grid_item");
            this.icon = (ImageView)AdViewUtil.findViewByName(context, "jzad_30_appicon", layout);
            break;

        default:
            // Banner style
            layout = (LinearLayout)AdViewUtil.inflateLayout(context, "jzad_30_tab_content_recom_banner_item");
            this.icon = (ImageView)AdViewUtil.findViewByName(context, "jzad_30_appicon", layout);
            // Banner icons get a size scaled from 480 by 180, replacing the layout's own params.
            this.icon.setLayoutParams(new LinearLayout.LayoutParams(
                AdViewUtil.scaleWidth(context, 480.0F), AdViewUtil.scaleHeight(context, 180.0F)));
            break;
        }

        layout.setWillNotCacheDrawing(true);
        return layout;
    }

    /**
     * Returns null until createView has run.
     */
    public final ImageView getIcon()
    {
        return this.icon;
    }
}
