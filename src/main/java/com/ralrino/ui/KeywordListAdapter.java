/*
 * Shows a list of keyword strings, one text row each. setItems copies the given list into the
 * adapter's own ArrayList, so later changes to the caller's list aren't seen until setItems runs
 * again. getView resolves the row layout and views by resource name, sets the keyword text and
 * picks a background by whether the row is last. The selected position is only stored and returned
 * here; getView doesn't read it.
 */
package com.ralrino.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class KeywordListAdapter extends BaseAdapter {

    private List items;
    private LayoutInflater inflater;
    private Context context;

    private int selectedPosition;

    public KeywordListAdapter(Context context, List list) {
        this.context = context;
        setItems(list);
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    /**
     * The list is created once and then cleared and refilled, so the adapter keeps the same List
     * object across calls.
     */
    public final void setItems(List list) {
        if (this.items == null)
            this.items = new ArrayList();

        this.items.clear();
        this.items.addAll(list);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int i) {
        return this.items.get(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    /**
     * convertView is never reused: every call inflates a new row, so no view state carries over
     * between positions.
     */
    public final View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        // The inflater is fetched on the first getView call and kept for later calls.
        if (inflater == null)
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        int layoutId = context.getResources().getIdentifier("ux_game_search_listitem",
                "layout", context.getApplicationContext().getPackageName());
        view = inflater.inflate(layoutId, null);

        TextView textView = (TextView) AppUtil.getInstance().findViewByName(context, "ux_game_keywords_text", view);
        textView.setText((CharSequence) items.get(position));

        // The last row gets a different background than the others
        Drawable drawable;
        if (position != getCount() - 1) {
            drawable = context.getResources().getDrawable(
                    AppUtil.getInstance().getAnimId(context, "ux_game_bg_lv_top"));
        } else {
            drawable = context.getResources().getDrawable(
                    AppUtil.getInstance().getAnimId(context, "ux_game_bg_lv_bootom"));
        }
        view.setBackgroundDrawable(drawable);

        return view;
    }

}
