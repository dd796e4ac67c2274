/*
 * List adapter that shows recharge meal entries as name and info pairs from two parallel lists
 * supplied through setData. The row count follows the name list. Each row is inflated once and
 * then reused through a RechargeMealViewHolder stored as the view's tag.
 */
package com.quadalor.activity.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.youhuidianhua.R;

import java.util.ArrayList;

final class RechargeMealAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * names and infos are parallel: row i shows names[i] and infos[i], so infos must be at least
     * as long as names.
     */
    private ArrayList names = null;
    private ArrayList infos = null;
    final KcRechargeMealActivity activity;

    public RechargeMealAdapter(KcRechargeMealActivity activity, Context context) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    public final void setData(ArrayList nameList, ArrayList infoList) {
        names = nameList;
        infos = infoList;
    }

    public final int getCount() {
        // Until setData is called, or when it is passed a null name list, the list reports zero
        // rows.
        if (names == null) {
            return 0;
        } else {
            return names.size();
        }
    }

    public final Object getItem(int position) {
        if (names == null) {
            return null;
        } else {
            // Elements are cast to String, so the names list must hold strings.
            return (String) names.get(position);
        }
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        RechargeMealViewHolder holder;

        // A null convertView means there is no recycled row, so one is inflated and its two
        // TextViews are cached, letting later calls skip findViewById.
        if (convertView == null) {
            holder = new RechargeMealViewHolder(activity);
            convertView = inflater.inflate(R.layout.kc_charge_meal_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
            holder.infoView = (TextView) convertView.findViewById(R.id.info_tv);
            convertView.setTag(holder);
        } else {
            holder = (RechargeMealViewHolder) convertView.getTag();
        }

        holder.nameView.setText((CharSequence) names.get(position));
        // A shorter infos list throws IndexOutOfBoundsException here, and each element must be a
        // CharSequence for the cast.
        holder.infoView.setText((CharSequence) infos.get(position));

        return convertView;
    }
}
