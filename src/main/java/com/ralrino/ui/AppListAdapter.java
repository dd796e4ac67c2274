/*
 * Binds a list of DarenEntry records to rows that each show one user and up to three apps. getView
 * inflates a row once, caches its views in an AppItemViewHolder stored as the tag, and on every
 * call rebinds the user's avatar and styled name. It then hands each of the first three apps that
 * is non-null, with its parallel DownloadTask, to bindAppItem. Avatar and app icons load through
 * ImageLoader with callbacks that set a rounded bitmap. Slot taps go through
 * AppListItemClickListener, which throttles with the static isFastClick, and download-button taps
 * go to a DownloadClickListener.
 */
package com.ralrino.ui;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrino.view.UGDownStateButton;

import java.util.List;

public final class AppListAdapter extends BaseAdapter {

    /**
     * Raw list of DarenEntry objects; getView casts each element, so any other type fails there.
     * The caller's list is held by reference, so clearItems and addItems change that same list in
     * place.
     */
    private List items;

    /**
     * Created once in the constructor and set on bound slot layouts inside the switch in getView.
     */
    private AppListItemClickListener itemClickListener;
    /**
     * Used for inflation, resource lookups, ImageLoader and PackageManager;
     * AppListItemClickListener reads this field and helper directly.
     */
    Activity activity;
    /**
     * Passed unchanged to every download button through setUrl in bindAppItem.
     */
    private String source;
    AppUtil helper;
    /**
     * Shared by all download buttons; bindAppItem attaches this listener to the buttons, not the
     * item listener.
     */
    private View.OnClickListener clickListener;

    public AppListAdapter(Activity activity, List items, String source) {
        this.activity = activity;
        this.helper = AppUtil.getInstance();
        this.items = items;
        this.source = source;
        this.clickListener = new DownloadClickListener(activity);
        // The item listener wraps this adapter so it can reach activity and helper when a slot is
        // tapped.
        itemClickListener = new AppListItemClickListener(this);
    }

    /**
     * Neither clearItems nor addItems notifies observers, so the caller has to call
     * notifyDataSetChanged afterwards for the list view to redraw.
     */
    public final void clearItems() {
        items.clear();
    }

    public final void addItems(List items) {
        this.items.addAll(items);
    }

    public final int getCount() {
        return this.items.size();
    }

    /**
     * Returns the raw DarenEntry; the index must lie in 0 to getCount() - 1 or List.get throws
     * IndexOutOfBoundsException.
     */
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    /**
     * Ids are positions, so an item's id changes when earlier items are removed.
     */
    public final long getItemId(int i) {
        return i;
    }

    public final View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        AppItemViewHolder holder;

