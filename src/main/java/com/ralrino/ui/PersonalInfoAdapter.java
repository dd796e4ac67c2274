/*
 * Lists personal messages, each row showing name, content, time and a name color chosen by the
 * message type. Rows are built once and their views cached in a PersonalInfoViewHolder tag. Each
 * bind attaches a PersonalInfoClickListener, which writes through this adapter's LocalDataStore
 * and then calls updateItem to put the changed message back into the list.
 */
package com.ralrino.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public final class PersonalInfoAdapter extends BaseAdapter {
	/**
	 * Package access lets PersonalInfoClickListener start activities and show toasts with this
	 * context.
	 */
	Activity context;
	/**
	 * Not read in this file; PersonalInfoClickListener uses its dbHelper to write a clicked
	 * message.
	 */
	LocalDataStore db;
	private List items;

	public PersonalInfoAdapter(Activity activity, List paramList) {
		this.context = activity;
		this.items = paramList;
		db = LocalDataStore.getInstance(context);
	}


    /**
     * Replaces every entry whose id equals the argument's id at the same position, and notifies
     * after each replacement. The argument's getId() must not be null, because equals is called on
     * it. Ids are compared as strings, so "7" and "07" do not match.
     */
    public final void updateItem(PersonalInfo paramUserProfile) {
        for (int i = 0; i < items.size(); i++) {
            String str = paramUserProfile.getId();
            if (str.equals(((PersonalInfo) items.get(i)).getId())) {
                items.remove(i);
                items.add(i, paramUserProfile);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Appends without notifying; the caller must call notifyDataSetChanged for the rows to appear.
     */
    public final void addItems(List paramList) {
        items.addAll(paramList);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int paramInt) {
        return items.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt) {
        // The position doubles as the id, so ids change when items are added.
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup parent) {
        PersonalInfoViewHolder holder;
        if (paramView == null) {
            paramView = AppUtil.inflateLayout(this.context, "ux_game_personal_info_item");
            holder = new PersonalInfoViewHolder(this);
            holder.layout = AppUtil.findViewByName(this.context, "ux_game_layout", paramView);
            holder.icon = ((ImageView) AppUtil.findViewByName(this.context, "ux_game_appicon", paramView));
            holder.nameView = ((TextView) AppUtil.findViewByName(this.context, "ux_game_info_name", paramView));
            holder.contentView = ((TextView) AppUtil.findViewByName(this.context, "ux_game_info_content", paramView));
            holder.dateView = ((TextView) AppUtil.findViewByName(this.context, "ux_game_info_date", paramView));
            // The icon's drawable from the inflated layout must be a BitmapDrawable or the cast
            // fails. It is rounded once per inflated view, not per bind.
            ImageView localImageView1 = holder.icon;
            Bitmap bitmap = AppUtil.roundBitmap(((BitmapDrawable) holder.icon.getDrawable()).getBitmap(), 5);
            localImageView1.setImageBitmap(bitmap);
            paramView.setTag(holder);
        } else {
            holder = (PersonalInfoViewHolder) paramView.getTag();
        }
        // Empty name, content or time is skipped rather than cleared, so a recycled row can keep
        // the previous message's text.
        PersonalInfo localUserProfile = (PersonalInfo) items.get(paramInt);
        if (localUserProfile != null) {
            if (   !TextUtils.isEmpty(localUserProfile.getName())) {
                holder.nameView.setText(localUserProfile.getName());
            }
            if (   !TextUtils.isEmpty(localUserProfile.getContent())) {
                holder.contentView.setText(localUserProfile.getContent());
            }
            if (   !TextUtils.isEmpty(localUserProfile.getTime())) {
                holder.dateView.setText(localUserProfile.getTime());
            }
            // Type 1 and type 0 each set a fixed name color, and any other number leaves the
            // recycled color. A non-numeric type throws NumberFormatException out of getView.
            if (  !TextUtils.isEmpty(localUserProfile.getType())) {
                int i = Integer.parseInt(localUserProfile.getType());
                if (i == 1) {
                    holder.nameView.setTextColor(-4737097);
                }
                if (i == 0) {
                    holder.nameView.setTextColor(-13421773);
                }
            }
            // A new listener is attached on every bind so a recycled row acts on the message it
            // now shows.
            holder.layout.setOnClickListener(new PersonalInfoClickListener(this, localUserProfile));
        }
        return paramView;
    }
}
