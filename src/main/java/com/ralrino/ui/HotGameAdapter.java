/*
 * Shows a list of games, pairing the game at position i with the download task at the same index
 * of a second list, so both lists must stay equal in length and in the same order. getView builds
 * a row once, or reuses one through the HotGameViewHolder tag. It then picks a top, middle or
 * bottom background from the position and fills name, download count, size, score and label from
 * the game. When the paired task has state 204 and its package is installed, the row switches to
 * an installed-to-new version line. All download buttons share one listener made in the
 * constructor. Each row layout gets a HotGameItemClickListener, which uses the static isFastClick
 * throttle.
 */
package com.ralrino.ui;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrino.view.UGDownStateButton;

import java.util.List;

public final class HotGameAdapter extends BaseAdapter {
    /**
     * Used for resource lookups by name here, and read by HotGameItemClickListener as the context
     * for starting the detail screen.
     */
    Activity activity;
    /**
     * One listener instance shared by every row's download button.
     */
    private View.OnClickListener clickListener;
    /**
     * Source-page tag, passed to each download button's setUrl and to startDetailActivity.
     */
    final String fromPage;
    /**
     * Static, so the 2000 ms throttle is shared by every adapter instance: a click in one list
     * also blocks clicks in another within the window.
     */
    private static long lastClickTime = 0L;
    /**
     * Download tasks parallel to games; entry i belongs to game i and may be null.
     */
    private List extras;
    private List games;
    /**
     * AppUtil singleton; HotGameItemClickListener calls startDetailActivity on it, while the calls
     * in this file are static.
     */
    AppUtil utils;

    public HotGameAdapter(Activity context, List gameList, List downloadGameList, String page) {
        activity = context;
        utils = AppUtil.getInstance();
        this.games = gameList;
        extras = downloadGameList;
        fromPage = page;
        clickListener = new DownloadClickListener(context);
    }

    /**
     * Returns true when the last accepted click was less than 2000 ms ago; otherwise it records
     * the current time and returns false. A rejected click does not move the timestamp, so for
     * clicks at 1000, 2500 and 3100 ms the second is rejected (1500 < 2000) and the third is
     * accepted (2100 measured from 1000).
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 2000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Empties both lists together so indexes stay paired; it does not call notifyDataSetChanged.
     */
    public final void clear() {
        games.clear();
        extras.clear();
    }

    /**
     * Parameters shadow the fields, hence the explicit this; callers must pass lists of equal
     * length so game i stays paired with task i.
     */
    public final void addAll(List games, List extras) {
        this.games.addAll(games);
        this.extras.addAll(extras);
    }

    @Override
    public final int getCount() {
        // The count comes from games alone, but getView reads extras at the same index, so extras
        // must be at least as long.
        return games.size();
    }