        // First use of a row view: inflate by layout name and look up every child once. Later
        // calls receive the recycled view and take the holder from its tag, so everything after
        // this block has to reset view state for the new position.
        if (convertView == null) {
            holder = new AppItemViewHolder(this);
            view = helper.inflateLayout(activity, "ux_game_daren_item");

            holder.userIcon = (ImageView) helper.findViewByName(activity, "ux_game_usericon", view);
            holder.userName = (TextView) helper.findViewByName(activity, "ux_game_user", view);

            // The three slot layouts contain children with the same names, so each group of
            // lookups below searches within its own slot layout to get that slot's children.
            holder.layout1 = helper.findViewByName(activity, "ux_game_layout1", view);
            holder.appIcon1 = (ImageView) helper.findViewByName(activity, "ux_game_appicon", holder.layout1);
            holder.appName1 = (TextView) helper.findViewByName(activity, "ux_game_appname", holder.layout1);
            holder.downCount1 = (TextView) helper.findViewByName(activity, "ux_game_downnum", holder.layout1);
            holder.appSize1 = (TextView) helper.findViewByName(activity, "ux_game_appsize", holder.layout1);
            holder.version1 = (TextView) helper.findViewByName(activity, "ux_game_version", holder.layout1);
            holder.appSizeNew1 = (TextView) helper.findViewByName(activity, "ux_game_appsize_new", holder.layout1);
            holder.label1 = (Button) helper.findViewByName(activity, "ux_game_label", holder.layout1);
            holder.score1 = (Button) helper.findViewByName(activity, "ux_game_score", holder.layout1);
            holder.downButton1 = (UGDownStateButton) helper.findViewByName(activity, "ux_game_down", holder.layout1);

            holder.layout2 = helper.findViewByName(activity, "ux_game_layout2", view);
            holder.appIcon2 = (ImageView) helper.findViewByName(activity, "ux_game_appicon", holder.layout2);
            holder.appName2 = (TextView) helper.findViewByName(activity, "ux_game_appname", holder.layout2);
            holder.downCount2 = (TextView) helper.findViewByName(activity, "ux_game_downnum", holder.layout2);
            holder.appSize2 = (TextView) helper.findViewByName(activity, "ux_game_appsize", holder.layout2);
            holder.version2 = (TextView) helper.findViewByName(activity, "ux_game_version", holder.layout2);
            holder.appSizeNew2 = (TextView) helper.findViewByName(activity, "ux_game_appsize_new", holder.layout2);
            holder.label2 = (Button) helper.findViewByName(activity, "ux_game_label", holder.layout2);
            holder.score2 = (Button) helper.findViewByName(activity, "ux_game_score", holder.layout2);
            holder.downButton2 = (UGDownStateButton) helper.findViewByName(activity, "ux_game_down", holder.layout2);

            holder.layout3 = helper.findViewByName(activity, "ux_game_layout3", view);
            holder.appIcon3 = (ImageView) helper.findViewByName(activity, "ux_game_appicon", holder.layout3);
            holder.appName3 = (TextView) helper.findViewByName(activity, "ux_game_appname", holder.layout3);
            holder.downCount3 = (TextView) helper.findViewByName(activity, "ux_game_downnum", holder.layout3);
            holder.appSize3 = (TextView) helper.findViewByName(activity, "ux_game_appsize", holder.layout3);
            holder.version3 = (TextView) helper.findViewByName(activity, "ux_game_version", holder.layout3);
            holder.appSizeNew3 = (TextView) helper.findViewByName(activity, "ux_game_appsize_new", holder.layout3);
            holder.label3 = (Button) helper.findViewByName(activity, "ux_game_label", holder.layout3);
            holder.score3 = (Button) helper.findViewByName(activity, "ux_game_score", holder.layout3);
            holder.downButton3 = (UGDownStateButton) helper.findViewByName(activity, "ux_game_down", holder.layout3);

            holder.lineView = helper.findViewByName(activity, "ux_game_line", view);

            // Storing the holder as the tag is what lets the else branch skip all the lookups.
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (AppItemViewHolder) view.getTag();
        }

        // Every call rebinds from the entry at this position; the entry supplies the user, an
        // AppInfo array and a DownloadTask array that are read by the same index.
        final BaseInfo slotInfo = ((DarenEntry) items.get(position)).getUser();
        String iconUrl = slotInfo.getUserIcon();
        holder.userIcon.setTag(iconUrl);
        // The placeholder is set before the load so a recycled row doesn't keep showing the
        // previous user's avatar while the new one arrives.
        holder.userIcon.setImageResource(helper.getDrawableId(activity, "ux_game_photo_detail"));
        ImageLoader.getInstance(activity).displayImage(iconUrl, holder.userIcon, new BlurIconLoadCallback(this, holder.userIcon));

        // Name and phone are joined into one string and styled in two ranges, [0, len1) for the
        // name and [len1, len1 + len2) for the phone. For name "Ann" and phone "12345", len1 is 3
        // and len2 is 5, so the spans cover 0 to 3 and 3 to 8 of an 8-character string.
        int len1 = slotInfo.getUserName().length();
        int len2 = slotInfo.getUserPhone().length();
        SpannableString spannableString = new SpannableString(slotInfo.getUserName() + slotInfo.getUserPhone());

