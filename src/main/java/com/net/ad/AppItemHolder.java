/*
 * Builds one app list item view from a layout resource chosen by item type, and keeps its icon,
 * name and update-count views for a caller to fill. Type 24 uses the manage layout and gives the
 * icon a state-list background built from a normal drawable and a down drawable. Every other type
 * uses the recommend layout. Both layouts are searched for the same name and update-count view
 * names.
 */
package com.net.ad;

import android.app.Activity;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AppItemHolder
{
    private ImageView icon;
    private TextView name;
    private TextView updateCount;

    /**
     * itemType must not be null, since a switch on a null String throws NullPointerException.
     */
    public final View createView(Activity context, String itemType)
    {
        AdViewUtil helper = new AdViewUtil();
        LinearLayout layout;
        switch (itemType)
        {
        case "24":
            layout = (LinearLayout)AdViewUtil.inflateLayout(context, "jzad_30_manage_item");
            this.icon = (ImageView)AdViewUtil.findViewByName(context, "jzad_30_appicon", layout);
            int checkboxBg = AdViewUtil.getDrawableId(context, "jzad_30_manage_icon_bg");
            int selectedBg = AdViewUtil.getDrawableId(context, "jzad_30_manage_icon_bg_down");
            StateListDrawable stateDrawable = AdViewUtil.createSelectorDrawableByRes(context, checkboxBg, selectedBg);
            this.icon.setBackgroundDrawable(stateDrawable);
            break;
        default:
            layout = (LinearLayout)AdViewUtil.inflateLayout(context, "jzad_30_tab_content_recom_app_item");
            this.icon = (ImageView)AdViewUtil.findViewByName(context, "jzad_30_appicon", layout);
            break;
        }
        // Looked up after the switch because both layouts share these view names.
        this.name = (TextView)AdViewUtil.findViewByName(context, "jzad_30_appname", layout);
        this.updateCount = (TextView)AdViewUtil.findViewByName(context, "jzad_30_updateNum", layout);
        layout.setWillNotCacheDrawing(true);
        this.icon.setWillNotCacheDrawing(true);
        return layout;
    }

    /**
     * Getters return null until createView has run.
     */
    public final TextView getUpdateCount()
    {
        return this.updateCount;
    }

    public final ImageView getIcon()
    {
        return this.icon;
    }

    public final TextView getName()
    {
        return this.name;
    }
}