    @Override
    public final Object getItem(int paramInt) {
        return games.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt) {
        // The position doubles as the id, so ids change whenever the list changes.
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup parent) {
        Log.i("**** gridview2 ****", String.valueOf(paramInt));
        Object localObject;
        // First use of a row view: inflate the layout by resource name, look up each child once,
        // and store them in a holder tagged on the view so recycled rows skip the lookups.
        if (paramView == null) {
            localObject = new HotGameViewHolder(this);
            AppUtil localAppUtil = this.utils;
            paramView = AppUtil.inflateLayout(this.activity, "ux_game_portal_hot_item");
            localAppUtil = this.utils;
            ((HotGameViewHolder)localObject).layout = AppUtil.findViewByName(this.activity, "ux_game_layout", paramView);
            localAppUtil = this.utils;
            ((HotGameViewHolder)localObject).icon = (ImageView)AppUtil.findViewByName(this.activity, "ux_game_appicon", paramView);
            localAppUtil = this.utils;
            ((HotGameViewHolder)localObject).nameView = (TextView)AppUtil.findViewByName(this.activity, "ux_game_appname", paramView);
            localAppUtil = this.utils;
            ((HotGameViewHolder)localObject).downNumView = (TextView)AppUtil.findViewByName(this.activity, "ux_game_downnum", paramView);
            localAppUtil = this.utils;
            ((HotGameViewHolder)localObject).appSizeView = (TextView)AppUtil.findViewByName(this.activity, "ux_game_appsize", paramView);
            localAppUtil = this.utils;
            ((HotGameViewHolder)localObject).versionView = (TextView)AppUtil.findViewByName(this.activity, "ux_game_version", paramView);
            localAppUtil = this.utils;
            ((HotGameViewHolder)localObject).newSizeView = (TextView)AppUtil.findViewByName(this.activity, "ux_game_appsize_new", paramView);
            localAppUtil = this.utils;
            ((HotGameViewHolder)localObject).labelButton = ((Button)AppUtil.findViewByName(this.activity, "ux_game_label", paramView));

            localAppUtil = this.utils;
            ((HotGameViewHolder)localObject).scoreButton = ((Button)AppUtil.findViewByName(this.activity, "ux_game_score", paramView));

            localAppUtil = this.utils;
            ((HotGameViewHolder)localObject).downButton = ((UGDownStateButton)AppUtil.findViewByName(this.activity, "ux_game_down", paramView));

            localAppUtil = this.utils;
            ((HotGameViewHolder)localObject).sloganView = (TextView)AppUtil.findViewByName(this.activity, "ux_game_slogan", paramView);
            localAppUtil = this.utils;
            ((HotGameViewHolder)localObject).divider = AppUtil.findViewByName(this.activity, "ux_game_line", paramView);
            // The else branch reads this tag back, so every view returned by this method must
            // carry its holder.
            paramView.setTag(localObject);
        } else {
            localObject = (HotGameViewHolder)paramView.getTag();
        }
        // Background by position: 0 gets the top shape, the last index the bottom, the rest the
        // middle. With 3 items that is top, middle, bottom. With a single item, position 0 is also
        // the last, and top wins because it is tested first.
        if (paramInt == 0) {
        	((HotGameViewHolder) localObject).layout
                    .setBackgroundResource(AppUtil.getDrawableId(this.activity,
                            "ux_game_list_itm_top"));
        }else if (paramInt == this.games.size() - 1) {
        	((HotGameViewHolder) localObject).layout
                    .setBackgroundResource(AppUtil.getDrawableId(this.activity,
                            "ux_game_list_itm_bottom"));
        }else {
        	((HotGameViewHolder) localObject).layout
                    .setBackgroundResource(AppUtil.getDrawableId(this.activity,
                            "ux_game_list_itm_middle"));
        }
        // Both lists are read at the same index; extras.get throws if extras is shorter than
        // games.
        AppInfo localGameInfo = (AppInfo)this.games.get(paramInt);
        DownloadTask localDownloadTask = (DownloadTask)this.extras.get(paramInt);
        // A null game leaves the recycled row's earlier contents in place, and only the divider
        // below is updated.
        if (localGameInfo != null) {
            ImageView iconView = ((HotGameViewHolder)localObject).icon;
            String str = localGameInfo.getAppIcon();
            // The URL becomes the icon's tag, and the placeholder is set before the asynchronous
            // load so a recycled row does not keep the previous game's icon; IconLoadCallback
            // later puts a rounded bitmap on this view.
            iconView.setTag(str);
            AppUtil localAppUtil = this.utils;
            iconView.setImageResource(AppUtil.getDrawableId(this.activity, "ux_game_icon"));
            ImageLoader.getInstance(this.activity).displayImage(str, iconView, new IconLoadCallback(this, iconView));

            TextView textView = ((HotGameViewHolder)localObject).nameView;
            // Empty values are skipped rather than cleared, so a recycled row can keep the
            // previous game's name, count, size or slogan.
            if (!(TextUtils.isEmpty(localGameInfo.getAppName())))
                textView.setText(localGameInfo.getAppName());
            textView = ((HotGameViewHolder)localObject).downNumView;
            if (!(TextUtils.isEmpty(localGameInfo.getDownloadCount()))) {
            	localAppUtil = this.utils;
            	// The formatted count gets the suffix "下载" appended.
            	textView.setText(AppUtil.formatCount(localGameInfo.getDownloadCount()) + "下载");
            }
            textView = ((HotGameViewHolder)localObject).appSizeView;
            if (!(TextUtils.isEmpty(localGameInfo.getAppSize()))) {
            	localAppUtil = this.utils;
            	textView.setText(AppUtil.formatFileSize(localGameInfo.getAppSize()));
            }
            ((HotGameViewHolder)localObject).scoreButton.setVisibility(View.VISIBLE);
            // The score button is first made visible and then hidden when there is no score; this
            // is reset on every bind because rows are recycled.
            if (!(TextUtils.isEmpty(localGameInfo.getScore())))
                ((HotGameViewHolder)localObject).scoreButton.setText(localGameInfo.getScore());
            else
                ((HotGameViewHolder)localObject).scoreButton.setVisibility(View.GONE);

            // A fixed default text color is set first so a recycled row never keeps another game's
            // score color. A parseable scoreColor then overrides it. An unparseable one is logged
            // and the default stays.
            Log.d("@dev", "--------color." + paramInt + "=" + localGameInfo.getScoreColor());
            ((HotGameViewHolder)localObject).scoreButton.setTextColor(-9211021);
            if (!(TextUtils.isEmpty(localGameInfo.getScoreColor()))) {
                try {
                    int m = Color.parseColor(localGameInfo.getScoreColor());
                    ((HotGameViewHolder)localObject).scoreButton.setTextColor(m);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            ((HotGameViewHolder)localObject).downNumView.setVisibility(View.VISIBLE);
            ((HotGameViewHolder)localObject).appSizeView.setVisibility(View.VISIBLE);
            ((HotGameViewHolder)localObject).versionView.setVisibility(View.GONE);
            ((HotGameViewHolder)localObject).newSizeView.setVisibility(View.GONE);
            // Before this point the row is set to the default layout: download count and size
            // visible, version and new size hidden. The upgrade layout applies only when a task
            // exists with state 204. The installed version of the task's package is read first. If
            // the package is not installed, NameNotFoundException is logged and the default layout
            // stays, because every change below sits after getPackageInfo inside the try.
            if ((localDownloadTask != null) && (localDownloadTask.state == 204)) {
                str = localDownloadTask.packageName;
                try {
                    PackageInfo info = activity.getPackageManager().getPackageInfo(str, PackageManager.GET_ACTIVITIES);
                    // Text is installed version, arrow, task version. The first span colors [0, t)
                    // and the second colors [t, t + t1). For example, installed "1.2" and task
                    // "1.3" give "1.2—>1.3", with t = 3 and t1 = 5, so the spans are 0–3 and 3–8.
                    SpannableString versionText = new SpannableString(info.versionName + "—>" + localDownloadTask.versionName);
                    int t = info.versionName.length();
                    int t1 = ("—>" + localDownloadTask.versionName).length();
                    versionText.setSpan(new ForegroundColorSpan(-8750470), 0, t , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    versionText.setSpan(new ForegroundColorSpan(-16711936), t, t1 + t, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((HotGameViewHolder)localObject).versionView.setText(versionText);
                    ((HotGameViewHolder)localObject).versionView.setMovementMethod(LinkMovementMethod.getInstance());
                    // In the upgrade layout the size moves to the new-size line, and the count,
                    // plain size and score are hidden even when they were filled above.
                    if (!(TextUtils.isEmpty(localGameInfo.getAppSize()))) {
                        localAppUtil = this.utils;
                        ((HotGameViewHolder)localObject).newSizeView.setText("新版大小：" + AppUtil.formatFileSize(localGameInfo.getAppSize()));
                    }
                    ((HotGameViewHolder)localObject).downNumView.setVisibility(View.GONE);
                    ((HotGameViewHolder)localObject).appSizeView.setVisibility(View.GONE);
                    ((HotGameViewHolder)localObject).scoreButton.setVisibility(View.GONE);
                    ((HotGameViewHolder)localObject).versionView.setVisibility(View.VISIBLE);
                    ((HotGameViewHolder)localObject).newSizeView.setVisibility(View.VISIBLE);
                } catch (PackageManager.NameNotFoundException ex) {
                    ex.printStackTrace();
                }
            }


            ((HotGameViewHolder)localObject).labelButton.setVisibility(View.VISIBLE);
            // The label is first made visible, and stays so only if markType maps to a drawable
            // and markText is non-empty. An empty markType leaves the recycled background
            // unchanged.
            if (!(TextUtils.isEmpty(localGameInfo.getMarkType()))) {
                // A markType that does not parse leaves viewId at 0, which falls to the default
                // case and hides the label.
                int viewId = 0;
                try {
                    viewId = Integer.parseInt(localGameInfo.getMarkType());
                } catch (Exception ex) {
                }
                int labelId = -1;
                // Types 1, 4 and 5 share label1, 2 uses label2 and 3 uses label3; any other value
                // yields the -1 sentinel.
                switch (viewId) {
                    case 1:
                        localAppUtil = this.utils;
                        labelId = AppUtil.getDrawableId(this.activity, "ux_game_label1");
                        break;
                    case 2:
                        localAppUtil = this.utils;
                        labelId = AppUtil.getDrawableId(this.activity, "ux_game_label2");
                        break;
                    case 3:
                        localAppUtil = this.utils;
                        labelId = AppUtil.getDrawableId(this.activity, "ux_game_label3");
                        break;
                    case 4:
                        localAppUtil = this.utils;
                        labelId = AppUtil.getDrawableId(this.activity, "ux_game_label1");
                        break;
                    case 5:
                        localAppUtil = this.utils;
                        labelId = AppUtil.getDrawableId(this.activity, "ux_game_label1");
                        break;
                    default:
                        labelId = -1;
                }
                if (labelId != -1) {
                    ((HotGameViewHolder)localObject).labelButton.setBackgroundResource(labelId);
                } else {
                    ((HotGameViewHolder)localObject).labelButton.setVisibility(View.GONE);
                }
            }
            // markText is checked separately from markType, so an empty text hides the label even
            // when a drawable was chosen, and a text on a label hidden above stays hidden.
            if (!(TextUtils.isEmpty(localGameInfo.getMarkText()))) {
                ((HotGameViewHolder)localObject).labelButton.setText(localGameInfo.getMarkText());
            } else {
                ((HotGameViewHolder)localObject).labelButton.setVisibility(View.GONE);
            }
            ((HotGameViewHolder)localObject).downButton.setCallback(localGameInfo);
            // The button always gets the game, but setDownloadTask is skipped when the task is
            // null. Every row then gets the same shared listener, page tag and fixed path "22".
            if (localDownloadTask != null)
                ((HotGameViewHolder)localObject).downButton.setDownloadTask(localDownloadTask);
            ((HotGameViewHolder)localObject).downButton.setOnClickListener(clickListener);
            ((HotGameViewHolder)localObject).downButton.setUrl(fromPage);
            ((HotGameViewHolder)localObject).downButton.setPath("22");
            // A new HotGameItemClickListener is attached on every bind, so a recycled layout opens
            // the game now shown rather than the one it was built for.
            TextView sloganView = ((HotGameViewHolder)localObject).sloganView;
            if (!(TextUtils.isEmpty(localGameInfo.getSlogan())))
                sloganView.setText(localGameInfo.getSlogan());
            ((HotGameViewHolder)localObject).layout.setOnClickListener(new HotGameItemClickListener(this, localGameInfo));
        }
        ((HotGameViewHolder)localObject).divider.setVisibility(View.VISIBLE);
        // The divider is shown on every row except position 0; this is reset each bind because
        // rows are recycled.
        if (paramInt == 0)
            ((HotGameViewHolder)localObject).divider.setVisibility(View.GONE);
        return paramView;
    }

}