        spannableString.setSpan(new TypefaceSpan("monospace"), 0, len1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TypefaceSpan("serif"), len1, len1 + len2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The name keeps its normal size and the phone part is drawn at 0.733 times that size.
        spannableString.setSpan(new RelativeSizeSpan(1f), 0, len1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.733f), len1, len1 + len2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(0xff0b7ec8), 0, len1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(0xff000000), len1, len1 + len2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.userName.setText(spannableString);
        holder.userName.setMovementMethod(LinkMovementMethod.getInstance());

        // slotInfos is indexed by the same i as apps, so it needs at least min(apps.length, 3)
        // elements; a null task at an index is allowed and bindAppItem then skips the
        // task-specific steps.
        AppInfo[] apps = ((DarenEntry) items.get(position)).getApps();
        DownloadTask[] slotInfos = ((DarenEntry) items.get(position)).getDownloadTasks();

        // Only indices 0, 1 and 2 have a case, matching the row's three slots, so further apps are
        // ignored. A null AppInfo hides its slot layout; a non-null one is bound, shown, and
        // stored in the layout's tag, which AppListItemClickListener reads on tap.
        if (apps != null) {
            for (int i = 0; i < apps.length; i++) {
                switch (i) {
                    case 0:
                        AppInfo info1 = apps[0];
                        DownloadTask task1 = slotInfos[0];
                        if (info1 != null) {
                            bindAppItem(info1, task1, holder.appIcon1, holder.appName1, holder.appSize1, holder.downCount1, holder.version1, holder.appSizeNew1, holder.label1, holder.score1, holder.downButton1);
                            holder.layout1.setVisibility(View.VISIBLE);
                            holder.layout1.setTag(info1);
                            holder.layout1.setOnClickListener(itemClickListener);
                        } else {
                            holder.layout1.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        AppInfo info2 = apps[1];
                        DownloadTask task2 = slotInfos[1];

                        if (info2 != null) {
                            bindAppItem(info2, task2, holder.appIcon2, holder.appName2, holder.appSize2, holder.downCount2, holder.version2, holder.appSizeNew2, holder.label2, holder.score2, holder.downButton2);
                            holder.layout2.setVisibility(View.VISIBLE);
                            holder.layout2.setTag(info2);
                            holder.layout2.setOnClickListener(itemClickListener);
                        } else {
                            holder.layout2.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        AppInfo info3 = apps[2];
                        DownloadTask task3 = slotInfos[2];

                        if (info3 != null) {
                            bindAppItem(info3, task3, holder.appIcon3, holder.appName3, holder.appSize3, holder.downCount3, holder.version3, holder.appSizeNew3, holder.label3, holder.score3, holder.downButton3);
                            holder.layout3.setVisibility(View.VISIBLE);
                            holder.layout3.setTag(info3);
                            holder.layout3.setOnClickListener(itemClickListener);
                        } else {
                            holder.layout3.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }

        // All three slot layouts then get a fresh listener for this row, replacing the one set in
        // the switch; both instances act the same since each wraps this adapter.
        AppListItemClickListener clickListener = new AppListItemClickListener(this);
        holder.layout1.setOnClickListener(clickListener);
        holder.layout2.setOnClickListener(clickListener);
        holder.layout3.setOnClickListener(clickListener);

        return view;
    }

    /**
     * Fills one slot's views from appInfo and, if present, its DownloadTask. Because the views
     * come from a recycled holder, visibility of the count, size, version, new-size, score and
     * label views is set on every call rather than assumed.
     */
    private void bindAppItem(AppInfo appInfo, DownloadTask downloadTask, ImageView iconView, TextView nameTextView, TextView sizeView, TextView countView, TextView versionView, TextView newSizeView, Button labelButton, Button scroeButton, UGDownStateButton downButton) {
        if (appInfo != null) {
            String iconUrl = appInfo.getAppIcon();
            iconView.setTag(iconUrl);
            iconView.setImageResource(helper.getDrawableId(activity, "ux_game_icon"));
            // Placeholder first, then the loader; its callback replaces the image with a rounded
            // bitmap once loading completes.
            ImageLoader.getInstance(activity).displayImage(iconUrl, iconView, new BlurIconLoadCallbackTwo(this, iconView));

            if (!TextUtils.isEmpty(appInfo.getAppName())) {
                nameTextView.setText(appInfo.getAppName());
            }

            if (!TextUtils.isEmpty(appInfo.getDownloadCount())) {
                countView.setText(helper.formatCount(appInfo.getDownloadCount()) + "下载");
            }

            if (!TextUtils.isEmpty(appInfo.getAppSize())) {
                sizeView.setText(helper.formatFileSize(appInfo.getAppSize()));
            }

            if (!TextUtils.isEmpty(appInfo.getScore())) {
                scroeButton.setVisibility(View.VISIBLE);
                scroeButton.setText(appInfo.getScore());
            } else {
                scroeButton.setVisibility(View.GONE);
            }

            // The grey default is applied first so a missing or unparsable color string leaves it
            // in place; Color.parseColor throws IllegalArgumentException for input such as "red1",
            // which the catch swallows, while "#FF8800" parses and overrides it.
            scroeButton.setTextColor(0xFF737373);
            if (!TextUtils.isEmpty(appInfo.getScoreColor())) {
                try {
                    scroeButton.setTextColor(Color.parseColor(appInfo.getScoreColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Default layout for a slot: count and size shown, version and new-size lines hidden.
            // These are set before the update branch so that a failed package lookup falls back to
            // this layout.
            countView.setVisibility(View.VISIBLE);
            sizeView.setVisibility(View.VISIBLE);
            versionView.setVisibility(View.GONE);
            newSizeView.setVisibility(View.GONE);

            // When the task's state is 204, the slot instead shows the installed version name
            // followed by the task's version name, plus the new size, and hides count, size and
            // score. For installed "1.0" and task "2.0" the text is "1.0—>2.0": len1 is 3 and len2
            // is 5 (the two arrow characters plus "2.0"), so the color spans cover 0 to 3 and 3 to
            // 8.
            if((downloadTask != null) && (downloadTask.state == 204)) {
                String packageName = downloadTask.packageName;
                try {
                    PackageInfo packInfo = activity.getPackageManager().getPackageInfo(packageName, 1);
                    SpannableString sString = new SpannableString(packInfo.versionName + "—>" + downloadTask.versionName);
                    int len1 = packInfo.versionName.length();
                    int len2 = ("—>" + downloadTask.versionName).length();
                    sString.setSpan(new ForegroundColorSpan(0xff7a7a7a), 0, len1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sString.setSpan(new ForegroundColorSpan(Color.GREEN), len1, len1 + len2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    versionView.setText(sString);
                    versionView.setMovementMethod(LinkMovementMethod.getInstance());

                    if (!TextUtils.isEmpty(appInfo.getAppSize())) {
                        newSizeView.setText("新版大小：" + helper.formatFileSize(appInfo.getAppSize()));
                    }

                    countView.setVisibility(View.GONE);
                    sizeView.setVisibility(View.GONE);
                    scroeButton.setVisibility(View.GONE);
                    versionView.setVisibility(View.VISIBLE);
                    newSizeView.setVisibility(View.VISIBLE);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

            // The label starts visible on every bind and is hidden by either check below: a mark
            // type that maps to no drawable, or an empty mark text.
            labelButton.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(appInfo.getMarkType())) {
                // An unparsable mark type leaves channel at 0, which matches no case, so labelId
                // stays -1 and the label is hidden. Types 1, 4 and 5 share one drawable while 2
                // and 3 each have their own; for "3" the label3 background is used, and for "9" or
                // "x" the label is hidden.
                int channel = 0;
                try {
                    channel = Integer.parseInt(appInfo.getMarkType());
                } catch (Exception ex) {
                }

                int labelId = -1;
                switch(channel) {
                    case 1:
                        labelId = helper.getDrawableId(activity, "ux_game_label1");
                        break;
                    case 2:
                        labelId = helper.getDrawableId(activity, "ux_game_label2");
                        break;
                    case 3:
                        labelId = helper.getDrawableId(activity, "ux_game_label3");
                        break;
                    case 4:
                        labelId = helper.getDrawableId(activity, "ux_game_label1");
                        break;
                    case 5:
                        labelId = helper.getDrawableId(activity, "ux_game_label1");
                        break;
                }

                if (labelId != -1) {
                    labelButton.setBackgroundResource(labelId);
                } else {
                    labelButton.setVisibility(View.GONE);
                }
            }

            if (!TextUtils.isEmpty(appInfo.getMarkText())) {
                labelButton.setText(appInfo.getMarkText());
            } else {
                labelButton.setVisibility(View.GONE);
            }

            // clickListener here is the adapter's DownloadClickListener field; the button also
            // gets the app, the task when there is one, the adapter's source and a fixed path
            // value.
            downButton.setCallback(appInfo);

            if (downloadTask != null) {
                downButton.setDownloadTask(downloadTask);
            }

            downButton.setOnClickListener(clickListener);
            downButton.setUrl(source);
            downButton.setPath("22");
        }
    }

    /**
     * Static, so one timestamp is shared by every adapter instance and every listener that calls
     * isFastClick.
     */
    private static long lastClickTime;

    // Returns true if called again within two seconds of the last accepted click
    public static boolean isFastClick() {
        // Only accepted clicks move lastClickTime: after an accepted click at 10000 ms, a click at
        // 11500 returns true and leaves the time at 10000, and one at 12100 returns false and
        // records 12100.
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        if (timeD < 2000) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

}
