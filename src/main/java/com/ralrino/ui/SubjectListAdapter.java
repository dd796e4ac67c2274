/*
 * Binds SubjectInfo items to rows with a large image, an optional mark button, a like count, a
 * title and a slogan. getView inflates a row once, caches its views in a SubjectViewHolder stored
 * as the tag, and on every call resets each view from the item at that position. Images load
 * through ImageLoader with SubjectIconLoadCallback, which sets the bitmap unchanged. The item list
 * is the caller's own list, held by reference, and addItems appends to it.
 */
package com.ralrino.ui;

import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrino.view.UGScoreTextButton;

import java.util.List;

public final class SubjectListAdapter extends BaseAdapter {

    private Context context;
    private List items;

    private int padding = 0;
    /**
     * Starting value only; the constructor replaces it with the default display's width in pixels.
     */
    private int screenWidth = 480;
    private float density = 1.f;

    public SubjectListAdapter(Context context, List list) {
        this.context = context;
        this.items = list;

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        this.screenWidth = display.getWidth();
    }

    public final void addItems(List list) {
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

    public final View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        SubjectViewHolder holder;

        if (convertView == null) {
            holder = new SubjectViewHolder(this);
            view = AppUtil.getInstance().inflateLayout(context, "ux_game_subjects_item");
            holder.iconView = (ImageView) AppUtil.getInstance().findViewByName(context, "ux_game_appicon", view);

            // The icon is as wide as the screen minus 6 dp on each side: with screenWidth 1080 and
            // dpToPx returning 18, the width is 1080 - 36 = 1044 px. The value is recomputed on
            // each inflation and kept in the padding field.
            padding = AppUtil.getInstance().dpToPx(context, 6.0f);
            AppUtil.getInstance().setViewWidth(holder.iconView, ((screenWidth - padding * 2)));

            holder.actionButton = (UGScoreTextButton) AppUtil.getInstance().findViewByName(context, "ux_game_xiebiao", view);
            holder.dislikeView = (TextView) AppUtil.getInstance().findViewByName(context, "ux_game_text_dislike", view);
            holder.titleView = (TextView) AppUtil.getInstance().findViewByName(context, "ux_game_title", view);
            holder.contentView = (TextView) AppUtil.getInstance().findViewByName(context, "ux_game_content", view);
            holder.likeView = (TextView) AppUtil.getInstance().findViewByName(context, "ux_game_text_like", view);

            // The dislike view is hidden once at inflation; nothing in this adapter shows it
            // again, so it stays hidden on reused rows.
            holder.dislikeView.setVisibility(View.GONE);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (SubjectViewHolder) view.getTag();
        }

        SubjectInfo taskInfo = (SubjectInfo) items.get(position);

        ImageView iconView = holder.iconView;
        // Placeholder first, so a recycled row shows it instead of the previous image; the scale
        // type and the load are applied only when the item has an icon URL.
        iconView.setImageResource(AppUtil.getInstance().getDrawableId(context, "ux_game_icon_bigimg"));

        String iconUrl = taskInfo.getIconUrl();
        if (StringUtils.isNotEmpty(iconUrl)) {
            iconView.setScaleType(ImageView.ScaleType.FIT_XY);
            iconView.setTag(taskInfo.getIconUrl());

            ImageLoader.getInstance(context).displayImage(iconUrl, iconView, new SubjectIconLoadCallback(this, iconView));
        }

        if (StringUtils.isNotEmpty(taskInfo.getMarkStr())) {
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.actionButton.setText(taskInfo.getMarkStr());

            // Mark type picks the button style: 0 hides the button even though text is present, 1,
            // 2 and 5 use style 2, 3 uses style 1, 4 uses style 0, and other values keep it
            // visible without calling applyStyle.
            switch (taskInfo.getMarkType()) {
                case 0:
                    holder.actionButton.setVisibility(View.GONE);
                    break;
                case 1:
                case 2:
                case 5:
                    holder.actionButton.applyStyle(2);
                    break;
                case 3:
                    holder.actionButton.applyStyle(1);
                    break;
                case 4:
                    holder.actionButton.applyStyle(0);
                    break;
            }
        } else {
            holder.actionButton.setVisibility(View.GONE);
        }

        holder.likeView.setSelected(true);
        holder.likeView.setText("喜欢 " + taskInfo.getLikeCount());

        // An empty title or slogan is written as "" rather than skipped, so text from the row's
        // previous item doesn't remain.
        if (StringUtils.isNotEmpty(taskInfo.getTitle())) {
            holder.titleView.setText(taskInfo.getTitle());
        } else {
            holder.titleView.setText("");
        }

        if (StringUtils.isNotEmpty(taskInfo.getSlogan())) {
            holder.contentView.setText(taskInfo.getSlogan());
        } else {
            holder.contentView.setText("");
        }

        return view;
    }

}
