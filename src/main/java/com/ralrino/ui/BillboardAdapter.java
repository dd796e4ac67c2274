/*
 * Shows a list of strings as billboard tiles sized from the screen width. The constructor works
 * out a tile width of one third of the screen less padding. getView inflates a new tile for each
 * position, sets its height from that width and puts the string in its text view.
 */
package com.ralrino.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class BillboardAdapter extends BaseAdapter {
    private Context context;
    private List items;
    private LayoutInflater inflater;
    private int itemPadding;
    private int itemWidth;

    public BillboardAdapter(Context context, List items) {
        this.context = context;
        setItems(items);
        WindowManager wm = (WindowManager) context.getSystemService("window");
        AppUtil appUtil = AppUtil.getInstance();
        this.itemPadding = AppUtil.dpToPx(context, 10.0f);
        // Three tiles and three 10dp gaps share the width: on a 1080px screen at 3x density the
        // padding is 30px, so the tile width is (1080 - 90) / 3 = 330px.
        this.itemWidth = (wm.getDefaultDisplay().getWidth() - (this.itemPadding * 3)) / 3;
    }

    /**
     * Copies the given entries into the adapter's own list and drops the earlier ones; a null
     * argument makes addAll throw NullPointerException.
     */
    public final void setItems(List items) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is fetched on the first getView call and kept for later calls.
        if (this.inflater == null) {
            this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        }
        // convertView is never reused, so every call inflates a new tile.
        View billboradItem = this.inflater.inflate(this.context.getResources().getIdentifier("ux_game_search_billboraditem", "layout", this.context.getApplicationContext().getPackageName()), null);
        // Width -1 is MATCH_PARENT; the height is 5/8 of the tile width, 330 * 5 / 8 = 206px for
        // the width above.
        billboradItem.setLayoutParams(new AbsListView.LayoutParams(-1, (this.itemWidth * 5) / 8));
        AppUtil appUtil = AppUtil.getInstance();
        TextView textView = (TextView) AppUtil.findViewByName(this.context, "ux_game_billborad_text", billboradItem);
        // Entries must be CharSequence or this cast throws.
        textView.setText((CharSequence) this.items.get(position));
        billboradItem.setTag(textView);
        return billboradItem;
    }
}
