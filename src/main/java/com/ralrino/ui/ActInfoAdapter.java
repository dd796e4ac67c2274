/*
 * Fills a list with activity-info rows. Each row shows an ActInfoItem's title and label, keeps the
 * item as the tag of its inner layout, and sends clicks to the one ItemClickListener built in the
 * constructor. Inflated rows are reused through an ActInfoViewHolder stored as the root view's
 * tag. The first row gets a top background, the last row a bottom one and every other row a middle
 * one, so together they read as a single block.
 */
package com.ralrino.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public final class ActInfoAdapter extends BaseAdapter {
    Context context;
    View.OnClickListener clickListener;
    /**
     * Holds ActInfoItem entries without a type parameter; getView casts each entry, so an entry of
     * any other type throws ClassCastException.
     */
    private List items;
    private AppUtil resourceHelper;

    /**
     * The list is kept rather than copied, so addItems and any outside change act on the caller's
     * own list.
     */
    public ActInfoAdapter(Context context, List items) {
        this.resourceHelper = AppUtil.getInstance();
        this.clickListener = new ItemClickListener(this);
        this.context = context;
        this.items = items;
    }

    /**
     * Appends to the held list without calling notifyDataSetChanged, so the list view shows the
     * new rows only once that is called elsewhere.
     */
    public final void addItems(List items) {
        this.items.addAll(items);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View rootView;
        ActInfoViewHolder viewHolder;
        TextView labelView;
        TextView titleView;
        View layoutView;
        // Views are looked up by resource name only when a row is first inflated; a recycled row
        // gets its holder back from the tag set below.
        if (convertView == null) {
            rootView = AppUtil.inflateLayout(this.context, "ux_game_actinformation_item");
            viewHolder = new ActInfoViewHolder(this);
            labelView = (TextView) AppUtil.findViewByName(this.context, "ux_game_label", rootView);
            viewHolder.labelView = labelView;
            titleView = (TextView) AppUtil.findViewByName(this.context, "ux_game_title", rootView);
            viewHolder.titleView = titleView;
            viewHolder.layoutView = AppUtil.findViewByName(this.context, "ux_game_layout", rootView);
            rootView.setTag(viewHolder);
        } else {
            rootView = convertView;
            viewHolder = (ActInfoViewHolder) convertView.getTag();
        }
        ActInfoItem payData = (ActInfoItem) this.items.get(position);
        if (payData != null) {
            // An empty title or label skips setText, so the view keeps whatever text it already
            // held.
            if (!TextUtils.isEmpty(payData.title)) {
                viewHolder.titleView.setText(payData.title);
            }
            if (!TextUtils.isEmpty(payData.label)) {
                viewHolder.labelView.setText(payData.label);
            }
            // The tag lets the shared click listener tell which item was tapped.
            viewHolder.layoutView.setTag(payData);
            viewHolder.layoutView.setOnClickListener(this.clickListener);
            int drawableId;
            // Position 0 is tested before the last-row check, so a single-item list gets the top
            // background; with three items, rows 0, 1 and 2 get top, middle and bottom.
            if (position == 0) {
                layoutView = viewHolder.layoutView;
                AppUtil appUtil = this.resourceHelper;
                drawableId = AppUtil.getDrawableId(this.context, "ux_game_list_itm_top");
                layoutView.setBackgroundResource(drawableId);
            } else if (position == this.items.size() - 1) {
                layoutView = viewHolder.layoutView;
                AppUtil appUtil = this.resourceHelper;
                drawableId = AppUtil.getDrawableId(this.context, "ux_game_list_itm_bottom");
                layoutView.setBackgroundResource(drawableId);
            } else {
                layoutView = viewHolder.layoutView;
                AppUtil appUtil = this.resourceHelper;
                drawableId = AppUtil.getDrawableId(this.context, "ux_game_list_itm_middle");
                layoutView.setBackgroundResource(drawableId);
            }
        }
        return rootView;
    }
}
