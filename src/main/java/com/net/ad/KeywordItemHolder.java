/*
 * Builds one keyword list row and keeps its icon, name and slogan views for the caller to fill.
 * The sortDFKeys type gets a category layout, and every other type gets a search layout. Both
 * layouts use the same view names, so the lookups are identical in each branch.
 */
package com.net.ad;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class KeywordItemHolder
{
    private ImageView icon;
    private TextView name;
    private TextView slogan;

    /**
     * keywordListType must not be null, since equals is called on it; the getters return null
     * until this method runs.
     */
    public final View createView(Context context, String keywordListType)
    {
        AdViewUtil helper = new AdViewUtil();
        LinearLayout layout;

        if (keywordListType.equals("sortDFKeys"))
        {
            // Category page layout
            layout = (LinearLayout)AdViewUtil.inflateLayout(context, "jzad_30_sortdfkeys_listview_item");
            this.icon = (ImageView)AdViewUtil.findViewByName(context, "jzad_30_appicon", layout);
            this.name = (TextView)AdViewUtil.findViewByName(context, "jzad_30_appname", layout);
            this.slogan = (TextView)AdViewUtil.findViewByName(context, "jzad_30_slogan", layout);
        }
        else
        {
            // Search page layout
            layout = (LinearLayout)AdViewUtil.inflateLayout(context, "jzad_30_searchdfkeys_listview_item");
            this.icon = (ImageView)AdViewUtil.findViewByName(context, "jzad_30_appicon", layout);
            this.name = (TextView)AdViewUtil.findViewByName(context, "jzad_30_appname", layout);
            this.slogan = (TextView)AdViewUtil.findViewByName(context, "jzad_30_slogan", layout);
        }

        // Drawing cache is disabled on the row and its icon.
        layout.setWillNotCacheDrawing(true);
        this.icon.setWillNotCacheDrawing(true);
        return layout;
    }

    public final ImageView getIcon()
    {
        return this.icon;
    }

    public final TextView getName()
    {
        return this.name;
    }

    public final TextView getSlogan()
    {
        return this.slogan;
    }
}
